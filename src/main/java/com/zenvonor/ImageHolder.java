/*
 * Bundles an image view and a progress bar with the grid adapter that owns them.
 */
package com.zenvonor;

import android.widget.ImageView;
import android.widget.ProgressBar;

class ImageHolder {
	ImageView imageView;
	ProgressBar progressBar;
	final ImageGridAdapter owner;

	ImageHolder(final ImageGridAdapter owner) {
		this.owner = owner;
	}
}
