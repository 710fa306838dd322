/*
 * Game view that owns the root rect, runs a fixed one-millisecond update step from a main-thread
 * loop, and passes presses and releases into the tree. Building a new view replaces the static
 * main rect, which stops the older view's loop.
 */
package GameAdapters;

import Shapes.Urect;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * The game view. About 60 times a second it runs one update of the rect tree for every
 * millisecond elapsed, then redraws. Only the newest view's loop keeps running.
 */
public class GameAdapter extends View {

	/**
	 * Timer and Urect.CreateHolder attach to this, so they follow whichever view was built last.
	 */
	static Urect MainRect;
	Urect root;
	/**
	 * Game time already simulated; each tick advances it one millisecond per update until it
	 * reaches the clock.
	 */
	long last = SystemClock.uptimeMillis();
	Handler handler = new Handler(Looper.getMainLooper());

	public GameAdapter(Context context) {
		super(context);
		// Screen must already hold the display size, or the root is 0 by 0 and no tap lands inside
		// it.
		root = MainRect = new Urect(0, 0, Screen.Width, Screen.Height);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (MainRect != root) {
					return;
				}
				// Catches up on elapsed time: if 33 ms passed, 33 updates run before one redraw,
				// so game speed does not depend on frame rate.
				for (long now = SystemClock.uptimeMillis(); last < now; last++) {
					root.Update();
				}
				invalidate();
				handler.postDelayed(this, 16);
			}
		});
	}

	public static Urect GetMainRect() {
		return MainRect;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		root.Draw(canvas, 255);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Moves are ignored. Returning true keeps the rest of the gesture coming to this view.
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
			root.Click(event.getX(), event.getY(), event.getAction() == MotionEvent.ACTION_DOWN);
		}
		return true;
	}
}
