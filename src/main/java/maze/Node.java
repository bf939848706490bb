package maze;

import java.util.Vector;

/**
 * Node represents a junction of paths
 * in a maze array.
 */
public class Node {

	// The position of the Node in the maze array.
	int myX;
	int myY;

	// A list containing the Edges that lead out of the Node.
	Vector outEdgesVector = new Vector();

	/**
	 * Creates a Node at x, y.
	 *
	 * @param x The x coordinate in the maze array
	 * @param y The y coordinate in the maze array
	 */
	public Node(int x, int y) {
		myX = x;
		myY = y;
	}

	/**
	 * Adds an Edge leading out of the Node.
	 *
	 * @param edge The Edge to be added
	 */
	public void addEdge(Edge edge) {
		// Duplicates are not checked, so each Edge must be added only once.
		outEdgesVector.add(edge);
	}

}
