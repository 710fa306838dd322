/*
 * A static pair shared by the root rect, every holder and every layout; both stay 0 until
 * assigned.
 */
package GameAdapters;

/**
 * Size of the game view in pixels, set by MainActivity before any layout is built.
 */
public class Screen {
	public static int Width, Height;
}
