package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request builder (the SDK is not served).
 */
public class d_2 {

	public c a() {
		return new c();
	}
}
