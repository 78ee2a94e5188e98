package com.app.image.cache;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Response cache: the text of each downloaded URL, kept by URL. The screens serialize it whole to
 * cache.v10.bin, so it holds only serializable state.
 */
public class ImageCache implements Serializable {

	private static final long serialVersionUID = 1L;

	private final HashMap<String, String> responses = new HashMap<String, String>();

	/**
	 * Returns the text stored for url as a stream, or null when nothing is stored for it.
	 */
	public InputStream get(String url) {
		String text = responses.get(url);
		return text == null ? null : new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Stores text for url, replacing what was stored before.
	 */
	public void put(String url, String text) {
		responses.put(url, text);
	}
}
