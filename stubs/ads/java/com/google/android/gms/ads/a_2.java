package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener base (the SDK is not served). a() is called once an ad has
 * loaded.
 */
public class a_2 {

	public void a() {
	}
}
