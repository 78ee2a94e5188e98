/*
 * Shows a web page in a WebView with a banner ad and an interstitial that appears on a visit
 * counter. onCreate reads the URL, image list, position, names, roles and navigation from the
 * intent. back and refresh pass those same values on, to the image pager or to a new copy of this
 * screen, and then finish this one.
 */
package com.zenvonor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.twdnew.R;

import java.util.List;

public class WebActivity extends Activity{
 
	private String[] imageUrls;
	private String[] actorRoles;
	private String[] actorNames;	
	private List items = null;
	private TvdbApi navigation = null;
	private String url="";
	int imagePosition=0;

	
	
	/**
	 * The counter lives in default shared preferences and is bumped on every call; an interstitial
	 * loads when it reads 0 or above 5, and the count then restarts at 1. So an ad loads on the
	 * first call and on every sixth after it, e.g. calls 1, 7 and 13.
	 */
	public void updateAdCounter(){
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int mCounter = prefs.getInt("COUNT.ADS.WHO1", 0);
			
		 if (mCounter == 0 || mCounter > 5) {		 
			final InterstitialAd interstitial = new InterstitialAd(this); 
			interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			interstitial.loadAd(new AdRequest.Builder().build());
			interstitial.setAdListener(new InterstitialShowListener(this, interstitial));
			mCounter = 0;
		 }
		 
		 mCounter++;
         final SharedPreferences.Editor prefsEdit = prefs.edit();
         prefsEdit.putInt("COUNT.ADS.WHO1", mCounter);
         prefsEdit.commit();
	}
	
	
	/**
	 * The extras rebuild the pager at the same position; the type is copied straight from this
	 * screen's own intent.
	 */
	public void back(View v){
		
		Intent intent = new Intent(getBaseContext(), ImagePagerActivity.class);
		intent.putExtra("com.nayavo.zenvonor.IMAGE_POSITION",imagePosition);
		intent.putExtra("com.nayavo.zenvonor.IMAGES",imageUrls);
		intent.putExtra("imageName",actorNames);
		intent.putExtra("imageActor",actorRoles);
		intent.putExtra("navigation",navigation);
		intent.putExtra("type",getIntent().getStringExtra("type"));	    	
        startActivity(intent);
        finish();
		
	}
	
	@Override
 	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
		 	setContentView(R.layout.web);
		 	
		 	navigation = (TvdbApi) getIntent().getSerializableExtra("navigation");
		 	
			Bundle bundle=this.getIntent().getExtras();
			
			assert bundle != null;
			imageUrls = bundle.getStringArray("com.nayavo.zenvonor.IMAGES");
			actorNames = (String[]) bundle.get("imageName");
			actorRoles = (String[]) bundle.get("imageActor");
	            
			url = (String)bundle.get("url");
	            
			// A missing position defaults to 0, the first image.
			imagePosition = bundle.getInt("com.nayavo.zenvonor.IMAGE_POSITION", 0);
			
		    WebView webView = (WebView) findViewById(R.id.webView1);
		    webView.setWebViewClient(new UrlOverrideWebViewClient(this));
	        webView.loadUrl(url);
		
		    // Runs once per creation, so refresh, which recreates the screen, also advances the ad
		    // counter.
		    this.updateAdCounter();
		    
			AdView mAdView = (AdView) findViewById(R.id.adView);
	        mAdView.loadAd(new AdRequest.Builder().build());
	        mAdView.setAdListener(new AdVisibilityListener(this, mAdView));		
	}	
	

	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	 	    // back never reads its View argument, so null is passed; the key event then still goes
	 	    // on to the default handling.
	 	    if ((keyCode == KeyEvent.KEYCODE_BACK)) {	
	 	       this.back(null);
	 	    } 	    
	 	    return super.onKeyDown(keyCode, event);
	 	}
	 
	 
	/**
	 * Carries the URL as well, so the new copy loads the same page.
	 */
	public void refresh(View v){
		
		Intent intent = new Intent(getBaseContext(), WebActivity.class);
		intent.putExtra("com.nayavo.zenvonor.IMAGE_POSITION",imagePosition);
		intent.putExtra("com.nayavo.zenvonor.IMAGES",imageUrls);
		intent.putExtra("imageName",actorNames);
		intent.putExtra("url",url);
		intent.putExtra("imageActor",actorRoles);
		intent.putExtra("navigation",navigation);
		intent.putExtra("type",getIntent().getStringExtra("type"));	    	
        startActivity(intent);
        finish();
		
	}
}
