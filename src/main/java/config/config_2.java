/*
 * Game settings: which players exist and what runs when a new round starts.
 */
package config;

import GameObjects.Player;

import Layout.PlayerLayout;

import admob.AdmobManager;

import com.milalor.cannon.hero.must.die.R;

public class config_2 {

	// Interstitial ad unit (the ad network's sample unit).
	public static String AdmobInterId = "ca-app-pub-3940256099942544/1033173712";

	/**
	 * The one player whose art ships, free to play.
	 */
	public static void GeneratePlayers() {
		// The final argument 0 is the coin price to unlock. Selecting index 0 makes this the
		// chosen player.
		PlayerLayout.CreatePlayer(R.drawable.player1_f1, R.drawable.player1_h, R.drawable.player1_f2,
				R.drawable.player1_f3, R.drawable.player1_dead, R.drawable.bazzoka1, R.drawable.rocketpath1, 0);
		Player.SelectedIndex = 0;
	}

	public static void OnPlayerPlayingNewRound() {
		// Every new round shows an interstitial.
		AdmobManager.showInterstecial();
	}
}
