package com.draratro.playmemories.mobile.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The first start's other-model button opens the device list, which the second start opens again. */
@RunWith(AppSandboxRunner.class)
public class OtherModelStartTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Test
    public void otherModelOpensTheDeviceListAndTheSecondStartToo() {
        Activity models = FirstStartHost.firstStart();
        // The phone's region, the United States, and its privacy policy group (Finland's is in FirstStartTest).
        assertEquals("GLOBAL", SharedPreferenceReaderWriter.getInstance(models).getString(EnumSharedPreference.agreedPpRegionGroup, ""));
        models.findViewById(R.id.other_model_button).performClick();
        assertTrue(FirstStartHost.openNext() instanceof WiFiActivity);

        FirstStartHost.startSplash();
        assertEquals(WiFiActivity.class.getName(), FirstStartHost.nextStartedActivity());
    }
}
