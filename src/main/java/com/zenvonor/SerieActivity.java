package com.zenvonor;

import android.os.Bundle;
import android.view.View;

/**
 * Series screen: SerieDetailsTask downloads the series with all its episodes and fills the
 * layout; the actors and banners controls open the image grid through ImageListLoadTask.
 */
public class SerieActivity extends TvdbActivity {

	/** Image URLs, actor names and roles of the list that ImageListLoadTask loaded. */
	String[] imageUrls;
	String[] actorRoles;
	String[] actorNames;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new SerieDetailsTask(this).execute(new String[] {navigation.getSeriesUrl()});
	}

	@Override
	Runnable noCacheToast() {
		return new SerieNoCacheToastRunnable(this);
	}

	public void actors(View view) {
		new ImageListLoadTask(this).execute(new String[] {navigation.getActorsUrl(), "1"});
	}

	public void banners(View view) {
		new ImageListLoadTask(this).execute(new String[] {navigation.getBannersUrl(), "0"});
	}
}
