/*
 * Shows one pager page's spinner while the image loader fetches that page's image, and hides it
 * once loading completes; ImagePagerAdapter creates one listener per page, each holding that
 * page's spinner.
 */
package com.zenvonor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

class ImageLoadListener2 extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	private final ProgressBar progressBar;
	final ImagePagerAdapter owner;

	ImageLoadListener2(final ImagePagerAdapter owner, ProgressBar progressBar) {
		this.owner = owner;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		// the failure type is read but no case is handled
		switch (failReason.getType()) {
			default:
			break;
		}
	}

	/**
	 * GONE rather than INVISIBLE, so the spinner stops taking layout space over the finished
	 * image.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}
}
