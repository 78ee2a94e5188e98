/*
 * Shows the no-cache toast for a RecentSeriesLoadTask through its activity's application context,
 * so it can be posted to the UI thread.
 */
package com.zenvonor;

import android.widget.Toast;

class RecentSeriesNoCacheToastRunnable implements Runnable {
	final RecentSeriesLoadTask owner;

	RecentSeriesNoCacheToastRunnable(RecentSeriesLoadTask recentSeriesLoadTask) {
		owner = recentSeriesLoadTask;
	}

	@Override
	public void run() {
		Toast.makeText(owner.activity.getApplicationContext(), "There isn't a cache, verify the connection.", Toast.LENGTH_SHORT).show();
	}
}
