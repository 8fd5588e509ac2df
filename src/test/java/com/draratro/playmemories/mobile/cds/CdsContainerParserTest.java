package com.draratro.playmemories.mobile.cds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import com.draratro.playmemories.mobile.cds.action.parser.CdsContainerParser;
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
 * DIDL rule under the DLNA list: the camera's "Date" container lists one container a day, and
 * each is read with its id, its picture count (childCount) and its title from the nested dc:title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CdsContainerParserTest {

    @Test
    public void dayContainersAreReadWithIdCountAndTitle() throws Exception {
        final StandInCamera camera = StandInCamera.start("offer=pull", "http=0", "ssdp=0", "ptp=0", "pictures=4");
        try {
            // The response as SoapUtil hands it on: one line, the DIDL's entities unescaped.
            final String result = browse(camera.baseUrl() + "/upnp/control/ContentDirectory", "Date")
                    .replace("\n", "").replace("&quot;", "\"").replace("&gt;", ">").replace("&lt;", "<");
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(result));
            final List<BrowseResponseContainer> days = new ArrayList<>();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("container")) {
                    days.add(new CdsContainerParser().parse(parser));
                }
            }
            assertTrue(!days.isEmpty());
            int pictures = 0;
            for (final BrowseResponseContainer day : days) {
                assertTrue(day.mTitle, day.mTitle.matches("\\d{4}-\\d{2}-\\d{2}"));
                assertEquals("D" + day.mTitle, day.mId);
                pictures += day.mChildCount;
            }
            assertEquals(4, pictures);
        } finally {
            camera.stop();
        }
    }

    private static String browse(final String controlUrl, final String objectId) throws Exception {
        final String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                + "<u:Browse xmlns:u=\"urn:schemas-upnp-org:service:ContentDirectory:1\"><ObjectID>" + objectId
                + "</ObjectID><BrowseFlag>BrowseDirectChildren</BrowseFlag><Filter>*</Filter><StartingIndex>0</StartingIndex>"
                + "<RequestedCount>0</RequestedCount><SortCriteria></SortCriteria></u:Browse></s:Body></s:Envelope>";
        final HttpURLConnection connection = (HttpURLConnection) new URL(controlUrl).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
        connection.setRequestProperty("SOAPACTION", "\"urn:schemas-upnp-org:service:ContentDirectory:1#Browse\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(bytes);
        }
        return bytes.toString("UTF-8");
    }
}
