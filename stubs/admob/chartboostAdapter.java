// Stand-in for the Chartboost rewarded-video service, which cannot be had here: a video always
// counts as ready, and showing it plays nothing.
package admob;

public class chartboostAdapter {

	public static boolean ReadyToShowRewardedVideo() {
		return true;
	}

	public static void ShowRewardedVideo() {
	}
}
