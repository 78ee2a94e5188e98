package com.zenvonor;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial ad listener that shows the ad once it is ready.
 */
public class InterstitialShowListener extends AdListener {

    private InterstitialAd interstitial;
    private Context context;

    public InterstitialShowListener(Context context, InterstitialAd interstitial) {
        this.interstitial = interstitial;
        this.context = context;
        // The same check runs here and in onAdLoaded(), so the call is made whether the condition
        // holds at attach time or only later.
        if (this.interstitial.isLoaded()) {
            this.interstitial.show();
        }
    }
    
    @Override
    public void onAdLoaded() {
        if (this.interstitial.isLoaded()) {
            this.interstitial.show();
        }
    }

};
