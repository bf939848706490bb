import maze.Maze;

/**
 * Makes a random maze of WIDTH x HEIGHT cells and prints its game board:
 * # wall, + junction Node, . pellet on an Edge, o pellet off the graph.
 */
public class MazeExample {

	public static void main(String[] args) {
		// Needs two arguments, width then height in cells; a missing or non-numeric one throws
		// before anything is printed.
		Maze maze = new Maze(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
		int[][] board = maze.generateMazeArray();

		System.out.println("Board " + board.length + " x " + board[0].length + ":");
		// The board is indexed [x][y], so y runs in the outer loop to print one row per line.
		for (int y = 0; y < board[0].length; y++) {
			StringBuilder line = new StringBuilder();
			for (int x = 0; x < board.length; x++) {
				if (board[x][y] == Maze.WALL) {
					line.append('#');
				} else if (maze.myGraph.getNode(x, y) != null) {
					line.append('+');
				} else if (maze.myGraph.getEdge(x, y) != null) {
					line.append('.');
				} else {
					line.append('o');
				}
			}
			System.out.println(line);
		}
	}
}
