/*
 * Sets the floor line and the motion constants from the screen size, then adds the sky above the
 * floor line and the floor below it as the first holder.
 */
package Layout;

import GameAdapters.Screen;

import Media.Media_2;

import Shapes.Uimage;
import Shapes.Urect;

/**
 * Backdrop and the world's constants, per update (one a millisecond) and scaled to the screen:
 * a shell (Width/600 a step, gravity 30 times Gravity) aimed at 45 degrees flies about 0.8 of the
 * width on level ground in some 400 updates.
 */
public class MainLayout {

	public static Urect Holder;
	public static double FloorY, Gravity, WalkSpeed;

	public static void init() {
		FloorY = Screen.Height * 0.8;
		// On a 320 px screen, Gravity is about 0.0000178 px per update squared and WalkSpeed is
		// -0.256 px per update, leftward.
		Gravity = Screen.Width / 18000000.0;
		WalkSpeed = -(Screen.Width / 1250.0);
		Holder = Urect.CreateHolder(true);
		Holder.AddChild(new Uimage(0, 0, Screen.Width, FloorY, Media_2.sky));
		Holder.AddChild(new Uimage(0, FloorY, Screen.Width, Screen.Height - FloorY, Media_2.Floor));
	}
}
