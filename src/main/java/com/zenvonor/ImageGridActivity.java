package com.zenvonor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.GridView;

import com.twdnew.R;

/**
 * Image grid: one cell per URL of the "image" extra; a tap opens the pager at that image.
 */
public class ImageGridActivity extends PauseOnScrollActivity {

	String[] images;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ac_image_grid);

		images = getIntent().getStringArrayExtra("image");
		readGalleryExtras();

		GridView grid = (GridView) findViewById(R.id.gridview);
		grid.setAdapter(new ImageGridAdapter(this));
		grid.setOnItemClickListener(new ImageGridItemClickListener(this));
		listView = grid;
	}

	void openImagePager(int position) {
		Intent intent = galleryExtras(new Intent(getBaseContext(), ImagePagerActivity.class));
		intent.putExtra("com.nayavo.zenvonor.IMAGES", images);
		intent.putExtra("com.nayavo.zenvonor.IMAGE_POSITION", position);
		startActivity(intent);
		finish();
	}

	/**
	 * BACK returns to the home screen for the home galleries ("TWD"), else to the series screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(getBaseContext(),
					"TWD".equals(type) ? TWDActivity.class : SerieActivity.class);
			intent.putExtra("navigation", navigation);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
