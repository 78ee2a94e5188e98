/*
 * Looks up a series on a background thread and fills one of the activity's four display slots with
 * the first match. A progress dialog opens first. The background step splits a "slot|first|second"
 * argument, downloads a remote-id lookup through the activity's api and cache, and parses the
 * reply into a list of maps. The UI step then sets the chosen slot's title, id, label and banner
 * image. The slot and results fields carry state from the background step to the UI step, and
 * errors travel back as the result string.
 */
package com.zenvonor;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.twdnew.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Looks up a series and shows it in one of the four slots of the activity.
 */
class RecentSeriesLoadTask extends AsyncTask {
    /**
     * Dialog shown while the lookup is running.
     */
    private ProgressDialog progressDialog;
    /**
     * Supplies the api, the cache, saveCache and the views, and receives the slot's title and
     * seriesId fields.
     */
    final SearchActivity activity;
    /**
     * Written by loadInBackground and read by showResult. The empty default matches no slot, so
     * nothing is filled if it is never set.
     */
    private String slot = "";

    @Override
    protected void onPreExecute() {
        try {
            // Runs on the UI thread before doInBackground, using the dialog built in the
            // constructor. A failure to show is only printed, and the lookup still runs.
            progressDialog.setMessage("Wait please...");
            progressDialog.show();
        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    /**
     * Stays null when no fetch ran or when a RuntimeException cut the parse short. showResult
     * checks for this.
     */
    private List results = null;


    RecentSeriesLoadTask(SearchActivity activity) {
        super();
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    /**
     * Returns "ok", also when the stream is null and the parse fails on it, so showResult must cope
     * with results staying null. A failed download, save or parse throws on to loadInBackground.
     */
    private String fetchData(String urlPath) throws IOException, XmlPullParserException {
        InputStream input = null;
        // A new parser is made for each fetch.
        XmlListParser mParser = new XmlListParser();

        try {
            input = activity.api.downloadWithCache(urlPath, activity.cache);
            // A null stream still goes on to saveCache and the parser. The parser's failure on it
            // is printed and swallowed, as the toast has told the user.
            if (input == null)
                activity.runOnUiThread(new RecentSeriesNoCacheToastRunnable(this));
            // Runs after every download, including one that gave a null stream.
            activity.saveCache();
            // Parse the response.

            results = mParser.parse(input, "Data");


            return "ok";
        } catch (RuntimeException e) {
            // A RuntimeException from the download, the save or the parse is printed and falls
            // through to "ok" below, leaving results as it was.
            e.printStackTrace();
        } finally {
            if (input != null) {
                // An IOException from close propagates, so loadInBackground reports it as a
                // connection error.
                input.close();
            }
        }

        return "ok";
    }


    protected String loadInBackground(String... args) {
        try {
            // Argument format: slot|first|second
            final StringTokenizer tokenizer = new StringTokenizer(args[0], "|");

            // The first token names the slot. For example, "2|a|b" gives slot "2".
            slot = (String) tokenizer.nextElement();
            // countTokens counts only what remains after the slot. "2|a|b" leaves 2 tokens, so it
            // fetches. "2|a" leaves 1, so it returns "" and showResult only dismisses the dialog.
            if (tokenizer.countTokens() > 1)
                return fetchData(activity.api.getRemoteIdUrl((String) tokenizer.nextElement(), (String) tokenizer.nextElement()));
            else
                return "";
        } catch (IOException io) {
            io.printStackTrace();
            // Any non-"ok" string makes showResult skip the slot update; an error text is shown.
            return activity.getResources().getString(R.string.connection_error);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            // A parse error becomes the xml_error text, which showResult shows as a toast.
            return activity.getResources().getString(R.string.xml_error);
        }
    }


    protected void showResult(String error) {
        // Only "ok" reaches the slot code; an error message is shown and "" shows nothing. The
        // dialog is dismissed in every case.
        if (error.equals("ok")) {

            if (results != null) {


                // Only the first entry is used. An empty list leaves every slot unchanged.
                if (results.size() > 0) {
                    // Each slot test is separate, and any slot other than "1" to "4" matches none
                    // of them.
                    if (slot.equals("1")) {
                        activity.title1 = (String) ((HashMap) results.get(0)).get("SeriesName");
                        activity.seriesId1 = (String) ((HashMap) results.get(0)).get("seriesid");
                        RelativeLayout lay1 = (RelativeLayout) activity.findViewById(R.id.l_tmp1);
                        // The slot's layout is made visible before its image and text are filled.
                        lay1.setVisibility(View.VISIBLE);

                        ImageView img = (ImageView) activity.findViewById(R.id.image_tmp1);
                        TextView txt = (TextView) activity.findViewById(R.id.text_tmp1);

                        txt.setText((CharSequence) (((HashMap) results.get(0)).get("SeriesName")));

                        // A fresh ImageFetcher is made for each slot update.
                        com.image.cache.fetcher.ImageFetcher mImageFetcher =
                                new com.image.cache.fetcher.ImageFetcher(activity);

                        // The banner value is appended to a fixed base path, and loading goes into
                        // the slot's ImageView.
                        mImageFetcher.loadImage("http://www.thetvdb.com/banners/" + ((HashMap) results.get(0)).get("banner"), img, false);
                    }
                    // Slots 2 to 4 repeat slot 1's steps with their own layout, image, text and
                    // activity fields.
                    if (slot.equals("2")) {
                        activity.title2 = (String) ((HashMap) results.get(0)).get("SeriesName");
                        activity.seriesId2 = (String) ((HashMap) results.get(0)).get("seriesid");
                        RelativeLayout lay2 = (RelativeLayout) activity.findViewById(R.id.l_tmp2);
                        lay2.setVisibility(View.VISIBLE);

                        ImageView img = (ImageView) activity.findViewById(R.id.image_tmp2);
                        TextView txt = (TextView) activity.findViewById(R.id.text_tmp2);

                        txt.setText((CharSequence) (((HashMap) results.get(0)).get("SeriesName")));
                        com.image.cache.fetcher.ImageFetcher mImageFetcher =
                                new com.image.cache.fetcher.ImageFetcher(activity);

                        mImageFetcher.loadImage("http://www.thetvdb.com/banners/" + ((HashMap) results.get(0)).get("banner"), img, false);
                    }
                    if (slot.equals("3")) {
                        activity.title3 = (String) ((HashMap) results.get(0)).get("SeriesName");
                        activity.seriesId3 = (String) ((HashMap) results.get(0)).get("seriesid");
                        RelativeLayout lay3 = (RelativeLayout) activity.findViewById(R.id.l_tmp3);
                        lay3.setVisibility(View.VISIBLE);

                        ImageView img = (ImageView) activity.findViewById(R.id.image_tmp3);
                        TextView txt = (TextView) activity.findViewById(R.id.text_tmp3);

                        txt.setText((CharSequence) (((HashMap) results.get(0)).get("SeriesName")));

                        com.image.cache.fetcher.ImageFetcher mImageFetcher =
                                new com.image.cache.fetcher.ImageFetcher(activity);
                        mImageFetcher.loadImage("http://www.thetvdb.com/banners/" + ((HashMap) results.get(0)).get("banner"), img, false);
                    }
                    if (slot.equals("4")) {
                        activity.title4 = (String) ((HashMap) results.get(0)).get("SeriesName");
                        activity.seriesId4 = (String) ((HashMap) results.get(0)).get("seriesid");
                        RelativeLayout lay4 = (RelativeLayout) activity.findViewById(R.id.l_tmp4);
                        lay4.setVisibility(View.VISIBLE);

                        ImageView img = (ImageView) activity.findViewById(R.id.image_tmp4);
                        TextView txt = (TextView) activity.findViewById(R.id.text_tmp4);

                        txt.setText((CharSequence) (((HashMap) results.get(0)).get("SeriesName")));
                        com.image.cache.fetcher.ImageFetcher mImageFetcher =
                                new com.image.cache.fetcher.ImageFetcher(activity);

                        mImageFetcher.loadImage("http://www.thetvdb.com/banners/" + ((HashMap) results.get(0)).get("banner"), img, false);
                    }
                }

            }
        } else if (!error.equals("")) {
            // Uses the application context, so the toast does not depend on the activity's window.
            Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        }

        try {
            // The isShowing guard skips a dialog that never opened. Failures to dismiss are
            // printed only.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object... args) {
        // Runs on the background thread and passes the arguments on to the typed loadInBackground.
        return loadInBackground((String[]) args);
    }

    @Override
    protected void onPostExecute(Object object) {

        // Runs on the UI thread after doInBackground. The object is the String that
        // loadInBackground returned.
        showResult((String) object);
    }


}
