package com.zenvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.twdnew.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SearchTest extends AppTestBase {

	/**
	 * Takes the text between /series/ and the next slash of the navigation's series URL, so
	 * .../series/910001/... gives 910001.
	 */
	private static String seriesId(Intent intent) {
		String url = ((TvdbApi) intent.getSerializableExtra("navigation")).getSeriesUrl();
		return url.split("/series/")[1].split("/")[0];
	}

	@Test
	public void recentSlotsFillFromTheDefaultsAndOpenTheirSeries() throws Exception {
		SearchActivity search = open(SearchActivity.class, new Intent());
		await(() -> search.findViewById(R.id.l_tmp4).getVisibility() == View.VISIBLE);
		assertEquals("Harbor Lights", ((TextView) search.findViewById(R.id.text_tmp1)).getText().toString());
		assertEquals("Star Frontier", ((TextView) search.findViewById(R.id.text_tmp4)).getText().toString());
		search.goTmp1(null);
		assertEquals("910001", seriesId(started(search, SerieActivity.class)));

		// refresh starts a new search screen in place of this one.
		search.refresh(null);
		started(search, SearchActivity.class);
	}

	@Test
	public void slotThatFetchesNothingStillClosesItsDialog() throws Exception {
		// Slot 1 gets a stored value that fetches nothing, so the slot must stay hidden and no
		// dialog it showed may be left open.
		RuntimeEnvironment.getApplication().getSharedPreferences("PREF_NAME", 0).edit()
				.putString("TEMP_1", "tt0460649").commit();
		SearchActivity search = open(SearchActivity.class, new Intent());
		await(() -> search.findViewById(R.id.l_tmp4).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, search.findViewById(R.id.l_tmp1).getVisibility());
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void searchByPartOfANameListsMatchesAndTapOpensTheSeries() throws Exception {
		SearchActivity search = open(SearchActivity.class, new Intent());
		// The slot tasks write cache.v10.bin, which the results screen reads when it opens.
		await(() -> search.findViewById(R.id.l_tmp4).getVisibility() == View.VISIBLE);
		((EditText) search.findViewById(R.id.editText1)).setText("sT");
		// sT matches the St of Star Frontier and the st of Desert Post but not Harbor Lights, so
		// matching ignores case and takes any part of a name.
		search.search(null);
		NetworkActivity results = follow(search, NetworkActivity.class);
		await(() -> results.findViewById(R.id.main_lv_list) != null);
		ListView list = (ListView) results.findViewById(R.id.main_lv_list);
		// The shadow list builds its child views only when asked, so getChildAt works only after
		// this.
		shadowOf(list).populateItems();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Star Frontier", ((TextView) list.getChildAt(0).findViewById(R.id.tv_tips)).getText().toString());
		assertEquals("Desert Post", ((TextView) list.getChildAt(1).findViewById(R.id.tv_tips)).getText().toString());

		// Row 1 is Desert Post, series 910004.
		shadowOf(list).performItemClick(1);
		assertEquals("910004", seriesId(started(results, SerieActivity.class)));
	}

	@Test
	public void enterInTheFieldSearchesAndAnEmptyFieldDoesNothing() {
		SearchActivity search = open(SearchActivity.class, new Intent());
		EditText field = (EditText) search.findViewById(R.id.editText1);
		// DONE on an empty field starts no screen.
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertNull(shadowOf(search).getNextStartedActivity());

		field.setText("dead");
		// With ENTER as a key event and no IME action, the listener still searches, passing the
		// field's text as seriesname.
		new SearchEditorActionListener(search).onEditorAction(field, EditorInfo.IME_ACTION_UNSPECIFIED,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals("dead", started(search, NetworkActivity.class).getStringExtra("seriesname"));
	}
}
