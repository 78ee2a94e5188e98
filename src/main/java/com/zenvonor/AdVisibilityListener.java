package com.zenvonor;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Ad listener that hides the banner until its callback fires, then shows it.
 */
public class AdVisibilityListener extends AdListener {

    private Context context;
    private AdView adView;

    /**
     * Constructor
     * 
     * @param adView
     */
    public AdVisibilityListener(Context context, AdView adView) {
        this.context = context;

        this.adView = adView;
        // Hidden from construction, so the banner takes no space until onAdLoaded() runs.
        this.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        // Only this callback makes the banner visible again.
        this.adView.setVisibility(View.VISIBLE);
    }

}
