/*
 * Plays each job end to end from a fresh launch: the start layout, tapping in, aiming and firing,
 * tower hits, kills and scoring, the enemy's reply, game over, revive, restart, stored values and
 * ads.
 */
package com.example.owlcantsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Data.UserDataAdapter;

import GameAdapters.GameAdapter;
import GameAdapters.Screen;

import GameObjects.Enemy;

import Layout.FrontLayout;
import Layout.GameOver_Layout;
import Layout.MainLayout;
import Layout.PlayerLayout;
import Layout.TowerAndEnemysLayout;
import Layout.watchAndRevive;

import Media.Media_2;

import Score.ScoreAdapter;

import Shapes.Uimage;
import Shapes.Urect;

import admob.AdmobManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** One test a job of the game, played from MainActivity. */
public class GameTest extends GameDriver {

	@Test
	public void launchBuildsThePlayScreenWithStoredCoinsAndRunsTheLoop() {
		// Saved before relaunching, so ScoreAdapter reads 7 coins while it builds.
		UserDataAdapter.SavePref("Coinsklnsfkbds", "7", RuntimeEnvironment.getApplication());
		launch();
		// The player stands a tenth of the width in, with its bottom on the floor line.
		assertEquals(Screen.Width / 10.0, PlayerLayout.player.getLeft(), 0.01);
		assertEquals(MainLayout.FloorY, PlayerLayout.player.getBottom(), 0.01);
		assertEquals(PlayerLayout.player.Bazzoka, PlayerLayout.bazzoka.getImage());
		assertEquals(Screen.Width * 0.7, TowerAndEnemysLayout.Tower.getLeft(), 0.01);
		// The enemy stands on the tower, its feet less than Width/30 below the tower top.
		assertTrue(TowerAndEnemysLayout.enemy.getBottom() < TowerAndEnemysLayout.Tower.getTop() + Screen.Width / 30.0);
		assertEquals(7, ScoreAdapter.CoinsValue);

		Canvas canvas = new Canvas(Bitmap.createBitmap(Screen.Width, Screen.Height, Bitmap.Config.ARGB_8888));
		// Drawing into this canvas records every drawText call, whose strings are gathered below.
		view.draw(canvas);
		ShadowLegacyCanvas drawn = Shadow.extract(canvas);
		ArrayList<String> texts = new ArrayList<String>();
		for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
			texts.add(drawn.getDrawnTextEvent(i).text.toString());
		}
		assertTrue(texts.toString(), texts.contains("7"));

		int[] updates = new int[1];
		// Attached to the main rect, so it runs once per update.
		GameAdapter.GetMainRect().OnUpdateListner(r -> updates[0]++);
		idle(1000);
		// 1000 ms should give close to 1000 updates. A tick's worth of updates may still be owed,
		// but never more than elapsed time.
		assertTrue(String.valueOf(updates[0]), updates[0] > 980 && updates[0] <= 1000);
	}

	@Test
	public void aTapStartsTheRound() {
		startRound();
		// The front screen has fully faded out within 400 ms.
		assertEquals(0, FrontLayout.Holder.getAlpha(), 0);
		assertEquals(255, ScoreAdapter.scoreHolder.getAlpha(), 0);
		assertEquals("Standing", state());
		// The head has moved down from its starting top of 0.
		assertTrue(PlayerLayout.player.Head.getRelativeTop() > 0);
	}

	@Test
	public void pressAimsUpAndReleaseFires() {
		startRound();
		touch(android.view.MotionEvent.ACTION_DOWN, 10, 10);
		idle(300);
		assertEquals("Aiming", state());
		// After 300 ms of pressing, the bazooka has turned between 25 and 31 degrees, negative
		// being counter-clockwise on the canvas.
		assertTrue(PlayerLayout.bazzoka.getRotate() < -25 && PlayerLayout.bazzoka.getRotate() > -31);
		double left = PlayerLayout.bazzoka.getLeft();
		touch(android.view.MotionEvent.ACTION_UP, 10, 10);
		assertEquals("shooting", state());
		idle(40);
		// Within 40 ms of firing, the bazooka has moved more than 2 px left.
		assertTrue(PlayerLayout.bazzoka.getLeft() < left - 2);
	}

	@Test
	public void aTowerHitShakesTheTowerAndTheShellBouncesToTheFloor() {
		startRound();
		shootAt(TOWER_HIT);
		idle(450);
		// 450 ms on, the tower is still off its place; after 1000 ms more it is back at 0.7 of the
		// width.
		assertNotEquals(Screen.Width * 0.7, TowerAndEnemysLayout.Tower.getLeft(), 0.01);
		idle(1000);
		assertEquals(Screen.Width * 0.7, TowerAndEnemysLayout.Tower.getLeft(), 0.01);
		assertEquals("Standing", state());
		// A tower hit scores nothing.
		assertEquals(0, ScoreAdapter.ScoreValue);
	}

	@Test
	public void aBodyShotScoresOneAndAHeadshotTwoAndACoinThatIsStored() {
		startRound();
		Uimage firstTower = TowerAndEnemysLayout.Tower;
		Enemy firstEnemy = TowerAndEnemysLayout.enemy;
		shootAt(BODY_SHOT);
		idle(450);
		// A body shot gives 1 point and no coin.
		assertEquals(1, ScoreAdapter.ScoreValue);
		assertEquals(0, ScoreAdapter.CoinsValue);
		assertEquals(Enemy.EnemyState.Dead, firstEnemy.State);
		// The shell has landed, but no shot until the next tower stands.
		assertEquals("walking", state());
		idle(2000);
		assertNotSame(firstTower, TowerAndEnemysLayout.Tower);
		// The new tower slides in to 0.7 of the width, within 1 px.
		assertEquals(Screen.Width * 0.7, TowerAndEnemysLayout.Tower.getLeft(), 1);
		assertEquals("Standing", state());

		shootAt(HEAD_SHOT);
		idle(450);
		// A headshot adds 2, taking 1 to 3, and earns one coin that is saved at once.
		assertEquals(3, ScoreAdapter.ScoreValue);
		assertEquals(1, ScoreAdapter.CoinsValue);
		assertEquals(1, UserDataAdapter.LoadPref("Coinsklnsfkbds", RuntimeEnvironment.getApplication()));
	}

	@Test
	@Config(qualifiers = "land")
	public void onALandscapeScreenTheShotEnemyTumblesBeforeItGoes() {
		startRound();
		Enemy enemy = TowerAndEnemysLayout.enemy;
		// On 470 x 320 this tower top puts the enemy's body in the shell's path.
		shootAt(33);
		idle(450);
		assertEquals(Enemy.EnemyState.Dead, enemy.State);
		// The shot enemy's body turns past 50 degrees before it leaves.
		assertTrue(String.valueOf(enemy.Body.getRotate()), enemy.Body.getRotate() > 50);
	}

	@Test
	public void aMissMakesTheEnemyShootBackAndKillThePlayer() {
		startRound();
		shootAt(MISS);
		idle(900);
		// 900 ms after the miss, the enemy's bazooka has turned to aim.
		assertNotEquals(0, TowerAndEnemysLayout.enemy.Bazouka.getRotate(), 0);
		assertEquals("shooting", state());
		idle(1500);
		// The enemy's shell kills the player: the dead frame shows and the game-over holder is
		// back at top 0.
		assertEquals("dead", state());
		assertEquals(PlayerLayout.player.Dead, PlayerLayout.player.getImage());
		assertEquals(0, GameOver_Layout.Holder.getTop(), 0);
	}

	@Test
	public void gameOverShowsAndSavesANewBestAndOffersARevive() {
		scoreOneAndDie();
		assertEquals("dead", state());
		// Score 1 beats the stored best of 0, so the new-best board shows and 1 is stored.
		assertSame(Media_2.newBestScoreBoad, GameOver_Layout.Board.getImage());
		assertEquals(1, UserDataAdapter.LoadPref("Bestokjfdf", RuntimeEnvironment.getApplication()));
		// The revive offer is in place at full alpha.
		assertEquals(0, watchAndRevive.Holder.getTop(), 0);
		assertEquals(255, watchAndRevive.watch.getAlpha(), 0);
	}

	@Test
	public void aReviveKeepsTheScoreForTheNextRound() {
		scoreOneAndDie();
		// Tapping the watch button sets Revive and parks the offer, leaving the restart button
		// reachable.
		tap(watchAndRevive.watch.GetCenterX(), watchAndRevive.watch.getCenterY());
		assertTrue(watchAndRevive.Revive);
		assertEquals(-Screen.Height, watchAndRevive.Holder.getTop(), 0);
		tap(GameOver_Layout.RestartBtn.GetCenterX(), GameOver_Layout.RestartBtn.getCenterY());
		// Restart read Revive, kept the score of 1, then cleared it.
		assertFalse(watchAndRevive.Revive);
		assertEquals(1, ScoreAdapter.ScoreValue);
	}

	@Test
	public void restartStartsANewRoundFromZero() {
		scoreOneAndDie();
		Urect deadPlayer = PlayerLayout.player;
		tap(GameOver_Layout.RestartBtn.GetCenterX(), GameOver_Layout.RestartBtn.getCenterY());
		assertEquals(0, ScoreAdapter.ScoreValue);
		assertEquals(-Screen.Height, GameOver_Layout.Holder.getTop(), 0);
		assertEquals(-Screen.Height, watchAndRevive.Holder.getTop(), 0);
		// Restart builds a new player object rather than reusing the dead one.
		assertNotSame(deadPlayer, PlayerLayout.player);
		// The new round waits for a tap.
		assertEquals("waitingtorestart", state());
		idle(1000);
		startRound();
		assertEquals("Standing", state());
		assertEquals(Screen.Width * 0.7, TowerAndEnemysLayout.Tower.getLeft(), 1);
		shootAt(MISS);
		idle(2500);
		// Score 0 does not beat the best of 1 from the first round, so the plain board shows.
		assertSame(Media_2.GameOverScoreBoard, GameOver_Layout.Board.getImage());
	}

	@Test
	public void coinsAndBestScoreSurviveARestartOfTheApp() {
		startRound();
		shootAt(HEAD_SHOT);
		idle(2500);
		shootAt(MISS);
		idle(2500);
		// Cleared, so only the relaunch's load can restore them.
		ScoreAdapter.CoinsValue = 0;
		ScoreAdapter.BestScore = 0;
		launch();
		assertEquals(1, ScoreAdapter.CoinsValue);
		// The headshot gave 2 points and 1 coin, both read back from storage.
		assertEquals(2, ScoreAdapter.BestScore);
	}

	@Test
	public void anInterstitialShowsAtANewRoundAndTheNextLoads() {
		assertTrue(AdmobManager.interAd.isLoaded());
		scoreOneAndDie();
		tap(GameOver_Layout.RestartBtn.GetCenterX(), GameOver_Layout.RestartBtn.getCenterY());
		// isLoaded goes false once the new round shows the interstitial, and another has loaded
		// within 20 ms.
		assertFalse(AdmobManager.interAd.isLoaded());
		idle(20);
		assertTrue(AdmobManager.interAd.isLoaded());
	}
}
