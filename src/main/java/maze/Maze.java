package maze;

import java.util.Random;
import java.util.Vector;

/**
 * Maze is a 2D maze of cells, with walls.
 */
public class Maze {

	 /**
	  * When true, each carve is repeated on the cell at the same x with y flipped, and carving
	  * stays in the upper half.
	  */
	 private boolean mirror = false;
	 private int height = 7;
	 private int width = 7;
	 public Cell[][] cells = null;
	 private Random random = new Random();
	 /**
	  * Direction values double as indexes into Cell.walls.
	  */
	 private static final int NORTH = 0;
	 private static final int EAST = 1;
	 private static final int SOUTH = 2;
	 private static final int WEST = 3;
	 /**
	  * These are the values stored in the int maze array. WALL must stay 1 and EMPTY_SQUARE 0,
	  * because Graph sums neighbour values to count walls.
	  */
	 public static final int EMPTY_SQUARE = 0;
	 public static final int WALL = 1;
	 public static final int PELLET = 2;

	 public Graph myGraph = null;

	 public Maze(int w, int h) {
		width = w;
		height = h;

		// Make the cell array.
		cells = new Cell[width][height];

		// Create a grid of cells.
		for (int x = 0; x < cells.length; x++) {
		  for (int y = 0; y < cells[x].length; y++) {
			 cells[x][y] = new Cell(x, y);

			 // mark border cells as visited
			 if (x == 0 || x == cells.length - 1 || y == 0
					 || y == cells[x].length - 1) {
				// Border cells start visited, so carving never enters them. They keep all four
				// walls and are cut away in generateMazeArray.
				cells[x][y].visited = true;
			 }
		  }
		}

		// Build maze.

		generateMaze(1, 1);
		// Must run after generateMaze, because dead ends are counted from the carved walls.
		doDeadEndRemoval();
	 }

	 // Chisel the first square.
	 public void generateMaze(int x, int y) {
		cells[x][y].visited = true; // Mark square as visited.
		if (mirror) {
		  cells[x] [cells[x].length - y - 1].visited = true;
		}

	// Pick a random first direction
    int outDirection = random.nextInt(4);

		// The direction step adds i cumulatively, giving offsets 0, 1, 3 and 6. Mod 4 that is
		// start, +1, +3 and +2, so each direction is tried once.
		for (int i = 0; i < 4; i++) {
			// Pick the next direction
			outDirection = (outDirection + i) % 4;
			int outX = newX(x, outDirection);
			int outY = newY(y, outDirection);
			// Check if next cell is unvisited.
			if (!cells[outX][outY].visited) {
			  // Cell is valid
			  // Knock down the wall between the cells.
			  cells[x][y].walls[outDirection] = false;
			  if (mirror) {
				 cells[x][cells[x].length - y - 1].walls[mirrorDirection(
					  outDirection)] = false;
			  }
			  // Recurse to the new cell
			  generateMaze(outX, outY, reverseDirection(outDirection));
			}
	 }
  }

  public void generateMaze(int x, int y, int inDirection) {
	 cells[x][y].visited = true;
	 if (mirror) {
		cells[x] [cells[x].length - y - 1].visited = true;
    }

	 // Chisel down inpath wall
	 cells[x][y].walls[inDirection] = false;
	 if (mirror) {
		cells[x][cells[x].length - y - 1].walls[mirrorDirection(
				inDirection)] = false;
	 }

	 // pick first direction
	 int outDirection = random.nextInt(4);
	 for (int i = 0; i < 4; i++) {

		// pick next direction
		outDirection = (outDirection + i) % 4;
		// Calculate x, y values for next cell.
		int outX = newX(x, outDirection);
		int outY = newY(y, outDirection);
		// Check if cell is valid and unvisited.
		int divisor = 1;
		// A divisor of 1 allows every row. With mirror on, height 7 gives 7 / 2 = 3, so carving is
		// limited to y <= 3.
		if (mirror) divisor = 2;
		if (!cells[outX][outY].visited && outY <= cells[x].length / divisor) {
		  cells[x][y].walls[outDirection] = false;
		  if (mirror) {
			 cells[x][cells[x].length - y - 1].walls[mirrorDirection(
					 outDirection)] = false;
		  }
		  // RECURSE
		  generateMaze(outX, outY, reverseDirection(outDirection));
		}
	 }
  }

  /**
   * Adjacent dead ends are paired by opening the wall between them. A lone dead end gets a wall
   * opened by fixDeadEnd instead.
   */
  private void doDeadEndRemoval() {
	 // make a list of dead ends
	 Vector deadEndCells = new Vector();
	 for (int x = 0; x < cells.length; x++) {
		for (int y = 0; y < cells[x].length; y++) {
		  // Three standing walls means one way in. Border cells keep four walls, so they are never
		  // listed.
		  if (cells[x][y].wallCount() == 3) {
			 deadEndCells.add(cells[x][y]);
		  }
		}
    }
	 // Process dead end list
	 while (deadEndCells.elements().hasMoreElements()) {

		// Code "elements().nextElement()" returns top element,
		// but doesn't remove it.  Succeeding list entries take
		// top's place
		Cell currentCell = (Cell) deadEndCells.elements().nextElement();
		System.out.println("Removing " + currentCell.x + "," + currentCell.y);

		Cell neighborCell = null;

		// Remove 'this' dead end cell (top of stack)
		deadEndCells.remove(currentCell);

		// Try to connect to cell to the left
		neighborCell = new Cell(currentCell.x - 1, currentCell.y);
		// Vector.contains uses Cell.equals, so this throwaway Cell matches the listed cell with
		// the same x and y.
		if (deadEndCells.contains(neighborCell)) {
		  removeWall(currentCell, cells[neighborCell.x][neighborCell.y]);
		  deadEndCells.remove(neighborCell);
		} else {

		  // Try to connect to right neighbor
		  neighborCell.x = currentCell.x + 1;
		  // neighborCell is reused, and each branch resets x and y before testing.
		  if (deadEndCells.contains(neighborCell)) {
			 removeWall(currentCell, cells[neighborCell.x]
						 [neighborCell.y]);
			 deadEndCells.remove(neighborCell);
		  } else {

			 // Try to connect to upper neighbor
			 neighborCell.x = currentCell.x;
			 neighborCell.y = currentCell.y - 1;
			 if (deadEndCells.contains(neighborCell)) {
				removeWall(currentCell,
							  cells[neighborCell.x][neighborCell.y]);
				deadEndCells.remove(neighborCell);
			 } else {

				// Try to connect to lower neighbor
				neighborCell.y = currentCell.y + 1;
				if (deadEndCells.contains(neighborCell)) {
				  removeWall(currentCell,
								 cells[neighborCell.x][neighborCell
								 .y]);
				  deadEndCells.remove(neighborCell);
				} else {
				  // If all the neighbors are not on the stack then
				  // remove a neighbor wall that is not already
				  // removed
				  // If that cell is a dead end, it will be removed later
				  if (deadEndCells.remove(fixDeadEnd(currentCell))) {
					 System.out.println(
							 "*****This should never happen");
				  } // end if
				} // end else
			 } // end else
		  } // end else
		} // end else
		// Vector.remove just returns false if the cell is already gone.
		deadEndCells.remove(currentCell);
	 } // while

	 System.out.println("Dead ends remaining:" + deadEndCells.size());
  }

  /**
	* Removes one wall of a dead end cell, so that it is no longer a dead
	* end.  The wall opposite the open side is tried first, then the
	* other walls, skipping neighbors that have all 4 walls standing.
	* Returns the neighbor cell that was last tested.
	*/
  private Cell fixDeadEnd(Cell aCell) {
	 int outDir = 0;

	 // Find the wall opposite the one that is not standing
	 for (int i = 0; i < aCell.walls.length; i++) {
		// If several walls are open, the last one in index order wins.
		if (!aCell.walls[i]) {
		  outDir = reverseDirection(i);
		} // end if
	 } // end for

	 // Example: an open WEST (3) gives outDir EAST (1). Then 2 and (2 + 2) % 4 = 0 are tried, so
	 // the open side itself is never tested.
	 Cell testCell = cells[newX(aCell.x, outDir)][newY(aCell.y, outDir)];
	 // Every border cell has four walls, so the wall is never opened toward one.
	 if (testCell.wallCount() != 4) {
		removeWall(aCell, testCell);
	 } else {
		outDir = (outDir + 1) % 4;
		testCell = cells[newX(aCell.x, outDir)][newY(aCell.y, outDir)];
		if (testCell.wallCount() != 4) {
		  removeWall(aCell, testCell);
		} else {
		  outDir = (outDir + 2) % 4;
		  testCell = cells[newX(aCell.x, outDir)][newY(aCell.y, outDir)];
		  if (testCell.wallCount() != 4) {
			 removeWall(aCell, testCell);
		  } else {
			 System.out.println(
					 "problem removing " + aCell.x + ","
					 + aCell.y);
		  }
		}
	 }
	 // Returns the last cell tested, even when no wall was removed.
	 return testCell;
  }

  private void removeWall(Cell cellA, Cell cellB) {
	 // The cells must be side by side. A dX of 1 means cellA is east of cellB, so A's west wall
	 // and B's east wall fall. Any other pair only prints a message.
	 int dX = cellA.x - cellB.x;
	 int dY = cellA.y - cellB.y;

	 System.out.println("maze.removeWall((" + cellA.x + "," + cellA.y + "),("
			 + cellB.x + "," + cellB.y + "))");

	 if (dX == 1) {  // In cellB's EAST
		cellA.walls[WEST] = false;
		cellB.walls[EAST] = false;
	 } else if (dX == -1) {  // In cellB's WEST
		cellA.walls[EAST] = false;
		cellB.walls[WEST] = false;
	 } else if (dY == 1) {  // In cellB's SOUTH
		cellA.walls[NORTH] = false;
		cellB.walls[SOUTH] = false;
	 } else if (dY == -1) {  // In cellB's NORTH
		cellA.walls[SOUTH] = false;
		cellB.walls[NORTH] = false;
	 } else {

		 System.out.println("Problem in maze.removeWall((" + cellA.x + "," + cellA.y + "),("
				 + cellB.x + "," + cellB.y + "))");
	 }
  }

  /**
	* Translates a maze of Cells to a maze of integers.
	*/
  public int[][]generateMazeArray() {
	 // Each cell becomes a 3x3 block that shares its edges with its neighbours. Cell (x, y) has
	 // its centre at (2x+1, 2y+1), so width 7 gives 15 columns. New int arrays start at 0, which
	 // is EMPTY_SQUARE.
	 int[][]array = new int[width * 2 + 1][height * 2 + 1];
	 int x, y;

	 // Convert the maze into a 2D array of integers,  with all the walls
	 // and cell corners, such that the only wall intersections occur at
	 // those points.  The corners will be in the even rows and columns,
	 // and the cell centers will be at odd cells.
	 for (x = 0; x < cells.length; x++) {
		for (y = 0; y < cells[x].length; y++) {
		  // A corner is a wall if either wall meeting it in this cell stands. Neighbouring cells
		  // write the same corner, and writes here only ever set WALL.
		  if (cells[x][y].walls[NORTH] || cells[x][y].walls[WEST]) {
			 array[x * 2][y * 2] = WALL;
		  }
		  if (cells[x][y].walls[NORTH]) {
			 array[x * 2 + 1][y * 2] = WALL;
		  }
		  if (cells[x][y].walls[NORTH] || cells[x][y].walls[EAST]) {
			 array[x * 2 + 2][y * 2] = WALL;
		  }
		  if (cells[x][y].walls[WEST]) {
			 array[x * 2][y * 2 + 1] = WALL;
		  }
		  array[x * 2 + 1][y * 2 + 1] = EMPTY_SQUARE;
		  if (cells[x][y].walls[EAST]) {
			 array[x * 2 + 2][y * 2 + 1] = WALL;
		  }
		  if (cells[x][y].walls[SOUTH] || cells[x][y].walls[WEST]) {
			 array[x * 2][y * 2 + 2] = WALL;
		  }
		  if (cells[x][y].walls[SOUTH]) {
			 array[x * 2 + 1][y * 2 + 2] = WALL;
		  }
		  if (cells[x][y].walls[SOUTH] || cells[x][y].walls[EAST]) {
			 array[x * 2 + 2][y * 2 + 2] = WALL;
		  }
		}
	 }

	 // Remove the dead outside rows and columns in the maze..
	 int[][]newArray = new int[array.length - 4][array[0].length - 4];
	 // Two rows and two columns are dropped on each side, which removes the border cells. Old
	 // index 2, the wall line around the first interior cells, becomes index 0. For width 7: 15 -
	 // 4 = 11 = 2 * 5 + 1 for the five interior cells.
	 for (x = 2; x < array.length - 2; x++) {
	   for (y = 2; y < array[x].length - 2; y++) {
		  newArray[x - 2][y - 2] = array[x][y];
		  if (array[x][y] == WALL) {

				newArray[x - 2][y - 2] = WALL;
				System.out.print("X");
			 } else {

			 newArray[x - 2][y - 2] = EMPTY_SQUARE;
				System.out.print(" ");
			 }

		  // Fill in squares that are surrounded by open space
		  if (array[x - 1][y - 1] == EMPTY_SQUARE
					&& array[x - 1][y] == EMPTY_SQUARE
					&& array[x - 1][y + 1] == EMPTY_SQUARE
					&& array[x][y - 1] == EMPTY_SQUARE
					&& array[x][y] == EMPTY_SQUARE
					&& array[x][y + 1] == EMPTY_SQUARE
					&& array[x + 1][y - 1] == EMPTY_SQUARE
					&& array[x + 1][y] == EMPTY_SQUARE
					&& array[x + 1][y + 1] == EMPTY_SQUARE) {
			 // The 3x3 test reads the untrimmed array, so squares filled here do not affect later
			 // tests. A fully open block gets its centre filled and printed as O.
			 newArray[x - 2][y - 2] = WALL;
				System.out.print("O");
		  }
		}

		System.out.println("");
	 }

	 // Open up some straight wall pieces
	 for (x = 1; x < newArray.length - 2; x++) {
		for (y = 1; y < newArray[x].length - 2; y++) {

		  if (newArray[x][y] == WALL) {
			 // Neighbour walls are weighted north 1, east 2, south 4 and west 8. A value of 5
			 // means walls only north and south, and 10 means only east and west.
			 int testVal = newArray[x][y - 1] + 2 *
								newArray[x + 1][y] + 4 * newArray[x][y + 1]
								+ 8 * newArray[x - 1][y];

			 if ( (testVal == 5) || (testVal == 10)) {
				if (random.nextInt(10) < 0) {
				  newArray[x][y] = EMPTY_SQUARE;

				  // Make symmetric
				  newArray[x][newArray[x].length - y - 1] = EMPTY_SQUARE;
				}
			 }
		  }

		}
	 }

	 // Build the graph
	 myGraph = new Graph();
	 // The graph must be built before pellets are placed, because makeGraph sums square values as
	 // wall counts and PELLET is 2.
	 myGraph.makeGraph(newArray);
	 // Make the pills
	 for (x = 0; x < newArray.length; x++) {
		for (y = 0; y < newArray[x].length; y++) {
		  // Every non-wall square, junctions included, becomes a pellet.
		  if (newArray[x][y] != WALL) {
			 newArray[x][y] = PELLET;
		  }
		}
	 }
	 return newArray;
  }

  /**
   * Flipping y swaps north and south; east and west stay as they are.
   */
  private int mirrorDirection(int dir) {
	 if (dir == NORTH) {
		return SOUTH;
    } else if (dir == SOUTH) {
		return NORTH;
    }
	 return dir;
  }

  /**
   * There is no range check. Callers work one cell inside the border, so the result is never below
   * 0.
   */
  private int newX(int x, int direction) {
	 if (direction == EAST) {
		return x + 1;
    } else if (direction == WEST) {
		return x - 1;
    }
	 return x;
  }

  private int newY(int y, int direction) {
	 if (direction == SOUTH) {
		return y + 1;
    } else if (direction == NORTH) {
		return y - 1;
    }
	 return y;
  }

  /**
   * Anything other than NORTH, SOUTH or EAST, including WEST, returns EAST.
   */
  private int reverseDirection(int dir) {
	 if (dir == NORTH) {
		return SOUTH;
    } else if (dir == SOUTH) {
		return NORTH;
    } else if (dir == EAST) {
		return WEST;
    }

	 return EAST;
  }

}
