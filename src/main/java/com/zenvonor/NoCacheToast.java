package com.zenvonor;

import android.widget.Toast;

class NoCacheToast implements Runnable {

	final NetworkActivity owner;

	NoCacheToast(final NetworkActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast.makeText(owner.getApplicationContext(),
				"There isn't a cache, verify the connection.",
				Toast.LENGTH_SHORT).show();
	}
}
