package com.zenvonor;

import android.content.Context;

/**
 * Interstitial ad listener that shows the ad once it is ready.
 */
public class InterstitialCloseListener extends com.google.android.gms.ads.a_2 {

    private com.google.android.gms.ads.f interstitial;
    private Context context;

    public InterstitialCloseListener(Context context, com.google.android.gms.ads.f interstitial) {
        this.interstitial = interstitial;
        this.context = context;
        // The same check runs here and in a(), so the call is made whether the condition holds at
        // attach time or only later.
        if (this.interstitial.a()) {
            this.interstitial.b();
        }
    }
    
    @Override
    public void a() {
        if (this.interstitial.a()) {
            this.interstitial.b();
        }
    }

};
