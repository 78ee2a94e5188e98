/*
 * Loads a series in the background and builds its screen. doInBackground returns the activity's
 * loadFromUrl result for the first argument. On "ok", showSerieDetails fills the name, overview,
 * poster and fanart from the first entry of the activity's episodes list, records the series in a
 * four-slot recent list in shared preferences, and adds one button per season that opens that
 * season's episodes. Other results show only the layout and the ad, and the progress dialog is
 * dismissed on both paths.
 */
package com.zenvonor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.twdnew.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParserException;

// Loads the series details away from the main UI thread and adds them to the layout,
// with one button per season.
class SerieDetailsTask extends AsyncTask {
	final SerieActivity activity;
		private ProgressDialog progressDialog;

		SerieDetailsTask(SerieActivity activity) {
			this.activity = activity;
			progressDialog=new ProgressDialog(this.activity);
		}

        protected String fetchSerieInfo(String... urls) {

                String returnString ="";
        
                try {
                    returnString = activity.loadFromUrl(urls[0]);
                } catch (IOException e) {
                        e.printStackTrace();
                        // Errors turn into resource messages, which showSerieDetails treats as
                        // failure because they are not "ok".
                        returnString = activity.getResources().getString(R.string.connection_error);

                } catch (XmlPullParserException e) {
                        e.printStackTrace();
                        returnString = activity.getResources().getString(R.string.xml_error);
                }

                return returnString;

        }

        // onPostExecute displays the results of the AsyncTask.
        protected void showSerieDetails(String result) {
        	
        	
        	activity.setContentView(R.layout.serie);
        	
        	activity.showAd();
        	
        	
        	AdView mAdView = (AdView) activity.findViewById(R.id.adView);
	        mAdView.loadAd(new AdRequest.Builder().build());
	        mAdView.setAdListener(new AdVisibilityListener(activity, mAdView));
        	
        	
        	// Only "ok" fills the screen; with any other result no season buttons are added.
        	if(result.equals("ok")){
        	
                
        	ImageView poster = (ImageView) activity.findViewById(R.id.imageView1);
        	ImageView fanart = (ImageView) activity.findViewById(R.id.imageView2);

        	TextView trama = (TextView) activity.findViewById(R.id.textView1);
        	TextView nome = (TextView) activity.findViewById(R.id.textView2);
        		
       		// The first entry carries the series fields, while the list's last entry is read below
       		// for the season count.
       		nome.setText((String)((HashMap)activity.episodes.get(0)).get("SeriesName"));
       		trama.setText((String)((HashMap)activity.episodes.get(0)).get("Overview"));
			
       		com.image.cache.fetcher.ImageFetcher loader = 
       				new com.image.cache.fetcher.ImageFetcher(activity);
       		  
       				// Each image path is relative and is appended to the banners base; the two
       				// loads fill the poster and the fanart views.
       				loader.loadImage("http://www.thetvdb.com/banners/" +((HashMap)activity.episodes.get(0)).get("poster"), poster, false);
       				loader.loadImage("http://www.thetvdb.com/banners/" +((HashMap)activity.episodes.get(0)).get("fanart"), fanart, false);
       				
       		LinearLayout layout = (LinearLayout) activity.findViewById(R.id.layoutSerie);
       		       		

       	     // Slots TEMP_1 to TEMP_4 each hold "IMDB id|zap2it id", newest first; the defaults
       	     // fill all four when nothing is stored yet.
       	     SharedPreferences settings = activity.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE);
       	     
       	     
       	     
       	     String recent1= settings.getString("TEMP_1","tt0460649|EP00753796");
       	     String recent2= settings.getString("TEMP_2","tt0773262|EP00859795");
       	     String recent3= settings.getString("TEMP_3","tt1520211|SH01324002");
       	     String recent4= settings.getString("TEMP_4","tt0060028|SH003985");
       	     
      
  
	   			 System.out.println("entriesentries >> "+ ((HashMap)activity.episodes.get(0)).get("IMDB_ID"));
	   			 System.out.println("entriesentries >> "+ ((HashMap)activity.episodes.get(0)).get("zap2it_id"));
	   			 

       	     // A series is added only when both ids are non-empty and its IMDB id appears in no
       	     // slot; indexOf matches substrings, so an id contained anywhere in a stored value
       	     // counts as present.
       	     if(
       	    		 !"".equals(((HashMap)activity.episodes.get(0)).get("zap2it_id")) 
       	    		 && !"".equals(((HashMap)activity.episodes.get(0)).get("IMDB_ID"))
       	    		 && (
       	    				 recent1.indexOf((String)((HashMap)activity.episodes.get(0)).get("IMDB_ID"))==-1
       	    				 && recent2.indexOf((String)((HashMap)activity.episodes.get(0)).get("IMDB_ID"))==-1
       	    				 && recent3.indexOf((String)((HashMap)activity.episodes.get(0)).get("IMDB_ID"))==-1
       	    				 && recent4.indexOf((String)((HashMap)activity.episodes.get(0)).get("IMDB_ID"))==-1
       	    				 )
       	    		 )
       	     {
       	    	 String temp= 
       	    	 recent1+"$"
       	    	 +recent2+"$"
       	    	 +recent3+"$"
       	    	 +recent4;
       	    	 
       	    	 
       	    	 // The new entry goes in front, e.g. slots A, B, C, D with new X give "X$A$B$C$D".
       	    	 temp = (String)((HashMap)activity.episodes.get(0)).get("IMDB_ID")+"|"+
           	    	 ((HashMap)activity.episodes.get(0)).get("zap2it_id")+"$"
           	    	 +temp;

                // Taking only four tokens shifts A, B and C into slots 2 to 4 and drops D.
                StringTokenizer st = new StringTokenizer(temp, "$");
       	    	 
       	    	 
			     SharedPreferences.Editor editor = settings.edit();
			     editor.putString("TEMP_1", (String)st.nextElement());
			     editor.putString("TEMP_2", (String)st.nextElement());
			     editor.putString("TEMP_3", (String)st.nextElement());
			     editor.putString("TEMP_4", (String)st.nextElement());
			     // commit saves the four slots together, so the stored list is never left
			     // half-shifted.
			     editor.commit();
       	     }
        		
        		
        		
        		
   			 // The highest season is read from the last entry, so the list must end with the top
   			 // season; e.g. a last SeasonNumber of "5" yields five buttons, and "0" yields none.
   			 int maxSeason = new Integer((String)((HashMap)activity.episodes.get(activity.episodes.size()-1)).get("SeasonNumber"));
   			 
   			 activity.navigation.setSortOrder(maxSeason);
   			 
   			 for(int i=0;i<maxSeason;i++){
	        		Button btn = new Button(activity); // Dynamically generating Elements
	        		btn.setHint(""+(i+1)); // The season number, read back on click
	        		// Each listener holds this task, so it can reach the activity's navigation and
	        		// episodes when pressed.
	        		btn.setOnClickListener(new SeasonClickListener(this));
	        		
	        		btn.setText("Season " +(i+1));
	        		btn.setLayoutParams(new android.view.ViewGroup.LayoutParams(
	                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
	                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
	        		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	        			android.view.ViewGroup.LayoutParams.FILL_PARENT,
	    	            android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
	        		// FILL_PARENT width with 2 px margins stacks the season buttons full-width in
	        		// the series layout.
	        		params.setMargins(2, 2, 2, 2);
	        		// Add the View
	        		layout.addView(btn, params);

	        		
   			 }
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
                // The cast needs execute to receive a real String[] with the URL first.
                return fetchSerieInfo((String[])arg0);
        }

        @Override
        protected void onPostExecute(Object result) {
        		showSerieDetails((String)result);
        		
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
