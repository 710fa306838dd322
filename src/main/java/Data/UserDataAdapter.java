/*
 * Stores and reads whole numbers as strings in one private preferences file, named UserData, which
 * every key shares.
 */
package Data;

import android.content.Context;

/**
 * Stored progress in the app's shared preferences, as strings holding whole numbers.
 */
public class UserDataAdapter {

	public static void SavePref(String key, String value, Context context) {
		// apply updates the in-memory preferences at once and writes to disk in the background.
		context.getSharedPreferences("UserData", Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}

	public static int LoadPref(String key, Context context) {
		// A key never saved reads as 0. A stored string that is not a whole number makes parseInt
		// throw.
		return Integer.parseInt(context.getSharedPreferences("UserData", Context.MODE_PRIVATE).getString(key, "0"));
	}
}
