package maze;

/**
 * Graph is an abstract representation of a maze as a collection of
 * Nodes (junctions of paths), and Edges (paths
 * between two nodes).
 */
public class Graph {

  Object[][] elementArray;
  int[][]myMaze;

  /**
   * Convert a maze array to a graph of Nodes and Edges.
   *
   * @param maze The maze to be converted
   */
  public void makeGraph(int[][]maze) {
    // Kept for isEmpty and isNode. elementArray gets the same shape and is also indexed [x][y].
    myMaze = maze;
	
	// Create a new array to store the Graph elements.
    elementArray = new Object[maze.length][maze[0].length];

	// Create a temporary Node.
    Node node = null;

	// Search for 3-way corners in the array.
	// First search along row major order from top to bottom.
    for (int y = 1; y < maze[0].length - 1; y++) {
      // Index 0 and the last index are skipped so the four neighbour reads below stay in range.
      for (int x = 1; x < maze.length - 1; x++) {

		// Make sure it isn't a wall.
        if (maze[x][y] != Maze.WALL) {

			// Make sure it is a corner
          int numWalls = maze[x + 1][y] + maze [x - 1][y]  // horizontal walls
              + maze[x][y + 1] + maze[x][y - 1];  // vertical walls
          // Here the array holds only WALL (1) and EMPTY_SQUARE (0), so the sum counts walls.
          // Under 2 means at least three open sides; for example, one wall gives 1. Pellet values
          // (2) would spoil this count.
          if (numWalls < 2) {   // Must be a corner if less than 2
			// Make a node there and put it in the element array.
            node = new Node(x, y);
            elementArray[x][y] = node;
          }
        }
      }
    }

	// Last node made will be the start node.
	// Found test node, so start connecting nodes.
    if (node != null) {
      // One starting node is enough, because connectNodes reaches the rest by recursion. Nodes not
      // linked to it get no edges.
      connectNodes(node);
    }

    printGraph();

  }

  /**
   * Expands the traversal of the maze from a starting Node.
   *
   * @param node Node to start at
   */
  private void connectNodes(Node node) {

    System.out.println("Enter connectNodes (" + node.myX + ","
        + node.myY + ")");

    // Traverse in the -x direction.
    startTraverse( -1, 0, node);

    // Traverse in the +x direction.
    startTraverse(1, 0, node);

    // Traverse in the -y direction.
    startTraverse(0, -1, node);

    // Traverse in the +y direction.
    startTraverse(0, 1, node);

    System.out.println("Exit connectNodes (" + node.myX + ","
                       + node.myY + ")");
  }

  /**
   * Tries to create a new Edge starting next to the Node given,
   * in the direction given.  The Edge is followed until it
   * reaches another Node.
   *
   * @param dx Step in the x direction
   * @param dy Step in the y direction
   * @param node The node that the Edge should start at
   */
  private void startTraverse(int dx, int dy, Node node) {

    // Check to see if the location is available.
    if (isEmpty(node.myX + dx, node.myY + dy)) {

		// Make an Edge and add it to the outEdgesVector of node.
      Edge edge = new Edge();
      edge.startNode = node;
      // The first Segment starts on the node square itself, not on the next square. dx != 0 marks
      // it horizontal.
      Segment seg = new Segment(node.myX, node.myY, dx != 0);
      edge.addSegment(seg);
      node.addEdge(edge);

	  // Traverse in the direction given.
	  traverse(node.myX + dx, node.myY + dy, dx, dy, edge, seg);
    } else {

		// Check if the location on the array is an Edge.  If it is,
		// we need to make a reversed version of that edge.  Otherwise
		// we'd be adding only one copy of that Edge to this node, and
		// the Edge wouldn't show up if a maze ghost traverses the maze
		// starting at the second node.
      if (elementArray[node.myX + dx][node.myY + dy] instanceof Edge) {

		  // Grab the original edge.
        Edge edge = (Edge) elementArray[node.myX + dx][node.myY + dy];

		  // Make a reverse version of edge.
        Edge newEdge = new Edge();
        newEdge.startNode = edge.endNode;
        newEdge.endNode = edge.startNode;
        // This is the same Vector object, not a copy, so a segment added to either edge appears in
        // both.
        newEdge.segmentsVector = edge.segmentsVector;
		  // Add newEdge to outEdgesVector of current node.
        node.addEdge(newEdge);
      }
    }

  }

  /**
   * Checks if the location identified is an empty cell.
   *
   * @param x X coordinate
   * @param y Y coordinate
   * @return True if it is empty
   */
  private boolean isEmpty(int x, int y) {
    // True only for an in-range, non-wall square not yet claimed by a Node or Edge. Claiming
    // squares is what stops the walk from looping.
    if (x >= 0 && x < myMaze.length && y >= 0 && y < myMaze[0].length &&
        (myMaze[x][y] != Maze.WALL) && (elementArray[x][y] == null)) {
      return true;
    }
    return false;
  }

  /**
   * Checks if the location identified is a Node.
   *
   * @param x X coordinate
   * @param y Y coordinate
   * @return True if it is a Node
   */
  private boolean isNode(int x, int y) {
    if (x >= 0 && x < myMaze.length && y >= 0 && y < myMaze[0].length &&
        (myMaze[x][y] != Maze.WALL) && (elementArray[x][y]
        != null) && elementArray[x][y] instanceof Node) {
      return true;
    }
    return false;

  }

  /**
   * traverse indicates that we're traversing (probably recursively)
   */
  public void traverse(int x, int y, int dx, int dy, Edge edge, Segment seg) {

	// Put the Edge on the graph.
    elementArray[x][y] = edge;
	
	// Check if the next square is a node.  If so, connect the ends of edge
	// and recurse unless that Node has already been connected.
    if (isNode(x + dx, y + dy)) {

		// Found a Node.  Connect this edge to the end Node.
		edge.endNode = (Node) elementArray[x + dx][y + dy];
      // The segment ends on the node square, one past the last square of the edge.
      seg.setEnd(x + dx, y + dy);
      // A node that already has out-edges has been expanded, so it is not entered again; this
      // bounds the recursion.
      if (edge.endNode.outEdgesVector.isEmpty()) {
        connectNodes(edge.endNode);
      }
      return;
    }

	// If we're not at a node yet check if the next cell is empty.
	if (isEmpty(x + dx, y + dy)) {
		// The stack grows by one frame per square walked, so a long corridor means a deep stack.
		traverse(x + dx, y + dy, dx, dy, edge, seg);
      return;
    }

	// The next cell is not available.  Check for perpendicular paths.
    seg.setEnd(x, y);
	// Current segment will end where current path turns.
	if (dx != 0) {

		// Moving horizontally
		if (myMaze[x][y - 1] != Maze.WALL) {

		  // Moving up
        dx = 0;
        // Horizontal paths try up before down, so a square open on both sides turns up.
        dy = -1;
		} else if (myMaze[x][y + 1] != Maze.WALL) {

		  // Moving down
        dx = 0;
        dy = 1;
      } else {

		  // Must be a dead end
        System.out.println("Error traversing: " + x + "," + y);
        // With neither side open, edge.endNode stays null.
        return;
      }
      // The new segment starts on the turn square, so that square ends one segment and starts the
      // next.
      seg = new Segment(x, y, false);

    } else {

		// Moving vertically
		if (myMaze[x - 1][y] != Maze.WALL) {

		  // Moving left
        dx = -1;
        dy = 0;
		} else if (myMaze[x + 1][y] != Maze.WALL) {

		  // Moving right
        dx = 1;
        dy = 0;
      } else {

		  // Must be a dead end
        System.out.println("Error traversing: " + x + "," + y);
        return;
      }

      seg = new Segment(x, y, true);

    }

    edge.addSegment(seg);
    // Same square, new direction. The square is already marked, so the next call only looks ahead.
    traverse(x, y, dx, dy, edge, seg);

  }

  /**
   * Prints a representation of the Graph consisting of the maze
   * array and Nodes and Edges.
   */
  private void printGraph() {
    // The outer loop is x, so each printed line is one column of the maze.
    for (int x = 0; x < elementArray.length; x++) {
      for (int y = 0; y < elementArray[x].length; y++) {
        Object obj = elementArray[x][y];
        if (obj == null) {
          System.out.print(" ");
        } else if (obj instanceof Node) {
          System.out.print("+");
        } else if (obj instanceof Edge) {
          System.out.print("|");
        }
      }
      System.out.println();
    }
  }

  /**
   * Gets the node at the location indicated.
   *
   * @param x X coordinate
   * @param y Y coordinate
   * @return The Node at x, y
   */
  public Node getNode(int x, int y) {
    Object o = elementArray[x][y];
    if (o instanceof Node) {
      return (Node) o;
    }
    return null;
  }

  /**
   * Gets the Edge at the location indicated.
   *
   * @param x X coordinate
   * @param y Y coordinate
   * @return The Edge at x, y
   */
  public Edge getEdge(int x, int y) {
    Object o = elementArray[x][y];
    if (o instanceof Edge) {
      return (Edge) o;
    } else if (o instanceof Node) {
      // On a node, its first out-edge is returned. Vector.firstElement throws
      // NoSuchElementException if it has none.
      return (Edge) ( (Node) o).outEdgesVector.firstElement();
    }
    return null;
  }

}
