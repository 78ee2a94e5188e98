package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial (the SDK is not served): no ad is fetched or drawn. A load
 * completes later on the main thread, marks the ad loaded and tells the listener; showing it uses
 * it up.
 */
public class f {

	private a_2 listener;
	private boolean loaded;

	public f(Context context) {
	}

	/** Takes the ad unit id; the stand-in serves every unit alike. */
	public void a(String unitId) {
	}

	public void a(c request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.a();
				}
			}
		});
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Whether a loaded ad is ready to show. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad: nothing is drawn. */
	public void b() {
		loaded = false;
	}
}
