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
	private String[] imageNames;
	private String[] imageActors;
	private TvdbApi navigation;
	private String type;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ac_image_grid);

		images = getIntent().getStringArrayExtra("image");
		imageNames = getIntent().getStringArrayExtra("imageName");
		imageActors = getIntent().getStringArrayExtra("imageActor");
		navigation = (TvdbApi) getIntent().getSerializableExtra("navigation");
		type = getIntent().getStringExtra("type");

		GridView grid = (GridView) findViewById(R.id.gridview);
		grid.setAdapter(new ImageGridAdapter(this));
		grid.setOnItemClickListener(new ImageGridItemClickListener(this));
		listView = grid;
	}

	void openImagePager(int position) {
		Intent intent = new Intent(getBaseContext(), ImagePagerActivity.class);
		intent.putExtra("com.nayavo.zenvonor.IMAGES", images);
		intent.putExtra("com.nayavo.zenvonor.IMAGE_POSITION", position);
		intent.putExtra("imageName", imageNames);
		intent.putExtra("imageActor", imageActors);
		intent.putExtra("navigation", navigation);
		intent.putExtra("type", type);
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
