/*
 * Opens the AP multi setting screen, switches it on and picks PTP/IP. The change shows up in the
 * property the settings list reads and in the protocol CameraManagerUtil reports. A second screen
 * then shows that the radio choice was stored.
 */
package com.draratro.playmemories.mobile.settings.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.Switch;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.settings.property.ApMultiSettingProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The AP multi setting as the settings list opens it: on/off and the protocol the multi screens use. */
@RunWith(RobolectricTestRunner.class)
public class ApMultiSettingActivityTest {
    @Test
    public void turningItOnWithPtpIpIsWhatTheSettingsRowAndTheStarterRead() {
        final ApMultiSettingActivity activity = Robolectric.buildActivity(ApMultiSettingActivity.class).setup().get();
        // Before any change the setting is off and the protocol value is 1.
        assertFalse(ApMultiSettingProperty.isChecked());
        assertEquals(1, CameraManagerUtil.getApMultiProtocol());

        ((Switch) activity.findViewById(R.id.ap_multi_setting_switch)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.ap_multi_setting_ptpip)).setChecked(true);

        assertTrue(ApMultiSettingProperty.isChecked());
        // Checking the PTP/IP radio button turns the reported protocol into 2.
        assertEquals(2, CameraManagerUtil.getApMultiProtocol());
        // The choice outlives the screen.
        final ApMultiSettingActivity again = Robolectric.buildActivity(ApMultiSettingActivity.class).setup().get();
        // A new screen reads its state from storage, so a checked button here means the choice was
        // saved.
        assertTrue(((RadioButton) again.findViewById(R.id.ap_multi_setting_ptpip)).isChecked());
    }
}
