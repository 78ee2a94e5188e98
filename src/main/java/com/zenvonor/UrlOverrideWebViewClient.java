/*
 * Each clicked link is loaded into the same view, and returning true reports the load as handled,
 * so the URL is not passed to another app.
 */
package com.zenvonor;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// Keeps link navigation inside the WebView
    class UrlOverrideWebViewClient extends WebViewClient {
        final WebActivity activity;

		UrlOverrideWebViewClient(WebActivity webActivity) {
			activity = webActivity;
		}

		@Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
