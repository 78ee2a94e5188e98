/*
 * Shows the no-cache toast for an ImageListLoadTask, reaching the context through the task's
 * activity so it can run on the UI thread.
 */
package com.zenvonor;

import android.widget.Toast;

class ImageListNoCacheToastRunnable implements Runnable {
	final ImageListLoadTask task;

	ImageListNoCacheToastRunnable(ImageListLoadTask imageListLoadTask) {
		task = imageListLoadTask;
	}

	@Override
	public void run() {
		Toast.makeText(task.activity.getApplicationContext(), "There isn't a cache, verify the connection.", Toast.LENGTH_SHORT).show();
	}
}
