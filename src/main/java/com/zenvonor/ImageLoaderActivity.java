package com.zenvonor;

import android.app.Activity;
import android.content.Intent;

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

	/** The gallery's extras, which the grid and the pager read and hand on to each other. */
	String[] actorNames;
	String[] actorRoles;
	TvdbApi navigation;
	String type;

	void readGalleryExtras() {
		Intent intent = getIntent();
		actorNames = intent.getStringArrayExtra("imageName");
		actorRoles = intent.getStringArrayExtra("imageActor");
		navigation = (TvdbApi) intent.getSerializableExtra("navigation");
		type = intent.getStringExtra("type");
	}

	Intent galleryExtras(Intent intent) {
		intent.putExtra("imageName", actorNames);
		intent.putExtra("imageActor", actorRoles);
		intent.putExtra("navigation", navigation);
		intent.putExtra("type", type);
		return intent;
	}

}
