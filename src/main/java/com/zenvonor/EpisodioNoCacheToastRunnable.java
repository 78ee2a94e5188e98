/*
 * Shows a short toast saying no cache exists; being a Runnable, it can be posted to the UI thread
 * from background work.
 */
package com.zenvonor;

import android.widget.Toast;

class EpisodioNoCacheToastRunnable implements Runnable {
	final EpisodioActivity activity;

	EpisodioNoCacheToastRunnable(EpisodioActivity episodioActivity) {
		activity = episodioActivity;
	}

	@Override
	public void run() {
		Toast.makeText(activity.getApplicationContext(), "There isn't a cache, verify the connection.", Toast.LENGTH_SHORT).show();
	}
}
