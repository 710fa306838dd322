/*
 * Starts the game. It stores the activity and screen size, installs the game view whose root every
 * holder attaches to, then builds media, sound and each layout. Later holders draw over earlier
 * ones, because children draw in insertion order.
 */
package com.example.owlcantsleep;

import GameAdapters.GameAdapter;
import GameAdapters.Screen;

import Layout.FrontLayout;
import Layout.GameOver_Layout;
import Layout.MainLayout;
import Layout.PlayerLayout;
import Layout.TowerAndEnemysLayout;
import Layout.watchAndRevive;

import Media.Media_2;

import Score.ScoreAdapter;

import admob.AdmobManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import sound.SoundAdapter;

/**
 * The start: the game view, then every layout back to front.
 */
public class MainActivity extends Activity {

	public static MainActivity main;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, because bitmap decoding and sound loading go through it.
		main = this;
		Screen.Width = getResources().getDisplayMetrics().widthPixels;
		Screen.Height = getResources().getDisplayMetrics().heightPixels;
		// Creating the view replaces the main rect, so the init calls below build a fresh tree and
		// any older loop stops.
		setContentView(new GameAdapter(this));
		Media_2.inicial();
		SoundAdapter.init();
		MainLayout.init();
		TowerAndEnemysLayout.init();
		PlayerLayout.init();
		ScoreAdapter.init();
		FrontLayout.init();
		GameOver_Layout.init();
		// The revive offer is built last, so it draws above the game-over board.
		watchAndRevive.init();
		AdmobManager.ShowBanner();
	}

	public static Context GetContext() {
		return main;
	}
}
