/*
 * Loads a fixed set of game sound clips through SoundManager into static ids, and gives one method
 * per clip that plays it, each passing 0 as the second argument. init must run before any play
 * method, because until then every id field keeps Java's default of 0. Only the reload sound keeps
 * its playback handle, so that it can be stopped.
 */
package sound;

import com.milalor.cannon.hero.must.die.R;

public class SoundAdapter  {
	static int ReloadStream;
	public static int candy;
	public static int click;
	public static int Playerkilled;
	public static int Reload;
	public static int Hit;
	public static int Shot;
	public static int walk;

	/**
	 * Each LoadSound result becomes the id that a play method later passes to PlaySound.
	 */
	public static void init() {
		click = SoundManager.LoadSound(R.raw.click);
		candy = SoundManager.LoadSound(R.raw.candy);
		Playerkilled = SoundManager.LoadSound(R.raw.player_die);
		walk = SoundManager.LoadSound(R.raw.walk_and_reload);
		Reload = SoundManager.LoadSound(R.raw.reload);
		Shot = SoundManager.LoadSound(R.raw.playershot);
		Hit = SoundManager.LoadSound(R.raw.wall_hited);
	}

	public static void PlayClick() {
		SoundManager.PlaySound(click, 0);
	}

	public static void PlayHit() {
		SoundManager.PlaySound(Hit, 0);
	}
	
	public static void PlayCandy() {
		SoundManager.PlaySound(candy, 0);
	}
	
	public static void PlayKilled() {
		SoundManager.PlaySound(Playerkilled, 0);
	}
	
	public static void PlayReload() {
		// Keeps the value PlaySound returns so StopReload can stop this playback; each call
		// overwrites it, so only the latest reload can be stopped.
		ReloadStream = SoundManager.PlaySound(Reload, 0);
	}
	
	/**
	 * Uses the handle from the most recent PlayReload call; if PlayReload never ran, this passes
	 * the field's default of 0.
	 */
	public static void StopReload() {
		SoundManager.StopSound(ReloadStream);
	}
	
	public static void PlayShot() {
		SoundManager.PlaySound(Shot, 0);
	}
	
	public static void playWalk(){
		SoundManager.PlaySound(walk, 0);
	}
}
