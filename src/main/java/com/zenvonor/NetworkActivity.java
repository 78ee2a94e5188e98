package com.zenvonor;

import android.os.Bundle;
import android.view.Window;

/**
 * Search results: SeriesLoadTask downloads the series whose names match the "seriesname" extra
 * and lists them.
 */
public class NetworkActivity extends TvdbActivity {

	SeriesListAdapter loader;
	final NetworkScrollListener scrollListener = new NetworkScrollListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		navigation = (TvdbApi) getIntent().getSerializableExtra("navigation");
		loadCache();
		new SeriesLoadTask(this).execute(new String[] {navigation.getSearchUrl(getIntent().getStringExtra("seriesname"))});
	}

	@Override
	Runnable noCacheToast() {
		return new NoCacheToast(this);
	}
}
