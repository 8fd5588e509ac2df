/*
 * Checks which multi screen MultiActivityStarter opens for each kind of multi camera manager and
 * AP multi protocol setting. It puts the manager straight into CameraManagerUtil's static holder
 * and reads back the intent Robolectric recorded on the launching activity. It also checks that
 * starting turns the AP multi manager's liveview aggregator back on.
 */
package com.draratro.playmemories.mobile.multi;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.ApMultiCameraManager;
import com.draratro.playmemories.mobile.camera.CameraApMultiCameraManager;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.TetheringMultiCameraManager;
import com.draratro.playmemories.mobile.multi.actioncam.AcMultiActivity;
import com.draratro.playmemories.mobile.multi.wj.WjMultiActivity;
import com.draratro.playmemories.mobile.multi.xp.XpMultiActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The multi screen each multi mode opens, as the device list and the single remote screens start it. */
@RunWith(AppSandboxRunner.class)
public class MultiActivityStarterTest {
    /**
     * Runs after each test so that the manager put in the static holder here does not reach the
     * next test.
     */
    @After
    public void singleModeAgain() {
        CameraManagerUtil.sInstance = null;
        // The preferences holder outlives the test's application: the next test starts from a fresh one.
        SharedPreferenceReaderWriter.sInstance = null;
    }

    /**
     * Each call pops one recorded intent, so every startActivity here must be read back before the
     * next one; if nothing was started, the chain throws on null.
     */
    private static String startFrom(final Activity from) {
        new MultiActivityStarter(from).startActivity();
        return Shadows.shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachModeOpensItsScreenWithTheAggregatedLiveviewOn() {
        final Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        final SharedPreferenceReaderWriter preferences = SharedPreferenceReaderWriter.getInstance(from);

        CameraManagerUtil.sInstance = new ApMultiCameraManager();
        // Disabled first, so that the non-null drawer thread asserted below shows the starter
        // itself enabled the aggregator.
        CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator().setEnable(false);
        // With the AP multi manager, protocol value 2 leads to WjMultiActivity and value 1 to
        // XpMultiActivity.
        preferences.putInt(EnumSharedPreference.ApMultiProtocol, 2);
        assertEquals(WjMultiActivity.class.getName(), startFrom(from));
        assertNotNull(CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator().mDrawerThread);
        preferences.putInt(EnumSharedPreference.ApMultiProtocol, 1);
        assertEquals(XpMultiActivity.class.getName(), startFrom(from));

        // Camera AP multi is WebAPI only, whatever the AP multi protocol says.
        CameraManagerUtil.sInstance = new CameraApMultiCameraManager();
        // Set to 2, which gave WjMultiActivity above, to show that this manager ignores the
        // setting.
        preferences.putInt(EnumSharedPreference.ApMultiProtocol, 2);
        assertEquals(XpMultiActivity.class.getName(), startFrom(from));

        // The protocol stays 2 here, and the tethering manager still gets AcMultiActivity.
        CameraManagerUtil.sInstance = new TetheringMultiCameraManager();
        assertEquals(AcMultiActivity.class.getName(), startFrom(from));
    }
}
