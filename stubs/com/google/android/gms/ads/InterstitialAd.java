// Stand-in for the Google Mobile Ads SDK, which cannot be had here: no ad network is reached.
// loadAd marks the ad loaded at once; show closes it on the next turn of the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * The ID is ignored here, while the real SDK rejects loadAd when no ID was set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
	}
}
