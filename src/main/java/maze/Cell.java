package maze;

/**
 * Cell is a component of a 2D maze that represents one segment of the maze.
 * A complete maze consists of a grid of cells, in each of which there may be
 * up to 4 walls.
 */
public class Cell {

	// Maze cells have coordinate values x and y.
	public int x, y;

	// Flag to tell if the cell was visited.  This is used for generating
	// the maze.
	public boolean visited = false;

	// walls tells which walls of the cell are standing.  The four
	// elements of the array represent north, east, south, and west.
	public boolean[] walls = new boolean[4];

	/**
	 * Creates and initializes the member variables of a cell, and sets
	 * all the walls to be standing.
	 *
	 * @param anX The cell's x position within the maze
	 * @param aY  The cell's y position within the maze
	 */
	public Cell(int anX, int aY) {

		// Set the x and y position of the cell in the maze.
		x = anX;
		y = aY;

		// Initially, every wall of the cell is standing.
		for (int i = 0; i < walls.length; i++) {
			// Indexes 0 to 3 follow Maze's NORTH, EAST, SOUTH and WEST constants. All four start
			// standing, so wallCount() is 4 until carving, and a dead end shows as 3.
			walls[i] = true;
		}
	}

	/**
	 * Returns the number of walls standing.
	 *
	 * @return The number of walls standing
	 */
	public int wallCount() {
		int numWalls = 0;
		for (int i = 0; i < walls.length; i++) {
			if (walls[i]) {
				numWalls++;
			}
		}
		return numWalls;
	}

	/**
	 * Tests if two cells are equal.  Returns true if
	 * both have the same x and y values.  Otherwise, returns false.
	 *
	 * @param o the other cell to compare to
	 * @return true if both cells are equal, and false otherwise
	 */
	public boolean equals(Object o) {
		Cell otherCell = (Cell) o;
		// Only x and y count; visited and walls are ignored. This lets a throwaway Cell at the
		// same spot match a grid cell in Vector.contains and remove.
		return x == otherCell.x && y == otherCell.y;
	}

}
