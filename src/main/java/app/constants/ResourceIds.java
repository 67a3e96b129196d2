/*
 * Holds one public, mutable static integer resource identifier.
 */
package app.constants;

public abstract class ResourceIds {
	public static int resourceId = 2130904203;
}
