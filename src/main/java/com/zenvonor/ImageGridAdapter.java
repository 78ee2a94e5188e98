/*
 * Feeds the grid one cell per URL in the activity's images array, reusing each inflated cell
 * through an ImageHolder stored in its tag and letting the activity's image loader fill it while
 * reporting progress to that holder.
 */
package com.zenvonor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.twdnew.R;

/** Adapter for gridview */

public class ImageGridAdapter extends BaseAdapter {

	final ImageGridActivity activity;

	public ImageGridAdapter(ImageGridActivity grid) {
		activity = grid;
	}

	@Override
	public int getCount() {
		return activity.images.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder;
		// Only a fresh cell is inflated and tagged; recycled cells reuse their holder, so the tag
		// is always set before a cell can come back here.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_grid_image, parent, false);
			holder = new ImageHolder(this);
			assert convertView != null;
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}

		activity.imageLoader.displayImage(activity.images[position], holder.imageView, activity.displayOptions, new ImageLoadListener(this, holder), new ImageProgressListener(this, holder));

		return convertView;
	}
}
