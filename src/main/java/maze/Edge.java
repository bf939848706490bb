package maze;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Edge represents the connection
 * between two nodes in a maze.
 */
public class Edge {

	// A list containing Segments within the maze that are part of
	// the edge.
	Vector segmentsVector = new Vector();

	// The two nodes of the Edge,  not necessarily the endpoints
	// of the edge.
	Node startNode = null;
	Node endNode = null;

	/**
	 * Adds a Segment to the Edge.
	 *
	 * @param seg The Segment to be added
	 */
	public void addSegment(Segment seg) {
		// Segments keep the order they were added in, which in Graph is the order they are walked.
		segmentsVector.add(seg);
	}

	/**
	 * Checks if Edge contains point at x, y.
	 *
	 * @param x The x coordinate in the maze array
	 * @param y The y coordinate in the maze array
	 * @return true if Edge contains point at x, y.
	 */
	public boolean contains(int x, int y) {
		// Checks each Segment to see if one contains x, y.
		Enumeration enumeration = segmentsVector.elements();
		// A point where two segments meet at a turn matches either one. A reversed Edge shares
		// this same Vector, so both edges give the same answer.
		while (enumeration.hasMoreElements()) {
			Segment seg = (Segment) enumeration.nextElement();
			if (seg.contains(x, y)) {
				return true;
			}
		}
		return false;
	}

	public static void main(String[] args) {
	}

}
