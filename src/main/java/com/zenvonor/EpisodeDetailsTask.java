/*
 * Loads one episode in the background and then rebuilds the episode screen. onPreExecute shows a
 * progress dialog, doInBackground passes the first argument to the activity's loadFromUrl and
 * returns the string it gives, and onPostExecute hands that string to showEpisode. showEpisode
 * always sets the layout and starts a banner ad. It fills the page counter, arrow buttons, title,
 * overview and poster only when the string is "ok", reading the first entry of the activity's
 * episodes list and its navigation state. The dialog is dismissed last on either path.
 */
package com.zenvonor;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.twdnew.R;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

// Loads the episode details away from the main UI thread and adds them to the layout.
class EpisodeDetailsTask extends AsyncTask {
       final EpisodioActivity activity;
		private ProgressDialog progressDialog;

		EpisodeDetailsTask(EpisodioActivity episodioActivity) {
			activity = episodioActivity;
			progressDialog=new ProgressDialog(activity);
		}

		protected String fetchEpisode(String... urls) {

                String returnString ="";
        
                try {
                    returnString = activity.loadFromUrl(urls[0]);
                } catch (IOException e) {
                        e.printStackTrace();
                        // Any failure becomes a resource message instead of "ok", so showEpisode
                        // shows the bare layout with no episode data.
                        returnString = activity.getResources().getString(R.string.connection_error);

                } catch (XmlPullParserException e) {
                        e.printStackTrace();
                        returnString = activity.getResources().getString(R.string.xml_error);
                }

                return returnString;

        }

        // onPostExecute displays the results of the AsyncTask.
        protected void showEpisode(String result) {
    
           	
           	activity.setContentView(R.layout.episodio);
           	
           	activity.showAd();
        	
        	AdView mAdView = (AdView) activity.findViewById(R.id.adView);
	        mAdView.loadAd(new AdRequest.Builder().build());
	        mAdView.setAdListener(new AdVisibilityListener(activity, mAdView));
        
        	// Only the literal "ok" counts as success; the error strings from fetchEpisode fall
        	// straight through to the dialog dismissal.
        	if(result.equals("ok")){
        	
        		 TextView pagina = (TextView) activity.findViewById(R.id.textView3);

	     		   // Shows the position within the season, e.g. episode 3 with page 10 gives
	     		   // "3/10"; page holds the season's episode count that the season button stores.
	     		   pagina.setText(""+activity.navigation.getEpisode()+"/"+activity.navigation.getPage());
   			 
   				
   			 ImageButton btnLeft = (ImageButton) activity.findViewById(R.id.imageButton10);
   			 
   			 // No earlier episode exists at number 1, so the left arrow is hidden.
   			 if(activity.navigation.getEpisode()==1)
   				btnLeft.setVisibility(View.GONE);
   			 
   			 
   			 ImageButton btnRight = (ImageButton) activity.findViewById(R.id.imageButton4);
   			 
   			 // When the episode number reaches the count, e.g. 10 of 10, there is no next episode,
   			 // so the right arrow is hidden.
   			 if(activity.navigation.getEpisode()==activity.navigation.getPage())
	   				btnRight.setVisibility(View.GONE);
	   			 
           
                
        	ImageView poster = (ImageView) activity.findViewById(R.id.imageView1);
        	ImageView fanart = (ImageView) activity.findViewById(R.id.imageView2);

        	TextView trama = (TextView) activity.findViewById(R.id.textView1);
        	TextView nome = (TextView) activity.findViewById(R.id.textView2);
        		
       		nome.setText(((HashMap)activity.episodes.get(0)).get("EpisodeNumber")+" "+((HashMap)activity.episodes.get(0)).get("EpisodeName"));
       		trama.setText((String)((HashMap)activity.episodes.get(0)).get("Overview"));
			
       		com.image.cache.fetcher.ImageFetcher loader = 
       				new com.image.cache.fetcher.ImageFetcher(activity);
       		  
       				loader.loadImage("http://www.thetvdb.com/banners/" +((HashMap)activity.episodes.get(0)).get("filename"), poster, false);
       				
       		
       	}
       		       		        		
        
        try{
			if(progressDialog.isShowing())
				progressDialog.dismiss();}
			catch (Exception e) {
			e.printStackTrace();
			}
        	
                        
        }

        @Override
        protected Object doInBackground(Object... arg0) {
                // The cast needs execute to have received a real String[], with the URL at index
                // 0.
                return fetchEpisode((String[])arg0);
        }

        @Override
        protected void onPostExecute(Object result) {
        	
        		showEpisode((String)result);
        		
        }

		@Override
		protected void onPreExecute() {
			try{
			progressDialog.setMessage("Wait please...");
			progressDialog.show();}
			catch (Exception e) {
			e.printStackTrace();
			}
		}

}
