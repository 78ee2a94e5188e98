/*
 * Drives the home screen under Robolectric: the cache file and launch counter it keeps from one
 * launch to the next, the banner ad, and the intents that its gallery, comics and series buttons
 * start.
 */
package com.zenvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.app.image.cache.ImageCache;
import com.twdnew.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends AppTestBase {

	/**
	 * Gives -1 when the counter was never stored, so a launch that wrote nothing can't pass for 0.
	 */
	private static int adCounter() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getInt("COUNT.ADS.WHO1", -1);
	}

	private static void setAdCounter(int count) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("COUNT.ADS.WHO1", count).commit();
	}

	@Test
	public void firstLaunchCreatesCacheAndLaterLaunchReadsIt() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The test expects the first launch to create cache.v10.bin in the app's cache directory
		// and to read 0 and store 1.
		File file = new File(app.getCacheDir(), "cache.v10.bin");
		open(TWDActivity.class, new Intent());
		assertTrue(file.exists());
		assertEquals(1, adCounter());

		// The file holds only ImageCache, its HashMap and strings. Strings carry no class
		// descriptor, so a reader that resolves only ImageCache and HashMap accepts this file.
		ImageCache saved = new ImageCache();
		saved.put("http://thetvdb.com/x", "<Data/>");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(saved);
		}
		TWDActivity again = open(TWDActivity.class, new Intent());
		assertEquals("<Data/>", new Scanner(again.cache.get("http://thetvdb.com/x")).nextLine());
		// The second launch reads 1, which keeps the count, and stores 2.
		assertEquals(2, adCounter());
	}

	@Test
	public void launchCounterRestartsOnTheLaunchThatReadsSix() {
		// 5 is neither 0 nor above 5, so this launch stores 6. The next launch reads 6, which is
		// above 5, so the count restarts at 0 and 1 is stored.
		setAdCounter(5);
		open(TWDActivity.class, new Intent());
		assertEquals(6, adCounter());
		open(TWDActivity.class, new Intent());
		assertEquals(1, adCounter());
	}

	@Test
	public void bannerShowsOnceItsAdHasLoaded() throws Exception {
		// With create() alone, the first check runs before the load that AdView posts to the main
		// looper. await then idles the looper until the listener has made the banner visible.
		ActivityController<TWDActivity> home = Robolectric.buildActivity(TWDActivity.class).create();
		View banner = home.get().findViewById(R.id.adView);
		assertEquals(View.GONE, banner.getVisibility());
		await(() -> banner.getVisibility() == View.VISIBLE);
	}

	@Test
	public void galleryOpensGridWithItsUrlsAndType() {
		TWDActivity home = open(TWDActivity.class, new Intent());
		home.poster(null);
		// Type TWD is what the grid's BACK uses to return to the home screen rather than to the
		// series screen.
		Intent grid = started(home, ImageGridActivity.class);
		String[] urls = grid.getStringArrayExtra("image");
		assertEquals(9, urls.length);
		assertEquals("http://media.example/image/twd/poster/poster_9.jpg", urls[8]);
		assertEquals("TWD", grid.getStringExtra("type"));
		// No navigation extra was given, yet the grid's navigation points at series 153021.
		assertTrue(((TvdbApi) grid.getSerializableExtra("navigation")).getSeriesUrl().contains("/series/153021/"));
		assertTrue(home.isFinishing());
	}

	@Test
	public void comicsRevealsTheThreeHiddenButtons() {
		TWDActivity home = open(TWDActivity.class, new Intent());
		int[] buttons = {R.id.imageButton3, R.id.imageButton4, R.id.imageButton5};
		for (int id : buttons) {
			assertEquals(View.GONE, home.findViewById(id).getVisibility());
		}
		home.coomic(null);
		for (int id : buttons) {
			assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
		}
	}

	@Test
	public void seriesButtonOpensTheSeriesScreenAtSeasonOneEpisodeOne() {
		Intent intent = new Intent().putExtra("navigation", navigation("999"));
		// The incoming navigation names series 999, yet the series screen is expected at 153021,
		// season 1, episode 1.
		TWDActivity home = open(TWDActivity.class, intent);
		home.serie(null);
		TvdbApi navigation = (TvdbApi) started(home, SerieActivity.class).getSerializableExtra("navigation");
		assertEquals("http://thetvdb.com/api/YOUR_TVDB_API_KEY/series/153021/default/1/1/en.xml",
				navigation.getDefaultUrl());
	}
}
