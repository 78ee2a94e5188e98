/*
 * Opens the episode screen for the season whose button was tapped, storing in the shared
 * navigation the season, its episode count as the page total, and episode 1.
 */
package com.zenvonor;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.Iterator;

class SeasonClickListener implements View.OnClickListener {
		final SerieDetailsTask task;

		SeasonClickListener(SerieDetailsTask serieDetailsTask) {
			this.task = serieDetailsTask;
		}

		@Override
		public void onClick(View v) {
    	    int i=0;
    	    
    	    // The button's hint holds the season number as text, e.g. "3"; a non-numeric hint
    	    // throws NumberFormatException.
    	    task.activity.navigation.setSeason(new Integer(((Button)v).getHint().toString()));
    	    
            // Count the episodes of the selected season
            for (Iterator it = task.activity.episodes.iterator(); it.hasNext();) {
        	    	HashMap entry = 
        	    (HashMap) it.next();
                 // Seasons are compared as strings, so "3" matches only a SeasonNumber of exactly
                 // "3"; entries without one are skipped.
                 if(entry.get("SeasonNumber")!=null && ((String) entry.get("SeasonNumber")).equals(""+task.activity.navigation.getSeason()))
                	 i++;
                }
    	    
    	    Intent intent = new Intent(task.activity.getBaseContext(), EpisodioActivity.class);
    	     task.activity.navigation.setPage(i);
			 task.activity.navigation.setEpisode(1);
    	    intent.putExtra("navigation",task.activity.navigation);
    	     task.activity.startActivity(intent);
    	     task.activity.finish();

                       
        }
}
