package com.zenvonor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Episode screen: EpisodeDetailsTask downloads the navigation's episode and fills the layout; the
 * arrows move one episode within the season.
 */
public class EpisodioActivity extends TvdbActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new EpisodeDetailsTask(this).execute(new String[] {navigation.getDefaultUrl()});
	}

	@Override
	Runnable noCacheToast() {
		return new EpisodioNoCacheToastRunnable(this);
	}

	public void previous(View view) {
		openEpisode(navigation.getEpisode() - 1);
	}

	public void next(View view) {
		openEpisode(navigation.getEpisode() + 1);
	}

	private void openEpisode(int episode) {
		navigation.setEpisode(episode);
		Intent intent = new Intent(getBaseContext(), EpisodioActivity.class);
		intent.putExtra("navigation", navigation);
		startActivity(intent);
		finish();
	}
}
