/*
 * Holds a swappable bitmap and draws all of it, since the source rect is null, stretched to its
 * current absolute bounds.
 */
package Shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * A rect that draws its bitmap scaled to its bounds.
 */
public class Uimage extends Urect {

	Bitmap image;

	public Uimage(double left, double top, double width, double height, Bitmap image) {
		super(left, top, width, height);
		this.image = image;
		// Urect.Draw scales the paint alpha by this colour's alpha. With the default colour 0 the
		// image would draw fully transparent.
		setColor(Color.BLACK);
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	@Override
	protected void DrawSelf(Canvas canvas) {
		canvas.drawBitmap(image, null, Bounds(), paint);
	}
}
