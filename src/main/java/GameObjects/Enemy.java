/*
 * Groups the enemy's images as children of a transparent rect, so moving, fading or rotating the
 * group carries both. The shell and dead bitmaps are only held here for other code.
 */
package GameObjects;

import Shapes.Uimage;
import Shapes.Urect;

import android.graphics.Bitmap;

/**
 * The enemy on a tower: its body and, held out to the left towards the player, its bazooka.
 * Boulet is the shell it fires.
 */
public class Enemy extends Urect {

	public Uimage Body, Bazouka;
	public Bitmap Boulet, Dead;
	public EnemyState State = EnemyState.Alive;

	public Enemy(double x, double y, double w, double h, Bitmap body, Bitmap boulet, Bitmap bazouka, Bitmap dead) {
		super(x, y, w, h);
		Boulet = boulet;
		Dead = dead;
		Body = new Uimage(0, 0, w, h, body);
		// With w 50 the bazooka spans x -30 to 40 relative to the body, 30 px past its left edge.
		// Body is added first, so the bazooka draws over it.
		Bazouka = new Uimage(-w * 0.6, h * 0.35, w * 1.4, h * 0.35, bazouka);
		AddChild(Body);
		AddChild(Bazouka);
	}

	public enum EnemyState {
		Alive, Dead
	}
}
