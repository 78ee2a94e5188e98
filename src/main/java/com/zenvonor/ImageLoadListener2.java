package com.zenvonor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

class ImageLoadListener2 extends com.b.a.b.f.d {
	private final ProgressBar progressBar;
	final ImagePagerAdapter owner;

	ImageLoadListener2(final ImagePagerAdapter owner, ProgressBar progressBar) {
		this.owner = owner;
		this.progressBar = progressBar;
	}

	@Override
	public void a(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(String imageUri, View view, com.b.a.b.a.b failReason) {
		// the failure type is read but no case is handled
		switch (failReason.a()) {
			default:
			break;
		}
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}
}
