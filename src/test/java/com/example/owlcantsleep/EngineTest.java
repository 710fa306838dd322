/*
 * Checks the Urect tree, Fade, Timer and stored numbers through the real game view, with game time
 * advanced by idling the main looper.
 */
package com.example.owlcantsleep;

import static org.junit.Assert.assertEquals;

import Animations.Fade;

import Data.UserDataAdapter;

import GameAdapters.Screen;
import GameAdapters.Timer;

import Layout.GameOver_Layout;

import Shapes.Urect;

import Transition.Transition_Type;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The engine rules that the game's jobs rest on, driven by the running game's loop and taps. */
public class EngineTest extends GameDriver {

	@Test
	public void childrenMoveWithTheirParentAndLeaveItWhenDeleted() {
		Urect holder = Urect.CreateHolder(true);
		Urect child = new Urect(5, 6, 10, 10);
		holder.AddChild(child);
		holder.setLeft(30);
		holder.setTop(40);
		// 30 + 5 on the left; the bottom is 40 + 6 + 10.
		assertEquals(35, child.getLeft(), 0);
		assertEquals(56, child.getBottom(), 0);
		child.Delete();
		// Without a parent, getLeft is the relative 5 again.
		assertEquals(5, child.getLeft(), 0);
	}

	@Test
	public void listenersMayRemoveThemselvesOrDeleteTheirRectWhileUpdating() {
		Urect holder = Urect.CreateHolder(true);
		Urect doomed = new Urect(0, 0, 1, 1);
		Urect next = new Urect(0, 0, 1, 1);
		holder.AddChild(doomed);
		holder.AddChild(next);
		int[] calls = new int[3];
		doomed.OnUpdateListner(r -> {
			calls[0]++;
			r.Delete();
		});
		next.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				calls[1]++;
				Curentobj.removeUpdateListner(this);
			}
		});
		next.OnUpdateListner(r -> calls[2]++);
		// About 100 updates run in 100 ms. The tolerance of 16 allows for a loop tick that has not
		// yet caught up.
		idle(100);
		// The rect deleted itself on its first update, so the tree no longer reaches it.
		assertEquals(1, calls[0]);
		assertEquals(1, calls[1]);
		assertEquals(100, calls[2], 16);
	}

	@Test
	public void aTapReachesTheRectsUnderItButNotAHiddenHolders() {
		// The hidden game-over board's restart button lies a screen height above this point.
		tap(GameOver_Layout.RestartBtn.GetCenterX(), GameOver_Layout.RestartBtn.getCenterY() + Screen.Height);
		assertEquals("Standing", state());

		int[] taps = new int[1];
		Urect button = new Urect(10, 10, 20, 20);
		Urect.CreateHolder(true).AddChild(button);
		button.addOnClickDownListner((r, x, y) -> taps[0]++);
		// (15, 15) lies inside the button's 10 to 30 span; (50, 50) lies outside it.
		tap(15, 15);
		tap(50, 50);
		assertEquals(1, taps[0]);
	}

	@Test
	public void aFadeWaitsItsDelayThenEndsOnItsTarget() {
		Urect rect = Urect.CreateHolder(true);
		rect.setAlpha(10);
		new Fade(rect, 0, 200, 100, Transition_Type.Special4, 50);
		idle(40);
		// About 40 updates in, still under the 50-update delay, so alpha keeps its 10.
		assertEquals(10, rect.getAlpha(), 0);
		idle(40);
		// About 80 updates in, t is near 0.3, so alpha is mid-fade inside the 40 to 160 window.
		assertEquals(100, rect.getAlpha(), 60);
		idle(100);
		// Past update 150 the fade clamps t to 1 and rests exactly on 200.
		assertEquals(200, rect.getAlpha(), 0);
	}

	@Test
	public void aTimerCountsOnlyAfterRestartAndFiresOnce() {
		int[] done = new int[1];
		Timer timer = new Timer(100, 0);
		timer.OnTimerFinishCounting(t -> done[0]++);
		idle(300);
		// Not attached yet, so 300 ms of updates count nothing.
		assertEquals(0, done[0]);
		timer.Restart();
		idle(300);
		// 600 more updates fire nothing, since the timer detached itself at 100.
		idle(300);
		assertEquals(1, done[0]);
	}

	@Test
	public void storedNumbersAreZeroUntilSaved() {
		// A missing key reads as 0.
		assertEquals(0, UserDataAdapter.LoadPref("never saved", RuntimeEnvironment.getApplication()));
		UserDataAdapter.SavePref("saved", "12", RuntimeEnvironment.getApplication());
		assertEquals(12, UserDataAdapter.LoadPref("saved", RuntimeEnvironment.getApplication()));
	}
}
