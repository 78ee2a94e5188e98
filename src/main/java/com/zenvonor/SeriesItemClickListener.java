package com.zenvonor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Opens the series screen for a tapped search result by copying that row's series id into the
 * network activity's navigation state.
 */
class SeriesItemClickListener implements AdapterView.OnItemClickListener {
	final SeriesLoadTask owner;

	SeriesItemClickListener(final SeriesLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		final Intent intent = new Intent(this.owner.owner, SerieActivity.class);
		// Position indexes the same episodes list the adapter shows, and each row is a map.
		// Episode 0 is set before the state is serialized.
		this.owner.owner.navigation.setSeriesId((String) ((HashMap) this.owner.owner.episodes.get(position)).get("seriesid"));
		this.owner.owner.navigation.setEpisode(0);
		intent.putExtra("navigation", this.owner.owner.navigation);
		this.owner.owner.startActivity(intent);
		this.owner.owner.finish();
	}
}
