package com.zenvonor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Window;

import com.app.image.cache.ImageCache;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Base of the screens that download a list from the TV database: the navigation they were opened
 * with, the response cache shared with SearchActivity in cache.v10.bin, the records of the last
 * download and the interstitial counter.
 */
abstract class TvdbActivity extends Activity {

	TvdbApi navigation = null;
	ImageCache cache = null;
	List episodes = null;

	/** Takes the navigation from the intent and loads the cache; subclasses then start their task. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		navigation = (TvdbApi) getIntent().getSerializableExtra("navigation");
		loadCache();
	}

	private static String cachePath() {
		return Environment.getExternalStorageDirectory() + File.separator + "cache.v10.bin";
	}

	/**
	 * Reads the cache file, or creates it with an empty cache on first use. The file is on shared
	 * storage, so only the cache's own classes are read from it. A failure is printed and leaves an
	 * empty cache, which the next writeCache puts in place of the file.
	 */
	void loadCache() {
		try {
			if (!new File(cachePath()).exists()) {
				cache = new ImageCache();
				writeCache();
			} else {
				cache = ImageCache.readFrom(cachePath());
			}
		} catch (Exception e) {
			e.printStackTrace();
			cache = new ImageCache();
		}
	}

	final void writeCache() throws IOException {
		cache.writeTo(cachePath());
	}

	/** The toast shown when the server can't be reached and nothing is cached. */
	abstract Runnable noCacheToast();

	/**
	 * Downloads url through the cache and parses its records into episodes. Runs on a task's
	 * background thread; with nothing to parse it shows the no-cache toast and throws, so the task
	 * takes its connection-error path.
	 */
	String loadFromUrl(String url) throws IOException, XmlPullParserException {
		InputStream stream = navigation.downloadWithCache(url, cache);
		if (stream == null) {
			runOnUiThread(noCacheToast());
			throw new IOException("No response and nothing cached for " + url);
		}
		writeCache();
		episodes = new XmlListParser().parse(stream, "Data");
		return "ok";
	}

	/**
	 * Sets up the interstitial when the launch counter reads 0 or above 5, then stores the counter
	 * plus one, as SearchActivity does.
	 */
	void showAd() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int count = prefs.getInt("COUNT.ADS.WHO1", 0);
		if (count == 0 || count > 5) {
			InterstitialAd interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			interstitial.loadAd(new AdRequest.Builder().build());
			interstitial.setAdListener(new InterstitialShowListener(this, interstitial));
			count = 0;
		}
		prefs.edit().putInt("COUNT.ADS.WHO1", count + 1).commit();
	}
}
