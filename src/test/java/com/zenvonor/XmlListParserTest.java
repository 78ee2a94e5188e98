/*
 * Checks which records XmlListParser keeps under the named root and which XML it rejects.
 */
package com.zenvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class XmlListParserTest {

	private static List parse(String xml, String root) throws Exception {
		return new XmlListParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), root);
	}

	@Test
	public void keepsRecordsWithOverviewAndActorsAndBannersWithout() throws Exception {
		// Kept, in order: Series B, whose empty Overview becomes an empty string, then the Actor
		// and the Banner, which need no Overview. Series A has no Overview, and the Series inside
		// Other is not a direct child of Data, so both are dropped.
		List records = parse("<Data><Series><SeriesName>A</SeriesName></Series>"
				+ "<Series><SeriesName>B</SeriesName><Overview/></Series>"
				+ "<Other><Series><Overview>x</Overview></Series></Other>"
				+ "<Actor><Name>C</Name></Actor><Banner><BannerPath>p</BannerPath></Banner></Data>", "Data");
		assertEquals(3, records.size());
		assertEquals("B", ((Map) records.get(0)).get("SeriesName"));
		assertEquals("", ((Map) records.get(0)).get("Overview"));
		assertEquals("C", ((Map) records.get(1)).get("Name"));
		assertEquals("p", ((Map) records.get(2)).get("BannerPath"));
	}

	@Test
	public void otherRootOrNestedFieldIsAnXmlError() {
		// A root other than the named one, or an element inside a field, is a parse error.
		assertThrows(XmlPullParserException.class, () -> parse("<Actors><Actor/></Actors>", "Data"));
		assertThrows(XmlPullParserException.class,
				() -> parse("<Data><Series><Overview><b/></Overview></Series></Data>", "Data"));
	}
}
