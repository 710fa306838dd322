/*
 * Builds the front screen's holder with a centred logo and play button. Hide hands over to play:
 * it fades the holder out, shows the score and sets the player standing.
 */
package Layout;

import Animations.Fade;

import GameAdapters.Screen;

import Media.Media_2;

import Score.ScoreAdapter;

import Shapes.Uimage;
import Shapes.Urect;

import Transition.Transition_Type;

/**
 * The front screen: logo and play button, until the first tap.
 */
public class FrontLayout {

	public static Urect Holder;

	public static void init() {
		Holder = Urect.CreateHolder(true);
		// The logo takes 0.8 of the width, so on a 320 px screen it is 256 wide and starts at x
		// 32.
		double w = Screen.Width * 0.8;
		Holder.AddChild(new Uimage(Screen.Width / 2.0 - w / 2, Screen.Height / 10.0, w,
				Media_2.GetHeightOfImg(w, Media_2.Frontlogo), Media_2.Frontlogo));
		w = Screen.Width / 3.0;
		Holder.AddChild(new Uimage(Screen.Width / 2.0 - w / 2, Screen.Height / 2.0, w,
				Media_2.GetHeightOfImg(w, Media_2.playBtn), Media_2.playBtn));
	}

	public static void Hide() {
		// The holder only fades; it stays in the tree at full size, so taps still reach it.
		new Fade(Holder, Holder.getAlpha(), 0, 300, Transition_Type.Special4);
		ScoreAdapter.Show();
		PlayerLayout.stand();
	}
}
