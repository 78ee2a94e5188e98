package com.zenvonor;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Starts a search when the user presses Enter or the keyboard's Done action in the search field.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener{

	final SearchActivity owner;
	SearchEditorActionListener(final SearchActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if ((event != null && (event.getAction() == KeyEvent.ACTION_DOWN)
				&& (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
				|| (actionId == EditorInfo.IME_ACTION_DONE)) {
			this.owner.search(null);

		}
		// Returning false leaves the event unconsumed, so the default editor handling still runs
		// after the search.
		return false;
	}
	
}
