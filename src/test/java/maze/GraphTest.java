/*
 * Checks Graph and Segment against a hand-drawn board. ROWS becomes a 7 x 7 array indexed [x][y]
 * holding walls and empty squares, and Graph.makeGraph turns it into Nodes and Edges. The tests
 * then query those by coordinate. The Segment test builds its lines directly and sets each end
 * after construction.
 */
package maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GraphTest {

	// Two junctions, (1,3) and (5,3), joined by a top, a middle and a
	// bottom corridor.
	private static final String[] ROWS = {
		"#######",
		"#.....#",
		"#.###.#",
		"#.....#",
		"#.###.#",
		"#.....#",
		"#######"};

	private Graph makeGraph() {
		int[][] maze = new int[7][7];
		for (int y = 0; y < 7; y++) {
			for (int x = 0; x < 7; x++) {
				// Row strings are read as ROWS[y].charAt(x), so the array is stored column first,
				// in the same [x][y] order the other boards here use.
				maze[x][y] = ROWS[y].charAt(x) == '#' ? Maze.WALL : Maze.EMPTY_SQUARE;
			}
		}
		Graph graph = new Graph();
		graph.makeGraph(maze);
		return graph;
	}

	@Test
	public void findsJunctionsAndCorridors() {
		Graph graph = makeGraph();
		for (int y = 0; y < 7; y++) {
			for (int x = 0; x < 7; x++) {
				// Only the two squares with three open neighbours count as junctions. A corner
				// such as (1,1) has two open neighbours, so it stays on an Edge.
				boolean junction = y == 3 && (x == 1 || x == 5);
				assertTrue(junction == (graph.getNode(x, y) != null));
			}
		}

		// The top corridor turns twice and holds none of the others.
		Edge top = graph.getEdge(3, 1);
		assertTrue(top.contains(3, 1) && top.contains(1, 2) && top.contains(5, 2));
		assertFalse(top.contains(3, 3) || top.contains(3, 5) || top.contains(1, 4));
		Edge middle = graph.getEdge(3, 3);
		assertTrue(middle.contains(2, 3) && middle.contains(4, 3));
		assertFalse(middle.contains(3, 1) || middle.contains(3, 5));
		assertNull(graph.getEdge(0, 0));

		// A junction gives one of the Edges leading out of it.
		Node left = graph.getNode(1, 3);
		assertSame(left, graph.getEdge(1, 3).startNode);
		assertNotNull(graph.getEdge(5, 3));

		// Each junction holds its three corridors once, leading out of it.
		Node right = graph.getNode(5, 3);
		for (Node node : new Node[] {left, right}) {
			assertEquals(3, node.outEdgesVector.size());
			for (Object edge : node.outEdgesVector) {
				assertSame(node, ((Edge) edge).startNode);
				// No third Node exists, so every corridor leaving one junction must end at the
				// other.
				assertSame(node == left ? right : left, ((Edge) edge).endNode);
			}
		}
	}

	@Test
	public void segmentContainsOnlyItsLine() {
		// The Segment built with true runs along x and the one built with false runs along y.
		// contains includes both ends, and the vertical one is given an end above its start, (1,5)
		// to (1,2).
		Segment horizontal = new Segment(2, 3, true);
		horizontal.setEnd(5, 3);
		assertTrue(horizontal.contains(2, 3) && horizontal.contains(5, 3));
		assertFalse(horizontal.contains(6, 3) || horizontal.contains(4, 4));

		Segment vertical = new Segment(1, 5, false);
		vertical.setEnd(1, 2);
		assertTrue(vertical.contains(1, 2) && vertical.contains(1, 5));
		assertFalse(vertical.contains(1, 6) || vertical.contains(2, 3));
	}
}
