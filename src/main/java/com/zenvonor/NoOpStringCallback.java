/*
 * A StringCallback that ignores every result it receives.
 */
package com.zenvonor;

class NoOpStringCallback implements StringCallback {
	@Override
	public void onResult(String result) {
	}
}
