/*
 * Sets up MainActivity under Robolectric, advances the fake main-looper clock instead of sleeping,
 * then draws the content view into a bitmap; nothing is asserted, so only exceptions fail it.
 */
package com.example.owlcantsleep;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn test -Dtest=PlayScreenshot` launches the game, lets 3 s of game time run and
 * writes the game view to target/play-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayScreenshot {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Runs every main-looper task falling due within 3 s of fake time, including delayed
		// posts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		View view = activity.findViewById(android.R.id.content);
		// A zero width or height from a view that was never laid out makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/play-screen.png")) {
			// PNG is lossless, so the quality value 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
