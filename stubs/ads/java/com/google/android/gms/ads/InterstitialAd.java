package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial (the SDK is not served): no ad is fetched or drawn. A load
 * completes later on the main thread, marks the ad loaded and tells the listener; showing it uses
 * it up.
 */
public class InterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/** Takes the ad unit id; the stand-in serves every unit alike. */
	public void setAdUnitId(String unitId) {
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Whether a loaded ad is ready to show. */
	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad: nothing is drawn. */
	public void show() {
		loaded = false;
	}
}
