package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener base (the SDK is not served). onAdLoaded() is called once an
 * ad has loaded.
 */
public class AdListener {

	public void onAdLoaded() {
	}
}
