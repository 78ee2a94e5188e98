/*
 * Caches one row's title and banner views so getView skips repeated lookups.
 */
package com.zenvonor;

import android.widget.ImageView;
import android.widget.TextView;

class SeriesViewHolder {
	TextView title;
	ImageView banner;
}
