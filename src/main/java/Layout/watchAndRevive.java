/*
 * Offers a revive: a full-width image that, when tapped, plays a rewarded video through the ad
 * adapter, sets Revive and hides. Hiding moves the holder a screen height up. Show counts its
 * calls, and while the count is at most 100 and a video is ready, it restarts a timer. When the
 * timer finishes it puts the holder back at top 0 and fades the image in.
 */
package Layout;

import Animations.Fade;

import GameAdapters.Screen;
import GameAdapters.Timer;

import Media.Media_2;

import Shapes.Uimage;
import Shapes.Urect;

import Transition.Transition_Type;

import admob.chartboostAdapter;

public class watchAndRevive {

	public static Urect Holder;
	public static Uimage watch;
	public static Timer showTimer;
	/**
	 * Set true by a tap and never reset in this class.
	 */
	public static boolean Revive = false;
	public static int countAds = 0;

	public static void init() {
		Holder = Urect.CreateHolder(true);

		double w = Screen.Width;
		double h = Media_2.GetHeightOfImg(w, Media_2.WatchAndRevive);

		double offerWidth = Screen.Width / 3.5;
		double offerHeight = Media_2.GetHeightOfImg(offerWidth, Media_2.ReviveOffer);

		watch = new Uimage(Screen.Width / 2.0 - (w / 2), Screen.Height / 2.0 + (offerHeight * 3), w, h, Media_2.WatchAndRevive);
		watch.setAlpha(0);
		Holder.AddChild(watch);

		showTimer = new Timer(200, 0);
		showTimer.OnTimerFinishCounting(new Timer.TimerFinishListner() {
			@Override
			public void DoWork(Timer t) {
				Holder.setTop(0);
				watch.setAlpha(0);
				new Fade(watch, watch.getAlpha(), 255, 200, Transition_Type.Special4, 0);
			}
		});

		watch.addOnClickDownListner(new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(Urect curentRect, double X, double Y) {
				chartboostAdapter.ShowRewardedVideo();
				Revive = true;
				Hide();
			}
		});
		Hide();
	}

	public static void Show() {
		countAds++;
		// Calls past 100 still increment countAds but show nothing.
		if (countAds <= 100) {
			if (chartboostAdapter.ReadyToShowRewardedVideo()) {
				showTimer.Restart();
			}
		}
	}

	public static void Hide() {
		Holder.setTop(-Screen.Height);
	}
}
