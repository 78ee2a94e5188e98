/*
 * Toast that the search results screen posts to the UI thread when neither server nor cache yields
 * the list.
 */
package com.zenvonor;

import android.widget.Toast;

class NetworkNoCacheToastRunnable implements Runnable {

	final NetworkActivity owner;

	NetworkNoCacheToastRunnable(final NetworkActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast.makeText(owner.getApplicationContext(),
				"There isn't a cache, verify the connection.",
				Toast.LENGTH_SHORT).show();
	}
}
