package com.zenvonor;

import android.app.Activity;

import com.b.a.b.g_2;

/**
 * Abstract superclass for Activities which allow get images from ImageLoader
 */
public abstract class ImageLoaderActivity extends Activity {

	/**
	 * Set at construction, so subclasses can use it from onCreate on.
	 */
	protected g_2 imageLoader = g_2.a();

}
