/*
 * Drives the gallery screens with three fixed images: the grid, the pager and its captions, the
 * web page, the ad launch counter, and where BACK leads from each. Each test opens a screen from a
 * built intent, then checks the intent that screen starts next through started, which also asserts
 * the target class. The navigation is series 153021 with zap id "The Walking Dead", which the web
 * test expects to see in the Wikipedia URL.
 */
package com.zenvonor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.twdnew.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GalleryTest extends AppTestBase {

	private static final String[] URLS = {
			"http://media.example/image/twd/poster/poster_1.jpg",
			"http://media.example/image/twd/poster/poster_2.jpg",
			"http://media.example/image/who/tardis.jpg"};
	/**
	 * NAMES and ROLES line up with URLS by index, so position 1 captions read "Tom Vale" and
	 * "Medic".
	 */
	private static final String[] NAMES = {"Ann Ridge", "Tom Vale", "Lia Stone"};
	private static final String[] ROLES = {"Sheriff", "Medic", "Farmer"};

	/**
	 * Names and roles go under imageName and imageActor, which later tests expect to be carried on
	 * to the next screen.
	 */
	private static Intent pagerIntent(int position, String type) {
		return new Intent().putExtra("com.nayavo.zenvonor.IMAGES", URLS)
				.putExtra("com.nayavo.zenvonor.IMAGE_POSITION", position)
				.putExtra("imageName", NAMES).putExtra("imageActor", ROLES)
				.putExtra("navigation", navigation("153021")).putExtra("type", type);
	}

	/**
	 * The screens branch on the keyCode argument and only pass this event on to super.
	 */
	private static KeyEvent back() {
		return new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
	}

	@Test
	public void gridLoadsOneCellPerUrlAndTapOpensPagerThere() throws Exception {
		ImageGridActivity grid = open(ImageGridActivity.class, new Intent().putExtra("image", URLS)
				.putExtra("navigation", navigation("153021")).putExtra("type", "TWD"));
		GridView view = (GridView) grid.findViewById(R.id.gridview);
		assertEquals(3, view.getAdapter().getCount());
		// getChildAt(2) needs all three cells laid out by setup; the click then uses that cell
		// with position and id 2.
		View cell = view.getChildAt(2);
		// The image loader decodes off the main thread, so await idles the looper until the
		// drawable is set; only then is the progress view expected gone.
		await(() -> ((ImageView) cell.findViewById(R.id.image)).getDrawable() != null);
		assertEquals(View.GONE, cell.findViewById(R.id.progress).getVisibility());

		view.performItemClick(cell, 2, 2);
		// The tap reaches openImagePager, so the intent holds position 2, the same URL array, and
		// the type copied by galleryExtras.
		Intent pager = started(grid, ImagePagerActivity.class);
		assertEquals(2, pager.getIntExtra("com.nayavo.zenvonor.IMAGE_POSITION", -1));
		assertArrayEquals(URLS, pager.getStringArrayExtra("com.nayavo.zenvonor.IMAGES"));
		assertEquals("TWD", pager.getStringExtra("type"));
	}

	@Test
	public void pagerStartsAtPositionAndCaptionsFollowThePage() throws Exception {
		ImagePagerActivity pager = open(ImagePagerActivity.class, pagerIntent(1, "TWD"));
		ViewPager view = (ViewPager) pager.findViewById(R.id.pager);
		// The opening page's captions must already be set before any drag happens.
		assertEquals(1, view.getCurrentItem());
		assertEquals("Tom Vale", ((TextView) pager.findViewById(R.id.textView1)).getText().toString());
		assertEquals("Medic", ((TextView) pager.findViewById(R.id.textView2)).getText().toString());
		// Dragging left by one full width moves to page 2, and the listener updates pager.position
		// and both captions.
		view.beginFakeDrag();
		view.fakeDragBy(-view.getWidth());
		view.endFakeDrag();
		assertEquals(2, pager.position);
		assertEquals("Lia Stone", ((TextView) pager.findViewById(R.id.textView1)).getText().toString());
		assertEquals("Farmer", ((TextView) pager.findViewById(R.id.textView2)).getText().toString());
	}

	@Test
	public void webPageLoadsWikipediaAndBackReturnsToPagerAtSamePosition() {
		ImagePagerActivity pager = open(ImagePagerActivity.class, pagerIntent(1, "TWD"));
		// web never reads its View argument, so null is passed.
		pager.web(null);
		WebActivity web = follow(pager, WebActivity.class);
		WebView view = (WebView) web.findViewById(R.id.webView1);
		assertEquals("http://en.wikipedia.org/wiki/The_Walking_Dead", shadowOf(view).getLastLoadedUrl());

		// A followed link is expected to load in the same view.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://en.wikipedia.org/wiki/Other");
		assertEquals("http://en.wikipedia.org/wiki/Other", shadowOf(view).getLastLoadedUrl());

		// refresh starts WebActivity again with the original url, not the link just followed.
		web.refresh(null);
		assertEquals("http://en.wikipedia.org/wiki/The_Walking_Dead", started(web, WebActivity.class).getStringExtra("url"));

		// BACK returns to the pager with the position and names it was opened with, and finishes
		// the web screen.
		web.onKeyDown(KeyEvent.KEYCODE_BACK, back());
		Intent back = started(web, ImagePagerActivity.class);
		assertEquals(1, back.getIntExtra("com.nayavo.zenvonor.IMAGE_POSITION", -1));
		assertArrayEquals(NAMES, back.getStringArrayExtra("imageName"));
		assertEquals("TWD", back.getStringExtra("type"));
		assertTrue(web.isFinishing());
	}

	@Test
	public void webPageCountsLaunchesUnderTheKeyItReads() {
		android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// At 3 no ad is set up and 4 is stored; at 6, above 5, the interstitial is set up, the
		// counter resets to 0 and 1 is stored.
		prefs.edit().putInt("COUNT.ADS.WHO1", 3).commit();
		open(WebActivity.class, pagerIntent(0, "TWD").putExtra("url", "http://en.wikipedia.org/wiki/X"));
		assertEquals(4, prefs.getInt("COUNT.ADS.WHO1", -1));
		prefs.edit().putInt("COUNT.ADS.WHO1", 6).commit();
		open(WebActivity.class, pagerIntent(0, "TWD").putExtra("url", "http://en.wikipedia.org/wiki/X"));
		assertEquals(1, prefs.getInt("COUNT.ADS.WHO1", -1));
	}

	@Test
	public void backFromGridGoesHomeForHomeGalleriesElseToSeries() {
		// With type "TWD" BACK goes home; without the extra, type is null, "TWD".equals(null) is
		// false, and the series screen opens.
		ImageGridActivity home = open(ImageGridActivity.class, new Intent().putExtra("image", URLS)
				.putExtra("navigation", navigation("153021")).putExtra("type", "TWD"));
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back());
		assertNotNull(started(home, TWDActivity.class).getSerializableExtra("navigation"));
		assertTrue(home.isFinishing());

		ImageGridActivity series = open(ImageGridActivity.class, new Intent().putExtra("image", URLS)
				.putExtra("navigation", navigation("153021")));
		series.onKeyDown(KeyEvent.KEYCODE_BACK, back());
		assertNotNull(started(series, SerieActivity.class).getSerializableExtra("navigation"));
	}

	@Test
	public void backFromPagerReturnsToGridWithItsLists() {
		ImagePagerActivity pager = open(ImagePagerActivity.class, pagerIntent(2, null));
		pager.onKeyDown(KeyEvent.KEYCODE_BACK, back());
		Intent grid = started(pager, ImageGridActivity.class);
		assertArrayEquals(URLS, grid.getStringArrayExtra("image"));
		// The pager's BACK handler puts only the image array itself; roles and the absent type
		// come through galleryExtras.
		assertArrayEquals(ROLES, grid.getStringArrayExtra("imageActor"));
		assertNull(grid.getStringExtra("type"));
		assertTrue(pager.isFinishing());
	}
}
