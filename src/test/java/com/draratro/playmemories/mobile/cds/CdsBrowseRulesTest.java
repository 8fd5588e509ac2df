/*
 * Posts ContentDirectory SOAP actions by hand to a StandInCamera that offers pulling pictures,
 * then feeds each response to the app's own parsers. soap() builds the envelope and returns the
 * raw body. parserOn() reshapes that body into one line with the escaped DIDL markup turned back
 * into tags, so the parsers see container elements directly. The first test browses the Date
 * container and checks every day container it finds; the second checks the sort criterion read
 * from GetSortCapabilities.
 */
package com.draratro.playmemories.mobile.cds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import com.draratro.playmemories.mobile.cds.action.parser.CdsContainerParser;
import com.draratro.playmemories.mobile.cds.action.parser.SortCapabilitiesParser;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import stubs.camera.StandInCamera;

/**
 * Rules under the DLNA list: the camera's "Date" container lists one container a day, each read
 * with its id, its picture count (childCount) and its title from the nested dc:title; the browse
 * is sorted on the first sort capability the app knows, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CdsBrowseRulesTest {

    @Test
    public void dayContainersAreReadWithIdCountAndTitle() throws Exception {
        // The camera is started with four pictures, so the childCounts of all day containers must
        // add up to 4.
        final StandInCamera camera = StandInCamera.start("offer=pull", "http=0", "ssdp=0", "ptp=0", "pictures=4");
        try {
            // A RequestedCount of 0 asks ContentDirectory for all children of Date in one reply.
            final XmlPullParser parser = parserOn(soap(camera, "Browse", "<ObjectID>Date</ObjectID><BrowseFlag>BrowseDirectChildren</BrowseFlag>"
                    + "<Filter>*</Filter><StartingIndex>0</StartingIndex><RequestedCount>0</RequestedCount><SortCriteria></SortCriteria>"));
            final List<BrowseResponseContainer> days = new ArrayList<>();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Every container start tag is handed to CdsContainerParser, which reads that
                // container. All other parse events are passed over.
                if (event == XmlPullParser.START_TAG && parser.getName().equals("container")) {
                    days.add(new CdsContainerParser().parse(parser));
                }
            }
            // With an empty list the loop below would check nothing, so at least one day is
            // required.
            assertTrue(!days.isEmpty());
            int pictures = 0;
            for (final BrowseResponseContainer day : days) {
                assertTrue(day.mTitle, day.mTitle.matches("\\d{4}-\\d{2}-\\d{2}"));
                // Each day's id is its title with D in front of it.
                assertEquals("D" + day.mTitle, day.mId);
                pictures += day.mChildCount;
            }
            assertEquals(4, pictures);
        } finally {
            camera.stop();
        }
    }

    @Test
    public void sortCriteriaIsTheFirstKnownCapabilityNewestFirst() throws Exception {
        final StandInCamera camera = StandInCamera.start("offer=pull", "http=0", "ssdp=0", "ptp=0");
        try {
            // The parser returns the chosen capability with a minus in front, which is the
            // newest-first form.
            assertEquals("-dc:date", SortCapabilitiesParser.parse(parserOn(soap(camera, "GetSortCapabilities", ""))));
        } finally {
            camera.stop();
        }
    }

    /** The response as SoapUtil hands it on: one line, the DIDL's entities unescaped. */
    private static XmlPullParser parserOn(final String response) throws Exception {
        final XmlPullParser parser = Xml.newPullParser();
        // Newlines are removed first so the XML is one line. Then &quot;, &gt; and &lt; are
        // unescaped so the DIDL inside the Result element parses as elements.
        parser.setInput(new StringReader(response.replace("\n", "").replace("&quot;", "\"").replace("&gt;", ">").replace("&lt;", "<")));
        return parser;
    }

    private static String soap(final StandInCamera camera, final String action, final String arguments) throws Exception {
        final String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                + "<u:" + action + " xmlns:u=\"urn:schemas-upnp-org:service:ContentDirectory:1\">" + arguments + "</u:" + action + "></s:Body></s:Envelope>";
        // The ContentDirectory control endpoint under the camera's baseUrl.
        final HttpURLConnection connection = (HttpURLConnection) new URL(camera.baseUrl() + "/upnp/control/ContentDirectory").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
        // The SOAPACTION header names the service type and the action, quoted, matching the body's
        // u: element.
        connection.setRequestProperty("SOAPACTION", "\"urn:schemas-upnp-org:service:ContentDirectory:1#" + action + "\"");
        // The output stream is closed before the response code is read, which sends the request.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        // Any answer other than 200, such as a SOAP fault, fails the test here before parsing.
        assertEquals(200, connection.getResponseCode());
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(bytes);
        }
        return bytes.toString("UTF-8");
    }
}
