/*
 * Downloads an actor or banner list in the background and opens the image grid with it.
 * fetchImages picks the root element and URL key from the second argument, reads the list through
 * the activity's navigation cache, parses it, and fills the activity's imageUrls, actorNames and
 * actorRoles arrays. onImagesLoaded then passes those arrays and the navigation to
 * ImageGridActivity and closes the series screen. A progress dialog spans the work, shown before
 * it and dismissed after.
 */
package com.zenvonor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

class ImageListLoadTask extends AsyncTask {
        final SerieActivity activity;
		private ProgressDialog progressDialog;
		
		ImageListLoadTask(SerieActivity serieActivity) {
			activity = serieActivity;
			progressDialog=new ProgressDialog(activity);
		}

        protected String fetchImages(String... urls) {
                XmlListParser parser = new XmlListParser();
                // Stays empty when the download or the parse fails, so the grid opens with no images.
                List entries = new ArrayList();
                String pathKey="Image";
                try {
                	
                	String name = "Banners";
                		
					// The second argument "1" selects the actor list, read from an Actors root
					// with the Image key; any other value selects Banners with BannerPath.
					if("1".equals(urls[1])){
						
						name = "Actors";
						pathKey = "Image";
						
					} else{
						
						name = "Banners";
						pathKey = "BannerPath";
					}
					
					System.out.println("#### name"+name);
					System.out.println("#### path"+pathKey);            

                        System.out.println("#### navigation"+activity.navigation);        
                        
                      InputStream stream = activity.navigation.downloadWithCache(urls[0], activity.cache);
                	  
                	  // This runs on the background thread, so the toast goes through
                	  // runOnUiThread. It comes before the parse, which throws on a null stream.
                	  if(stream==null)
                		  activity.runOnUiThread(new ImageListNoCacheToastRunnable(this));
                	  entries = parser.parse(stream, name);
                	  
                	  // writeCache runs only after a successful parse; an exception earlier skips
                	  // it.
                	  activity.writeCache();
                        
                } catch (Exception e) {
                        e.printStackTrace();
                }

                        System.out.println("#### dati "+entries);

                        // All three arrays match the entry count; for banners the name and role
                        // arrays stay filled with nulls, and an empty list yields empty arrays.
                        activity.imageUrls = new String[entries.size()];
                        activity.actorRoles = new String[entries.size()];
                        activity.actorNames = new String[entries.size()];
                        int i=0;
                        for (Iterator it = entries.iterator(); it.hasNext();) {
                    		
                        	HashMap entry = 
                    	(HashMap) it.next();
                    	
	                    String image = (String) entry.get(pathKey);    	    
	                    
	                	if("1".equals(urls[1])){
	                	activity.actorNames[i]=(String) entry.get("Name");
	                	activity.actorRoles[i]=(String) entry.get("Role");
	                	}
	          
	                	// Each URL is the navigation's banner base joined to the entry's relative
	                	// path, kept in list order.
	                	activity.imageUrls[i]=activity.navigation.getBannerBaseUrl()+image;
	                	i++;
                    }

                // The type flag is returned unchanged and becomes onImagesLoaded's argument.
                return urls[1];

        }
        // onPostExecute displays the results of the AsyncTask.
        protected void onImagesLoaded(String typeImage) {
        	// The extra "image" carries the URLs, "imageName" the names and "imageActor"
        	// the roles.
        	Intent intent = new Intent(activity.getBaseContext(), ImageGridActivity.class);
	    	    intent.putExtra("navigation",activity.navigation);
	    	    intent.putExtra("image",activity.imageUrls);
	    	    intent.putExtra("imageName",activity.actorNames);
	    	    intent.putExtra("imageActor",activity.actorRoles);
	    	    activity.startActivity(intent);
	    	    // Finishing keeps the series screen from staying on the back stack beneath the
	    	    // grid.
	    	    activity.finish();
	    	    
                try{
    			if(progressDialog.isShowing())
    				progressDialog.dismiss();}
    			catch (Exception e) {
    			e.printStackTrace();
    			}
        }

        @Override
        protected Object doInBackground(Object... arg0) {
                // The cast needs a real String[]: the URL at index 0 and the type flag at index 1.
                return fetchImages((String[])arg0);
        }

        @Override
        protected void onPostExecute(Object result) {
                onImagesLoaded((String)result);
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
