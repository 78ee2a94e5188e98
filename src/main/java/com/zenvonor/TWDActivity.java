/*
 * Restores a serialized image cache, prepares a series-query object and ads when the screen is
 * created, then sends button presses on to other screens. onCreate runs first: it loads the cache
 * through loadCache, takes the navigation object from the launching intent or builds a new one,
 * writes fixed series values onto it, and runs setupAds, whose counter in default shared
 * preferences decides across creations whether interstitials load. Each gallery handler replaces
 * the shared imageUrls field with a fixed list of URLs, starts ImageGridActivity with that array,
 * the navigation object and a type string, and then finishes this activity. serie forwards only
 * the navigation object to SerieActivity, and coomic reveals three buttons without leaving the
 * screen.
 */
package com.zenvonor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.app.image.cache.ImageCache;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.parse.ParseAnalytics;
import com.twdnew.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;

public class TWDActivity extends Activity {

    private List pendingList = null;
    /**
     * Starts null, and onCreate leaves it non-null on every path that returns normally, so each
     * handler that puts it into an intent sends an object already carrying the series values
     * written there.
     */
    private TvdbApi navigation = null;

    /**
     * Each gallery handler replaces it with a new array sized to its own list before sending it,
     * so nothing from an earlier button press carries over into the next launch.
     */
    private String[] imageUrls;
    /**
     * Package-private and filled by loadCache during onCreate; on a fresh instance it stays null
     * when the cache file could not be created or read, because loadCache then returns the field
     * unchanged.
     */
    ImageCache cache = null;

	/**
	 * Restores the image cache from one serialized file in the app cache directory. On first use
	 * it creates an empty cache and persists it. The result is stored in the field as well as
	 * returned. Any failure is printed and the file deleted, so the next launch creates it anew, and
	 * the method returns whatever the field held, which is null on a fresh instance.
	 */
	private ImageCache loadCache() {
		try {
			// The file name must match the one rebuilt in the catch block below; if only one is
			// changed, a failed read deletes the wrong file and the broken one fails again on
			// every launch.
			String path = getCacheDir()
					+ File.separator + "cache.v10.bin";
			File f = new File(path);
			// Only existence is checked, so an empty or truncated file still takes the read
			// branch, fails inside readObject and is removed by the catch; that launch gets no
			// cache and the following one writes a new empty one.
			if (!f.exists()) {
				System.out.println("### CREATE CACHE ");
				cache = new ImageCache();
				// The empty cache is written out at once so the next launch takes the read branch.
				// ImageCache and everything it references must be serializable. This stream
				// creates the file before writeObject runs, so a failed write leaves a partial
				// file, which the catch below deletes.
				try (OutputStream fos = new FileOutputStream(path);
						ObjectOutputStream out = new ObjectOutputStream(fos)) {
					out.writeObject(cache);
					out.flush();
				}
			} else {
				System.out.println("### READ CACHE ");
				// If the file holds an object of another class, the cast below throws
				// ClassCastException, which the catch handles like any other read failure by
				// deleting the file.
				try (InputStream fis = new FileInputStream(path);
						ObjectInputStream in = new ObjectInputStream(fis)) {
					// Any change to the serialized form of ImageCache must stay readable from files
					// already on disk. An exception here leaves the field as it was.
					cache = (ImageCache) in.readObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// File(dir, name) resolves to the same path as the string built at the top of the
			// method; the boolean from delete is ignored, so a file that cannot be removed fails
			// the same way on the next launch.
			new File(getCacheDir(), "cache.v10.bin").delete();
		}

		return cache;
	}
    

    /**
     * Keeps a creation counter in the default shared preferences under one key and loads
     * interstitials only on some calls. Trace: with nothing stored the read gives -1, both
     * interstitials load and 1 is stored; the next five calls read 1 to 5, load nothing and store
     * 2 to 6; the call that reads 6 loads one interstitial and stores 1 again. So ads load on the
     * first call and on every sixth call after it.
     */
    public void setupAds() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // -1 comes back only when the key is absent and marks the first run; this method itself
        // stores only values from 1 to 6, since every path adds one to a value of at least zero.
        int count = preferences.getInt("COUNT.ADS.WHO1", -1);
        // Interstitials are loaded on the first launch and then once the counter passes 5
        if(count == -1 || count > 5){

            // Each interstitial gets its own InterstitialShowListener, constructed with this
            // activity and that same ad object, and all of them use one ad unit ID.
            InterstitialAd interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitial.loadAd(new AdRequest.Builder().build());
            interstitial.setAdListener(new InterstitialShowListener(this, interstitial));

            // Only the first run, read as -1, creates a second interstitial with its own listener,
            // so that call requests two ads instead of one.
            if(count == -1){
                final InterstitialAd interstitial2 = new InterstitialAd(this);
                interstitial2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                interstitial2.loadAd(new AdRequest.Builder().build());
                interstitial2.setAdListener(new InterstitialShowListener(this, interstitial2));
            }

            // Resetting to 0 before the shared increment below makes the stored value 1 after any
            // call that loaded ads, which restarts the run of five calls without interstitials.
            count = 0;
        }

        count = count +1;

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("COUNT.ADS.WHO1", count);
        // commit writes synchronously and its boolean result is ignored; the new count is in the
        // preferences before the method returns, so the next call in the same process reads it.
        editor.commit();

    }
       

    /**
     * Has the public void name(View) form that an android:onClick attribute in a layout requires,
     * as every handler here does; renaming it or changing its parameter breaks any layout that
     * names it. Sends 69 alternative-issue URLs, element i pointing at issue number i + 1.
     */
    public void a_coom(View view) {

        // The length must equal the number of assignments below: with 69 slots the last index is
        // 68 and holds issue 69. Adding a line for index 69 without raising the size throws
        // ArrayIndexOutOfBoundsException, and leaving a slot unassigned sends a null element.
        imageUrls = new String[69];
        imageUrls[0] = "http://media.example/image/twd/alternative_issue/issue_1.jpg";
        imageUrls[1] = "http://media.example/image/twd/alternative_issue/issue_2.jpg";
        imageUrls[2] = "http://media.example/image/twd/alternative_issue/issue_3.jpg";
        imageUrls[3] = "http://media.example/image/twd/alternative_issue/issue_4.jpg";
        imageUrls[4] = "http://media.example/image/twd/alternative_issue/issue_5.jpg";
        imageUrls[5] = "http://media.example/image/twd/alternative_issue/issue_6.jpg";
        imageUrls[6] = "http://media.example/image/twd/alternative_issue/issue_7.jpg";
        imageUrls[7] = "http://media.example/image/twd/alternative_issue/issue_8.jpg";
        imageUrls[8] = "http://media.example/image/twd/alternative_issue/issue_9.jpg";
        imageUrls[9] = "http://media.example/image/twd/alternative_issue/issue_10.jpg";
        imageUrls[10] = "http://media.example/image/twd/alternative_issue/issue_11.jpg";
        imageUrls[11] = "http://media.example/image/twd/alternative_issue/issue_12.jpg";
        imageUrls[12] = "http://media.example/image/twd/alternative_issue/issue_13.jpg";
        imageUrls[13] = "http://media.example/image/twd/alternative_issue/issue_14.jpg";
        imageUrls[14] = "http://media.example/image/twd/alternative_issue/issue_15.jpg";
        imageUrls[15] = "http://media.example/image/twd/alternative_issue/issue_16.jpg";
        imageUrls[16] = "http://media.example/image/twd/alternative_issue/issue_17.jpg";
        imageUrls[17] = "http://media.example/image/twd/alternative_issue/issue_18.jpg";
        imageUrls[18] = "http://media.example/image/twd/alternative_issue/issue_19.jpg";
        imageUrls[19] = "http://media.example/image/twd/alternative_issue/issue_20.jpg";
        imageUrls[20] = "http://media.example/image/twd/alternative_issue/issue_21.jpg";
        imageUrls[21] = "http://media.example/image/twd/alternative_issue/issue_22.jpg";
        imageUrls[22] = "http://media.example/image/twd/alternative_issue/issue_23.jpg";
        imageUrls[23] = "http://media.example/image/twd/alternative_issue/issue_24.jpg";
        imageUrls[24] = "http://media.example/image/twd/alternative_issue/issue_25.jpg";
        imageUrls[25] = "http://media.example/image/twd/alternative_issue/issue_26.jpg";
        imageUrls[26] = "http://media.example/image/twd/alternative_issue/issue_27.jpg";
        imageUrls[27] = "http://media.example/image/twd/alternative_issue/issue_28.jpg";
        imageUrls[28] = "http://media.example/image/twd/alternative_issue/issue_29.jpg";
        imageUrls[29] = "http://media.example/image/twd/alternative_issue/issue_30.jpg";
        imageUrls[30] = "http://media.example/image/twd/alternative_issue/issue_31.jpg";
        imageUrls[31] = "http://media.example/image/twd/alternative_issue/issue_32.jpg";
        imageUrls[32] = "http://media.example/image/twd/alternative_issue/issue_33.jpg";
        imageUrls[33] = "http://media.example/image/twd/alternative_issue/issue_34.jpg";
        imageUrls[34] = "http://media.example/image/twd/alternative_issue/issue_35.jpg";
        imageUrls[35] = "http://media.example/image/twd/alternative_issue/issue_36.jpg";
        imageUrls[36] = "http://media.example/image/twd/alternative_issue/issue_37.jpg";
        imageUrls[37] = "http://media.example/image/twd/alternative_issue/issue_38.jpg";
        imageUrls[38] = "http://media.example/image/twd/alternative_issue/issue_39.jpg";
        imageUrls[39] = "http://media.example/image/twd/alternative_issue/issue_40.jpg";
        imageUrls[40] = "http://media.example/image/twd/alternative_issue/issue_41.jpg";
        imageUrls[41] = "http://media.example/image/twd/alternative_issue/issue_42.jpg";
        imageUrls[42] = "http://media.example/image/twd/alternative_issue/issue_43.jpg";
        imageUrls[43] = "http://media.example/image/twd/alternative_issue/issue_44.jpg";
        imageUrls[44] = "http://media.example/image/twd/alternative_issue/issue_45.jpg";
        imageUrls[45] = "http://media.example/image/twd/alternative_issue/issue_46.jpg";
        imageUrls[46] = "http://media.example/image/twd/alternative_issue/issue_47.jpg";
        imageUrls[47] = "http://media.example/image/twd/alternative_issue/issue_48.jpg";
        imageUrls[48] = "http://media.example/image/twd/alternative_issue/issue_49.jpg";
        imageUrls[49] = "http://media.example/image/twd/alternative_issue/issue_50.jpg";
        imageUrls[50] = "http://media.example/image/twd/alternative_issue/issue_51.jpg";
        imageUrls[51] = "http://media.example/image/twd/alternative_issue/issue_52.jpg";
        imageUrls[52] = "http://media.example/image/twd/alternative_issue/issue_53.jpg";
        imageUrls[53] = "http://media.example/image/twd/alternative_issue/issue_54.jpg";
        imageUrls[54] = "http://media.example/image/twd/alternative_issue/issue_55.jpg";
        imageUrls[55] = "http://media.example/image/twd/alternative_issue/issue_56.jpg";
        imageUrls[56] = "http://media.example/image/twd/alternative_issue/issue_57.jpg";
        imageUrls[57] = "http://media.example/image/twd/alternative_issue/issue_58.jpg";
        imageUrls[58] = "http://media.example/image/twd/alternative_issue/issue_59.jpg";
        imageUrls[59] = "http://media.example/image/twd/alternative_issue/issue_60.jpg";
        imageUrls[60] = "http://media.example/image/twd/alternative_issue/issue_61.jpg";
        imageUrls[61] = "http://media.example/image/twd/alternative_issue/issue_62.jpg";
        imageUrls[62] = "http://media.example/image/twd/alternative_issue/issue_63.jpg";
        imageUrls[63] = "http://media.example/image/twd/alternative_issue/issue_64.jpg";
        imageUrls[64] = "http://media.example/image/twd/alternative_issue/issue_65.jpg";
        imageUrls[65] = "http://media.example/image/twd/alternative_issue/issue_66.jpg";
        imageUrls[66] = "http://media.example/image/twd/alternative_issue/issue_67.jpg";
        imageUrls[67] = "http://media.example/image/twd/alternative_issue/issue_68.jpg";
        imageUrls[68] = "http://media.example/image/twd/alternative_issue/issue_69.jpg";


        // getBaseContext() supplies the package against which ImageGridActivity is resolved; the
        // intent names its target class directly, so no intent filter is involved.
        Intent myIntent = new Intent(
                getBaseContext(), ImageGridActivity.class);

        // The extras use the keys navigation, image and type, and any screen reading them has to
        // use the same strings, so a rename must be made on both sides.
        myIntent.putExtra("navigation", navigation);
        // Stored as a String array extra, so it has to be fetched as a string array on the
        // receiving side, not as a list.
        myIntent.putExtra("image", imageUrls);
        myIntent.putExtra("type", "TWD");
        startActivity(myIntent);
        // finish() right after startActivity removes this screen, so going back from the grid does
        // not return here; reaching this screen again means a new onCreate, with its cache load
        // and another ad-counter step.
        finish();
    }
    
    
    /**
     * Same launch sequence as a_coom with the larger list of regular issues.
     */
    public void coom(View view) {

        // 129 slots, indices 0 to 128, with element i naming issue i + 1; for example index 99
        // holds issue 100. The size and the count of assignments must change together.
        imageUrls = new String[129];
        imageUrls[0] = "http://media.example/image/twd/issue/issue_1.jpg";
        imageUrls[1] = "http://media.example/image/twd/issue/issue_2.jpg";
        imageUrls[2] = "http://media.example/image/twd/issue/issue_3.jpg";
        imageUrls[3] = "http://media.example/image/twd/issue/issue_4.jpg";
        imageUrls[4] = "http://media.example/image/twd/issue/issue_5.jpg";
        imageUrls[5] = "http://media.example/image/twd/issue/issue_6.jpg";
        imageUrls[6] = "http://media.example/image/twd/issue/issue_7.jpg";
        imageUrls[7] = "http://media.example/image/twd/issue/issue_8.jpg";
        imageUrls[8] = "http://media.example/image/twd/issue/issue_9.jpg";
        imageUrls[9] = "http://media.example/image/twd/issue/issue_10.jpg";
        imageUrls[10] = "http://media.example/image/twd/issue/issue_11.jpg";
        imageUrls[11] = "http://media.example/image/twd/issue/issue_12.jpg";
        imageUrls[12] = "http://media.example/image/twd/issue/issue_13.jpg";
        imageUrls[13] = "http://media.example/image/twd/issue/issue_14.jpg";
        imageUrls[14] = "http://media.example/image/twd/issue/issue_15.jpg";
        imageUrls[15] = "http://media.example/image/twd/issue/issue_16.jpg";
        imageUrls[16] = "http://media.example/image/twd/issue/issue_17.jpg";
        imageUrls[17] = "http://media.example/image/twd/issue/issue_18.jpg";
        imageUrls[18] = "http://media.example/image/twd/issue/issue_19.jpg";
        imageUrls[19] = "http://media.example/image/twd/issue/issue_20.jpg";
        imageUrls[20] = "http://media.example/image/twd/issue/issue_21.jpg";
        imageUrls[21] = "http://media.example/image/twd/issue/issue_22.jpg";
        imageUrls[22] = "http://media.example/image/twd/issue/issue_23.jpg";
        imageUrls[23] = "http://media.example/image/twd/issue/issue_24.jpg";
        imageUrls[24] = "http://media.example/image/twd/issue/issue_25.jpg";
        imageUrls[25] = "http://media.example/image/twd/issue/issue_26.jpg";
        imageUrls[26] = "http://media.example/image/twd/issue/issue_27.jpg";
        imageUrls[27] = "http://media.example/image/twd/issue/issue_28.jpg";
        imageUrls[28] = "http://media.example/image/twd/issue/issue_29.jpg";
        imageUrls[29] = "http://media.example/image/twd/issue/issue_30.jpg";
        imageUrls[30] = "http://media.example/image/twd/issue/issue_31.jpg";
        imageUrls[31] = "http://media.example/image/twd/issue/issue_32.jpg";
        imageUrls[32] = "http://media.example/image/twd/issue/issue_33.jpg";
        imageUrls[33] = "http://media.example/image/twd/issue/issue_34.jpg";
        imageUrls[34] = "http://media.example/image/twd/issue/issue_35.jpg";
        imageUrls[35] = "http://media.example/image/twd/issue/issue_36.jpg";
        imageUrls[36] = "http://media.example/image/twd/issue/issue_37.jpg";
        imageUrls[37] = "http://media.example/image/twd/issue/issue_38.jpg";
        imageUrls[38] = "http://media.example/image/twd/issue/issue_39.jpg";
        imageUrls[39] = "http://media.example/image/twd/issue/issue_40.jpg";
        imageUrls[40] = "http://media.example/image/twd/issue/issue_41.jpg";
        imageUrls[41] = "http://media.example/image/twd/issue/issue_42.jpg";
        imageUrls[42] = "http://media.example/image/twd/issue/issue_43.jpg";
        imageUrls[43] = "http://media.example/image/twd/issue/issue_44.jpg";
        imageUrls[44] = "http://media.example/image/twd/issue/issue_45.jpg";
        imageUrls[45] = "http://media.example/image/twd/issue/issue_46.jpg";
        imageUrls[46] = "http://media.example/image/twd/issue/issue_47.jpg";
        imageUrls[47] = "http://media.example/image/twd/issue/issue_48.jpg";
        imageUrls[48] = "http://media.example/image/twd/issue/issue_49.jpg";
        imageUrls[49] = "http://media.example/image/twd/issue/issue_50.jpg";
        imageUrls[50] = "http://media.example/image/twd/issue/issue_51.jpg";
        imageUrls[51] = "http://media.example/image/twd/issue/issue_52.jpg";
        imageUrls[52] = "http://media.example/image/twd/issue/issue_53.jpg";
        imageUrls[53] = "http://media.example/image/twd/issue/issue_54.jpg";
        imageUrls[54] = "http://media.example/image/twd/issue/issue_55.jpg";
        imageUrls[55] = "http://media.example/image/twd/issue/issue_56.jpg";
        imageUrls[56] = "http://media.example/image/twd/issue/issue_57.jpg";
        imageUrls[57] = "http://media.example/image/twd/issue/issue_58.jpg";
        imageUrls[58] = "http://media.example/image/twd/issue/issue_59.jpg";
        imageUrls[59] = "http://media.example/image/twd/issue/issue_60.jpg";
        imageUrls[60] = "http://media.example/image/twd/issue/issue_61.jpg";
        imageUrls[61] = "http://media.example/image/twd/issue/issue_62.jpg";
        imageUrls[62] = "http://media.example/image/twd/issue/issue_63.jpg";
        imageUrls[63] = "http://media.example/image/twd/issue/issue_64.jpg";
        imageUrls[64] = "http://media.example/image/twd/issue/issue_65.jpg";
        imageUrls[65] = "http://media.example/image/twd/issue/issue_66.jpg";
        imageUrls[66] = "http://media.example/image/twd/issue/issue_67.jpg";
        imageUrls[67] = "http://media.example/image/twd/issue/issue_68.jpg";
        imageUrls[68] = "http://media.example/image/twd/issue/issue_69.jpg";
        imageUrls[69] = "http://media.example/image/twd/issue/issue_70.jpg";
        imageUrls[70] = "http://media.example/image/twd/issue/issue_71.jpg";
        imageUrls[71] = "http://media.example/image/twd/issue/issue_72.jpg";
        imageUrls[72] = "http://media.example/image/twd/issue/issue_73.jpg";
        imageUrls[73] = "http://media.example/image/twd/issue/issue_74.jpg";
        imageUrls[74] = "http://media.example/image/twd/issue/issue_75.jpg";
        imageUrls[75] = "http://media.example/image/twd/issue/issue_76.jpg";
        imageUrls[76] = "http://media.example/image/twd/issue/issue_77.jpg";
        imageUrls[77] = "http://media.example/image/twd/issue/issue_78.jpg";
        imageUrls[78] = "http://media.example/image/twd/issue/issue_79.jpg";
        imageUrls[79] = "http://media.example/image/twd/issue/issue_80.jpg";
        imageUrls[80] = "http://media.example/image/twd/issue/issue_81.jpg";
        imageUrls[81] = "http://media.example/image/twd/issue/issue_82.jpg";
        imageUrls[82] = "http://media.example/image/twd/issue/issue_83.jpg";
        imageUrls[83] = "http://media.example/image/twd/issue/issue_84.jpg";
        imageUrls[84] = "http://media.example/image/twd/issue/issue_85.jpg";
        imageUrls[85] = "http://media.example/image/twd/issue/issue_86.jpg";
        imageUrls[86] = "http://media.example/image/twd/issue/issue_87.jpg";
        imageUrls[87] = "http://media.example/image/twd/issue/issue_88.jpg";
        imageUrls[88] = "http://media.example/image/twd/issue/issue_89.jpg";
        imageUrls[89] = "http://media.example/image/twd/issue/issue_90.jpg";
        imageUrls[90] = "http://media.example/image/twd/issue/issue_91.jpg";
        imageUrls[91] = "http://media.example/image/twd/issue/issue_92.jpg";
        imageUrls[92] = "http://media.example/image/twd/issue/issue_93.jpg";
        imageUrls[93] = "http://media.example/image/twd/issue/issue_94.jpg";
        imageUrls[94] = "http://media.example/image/twd/issue/issue_95.jpg";
        imageUrls[95] = "http://media.example/image/twd/issue/issue_96.jpg";
        imageUrls[96] = "http://media.example/image/twd/issue/issue_97.jpg";
        imageUrls[97] = "http://media.example/image/twd/issue/issue_98.jpg";
        imageUrls[98] = "http://media.example/image/twd/issue/issue_99.jpg";
        imageUrls[99] = "http://media.example/image/twd/issue/issue_100.jpg";
        imageUrls[100] = "http://media.example/image/twd/issue/issue_101.jpg";
        imageUrls[101] = "http://media.example/image/twd/issue/issue_102.jpg";
        imageUrls[102] = "http://media.example/image/twd/issue/issue_103.jpg";
        imageUrls[103] = "http://media.example/image/twd/issue/issue_104.jpg";
        imageUrls[104] = "http://media.example/image/twd/issue/issue_105.jpg";
        imageUrls[105] = "http://media.example/image/twd/issue/issue_106.jpg";
        imageUrls[106] = "http://media.example/image/twd/issue/issue_107.jpg";
        imageUrls[107] = "http://media.example/image/twd/issue/issue_108.jpg";
        imageUrls[108] = "http://media.example/image/twd/issue/issue_109.jpg";
        imageUrls[109] = "http://media.example/image/twd/issue/issue_110.jpg";
        imageUrls[110] = "http://media.example/image/twd/issue/issue_111.jpg";
        imageUrls[111] = "http://media.example/image/twd/issue/issue_112.jpg";
        imageUrls[112] = "http://media.example/image/twd/issue/issue_113.jpg";
        imageUrls[113] = "http://media.example/image/twd/issue/issue_114.jpg";
        imageUrls[114] = "http://media.example/image/twd/issue/issue_115.jpg";
        imageUrls[115] = "http://media.example/image/twd/issue/issue_116.jpg";
        imageUrls[116] = "http://media.example/image/twd/issue/issue_117.jpg";
        imageUrls[117] = "http://media.example/image/twd/issue/issue_118.jpg";
        imageUrls[118] = "http://media.example/image/twd/issue/issue_119.jpg";
        imageUrls[119] = "http://media.example/image/twd/issue/issue_120.jpg";
        imageUrls[120] = "http://media.example/image/twd/issue/issue_121.jpg";
        imageUrls[121] = "http://media.example/image/twd/issue/issue_122.jpg";
        imageUrls[122] = "http://media.example/image/twd/issue/issue_123.jpg";
        imageUrls[123] = "http://media.example/image/twd/issue/issue_124.jpg";
        imageUrls[124] = "http://media.example/image/twd/issue/issue_125.jpg";
        imageUrls[125] = "http://media.example/image/twd/issue/issue_126.jpg";
        imageUrls[126] = "http://media.example/image/twd/issue/issue_127.jpg";
        imageUrls[127] = "http://media.example/image/twd/issue/issue_128.jpg";
        imageUrls[128] = "http://media.example/image/twd/issue/issue_129.jpg";


        Intent myIntent = new Intent(
                getBaseContext(), ImageGridActivity.class);

        // The type value is TWD in every gallery handler here, so only the URL array distinguishes
        // one list from another in the intent.
        myIntent.putExtra("navigation", navigation);
        myIntent.putExtra("image", imageUrls);
        myIntent.putExtra("type", "TWD");
        startActivity(myIntent);
        finish();
    }

    /**
     * Reveals three image buttons looked up by ID and starts no activity, so this screen stays
     * open. findViewById returns null for an ID missing from the home_twd layout, and the matching
     * setVisibility call would then throw NullPointerException.
     */
    public void coomic(View view) {
        ImageButton tw = (ImageButton) findViewById(R.id.imageButton5);
        ImageButton who = (ImageButton) findViewById(R.id.imageButton3);
        ImageButton s = (ImageButton) findViewById(R.id.imageButton4);
        
        // Visibility is only set to VISIBLE here, so repeated presses change nothing and the
        // buttons stay shown until the activity is created again from its layout.
        tw.setVisibility(View.VISIBLE);
        who.setVisibility(View.VISIBLE);
        s.setVisibility(View.VISIBLE);
    }
    
    /**
     * 34 magazine URLs, element i for magazine issue i + 1, followed by the same launch sequence
     * as the other gallery handlers.
     */
    public void magazine(View view) {

        // Index 33 is the last slot and holds issue 34; a new issue needs both a larger size and a
        // new assignment line.
        imageUrls = new String[34];
        imageUrls[0] = "http://media.example/image/twd/magazine/issue_1.jpg";
        imageUrls[1] = "http://media.example/image/twd/magazine/issue_2.jpg";
        imageUrls[2] = "http://media.example/image/twd/magazine/issue_3.jpg";
        imageUrls[3] = "http://media.example/image/twd/magazine/issue_4.jpg";
        imageUrls[4] = "http://media.example/image/twd/magazine/issue_5.jpg";
        imageUrls[5] = "http://media.example/image/twd/magazine/issue_6.jpg";
        imageUrls[6] = "http://media.example/image/twd/magazine/issue_7.jpg";
        imageUrls[7] = "http://media.example/image/twd/magazine/issue_8.jpg";
        imageUrls[8] = "http://media.example/image/twd/magazine/issue_9.jpg";
        imageUrls[9] = "http://media.example/image/twd/magazine/issue_10.jpg";
        imageUrls[10] = "http://media.example/image/twd/magazine/issue_11.jpg";
        imageUrls[11] = "http://media.example/image/twd/magazine/issue_12.jpg";
        imageUrls[12] = "http://media.example/image/twd/magazine/issue_13.jpg";
        imageUrls[13] = "http://media.example/image/twd/magazine/issue_14.jpg";
        imageUrls[14] = "http://media.example/image/twd/magazine/issue_15.jpg";
        imageUrls[15] = "http://media.example/image/twd/magazine/issue_16.jpg";
        imageUrls[16] = "http://media.example/image/twd/magazine/issue_17.jpg";
        imageUrls[17] = "http://media.example/image/twd/magazine/issue_18.jpg";
        imageUrls[18] = "http://media.example/image/twd/magazine/issue_19.jpg";
        imageUrls[19] = "http://media.example/image/twd/magazine/issue_20.jpg";
        imageUrls[20] = "http://media.example/image/twd/magazine/issue_21.jpg";
        imageUrls[21] = "http://media.example/image/twd/magazine/issue_22.jpg";
        imageUrls[22] = "http://media.example/image/twd/magazine/issue_23.jpg";
        imageUrls[23] = "http://media.example/image/twd/magazine/issue_24.jpg";
        imageUrls[24] = "http://media.example/image/twd/magazine/issue_25.jpg";
        imageUrls[25] = "http://media.example/image/twd/magazine/issue_26.jpg";
        imageUrls[26] = "http://media.example/image/twd/magazine/issue_27.jpg";
        imageUrls[27] = "http://media.example/image/twd/magazine/issue_28.jpg";
        imageUrls[28] = "http://media.example/image/twd/magazine/issue_29.jpg";
        imageUrls[29] = "http://media.example/image/twd/magazine/issue_30.jpg";
        imageUrls[30] = "http://media.example/image/twd/magazine/issue_31.jpg";
        imageUrls[31] = "http://media.example/image/twd/magazine/issue_32.jpg";
        imageUrls[32] = "http://media.example/image/twd/magazine/issue_33.jpg";
        imageUrls[33] = "http://media.example/image/twd/magazine/issue_34.jpg";


        Intent myIntent = new Intent(
                getBaseContext(), ImageGridActivity.class);

        myIntent.putExtra("navigation", navigation);
        myIntent.putExtra("image", imageUrls);
        myIntent.putExtra("type", "TWD");
        startActivity(myIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView; Android throws
        // AndroidRuntimeException when a window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.home_twd);

        // Runs before the rest of the setup, so the open is recorded even if a later step in
        // onCreate throws.
        ParseAnalytics.trackAppOpened(getIntent());

        navigation = (TvdbApi) getIntent().getSerializableExtra("navigation");

        // After this call the field is null only when creating or reading the cache file failed,
        // since loadCache keeps the earlier value on any exception.
        cache = loadCache();

        Serializable nav = getIntent().getSerializableExtra("navigation");
        // Without a navigation extra a new object is built from a base URL; otherwise the received
        // object is used, and an extra of another Serializable type would throw ClassCastException
        // in the cast.
        if (nav == null) {
            navigation = new TvdbApi("http://thetvdb.com");
        } else {
            navigation = (TvdbApi) nav;
        }

        // These four setters run on both branches and overwrite whatever the received object
        // carried, so every arrival at this screen resets the series identifier and name and sets
        // episode and season to 1 before any handler forwards the object.
        navigation.setSeriesId("153021");
        navigation.setZapId("The Walking Dead");
        navigation.setEpisode(1);
        navigation.setSeason(1);
        

        // Called once per onCreate, so the stored counter counts creations of this screen,
        // including returns from screens opened here, rather than app starts.
        setupAds();

        // The banner is requested on every creation regardless of the interstitial counter; it
        // needs a view with ID adView in home_twd and gets its own AdVisibilityListener built from
        // this activity and that view.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new AdVisibilityListener(this, mAdView));

    }


    /**
     * Nine poster URLs, element i for poster i + 1, sent through the same launch sequence as the
     * other gallery handlers.
     */
    public void poster(View view) {

        // Indices 0 to 8 are all assigned below, so the grid receives no null entries.
        imageUrls = new String[9];
        imageUrls[0] = "http://media.example/image/twd/poster/poster_1.jpg";
        imageUrls[1] = "http://media.example/image/twd/poster/poster_2.jpg";
        imageUrls[2] = "http://media.example/image/twd/poster/poster_3.jpg";
        imageUrls[3] = "http://media.example/image/twd/poster/poster_4.jpg";
        imageUrls[4] = "http://media.example/image/twd/poster/poster_5.jpg";
        imageUrls[5] = "http://media.example/image/twd/poster/poster_6.jpg";
        imageUrls[6] = "http://media.example/image/twd/poster/poster_7.jpg";
        imageUrls[7] = "http://media.example/image/twd/poster/poster_8.jpg";
        imageUrls[8] = "http://media.example/image/twd/poster/poster_9.jpg";


        Intent myIntent = new Intent(
                getBaseContext(), ImageGridActivity.class);

        myIntent.putExtra("navigation", navigation);
        myIntent.putExtra("image", imageUrls);
        myIntent.putExtra("type", "TWD");
        startActivity(myIntent);
        finish();
    }

    /**
     * Opens SerieActivity with only the navigation extra; no image or type extra is set, and
     * imageUrls is left as it was.
     */
    public void serie(View view) {
        Intent myIntent = new Intent(
                getBaseContext(), SerieActivity.class);

        myIntent.putExtra("navigation", navigation);
        startActivity(myIntent);
        // As with the gallery handlers, this screen is finished, so coming back means a fresh
        // onCreate with the navigation values reset.
        finish();
    }

    /**
     * 21 volume URLs, element i for volume i + 1; index 20 is the last slot and holds volume 21.
     */
    public void volume(View view) {

        imageUrls = new String[21];
        imageUrls[0] = "http://media.example/image/twd/volume/volume_1.jpg";
        imageUrls[1] = "http://media.example/image/twd/volume/volume_2.jpg";
        imageUrls[2] = "http://media.example/image/twd/volume/volume_3.jpg";
        imageUrls[3] = "http://media.example/image/twd/volume/volume_4.jpg";
        imageUrls[4] = "http://media.example/image/twd/volume/volume_5.jpg";
        imageUrls[5] = "http://media.example/image/twd/volume/volume_6.jpg";
        imageUrls[6] = "http://media.example/image/twd/volume/volume_7.jpg";
        imageUrls[7] = "http://media.example/image/twd/volume/volume_8.jpg";
        imageUrls[8] = "http://media.example/image/twd/volume/volume_9.jpg";
        imageUrls[9] = "http://media.example/image/twd/volume/volume_10.jpg";
        imageUrls[10] = "http://media.example/image/twd/volume/volume_11.jpg";
        imageUrls[11] = "http://media.example/image/twd/volume/volume_12.jpg";
        imageUrls[12] = "http://media.example/image/twd/volume/volume_13.jpg";
        imageUrls[13] = "http://media.example/image/twd/volume/volume_14.jpg";
        imageUrls[14] = "http://media.example/image/twd/volume/volume_15.jpg";
        imageUrls[15] = "http://media.example/image/twd/volume/volume_16.jpg";
        imageUrls[16] = "http://media.example/image/twd/volume/volume_17.jpg";
        imageUrls[17] = "http://media.example/image/twd/volume/volume_18.jpg";
        imageUrls[18] = "http://media.example/image/twd/volume/volume_19.jpg";
        imageUrls[19] = "http://media.example/image/twd/volume/volume_20.jpg";
        imageUrls[20] = "http://media.example/image/twd/volume/volume_21.jpg";


        Intent myIntent = new Intent(
                getBaseContext(), ImageGridActivity.class);

        myIntent.putExtra("navigation", navigation);
        myIntent.putExtra("image", imageUrls);
        myIntent.putExtra("type", "TWD");
        startActivity(myIntent);
        finish();
    }
    
    /**
     * Unlike the other lists, these ten URLs follow no numbered pattern and mix .png and .jpg
     * files, so each entry is written out; the intent is built exactly as in the other gallery
     * handlers.
     */
    public void who(View view) 
    { 
        

        // Ten slots, indices 0 to 9, all assigned below; adding an image means raising this size
        // along with the new line.
        imageUrls = new String[10];
        imageUrls[0] = "http://media.example/image/who/doctor-who-timeline-infographic.jpg";
        imageUrls[1] = "http://media.example/image/who/doctor-who-network.png";
        imageUrls[2] = "http://media.example/image/who/tardis.jpg";
        imageUrls[3] = "http://media.example/image/who/paper1_download.png";
        imageUrls[4] = "http://media.example/image/who/paper2_download.jpg";
        imageUrls[5] = "http://media.example/image/who/paper3_download.jpg";
        imageUrls[6] = "http://media.example/image/who/paper4_download.jpg";
        imageUrls[7] = "http://media.example/image/who/paper5_download.jpg";
        imageUrls[8] = "http://media.example/image/who/paper6_download.jpg";
        imageUrls[9] = "http://media.example/image/who/paper7_download.jpg";
        
        
        Intent myIntent = new Intent(
                getBaseContext(), ImageGridActivity.class);

        myIntent.putExtra("navigation", navigation);
        myIntent.putExtra("image", imageUrls);
        myIntent.putExtra("type", "TWD");
        startActivity(myIntent);
        finish();
    }
}
