/*
 * Callback that receives a single string result.
 */
package com.zenvonor;

public interface StringCallback {
	void onResult(String s);
}
