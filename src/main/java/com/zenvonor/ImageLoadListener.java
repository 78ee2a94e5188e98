/*
 * Ties one grid cell's progress bar to an image load: the bar is reset and shown when loading
 * starts and hidden once loading completes or fails.
 */
package com.zenvonor;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final ImageGridAdapter adapter;
	private final ImageHolder holder;

	ImageLoadListener(ImageGridAdapter imageGridAdapter, ImageHolder imageHolder) {
		adapter = imageGridAdapter;
		holder = imageHolder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// Zeroing first keeps a recycled cell from showing the previous image's progress.
		holder.progressBar.setProgress(0);
		holder.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// This callback and the FailReason one both hide the bar, whichever of them runs.
		holder.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		holder.progressBar.setVisibility(View.GONE);
	}
}
