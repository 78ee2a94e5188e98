/*
 * Keeps the image pager activity's current position and its name and role captions in step with
 * pager scrolling.
 */
package com.zenvonor;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.twdnew.R;

class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
	final ImagePagerActivity owner;

	PagerPageChangeListener(final ImagePagerActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(int position) {
	}

	/**
	 * While scrolling, the pager reports the leftmost visible page, so the captions follow that
	 * page until the scroll settles. Names and roles are read from parallel arrays at the same
	 * index, and the text views are looked up on every call.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		System.out.println("##onPageScrolled "+position);
		owner.position = position;
		if (owner.actorNames != null && owner.actorNames.length > 0) {
			TextView textWriter2 = (TextView) owner.findViewById(R.id.textView2);
			TextView textWriter1 = (TextView) owner.findViewById(R.id.textView1);
			textWriter1.setText(owner.actorNames[owner.position]);
			textWriter2.setText(owner.actorRoles[owner.position]);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
