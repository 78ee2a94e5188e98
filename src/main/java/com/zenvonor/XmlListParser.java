/*
 * Turns an XML list into a List of HashMaps, one per Banner, Series, Episode, Actor or Name
 * element under the named root, each mapping child element names to their text. parse sets up the
 * pull parser and closes the stream on every path. readEntries walks the root's children,
 * readEntry reads each one's leaf elements through readTag and readText, and skip passes over any
 * other element together with its whole subtree.
 */
package com.zenvonor;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlListParser {

	// We don't use namespaces
	private static final String ns = null;

	private String readText(XmlPullParser parser) throws IOException,
			XmlPullParserException {
		String result = "";
		// An empty element such as <Overview/> yields "" with the parser already on its end tag,
		// which readTag then checks.
		if (parser.next() == XmlPullParser.TEXT) {
			result = parser.getText();
			parser.nextTag();
		}
		return result;
	}

	private List readEntries(XmlPullParser parser, String pName)
			throws XmlPullParserException, IOException {
		List entries = new ArrayList();

		parser.require(XmlPullParser.START_TAG, ns, pName);
		// Each child is consumed up to its own end tag by readEntry or skip, so the first END_TAG
		// seen here closes the root.
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG)
				continue;
			String name = parser.getName();
			if (name.equals("Banner") || name.equals("Series")
					|| name.equals("Episode") || name.equals("Actor") || name.equals("Name")) {
				HashMap entry = readEntry(parser, name);
				if (entry != null)
					entries.add(entry);
			} else {
				skip(parser);
			}
		}
		return entries;
	}

	private void skip(XmlPullParser parser) throws XmlPullParserException,
			IOException {
		if (parser.getEventType() != XmlPullParser.START_TAG)
			throw new IllegalStateException();
		// Depth counts open tags, e.g. <a><b/></a> goes 1, 2, 1, 0 and stops on </a>.
		int depth = 1;
		while (depth != 0) {
			switch (parser.next()) {
			case XmlPullParser.END_TAG:
				depth--;
				break;
			case XmlPullParser.START_TAG:
				depth++;
				break;
			}
		}
	}

	private String readTag(XmlPullParser parser, String tag)
			throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, tag);
		String value = readText(parser);
		// Each child must hold only text; a nested element leaves the parser off this end tag, and
		// require throws.
		parser.require(XmlPullParser.END_TAG, ns, tag);
		return value;
	}

	private HashMap readEntry(XmlPullParser parser, String pName)
			throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, ns, pName);


        HashMap entry = new HashMap();
    	
		// Read every child element as a name/value pair
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG)
				continue;
			String name = parser.getName();
			String value = readTag(parser, name);
			entry.put(name, value);
		}
		
		// Series, Episode and Name entries without an Overview child are dropped, while Actor and
		// Banner entries are kept regardless.
		if(!pName.equals("Actor") && !pName.equals("Banner") && entry.get("Overview")==null)
			return null;
		else

		return entry;
	}

	public List parse(InputStream in, String pName) throws XmlPullParserException,
			IOException {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(in, null);
			parser.nextTag();
			return readEntries(parser,pName);
		} finally {
			in.close();
		}
	}
}
