package com.draratro.mexi.webapi.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the converters rest on: a required key that is missing or of another type is an
 * argument error (caught by the support package's catch too), a default fills a missing key, and a
 * null element of a result array (as in getEvent's) reads as null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonUtilTest {
    @Test
    public void requiredDefaultAndNullElements() throws Exception {
        JSONObject obj = new JSONObject("{\"type\":\"cameraStatus\",\"n\":\"3\",\"candidate\":[\"a\",\"b\"]}");
        assertEquals("cameraStatus", JsonUtil.getString(obj, "type"));
        assertEquals(7, JsonUtil.getInt(obj, "absent", 7));
        assertArrayEquals(new String[] {"a", "b"}, JsonUtil.getStringArray(obj, "candidate"));
        try {
            JsonUtil.getString(obj, "absent");
            fail();
        } catch (com.draratro.mexi.support.JsonArgumentException expected) {
        }
        try {
            JsonUtil.getInt(obj, "n");
            fail();
        } catch (JsonArgumentException expected) {
        }

        JSONArray result = new JSONArray("[{\"type\":\"availableApiList\"},null]");
        assertEquals("availableApiList", JsonUtil.getString(JsonUtil.getObject(result, 0), "type"));
        assertNull(JsonUtil.getObject(result, 1));

        JSONObject out = new JSONObject();
        JsonUtil.putOptional(out, "skipped", null);
        JsonUtil.putRequired(out, "ints", new int[] {1, 2});
        assertEquals("{\"ints\":[1,2]}", out.toString());
    }
}
