package com.zenvonor;

import android.os.Bundle;

/**
 * Search results: SeriesLoadTask downloads the series whose names match the "seriesname" extra
 * and lists them.
 */
public class NetworkActivity extends TvdbActivity {

	SeriesListAdapter adapter;
	final NetworkScrollListener scrollListener = new NetworkScrollListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new SeriesLoadTask(this).execute(new String[] {navigation.getSearchUrl(getIntent().getStringExtra("seriesname"))});
	}

	@Override
	Runnable noCacheToast() {
		return new NetworkNoCacheToastRunnable(this);
	}
}
