/*
 * On every scroll-state change, tells the network activity's list adapter whether the list is
 * flinging and then asks it to redraw.
 */
package com.zenvonor;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class NetworkScrollListener implements OnScrollListener {
	final NetworkActivity owner;

	NetworkScrollListener(final NetworkActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	/**
	 * Only a fling sets the flag; idle and finger-driven scrolling both clear it. The redraw after
	 * the switch runs for every state, including any the switch does not name.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			owner.adapter.setScrolling(false);
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			owner.adapter.setScrolling(false);
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			owner.adapter.setScrolling(true);
			break;
		}
		owner.adapter.notifyDataSetChanged();
	}
}
