// Stand-in for the Google Mobile Ads SDK, which cannot be had here: no ad network is reached.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
