package com.zenvonor;

import android.widget.Toast;

/**
 * Shows the no-cache toast, using the application context of the task's activity.
 */
class NoCacheToastRunnable implements Runnable {
	final SeriesLoadTask2 owner;

	NoCacheToastRunnable(SeriesLoadTask2 seriesLoadTask2) {
		owner = seriesLoadTask2;
	}

	@Override
	public void run() {
		Toast.makeText(owner.activity.getApplicationContext(), "There isn't a cache, verify the connection.", Toast.LENGTH_SHORT).show();
	}
}
