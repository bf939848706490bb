/*
 * An empty class whose only member is a no-argument constructor.
 */
package maze;

public class SmartGhost {

	public SmartGhost() {
	}
}
