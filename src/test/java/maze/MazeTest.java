/*
 * Generates 12 x 9 mazes and checks both the cell grid and the board made from it. The first test
 * runs ten times because layouts are random. It checks that neighbouring walls agree and that
 * border and inner cells have the right wall counts, then searches breadth first from (1,1). The
 * second test checks the board's outer wall, its pellets, and its Nodes and Edges.
 */
package maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;

import org.junit.Test;

public class MazeTest {

	@Test
	public void randomMazeIsConnectedWithoutDeadEnds() {
		for (int run = 0; run < 10; run++) {
			Maze maze = new Maze(12, 9);
			Cell[][] cells = maze.cells;

			// The walls of neighbouring cells agree.
			for (int x = 0; x < 12; x++) {
				for (int y = 0; y < 9; y++) {
					if (x < 11) {
						// walls is indexed 0 up, 1 right, 2 down, 3 left, matching dx and dy
						// below. So a cell's right wall must equal the next cell's left wall.
						assertEquals(cells[x][y].walls[1], cells[x + 1][y].walls[3]);
					}
					if (y < 8) {
						assertEquals(cells[x][y].walls[2], cells[x][y + 1].walls[0]);
					}
					boolean inner = x > 0 && x < 11 && y > 0 && y < 8;
					// Fewer than three walls means an inner cell is no dead end. Border cells stay
					// closed, so the search below never leaves the inner block.
					assertTrue(inner ? cells[x][y].wallCount() < 3 : cells[x][y].wallCount() == 4);
				}
			}

			// Every inner cell is reachable from (1,1).
			boolean[][] seen = new boolean[12][9];
			ArrayDeque<Cell> todo = new ArrayDeque<Cell>();
			todo.add(cells[1][1]);
			seen[1][1] = true;
			int reached = 0;
			int[] dx = {0, 1, 0, -1};
			int[] dy = {-1, 0, 1, 0};
			while (!todo.isEmpty()) {
				Cell c = todo.poll();
				reached++;
				for (int d = 0; d < 4; d++) {
					if (!c.walls[d] && !seen[c.x + dx[d]][c.y + dy[d]]) {
						seen[c.x + dx[d]][c.y + dy[d]] = true;
						todo.add(cells[c.x + dx[d]][c.y + dy[d]]);
					}
				}
			}
			// A 12 x 9 grid minus its border ring leaves 10 x 7 = 70 inner cells.
			assertEquals(10 * 7, reached);
		}
	}

	@Test
	public void boardIsWalledWithPelletsAndGraphed() {
		Maze maze = new Maze(12, 9);
		int[][] board = maze.generateMazeArray();
		assertEquals(21, board.length);
		assertEquals(15, board[0].length);
		int nodes = 0;
		for (int x = 0; x < 21; x++) {
			for (int y = 0; y < 15; y++) {
				if (x == 0 || x == 20 || y == 0 || y == 14) {
					assertEquals(Maze.WALL, board[x][y]);
				} else if (board[x][y] != Maze.WALL) {
					assertEquals(Maze.PELLET, board[x][y]);
					// The neighbour indexes stay in range because border squares take the branch
					// above.
					int walls = (board[x + 1][y] == Maze.WALL ? 1 : 0) + (board[x - 1][y] == Maze.WALL ? 1 : 0)
							+ (board[x][y + 1] == Maze.WALL ? 1 : 0) + (board[x][y - 1] == Maze.WALL ? 1 : 0);
					// Junctions are Nodes, and every pellet lies on an Edge.
					assertEquals(walls < 2, maze.myGraph.getNode(x, y) != null);
					nodes += walls < 2 ? 1 : 0;
					assertTrue(maze.myGraph.getEdge(x, y).contains(x, y));
				}
			}
		}
		// Guards against a board whose graph has no junctions at all.
		assertTrue(nodes > 0);
	}
}
