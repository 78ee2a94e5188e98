/*
 * Shows the no-cache toast through the series activity's application context; as a Runnable it can
 * be posted to the UI thread.
 */
package com.zenvonor;

import android.widget.Toast;

class SerieNoCacheToastRunnable implements Runnable {
	final SerieActivity activity;

	SerieNoCacheToastRunnable(SerieActivity serieActivity) {
		activity = serieActivity;
	}

	@Override
	public void run() {
		Toast.makeText(activity.getApplicationContext(), "There isn't a cache, verify the connection.", Toast.LENGTH_SHORT).show();
	}
}
