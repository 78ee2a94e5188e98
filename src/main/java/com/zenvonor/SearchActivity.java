/*
 * Runs the search screen: it restores or creates the navigation state, loads the cache from
 * external storage, and starts one background task for each of four recent-series slots whose ids
 * come from preferences. Each slot button copies its slot's values into the shared navigation
 * object and opens the series screen, while search and refresh hand that same object to the next
 * screen. It also paces a full-screen ad with a stored launch counter and loads a banner ad.
 */
package com.zenvonor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.app.image.cache.ImageCache;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.twdnew.R;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public class SearchActivity extends Activity {

	TvdbApi api=null;

	String seriesId1="";
	String seriesId2="";
	String seriesId3="";
	String seriesId4="";
	String title1="";
	String title2="";
	String title3="";
	String title4="";
	private int page1=0;
	private int page2=0;
	private int page3=0;
	private int page4=0;
	private int sort1=0;
	private int sort2=0;
	private int sort3=0;
	private int sort4=0;

	ImageCache cache=null;
	/**
	 * Reads the cache file when it exists; otherwise creates an empty cache and writes it at once.
	 * A failure in either branch, including a failed first write, leaves an empty in-memory cache
	 * rather than null.
	 */
	private ImageCache loadCache(){
		try{
			if(!new File(Environment.getExternalStorageDirectory()+File.separator +"cache.v10.bin").exists()){
				System.out.println("### CREATE CACHE ");
				cache=new ImageCache();
				saveCache();
			}else{
				System.out.println("### READ CACHE ");
				cache = ImageCache.readFrom(Environment.getExternalStorageDirectory()+File.separator +"cache.v10.bin");
			}



		}catch(Exception e){
			e.printStackTrace();
			// A file that can't be read is replaced by the next saveCache.
			cache = new ImageCache();
		}
		return cache;
	}


	/**
	 * Rewrites the whole file from the in-memory cache, so cache must already be set, as loadCache
	 * ensures.
	 */
	final void saveCache() throws IOException {
		cache.writeTo(Environment.getExternalStorageDirectory()+File.separator +"cache.v10.bin");
	}	

	/**
	 * Shows a full-screen ad on the first call and then on every sixth. Counts 0 and 6 load an ad
	 * and reset to 0, so 1 is stored next; counts 1 to 5 are only incremented.
	 */
	public void showInterstitialAd() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int startCount = prefs.getInt("COUNT.ADS.WHO1", 0);


		if(startCount == 0 || startCount > 5)

		{

			final InterstitialAd interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

			interstitial.loadAd(new AdRequest.Builder().build());
			interstitial.setAdListener(new InterstitialShowListener(this,interstitial));

			startCount = 0;
		}
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt("COUNT.ADS.WHO1", startCount + 1);
		edit.commit();

	}

	/**
	 * Opens the first slot's series at season 1, episode 1, with that slot's page and sort order.
	 * The navigation object is changed in place before it is serialized into the intent; goTmp2 to
	 * goTmp4 do the same for their own slots.
	 */
	public void goTmp1(View v){
		api.setSeriesId(""+seriesId1);
		api.setZapId(title1);
		api.setEpisode(1);
		api.setSeason(1);
		api.setPage(page1);
		api.setSortOrder(sort1);


		Intent intent = new Intent(getBaseContext(),SerieActivity.class);
		intent.putExtra("navigation",api);
		startActivity(intent);
		finish();

	}

	public void goTmp2(View v){
		api.setSeriesId(""+seriesId2);
		api.setZapId(title2);
		api.setEpisode(1);
		api.setSeason(1);
		api.setPage(page2);
		api.setSortOrder(sort2);


		Intent intent = new Intent(getBaseContext(),SerieActivity.class);
		intent.putExtra("navigation",api);
		startActivity(intent);
		finish();

	}

	public void goTmp3(View v){
		api.setSeriesId(""+seriesId3);
		api.setZapId(title3);
		api.setEpisode(1);
		api.setSeason(1);
		api.setPage(page3);
		api.setSortOrder(sort3);


		Intent intent = new Intent(getBaseContext(),SerieActivity.class);
		intent.putExtra("navigation",api);
		startActivity(intent);
		finish();

	}


	public void goTmp4(View v){
		api.setSeriesId(""+seriesId4);
		api.setZapId(title4);

		api.setEpisode(1);
		api.setSeason(1);
		api.setPage(page4);
		api.setSortOrder(sort4);
		Intent intent = new Intent(getBaseContext(),SerieActivity.class);
		intent.putExtra("navigation",api);
		startActivity(intent);
		finish();

	}


	/**
	 * requestWindowFeature must run before setContentView, and the edit box only exists once the
	 * layout is set.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ricerca);

		EditText edit =(EditText)findViewById(R.id.editText1) ;
		edit.setOnEditorActionListener(new SearchEditorActionListener(this));

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		Serializable obj =getIntent().getSerializableExtra("navigation");



		cache=loadCache();


		// With no incoming navigation object a fresh one is built for the public API domain;
		// otherwise the caller's ids, season and episode carry over.
		if(obj==null){
			api=new TvdbApi("http://thetvdb.com");
		}else{
			api=(TvdbApi)obj;
		}

		SharedPreferences settings = getSharedPreferences("PREF_NAME", MODE_PRIVATE);
		seriesId1 = settings.getString("TEMP_1", "tt0460649|EP00753796");
		seriesId2 = settings.getString("TEMP_2", "tt0773262|EP00859795");
		seriesId3 = settings.getString("TEMP_3", "tt1520211|SH01324002");
		seriesId4 = settings.getString("TEMP_4", "tt0060028|SH003985");


		System.out.println("idSerie1idSerie1 >> "+seriesId1);
		System.out.println("idSerie1idSerie1 >> "+seriesId2);
		System.out.println("idSerie1idSerie1 >> "+seriesId3);
		System.out.println("idSerie1idSerie1 >> "+seriesId4);

		// Each task gets one string made of the slot number, a bar and the stored value, so a
		// stored value that itself contains a bar yields three bar-separated parts. Both api and
		// cache are assigned before these tasks start.
		new RecentSeriesLoadTask(this).execute(new String[]{"1"+"|"+seriesId1});
		new RecentSeriesLoadTask(this).execute(new String[]{"2"+"|"+seriesId2});
		new RecentSeriesLoadTask(this).execute(new String[]{"3"+"|"+seriesId3});
		new RecentSeriesLoadTask(this).execute(new String[]{"4"+"|"+seriesId4});

		showInterstitialAd();

		final AdView adView = (AdView)this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdVisibilityListener(this,adView));

	}

	public void refresh(View view){
		Intent intent = new Intent(getBaseContext(),SearchActivity.class);
		intent.putExtra("navigation",api);
		startActivity(intent);
		finish();
	}

	/**
	 * The view argument is never read, which lets the editor listener pass null. An empty field
	 * does nothing and keeps this screen open.
	 */
	public void search(View view){


		Intent intent = new Intent(getBaseContext(),NetworkActivity.class);

		EditText edit =(EditText)findViewById(R.id.editText1) ;
		if(!"".equals( edit.getText().toString())){
			intent.putExtra("seriesname", edit.getText().toString());
			intent.putExtra("navigation",api);

			startActivity(intent);
			finish();
		}
	}

}
