package com.parse;

import android.content.Intent;

/**
 * Stand-in for the analytics SDK's app-opened call: the SDK works only once initialised with an
 * app id against its server, neither of which can be had here. It records nothing.
 */
public class ParseAnalytics {

	public static void trackAppOpened(Intent intent) {
	}
}
