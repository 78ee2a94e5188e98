/*
 * Opens the image pager at the tapped grid position by passing that index to the grid activity.
 */
package com.zenvonor;

import android.view.View;
import android.widget.AdapterView;

class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
		final ImageGridActivity activity;

		ImageGridItemClickListener(ImageGridActivity imageGridActivity) {
			activity = imageGridActivity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			activity.openImagePager(position);
		}
	}
