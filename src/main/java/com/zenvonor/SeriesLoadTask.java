/*
 * Loads search results for the network activity in the background and then builds its result
 * screen. A progress dialog covers the load. loadFromUrl runs off the main thread and reports "ok"
 * or an error text, and the main-thread step swaps in the result layout and starts ads. It
 * attaches the adapter and the click and scroll listeners only on success.
 */
package com.zenvonor;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.twdnew.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

class SeriesLoadTask extends AsyncTask {
	final NetworkActivity owner;
	private ProgressDialog progressDialog;
	SeriesLoadTask(final NetworkActivity owner) {
		this.owner = owner;
		this.progressDialog = new ProgressDialog(this.owner);
	}
	/**
	 * Only the first parameter reaches loadFromUrl. I/O and XML failures come back as localized
	 * error strings rather than exceptions.
	 */
	protected String loadSeries(String... params) {
		String result;
		try {
			result = this.owner.loadFromUrl(params[0]);
		} catch (IOException e) {
			e.printStackTrace();
			result = this.owner.getResources().getString(R.string.connection_error);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			result = this.owner.getResources().getString(R.string.xml_error);
		}
		return result;
	}

	protected void onSeriesLoaded(String result) {
		this.owner.setContentView(R.layout.activity_main);
		this.owner.showAd();
		final AdView adView = (AdView) this.owner.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdVisibilityListener(this.owner, adView));
		if (result.equals("ok")) {
			final ListView listView = (ListView) this.owner.findViewById(R.id.main_lv_list);
			listView.setOnItemClickListener(new SeriesItemClickListener(this));

			// The adapter is kept on the activity so the shared scroll listener can reach it.
			this.owner.adapter = new SeriesListAdapter(this.owner, this.owner.episodes);
			listView.setAdapter(this.owner.adapter);
			listView.setOnScrollListener(this.owner.scrollListener);
		}
		// Errors from dismissing are printed rather than thrown, so they cannot escape
		// onPostExecute.
		try {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected Object doInBackground(Object... arg0) {
		// The cast needs execute to have been given an actual String array. Separate string
		// arguments would arrive as an Object array and fail here.
		return loadSeries((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		onSeriesLoaded((String) result);
	}

	@Override
	protected void onPreExecute() {
		try {
			progressDialog.setMessage("Wait please...");
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
