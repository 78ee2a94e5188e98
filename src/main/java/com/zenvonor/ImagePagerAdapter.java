/*
 * Supplies the image pager's pages, one per URL. Each page inflates its own layout, asks the
 * activity's shared image loader and display options to fill the image, and gives a listener that
 * page's spinner. Pages are removed from the container when the pager destroys them, and no pager
 * state is saved or restored.
 */
package com.zenvonor;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.twdnew.R;

class ImagePagerAdapter extends PagerAdapter {
	private String[] imageUrls;
	private LayoutInflater inflater;
	final ImagePagerActivity owner;

	ImagePagerAdapter(final ImagePagerActivity owner, String[] imageUrls) {
		this.owner = owner;
		this.imageUrls = imageUrls;
		inflater = owner.getLayoutInflater();
	}

	@Override
	public int getCount() {
		return imageUrls.length;
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		final View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
		assert imageLayout != null;
		final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
		final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
		owner.imageLoader.displayImage(imageUrls[position], imageView, owner.displayOptions, new ImageLoadListener2(this, spinner));
		// Index 0 puts the page first among the container's children; the pager positions its
		// pages itself, so this order does not decide which page shows.
		view.addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
