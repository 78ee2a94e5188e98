package com.zenvonor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.twdnew.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SeriesTest extends AppTestBase {

	private static SerieActivity openSeries(String seriesId) throws Exception {
		SerieActivity series = open(SerieActivity.class, new Intent().putExtra("navigation", navigation(seriesId)));
		// The tests take finding layoutSerie as the sign that SerieDetailsTask has filled the
		// screen.
		await(() -> series.findViewById(R.id.layoutSerie) != null);
		return series;
	}

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Holds slots TEMP_1, TEMP_2 and so on of the recent-series list.
	 */
	private static SharedPreferences recent() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("PREF_NAME", 0);
	}

	@Test
	public void seriesScreenShowsDetailsAndOneButtonPerSeason() throws Exception {
		SerieActivity series = openSeries("153021");
		assertEquals("The Walking Dead", text(series, R.id.textView2));
		assertTrue(text(series, R.id.textView1).startsWith("A small group of survivors"));
		LinearLayout seasons = (LinearLayout) series.findViewById(R.id.layoutSerie);
		// Series 153021 has two seasons here, with one button each labelled Season n.
		assertEquals(2, seasons.getChildCount());
		assertEquals("Season 2", ((TextView) seasons.getChildAt(1)).getText().toString());
		// Already among the default recent series, so the list stays as it was.
		assertNull(recent().getString("TEMP_1", null));
	}

	@Test
	public void newSeriesJoinsTheRecentListFirst() throws Exception {
		openSeries("910004");
		SharedPreferences recent = recent();
		// 910004 is not among the defaults, so it takes TEMP_1, and the entries checked in TEMP_2
		// and TEMP_4 come after it.
		assertEquals("tt9100004|SH09100004", recent.getString("TEMP_1", null));
		assertEquals("tt0460649|EP00753796", recent.getString("TEMP_2", null));
		assertEquals("tt1520211|SH01324002", recent.getString("TEMP_4", null));
	}

	@Test
	public void unknownSeriesShowsNoDetailsAndNoSeasons() throws Exception {
		SerieActivity series = openSeries("404");
		assertEquals("", text(series, R.id.textView2));
		assertEquals(0, ((LinearLayout) series.findViewById(R.id.layoutSerie)).getChildCount());
		assertEquals(series.getString(R.string.connection_error),
				new SerieDetailsTask(series).fetchSerieInfo(series.navigation.getSeriesUrl()));
	}

	@Test
	public void offlineWithNothingCachedShowsTheNoCacheToast() throws Exception {
		// Stopped before the screen opens, so the first download fails with nothing cached.
		// loadFromUrl then posts the no-cache toast, and no season buttons are added.
		standIn.stop();
		SerieActivity series = openSeries("153021");
		assertEquals("There isn't a cache, verify the connection.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((LinearLayout) series.findViewById(R.id.layoutSerie)).getChildCount());
	}

	@Test
	public void actorsOfflineWithNothingCachedShowTheToastAndAnEmptyGrid() throws Exception {
		SerieActivity series = openSeries("153021");
		// Stopped after the details loaded, so only the actor list fails. The grid still opens
		// with an empty URL array, and the series screen finishes.
		standIn.stop();
		series.actors(null);
		await(() -> series.isFinishing());
		assertEquals(0, started(series, ImageGridActivity.class).getStringArrayExtra("image").length);
		assertEquals("There isn't a cache, verify the connection.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void seasonButtonOpensFirstEpisodeAndArrowsWalkTheSeason() throws Exception {
		SerieActivity series = openSeries("153021");
		((LinearLayout) series.findViewById(R.id.layoutSerie)).getChildAt(0).performClick();
		// The first season button opens episode 1 of season 1, which shows as 1/3.
		EpisodioActivity episode = follow(series, EpisodioActivity.class);
		await(() -> episode.findViewById(R.id.textView3) != null);
		assertEquals("1/3", text(episode, R.id.textView3));
		assertEquals("1 Arrival", text(episode, R.id.textView2));
		assertTrue(text(episode, R.id.textView1).startsWith("Season 1, episode 1"));
		// On episode 1 of 3, imageButton10 is hidden and imageButton4 is shown; on 3 of 3 it is
		// the reverse.
		assertEquals(View.GONE, episode.findViewById(R.id.imageButton10).getVisibility());
		assertEquals(View.VISIBLE, episode.findViewById(R.id.imageButton4).getVisibility());

		// next stores episode 2 in the navigation, starts a new EpisodioActivity with it and
		// finishes this one; a second next reaches 3.
		episode.next(null);
		EpisodioActivity second = follow(episode, EpisodioActivity.class);
		await(() -> second.findViewById(R.id.textView3) != null);
		second.next(null);
		EpisodioActivity third = follow(second, EpisodioActivity.class);
		await(() -> third.findViewById(R.id.textView3) != null);
		assertEquals("3/3", text(third, R.id.textView3));
		assertEquals("3 Shelter", text(third, R.id.textView2));
		assertEquals(View.VISIBLE, third.findViewById(R.id.imageButton10).getVisibility());
		assertEquals(View.GONE, third.findViewById(R.id.imageButton4).getVisibility());

		third.previous(null);
		// previous from 3 puts 2 in the navigation; only the intent is checked and the screen
		// isn't opened.
		assertEquals(2, ((TvdbApi) started(third, EpisodioActivity.class).getSerializableExtra("navigation")).getEpisode());
	}

	@Test
	public void actorsAndBannersOpenTheImageGrid() throws Exception {
		SerieActivity series = openSeries("153021");
		// actors passes flag 1 to ImageListLoadTask and banners passes 0; the actor grid carries
		// names and roles along with the URLs.
		series.actors(null);
		await(() -> series.isFinishing());
		Intent actors = started(series, ImageGridActivity.class);
		assertArrayEquals(new String[] {"http://www.thetvdb.com/banners/actors/153021-1.png",
				"http://www.thetvdb.com/banners/actors/153021-2.png", "http://www.thetvdb.com/banners/actors/153021-3.png"},
				actors.getStringArrayExtra("image"));
		assertArrayEquals(new String[] {"Ann Ridge", "Tom Vale", "Lia Stone"}, actors.getStringArrayExtra("imageName"));
		assertArrayEquals(new String[] {"Sheriff", "Medic", "Farmer"}, actors.getStringArrayExtra("imageActor"));

		// The first series screen finished when it opened the grid, so banners need a fresh one.
		SerieActivity again = openSeries("153021");
		again.banners(null);
		await(() -> again.isFinishing());
		Intent banners = started(again, ImageGridActivity.class);
		assertEquals(2, banners.getStringArrayExtra("image").length);
		assertEquals("http://www.thetvdb.com/banners/graphical/153021-g2.png", banners.getStringArrayExtra("image")[1]);
	}
}
