package com.app.image.cache;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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

	/**
	 * Reads the cache saved at path. Only the cache's own classes are read, so a file that another
	 * app replaced on shared storage can't make this one build objects of its choosing.
	 */
	public static ImageCache readFrom(String path) throws IOException, ClassNotFoundException {
		try (FileInputStream file = new FileInputStream(path);
				ObjectInputStream in = new ImageCacheInputStream(file)) {
			return (ImageCache) in.readObject();
		}
	}

	/**
	 * Saves this cache at path, replacing the file. The file is created before the cache is
	 * written, so a failed write leaves a partial file behind.
	 */
	public void writeTo(String path) throws IOException {
		try (FileOutputStream file = new FileOutputStream(path);
				ObjectOutputStream out = new ObjectOutputStream(file)) {
			out.writeObject(this);
			out.flush();
		}
	}
}
