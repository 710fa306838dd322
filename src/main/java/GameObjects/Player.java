/*
 * Builds a player from resource ids or bitmaps, keeps every frame it can show, and swaps them on
 * itself. The head is a separate child, so it can be hidden or moved apart from the body.
 * PlayersList and SelectedIndex form a static registry that outlives any one view.
 */
package GameObjects;

import Animations.Fade;

import Resource.Resources;

import Shapes.Uimage;

import Transition.Transition_Type;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * A player drawn as its current body frame, with the head as a child whose top bobs.
 */
public class Player extends Uimage {

	public static ArrayList<Player> PlayersList = new ArrayList<Player>();
	public static int SelectedIndex = 0;
	public Uimage Head;
	public Bitmap Stand, Step1, Step2, Dead, Bazzoka, Roket;

	public Player(double x, double y, double w, double h, int stand, int head, int step1, int step2, int dead,
			int bazzoka, int roket, int CoinsToUnlcok) {
		// Decoding goes through MainActivity.main, so this form works only after onCreate has set
		// it.
		this(x, y, w, h, Resources.CreateBitmap(stand), Resources.CreateBitmap(head), Resources.CreateBitmap(step1),
				Resources.CreateBitmap(step2), Resources.CreateBitmap(dead), Resources.CreateBitmap(bazzoka),
				Resources.CreateBitmap(roket), CoinsToUnlcok);
	}

	public Player(double x, double y, double w, double h, Bitmap stand, Bitmap head, Bitmap step1, Bitmap step2,
			Bitmap dead, Bitmap bazzoka, Bitmap roket, int CoinsToUnlcok) {
		super(x, y, w, h, stand);
		Stand = stand;
		Step1 = step1;
		Step2 = step2;
		Dead = dead;
		Bazzoka = bazzoka;
		Roket = roket;
		// The head is a square 0.6 of the body width, inset 0.2 on each side so it sits centred.
		// For example, w 50 gives a 30 px head at x 10.
		Head = new Uimage(w * 0.2, 0, w * 0.6, w * 0.6, head);
		AddChild(Head);
	}

	public void Walk() {
		// Toggles between the two step frames. From any other frame, such as Stand, the first call
		// shows Step1.
		setImage(getImage() == Step1 ? Step2 : Step1);
	}

	public void Stand() {
		setImage(Stand);
	}

	/**
	 * Shows the dead frame without the head and fades out over a second.
	 */
	public void Explode() {
		setImage(Dead);
		// The head's alpha of 0 multiplies through Draw, so only the dead frame shows.
		Head.setAlpha(0);
		// The fade advances only while this player is still in the updated tree.
		new Fade(this, getAlpha(), 0, 1000, Transition_Type.Special4);
	}
}
