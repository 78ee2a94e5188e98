package com.image.cache.fetcher;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads an image from a URL into a view. The download, decoding and caching are the image
 * loader's, set up once at app start.
 */
public class ImageFetcher {

	public ImageFetcher(Context context) {
	}

	/**
	 * Hands the URL and the view on to the image loader. The flag is taken as the callers pass it;
	 * the image loader needs nothing from it.
	 */
	public void loadImage(String url, ImageView imageView, boolean flag) {
		ImageLoader.getInstance().displayImage(url, imageView);
	}
}
