package com.zenvonor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.twdnew.R;

/**
 * Image pager: pages through the images from the given position, with the name and role of each
 * when the list has them. The web control opens the series' page; BACK returns to the grid.
 */
public class ImagePagerActivity extends ImageLoaderActivity {

	String[] imageUrls;
	int position;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ac_image_pager);

		Bundle bundle = getIntent().getExtras();
		imageUrls = bundle.getStringArray("com.nayavo.zenvonor.IMAGES");
		position = bundle.getInt("com.nayavo.zenvonor.IMAGE_POSITION", 0);
		readGalleryExtras();

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		PagerPageChangeListener captions = new PagerPageChangeListener(this);
		pager.setOnPageChangeListener(captions);
		pager.setAdapter(new ImagePagerAdapter(this, imageUrls));
		pager.setCurrentItem(position);
		// The pager reports no scroll for setCurrentItem, so the opening page's captions are set here.
		captions.onPageScrolled(position, 0, 0);
	}

	public void web(View view) {
		Intent intent = galleryExtras(new Intent(getBaseContext(), WebActivity.class));
		intent.putExtra("com.nayavo.zenvonor.IMAGES", imageUrls);
		intent.putExtra("com.nayavo.zenvonor.IMAGE_POSITION", position);
		intent.putExtra("url", navigation.getWikipediaUrl(navigation.getZapId()));
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = galleryExtras(new Intent(getBaseContext(), ImageGridActivity.class));
			intent.putExtra("image", imageUrls);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
