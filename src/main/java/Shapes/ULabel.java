/*
 * Draws one line of text as a tree rect. The paint's size, alignment and typeface are set here,
 * while Urect.Draw sets its colour and alpha every frame.
 */
package Shapes;

import Media.Media_2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Text in Media_2.font, centred vertically in the rect; setColor sets the text colour.
 */
public class ULabel extends Urect {

	String text;

	public ULabel(double left, double top, double width, double height, String text) {
		super(left, top, width, height);
		this.text = text;
		setColor(Color.BLACK);
		paint.setTypeface(Media_2.font);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void SetTextSize(float size) {
		paint.setTextSize(size);
	}

	public void setTextAlign(Paint.Align align) {
		paint.setTextAlign(align);
	}

	@Override
	protected void DrawSelf(Canvas canvas) {
		RectF r = Bounds();
		// The x anchor follows the alignment: the left edge, the centre or the right edge of the
		// bounds.
		float x = paint.getTextAlign() == Paint.Align.LEFT ? r.left
				: paint.getTextAlign() == Paint.Align.CENTER ? r.centerX() : r.right;
		// ascent is negative, so with ascent -20 and descent 5 the baseline goes 7.5 px below the
		// centre, which centres the glyph box on the rect.
		canvas.drawText(text, x, r.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
	}
}
