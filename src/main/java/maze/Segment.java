package maze;

/**
 * Segment is a component of an Edge that represents
 * a continuous section of an Edge.
 */
public class Segment {

  int startX;
  int startY;
  int endX;
  int endY;
  /**
   * True for a horizontal segment, since Graph passes dx != 0. Then min and max range over x;
   * otherwise they range over y.
   */
  boolean dx;
  /**
   * min and max stay 0 until setEnd runs, so before then contains only matches coordinate 0 on the
   * moving axis.
   */
  int min;
  int max;

  public Segment(int sX, int sY, boolean aDx) {
    startX = sX;
    startY = sY;
    dx = aDx;
  }

  /**
   * Sets the ending point of the Segment.
   *
   * @param x X coordinate of the end point
   * @param y Y coordinate of the end point
   */

  public void setEnd(int x, int y) {
    // Example: a horizontal segment from (3, 5) to (7, 5) gets min 3 and max 7. An equal start and
    // end prints a message but still sets min = max.
    endX = x;
    endY = y;
    if (dx) {
      if (startX == endX) {
        System.out.println("error in Segment.setEnd");
      }
      if (startX > endX) {
        max = startX;
        min = endX;
      } else {
        max = endX;
        min = startX;
      }
    } else {
      if (startY == endY) {
        System.out.println("Error in Segement.setEnd()");
      }
      if (startY > endY) {
        max = startY;
        min = endY;
      } else {
        max = endY;
        min = startY;
      }
    }
  }

  /**
   * Checks to see if the Segment contains a maze point.
   *
   * @param x X coordinate
   * @param y Y coordinate
   * @return true if the point lies on the Segment
   */

  public boolean contains(int x, int y) {
    // Both ends are inclusive. Only the start fixes the row or column; the end's coordinate on
    // that axis is not compared.
    if (dx) {
      if (y == startY && x >= min && x <= max) {
        return true;
      }
      return false;
    } else {
      if (x == startX && y >= min && y <= max) {
        return true;
      }
      return false;
    }
  }

}
