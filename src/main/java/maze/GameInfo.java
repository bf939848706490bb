/*
 * Holds the game's settings: the side of one maze square in pixels, the minimum and maximum maze
 * width and height, and the pacman and ghost speeds, each behind a plain getter and setter with no
 * range checks.
 */
package maze;

public class GameInfo {

  private int pacmanSize;
  private int minMazeWidth;
  private int minMazeHeight;
  private int maxMazeWidth;
  private int maxMazeHeight;
  private int pacmanSpeed;
  private int ghostSpeed;

  /**
   * Arguments come as width minimum then maximum, then height minimum then maximum, which differs
   * from the order the fields are declared in.
   */
  public GameInfo(int size, int minWidth, int maxWidth, int minHeight, int maxHeight,
         int pacSpeed, int gSpeed) {
    pacmanSize = size;  // How many pixels to the side of one maze square.
    minMazeWidth = minWidth;
    minMazeHeight = minHeight;
    maxMazeWidth = maxWidth;
    maxMazeHeight = maxHeight;
    pacmanSpeed = pacSpeed;
    ghostSpeed = gSpeed;
  }

  public int getGhostSpeed() {
    return ghostSpeed;
  }

  /**
   * getMaxMaxWidth reads maxMazeWidth, and setMaxMaxWidth writes it.
   */
  public int getMaxMaxWidth() {
    return maxMazeWidth;
  }

  public int getMaxMazeHeight() {
    return maxMazeHeight;
  }

  public int getMinMazeHeight() {
    return minMazeHeight;
  }

  public int getMinMazeWidth() {
    return minMazeWidth;
  }

  public int getPacmanSize() {
    return pacmanSize;
  }

  public int getPacmanSpeed() {
    return pacmanSpeed;
  }

  public void setGhostSpeed(int value) {
    ghostSpeed = value;
  }

  public void setMaxMaxWidth(int value) {
    maxMazeWidth = value;
  }

  public void setMaxMazeHeight(int value) {
    maxMazeHeight = value;
  }

  public void setMinMazeHeight(int value) {
    minMazeHeight = value;
  }

  public void setMinMazeWidth(int value) {
    minMazeWidth = value;
  }

  public void setPacmanSize(int value) {
    pacmanSize = value;
  }

  public void setPacmanSpeed(int value) {
    pacmanSpeed = value;
  }

}
