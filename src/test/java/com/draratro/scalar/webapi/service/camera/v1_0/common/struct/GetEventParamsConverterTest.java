/*
 * Parses a takePicture entry through the converter's shared REF instance and checks the type and
 * the one-element URL array. It converts the struct back to JSON and reads the URL again. Finally
 * it checks that an entry without a takePictureUrl key gives a null array, not an empty one.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;

/** A getEvent takePicture entry as the camera sends it reaches the struct the shooting screen reads, and back. */
public class GetEventParamsConverterTest {
    @Test
    public void takePictureEntryRoundTrips() throws Exception {
        JSONObject entry = new JSONObject("{\"type\":\"takePicture\",\"takePictureUrl\":[\"http://127.0.0.1/a.jpg\"]}");
        GetEventTakePictureParams p = GetEventTakePictureParams.Converter.REF.fromJson(entry);
        assertEquals("takePicture", p.type);
        assertArrayEquals(new String[] {"http://127.0.0.1/a.jpg"}, p.takePictureUrl);
        JSONObject back = GetEventTakePictureParams.Converter.REF.toJson(p);
        assertEquals("http://127.0.0.1/a.jpg", back.getJSONArray("takePictureUrl").getString(0));
        // A missing key yields null rather than an empty array, so readers of takePictureUrl must
        // check for null.
        assertNull(GetEventTakePictureParams.Converter.REF.fromJson(new JSONObject("{\"type\":\"takePicture\"}")).takePictureUrl);
    }
}
