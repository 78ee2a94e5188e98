package com.zenvonor;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Drives the progress bar of one grid cell.
 */
class ImageLoadListener extends com.b.a.b.f.d {
	final ImageGridAdapter adapter;
	private final ImageHolder holder;

	ImageLoadListener(ImageGridAdapter imageGridAdapter, ImageHolder imageHolder) {
		adapter = imageGridAdapter;
		holder = imageHolder;
	}

	@Override
	public void a(String imageUri, View view) {
		// The two-argument callback resets the bar to 0 and shows it.
		holder.progressBar.setProgress(0);
		holder.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// This callback and the com.b.a.b.a.b one both hide the bar, whichever of them runs.
		holder.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void a(String imageUri, View view, com.b.a.b.a.b failReason) {
		holder.progressBar.setVisibility(View.GONE);
	}
}
