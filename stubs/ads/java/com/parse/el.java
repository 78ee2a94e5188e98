package com.parse;

import android.content.Intent;

/**
 * Stand-in for the analytics SDK's app-opened call (the SDK and its server are not served): it
 * records nothing.
 */
public class el {

	public static void b(Intent intent) {
	}
}
