/*
 * Checks that search results outlive the server by being read back from cache.v10.bin, and that an
 * unreadable cache file doesn't block them. Each search opens a fresh NetworkActivity, so each one
 * loads the cache file again.
 */
package com.zenvonor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.twdnew.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class CacheTest extends AppTestBase {

	private NetworkActivity searchResults() throws Exception {
		NetworkActivity results = open(NetworkActivity.class, new Intent()
				.putExtra("navigation", navigation("")).putExtra("seriesname", "harbor"));
		await(() -> results.findViewById(R.id.main_lv_list) != null);
		return results;
	}

	@Test
	public void downloadedListIsServedFromTheCacheFileOnceTheServerIsGone() throws Exception {
		assertEquals(1, ((ListView) searchResults().findViewById(R.id.main_lv_list)).getAdapter().getCount());
		standIn.stop();
		// A new screen reads the cache back from cache.v10.bin.
		ListView list = (ListView) searchResults().findViewById(R.id.main_lv_list);
		shadowOf(list).populateItems();
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void unreadableCacheFileDoesNotStopTheResults() throws Exception {
		// Three bytes are no serialized stream, so readFrom fails; loadCache prints it and starts
		// empty, and loadFromUrl then writes the new download over the file.
		Files.write(new File(Environment.getExternalStorageDirectory(), "cache.v10.bin").toPath(), new byte[] {1, 2, 3});
		assertEquals(1, ((ListView) searchResults().findViewById(R.id.main_lv_list)).getAdapter().getCount());
	}
}
