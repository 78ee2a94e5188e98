package com.app.image.cache;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;

/**
 * Reads a serialized ImageCache and refuses every other class, so a cache file that another app
 * replaced on shared storage can't make this one build objects of its choosing.
 */
public class ImageCacheInputStream extends ObjectInputStream {

	public ImageCacheInputStream(InputStream in) throws IOException {
		super(in);
	}

	@Override
	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		String name = desc.getName();
		if (!name.equals(ImageCache.class.getName()) && !name.equals(HashMap.class.getName())) {
			throw new InvalidClassException(name, "not part of the response cache");
		}
		return super.resolveClass(desc);
	}
}
