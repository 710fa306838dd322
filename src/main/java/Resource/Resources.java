/*
 * Decodes a drawable resource id into a bitmap through MainActivity.main, so it needs onCreate to
 * have run.
 */
package Resource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.owlcantsleep.MainActivity;

public class Resources {

	public static Bitmap CreateBitmap(int id) {
		return BitmapFactory.decodeResource(MainActivity.main.getResources(), id);
	}
}
