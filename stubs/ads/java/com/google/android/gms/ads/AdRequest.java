package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request and its builder (the SDK is not served): it carries nothing.
 */
public final class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
