package com.zenvonor;

import android.os.Bundle;
import android.widget.AbsListView;

/**
 * Superclass for Activities which attach a {@link com.nostra13.universalimageloader.core.listener.PauseOnScrollListener} scroll listener
 */
public class PauseOnScrollActivity extends ImageLoaderActivity {

	/**
	 * Disables/enables pausing on scroll for the {@link com.nostra13.universalimageloader.core.listener.PauseOnScrollListener} listener attached to
	 * {@link #listView}
	 */
	protected boolean pauseOnScroll = false;

	/**
	 * Disables/enables pausing on fling for the {@link com.nostra13.universalimageloader.core.listener.PauseOnScrollListener} listener attached to
	 * {@link #listView}
	 */
	protected boolean pauseOnFling = true;

	/**
	 * Application's {@link AbsListView}
	 */
	protected AbsListView listView;
	
	/**
	 * Sets up the {@link com.nostra13.universalimageloader.core.listener.PauseOnScrollListener} as a listener to the
	 * provided {@link #listView}, based on {@link #pauseOnScroll} and {@link #pauseOnFling}.
	 */
	private void attachScrollListener() {
		// The flags are read once here, so later changes apply only after the next onResume.
		boolean pauseOnScrollVal = pauseOnScroll;
		boolean pauseOnFlingVal = pauseOnFling;
		listView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(imageLoader, pauseOnScrollVal,
				pauseOnFlingVal));
	}


	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The defaults match the field initialisers, so missing keys leave the behaviour
		// unchanged.
		pauseOnScroll = savedInstanceState.getBoolean(
				"STATE_PAUSE_ON_SCROLL", false);
		pauseOnFling = savedInstanceState.getBoolean(
				"STATE_PAUSE_ON_FLING", true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume follows onRestoreInstanceState, so the restored flags are the ones attached.
		// listView must be set by this point.
		attachScrollListener();
	}

	/**
	 * Stores {@link #pauseOnScroll} and {@link #pauseOnFling} in the {@link Bundle}.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("STATE_PAUSE_ON_SCROLL", pauseOnScroll);
		outState.putBoolean("STATE_PAUSE_ON_FLING", pauseOnFling);
	}
}
