/*
 * Checks that analytics wait for consent. A count made before agreement is not posted on dispatch.
 * After the two agreement preferences are stored, a later count is posted while the earlier one
 * stays out. A fresh WebStandIn per test records bodies by request path.
 */
package com.draratro.playmemories.mobile.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Analytics are recorded and sent only once the privacy policy and its service-improvement use are agreed. */
@RunWith(AppSandboxRunner.class)
public class TrackerConsentTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Test
    public void onlyWhatIsCountedAfterConsentIsSent() throws Exception {
        Tracker.getInstance().count(EnumVariable.DevHitsOfQuickViewer);
        Tracker.getInstance().dispatch();
        // Before consent, nothing has been posted to /analytics.
        assertFalse(mWeb.web.received.containsKey("/analytics"));

        // The agreement as the policy page's redirect stores it.
        SharedPreferenceReaderWriter preferences = SharedPreferenceReaderWriter.getInstance(RuntimeEnvironment.getApplication());
        // The test expects these two preferences together to be enough to allow sending.
        preferences.putString(EnumSharedPreference.agreedPpRegionGroup, "US");
        preferences.putBoolean(EnumSharedPreference.agreedDevelop, true);
        Tracker.getInstance().count(EnumVariable.SvrNfcUseFrequency);
        Tracker.getInstance().dispatch();
        // The first body posted to /analytics is read as UTF-8 text.
        String sent = new String(mWeb.web.received.get("/analytics").get(0), StandardCharsets.UTF_8);
        assertTrue(sent.contains("SvrNfcUseFrequency"));
        // The count made before consent is not held back and sent later.
        assertFalse(sent.contains("DevHitsOfQuickViewer"));
    }
}
