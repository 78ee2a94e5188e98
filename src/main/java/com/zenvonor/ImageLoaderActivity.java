package com.zenvonor;

import android.app.Activity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Abstract superclass for Activities which allow get images from ImageLoader
 */
public abstract class ImageLoaderActivity extends Activity {

	/**
	 * Set at construction, so subclasses can use it from onCreate on.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/** The options that the grid's and the pager's adapters display their images with. */
	DisplayImageOptions displayOptions = DisplayImageOptions.createSimple();

}
