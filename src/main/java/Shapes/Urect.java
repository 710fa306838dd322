/*
 * Scene-tree node that the whole game is built from. Positions resolve by walking up the parent
 * chain. Updates, hit tests and drawing walk the tree depth first, each parent before its children
 * in insertion order. Updates and clicks copy their lists before iterating, so listeners can
 * change the tree mid-pass. Drawing multiplies alpha and stacks rotations down the tree.
 */
package Shapes;

import GameAdapters.GameAdapter;
import GameAdapters.Screen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * A rect of the game tree. left and top are relative to the parent; alpha (0..255) and rotation
 * (degrees about the centre) carry over to the children when drawn. Listeners may remove
 * themselves, delete their rect or add rects while they run.
 */
public class Urect {

	double left, top, width, height, alpha = 255, rotate;
	/**
	 * Defaults to 0, fully transparent, so a plain Urect such as a holder shows only its children.
	 */
	int color;
	/**
	 * Set by AddChild and cleared by Delete or clearChilds. Position getters and Update depend on
	 * it.
	 */
	Urect parent;
	ArrayList<Urect> childs = new ArrayList<Urect>();
	ArrayList<UpdateListner> updateListners = new ArrayList<UpdateListner>();
	ArrayList<ClickDownListner> clickDownListners = new ArrayList<ClickDownListner>();
	ArrayList<ClickUpListner> clickUpListners = new ArrayList<ClickUpListner>();
	protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Public values that Urect itself never reads or writes.
	 */
	public double v1, v2, speedx, speedy, speedr;

	public Urect(double left, double top, double width, double height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	/**
	 * A transparent screen-sized rect, added to the main rect when addToMain is set.
	 */
	public static Urect CreateHolder(boolean addToMain) {
		Urect holder = new Urect(0, 0, Screen.Width, Screen.Height);
		if (addToMain) {
			GameAdapter.GetMainRect().AddChild(holder);
		}
		return holder;
	}

	public double getLeft() {
		// A recursive sum up the chain: a child at 5 under a holder at 30 reports 35.
		return parent == null ? left : parent.getLeft() + left;
	}

	public double getTop() {
		return parent == null ? top : parent.getTop() + top;
	}

	public double getRight() {
		return getLeft() + width;
	}

	public double getBottom() {
		return getTop() + height;
	}

	public double getRelativeLeft() {
		return left;
	}

	public double getRelativeTop() {
		return top;
	}

	public void setLeft(double left) {
		this.left = left;
	}

	public void setTop(double top) {
		this.top = top;
	}

	public double Width() {
		return width;
	}

	public double Height() {
		return height;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public double GetCenterX() {
		return getLeft() + width / 2;
	}

	public double getCenterY() {
		return getTop() + height / 2;
	}

	public double getAlpha() {
		return alpha;
	}

	public void setAlpha(double alpha) {
		// Values outside 0 to 255 are clamped, so an overshooting caller never pushes the Draw
		// alpha out of range.
		this.alpha = Math.max(0, Math.min(255, alpha));
	}

	public void setColor(int color) {
		this.color = color;
	}

	public double getRotate() {
		return rotate;
	}

	public void setRotate(double rotate) {
		this.rotate = rotate;
	}

	public void AddChild(Urect child) {
		// The parent is set with the add, so from now on the child's absolute position is measured
		// from this rect.
		child.parent = this;
		childs.add(child);
	}

	public void clearChilds() {
		for (Urect child : childs) {
			// Cleared parents make an Update pass already in progress skip these children.
			child.parent = null;
		}
		childs.clear();
	}

	public void Delete() {
		if (parent != null) {
			// Dropping parent returns the rect's position getters to its relative values.
			parent.childs.remove(this);
			parent = null;
		}
	}

	public void OnUpdateListner(UpdateListner listner) {
		updateListners.add(listner);
	}

	public void removeUpdateListner(UpdateListner listner) {
		updateListners.remove(listner);
	}

	public void addOnClickDownListner(ClickDownListner listner) {
		clickDownListners.add(listner);
	}

	public void addOnClickUpListner(ClickUpListner listner) {
		clickUpListners.add(listner);
	}

	/**
	 * One update: this rect's listeners, then its children's, skipping what was removed meanwhile.
	 */
	public void Update() {
		// Iterating a copy lets listeners add or remove listeners mid-pass. One added now first
		// runs on the next update, and contains skips one removed earlier in this pass.
		for (UpdateListner l : new ArrayList<UpdateListner>(updateListners)) {
			if (updateListners.contains(l)) {
				l.Update(this);
			}
		}
		for (Urect child : new ArrayList<Urect>(childs)) {
			// A child deleted or cleared earlier in this pass no longer points here, so it is
			// skipped.
			if (child.parent == this) {
				child.Update();
			}
		}
	}

	/**
	 * A press (down) or release under x, y: this rect's listeners first, then the children's. A
	 * rect that does not hold the point passes nothing on.
	 */
	public void Click(double x, double y, boolean down) {
		// Uses the unrotated absolute bounds, which exclude the right and bottom edges. A child
		// sticking out of its parent cannot be hit outside the parent.
		if (!Bounds().contains((float) x, (float) y)) {
			return;
		}
		if (down) {
			for (ClickDownListner l : new ArrayList<ClickDownListner>(clickDownListners)) {
				l.OnClickDownDo(this, x, y);
			}
		} else {
			for (ClickUpListner l : new ArrayList<ClickUpListner>(clickUpListners)) {
				l.OnClickUpDo(this, x, y);
			}
		}
		// Every child holding the point is visited, not only the topmost, so overlapping rects all
		// receive the press.
		for (Urect child : new ArrayList<Urect>(childs)) {
			child.Click(x, y, down);
		}
	}

	public void Draw(Canvas canvas, double parentAlpha) {
		// Example: parent alpha 255 and own alpha 128 give 128. A child with alpha 128 under that
		// draws at 64.
		double a = parentAlpha * alpha / 255;
		canvas.save();
		// Children draw inside this rotation, so theirs compounds with it. The restore after the
		// children keeps siblings unaffected.
		canvas.rotate((float) rotate, (float) GetCenterX(), (float) getCenterY());
		// setColor resets the paint's alpha, so the scaled alpha must come after it.
		paint.setColor(color);
		paint.setAlpha((int) (Color.alpha(color) * a / 255));
		DrawSelf(canvas);
		for (Urect child : new ArrayList<Urect>(childs)) {
			child.Draw(canvas, a);
		}
		canvas.restore();
	}

	protected void DrawSelf(Canvas canvas) {
		canvas.drawRect(Bounds(), paint);
	}

	protected RectF Bounds() {
		// Built fresh on each call from absolute edges, so it follows any move of an ancestor.
		return new RectF((float) getLeft(), (float) getTop(), (float) getRight(), (float) getBottom());
	}

	public interface UpdateListner {
		void Update(Urect Curentobj);
	}

	public interface ClickDownListner {
		void OnClickDownDo(Urect curentRect, double X, double Y);
	}

	public interface ClickUpListner {
		void OnClickUpDo(Urect CurentRect, double X, double Y);
	}
}
