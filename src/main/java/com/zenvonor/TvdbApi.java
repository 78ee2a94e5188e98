/*
 * Holds navigation state (series id, season, episode, page, sort order, zap id) and builds TheTVDB
 * request URLs from it. Because it is serializable, the whole object travels between screens as an
 * intent extra. downloadWithCache serves a URL's body from the cache, or fetches it once over HTTP
 * and stores it there.
 */
package com.zenvonor;

import com.app.image.cache.ImageCache;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * class to handle API urls.
 */
public class TvdbApi implements Serializable {

	String apiKey = "";
	String language = "";
	String seriesId = "";
	String baseDomain = "";
	String zapId = "";
	int episode = 1;
	int season = 1;
	int page = 1;
	int sortOrder = 1;

	public TvdbApi(String baseDomain) {
		this.apiKey = "YOUR_TVDB_API_KEY";
		// The language is fixed at construction and stays with the serialized object, so later
		// URLs keep it even if the device locale changes.
		this.language = Locale.getDefault().getLanguage();
		this.baseDomain = baseDomain;
	}

	/**
	 * Joins lines without their terminators, so a body of "a", a line break, then "b" comes back
	 * as "ab". Bytes are decoded with the platform default charset.
	 */
	private String readStream(InputStream str) throws IOException {

		InputStreamReader in = new InputStreamReader(str);
		StringBuilder builder = new StringBuilder();
		BufferedReader bufferedReader = new BufferedReader(in);
		String line = bufferedReader.readLine();
		while (line != null) {
			builder.append(line);
			line = bufferedReader.readLine();
		}
		return builder.toString();
	}
	/**
	 * A cache hit makes no request. On a miss the body is fetched with a 15 second connect timeout
	 * and a 10 second read timeout, stored as a string, then read back, so both paths return the
	 * cache's stream. A failed connect returns null, and a failure while reading throws and stores
	 * nothing.
	 */
	public InputStream downloadWithCache(String urlString, ImageCache cache)
			throws IOException {

		System.out.println("### downloadUrl ");
		InputStream stream = cache.get(urlString);
		System.out.println("### urlString "+urlString);
		if (stream == null) {
			System.out.println("### CACHE NO ");
			URL url = new URL(urlString);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(10000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			
		    
		    stream = null;
			try{// Starts the query
				conn.connect();
			}catch(Exception e){
				return stream;
			}
			
			String response;
			try {
				response=readStream( conn.getInputStream());
			} finally {
				// The finally block disconnects even when reading fails.
				conn.disconnect();
			}
			cache.put(urlString,response);
			stream = cache.get(urlString);
			System.out.println("### STORE  "+(cache.get(urlString)!=null));
		}else{
			System.out.println("### CACHE SI ");
		}
		return stream;
	}

	public String getSeriesUrl() {
		return "http://thetvdb.com/api/" + apiKey + "/series/" + seriesId + "/all/"
				+ language + ".xml";
	}

	public String getSearchUrl(String searchString) {
		String returnValue = null;
		try {

			// URL encoding turns spaces into plus signs, so "The Show" is sent as The+Show.
			returnValue = baseDomain + "/api/GetSeries.php?seriesname=" + URLEncoder.encode(searchString, "UTF-8");
			returnValue = returnValue + "&language=" + language;

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return returnValue;
	}

	/**
	 * Unlike the search name, these ids are inserted without encoding.
	 */
	public String getRemoteIdUrl(String IMDB_ID, String ZAP2IT_ID) {
		return "http://thetvdb.com/api/GetSeriesByRemoteID.php?imdbid=" + IMDB_ID
				+ "&language=" + language + "&zap2it=" + ZAP2IT_ID;
	}

	public void setSeason(int season) {
		this.season = season;
	}

	public String getActorsUrl() {
		return "http://thetvdb.com/api/" + apiKey + "/series/" + seriesId + "/actors.xml";
	}

	public void setEpisode(int episode) {
		this.episode = episode;
	}

	public void setSeriesId(String seriesId) {
		this.seriesId = seriesId;
	}

	/**
	 * Addresses a single episode, for example season 2 and episode 5 give .../default/2/5/
	 * followed by the language and ".xml".
	 */
	public String getDefaultUrl() {
		return "http://thetvdb.com/api/" + apiKey + "/series/" + seriesId + "/default/" + season + "/" + episode + "/" + language + ".xml";
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setZapId(String zapId) {
		this.zapId = zapId;
	}

	public String getBannerBaseUrl() {
		return "http://www.thetvdb.com/banners/";
	}

	public String getWikipediaUrl(String serieName) {
		// Only spaces are replaced, so "The Show" becomes The_Show. An Italian language gets the
		// Italian wiki and any other gets the English one.
		String termName = serieName.replaceAll(" ", "_");

		if (language.equalsIgnoreCase("it")) {
			return "http://it.wikipedia.org/wiki/" + termName;
		} else {
			return "http://en.wikipedia.org/wiki/" + termName;
		}
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getBannersUrl() {
		return "http://thetvdb.com/api/" + apiKey + "/series/" + seriesId + "/banners.xml";
	}

	public int getSeason() {
		return season;
	}

	public int getEpisode() {
		return episode;
	}

	public int getPage() {
		return page;
	}

	public String getZapId() {
		return zapId;

	}
}
