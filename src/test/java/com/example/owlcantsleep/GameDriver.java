/*
 * Shared harness for the game tests. It launches the activity before each test and offers helpers
 * that touch the content view and advance the idle main looper, which runs the game loop's posted
 * ticks.
 */
package com.example.owlcantsleep;

import static org.robolectric.Shadows.shadowOf;

import GameAdapters.Screen;

import Layout.PlayerLayout;
import Layout.TowerAndEnemysLayout;

import Score.ScoreAdapter;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the game as a user: launches MainActivity, taps the game view and lets game time run. A
 * 450 ms press aims the shell to cross the tower's left edge with its top at y = 219 (320 x 470
 * screen), so the tower tops below place what it hits.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameDriver {

	/**
	 * Tower tops in pixels for the 320 x 470 screen; shootAt places the tower there before firing.
	 */
	static final double TOWER_HIT = 190, BODY_SHOT = 222, HEAD_SHOT = 240, MISS = 300;
	View view;

	@Before
	public void launch() {
		// Robolectric keeps static fields between tests; a new process starts with no score.
		ScoreAdapter.ScoreValue = 0;
		// The content frame passes touches down to the GameAdapter inside it.
		view = Robolectric.setupActivity(MainActivity.class).findViewById(android.R.id.content);
		// Lets the loop run a while before the test acts.
		idle(100);
	}

	String state() {
		return String.valueOf(PlayerLayout.state);
	}

	void idle(long ms) {
		// Advancing the looper clock runs every 16 ms tick due in that span, and each tick catches
		// up one update per millisecond.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void touch(int action, double x, double y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with no meta state. Dispatching through the view
		// tree reaches onTouchEvent.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, (float) x, (float) y, 0));
	}

	void tap(double x, double y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A tap on the open sky starts a round. */
	void startRound() {
		// A quarter across and at 0.7 of the height lies above the floor line at 0.8.
		tap(Screen.Width / 4.0, Screen.Height * 0.7);
		// Covers the front screen's 300-update fade.
		idle(400);
	}

	void shootAt(double towerTop) {
		TowerAndEnemysLayout.Tower.setTop(towerTop);
		touch(MotionEvent.ACTION_DOWN, Screen.Width / 4.0, Screen.Height * 0.7);
		// The length of the press sets the aim.
		idle(450);
		touch(MotionEvent.ACTION_UP, Screen.Width / 4.0, Screen.Height * 0.7);
	}

	/** Body kill (score 1), then, on the new tower, a miss that the enemy answers. */
	void scoreOneAndDie() {
		startRound();
		shootAt(BODY_SHOT);
		// Long enough for the kill, the walk and the next tower.
		idle(2500);
		shootAt(MISS);
		idle(2500);
	}
}
