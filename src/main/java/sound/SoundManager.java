/*
 * Plays short sounds through one static SoundPool of six streams, built on the first load.
 * PlaySound and StopSound need LoadSound to have run first.
 */
package sound;

import android.media.SoundPool;

import com.example.owlcantsleep.MainActivity;

public class SoundManager {

	static SoundPool pool;

	public static int LoadSound(int rawId) {
		if (pool == null) {
			pool = new SoundPool.Builder().setMaxStreams(6).build();
		}
		return pool.load(MainActivity.main, rawId, 1);
	}

	public static int PlaySound(int id, int loop) {
		// Full volume on both sides, priority 1, normal rate. A loop of 0 plays once and -1
		// repeats until stopped.
		return pool.play(id, 1, 1, 1, loop, 1);
	}

	public static void StopSound(int stream) {
		pool.stop(stream);
	}
}
