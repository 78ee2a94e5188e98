/*
 * Shows search results, each a map of fields, as list rows holding a series name and a banner
 * image. Rows reuse a view holder kept in the view's tag, and banners load through one image
 * fetcher that each adapter creates.
 */
package com.zenvonor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.twdnew.R;

import java.util.HashMap;
import java.util.List;

public class SeriesListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Fixed at construction. With a null list it stays 0, so getView is never asked for a row.
	 */
	private int count = 0;
	private List items;
	private boolean scrolling = false;
	private com.image.cache.fetcher.ImageFetcher imageLoader;

	public SeriesListAdapter(Context context, List items) {
		super();
		this.context = context;
		if (items != null) {
			this.count = items.size();
			this.items = items;
		}
		imageLoader = new com.image.cache.fetcher.ImageFetcher(context);
	}

	public void setScrolling(boolean scrolling) {
		this.scrolling = scrolling;
	}

	@Override
	public int getCount() {
		return this.count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the row map; the click listener reads rows from the
		// list itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SeriesViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item, null);
			holder = new SeriesViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_tips);
			holder.banner = (ImageView) convertView
					.findViewById(R.id.iv_image);
			convertView.setTag(holder);

		} else {
			holder = (SeriesViewHolder) convertView.getTag();
		}
		System.out.println("urlArraysurlArrays>>> "
				+ ((HashMap) items.get(0)).get("banner"));
		System.out.println("urlArraysurlArrays>>> " + items);

		// The modulo keeps the index in range if the list holds fewer items than count, for
		// example position 12 of a 10-item list reads item 2.
		if (((HashMap) items.get(position % items.size())).get("banner") != null) {
			String url = "http://www.thetvdb.com/banners/"
					+ ((HashMap) items.get(position % items.size()))
							.get("banner");
			// The frame placeholder is set first so a reused row does not keep showing its
			// previous banner while the new one loads.
			holder.banner
					.setImageResource(R.drawable.frame);

			imageLoader.loadImage(url, holder.banner, false);
		}

		holder.title.setText((CharSequence) ((HashMap) items.get(position
				% items.size())).get("SeriesName"));

		return convertView;
	}

}
