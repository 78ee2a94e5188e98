/*
 * Turns the loader's byte progress for one grid image into a percentage on that cell's progress
 * bar.
 */
package com.zenvonor;

import android.view.View;

class ImageProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
	private final ImageHolder imageHolder;
	final ImageGridAdapter owner;

	ImageProgressListener(final ImageGridAdapter owner, ImageHolder imageHolder) {
		this.owner = owner;
		this.imageHolder = imageHolder;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Multiplying by 100.0f first keeps the division in float, so 512 of 2048 gives 25 rather
		// than the 0 that integer division would give.
		imageHolder.progressBar.setProgress(Math.round(100.0f * current / total));
	}
}
