package com.draratro.playmemories.mobile.ptpipremotecontrol;

import static com.draratro.playmemories.mobile.ptpipremotecontrol.PtpIpRemoteScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.ptpip.focalmarker.dataset.SDIFocalMarkerInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.manualfocus.ManualFocusLabels;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.manualfocus.ManualFocusZoomSwitchController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The remote screen shows its controls; its F-number plus reaches the camera, and the camera's new value comes back on screen (its "F" is the unit beside it); the camera's focal markers label the focus bar. */
@RunWith(AppSandboxRunner.class)
public class RemoteSettingTest {
    @Rule
    public final PtpIpRemoteScreen mScreen = new PtpIpRemoteScreen("offer=ptpip", "http=0", "ssdp=0");

    @Test
    public void aSettingChangeReachesTheCameraAndComesBack() throws Exception {
        RemoteControlActivity screen = mScreen.open();
        TextView fNumber = screen.findViewById(R.id.setting_table_f_number_text);
        assertTrue(await(() -> "4.0".equals(fNumber.getText().toString())));
        // The controls show where a user presses them, apart from each other; the menu only when opened.
        for (int id : new int[] {R.id.act_button, R.id.settings_button, R.id.setting_table_f_number_plus, R.id.setting_table_f_number_minus}) {
            assertTrue(shownWithSize(screen.findViewById(id)));
        }
        assertFalse(screen.findViewById(R.id.listview).isShown());
        Rect plus = bounds(screen.findViewById(R.id.setting_table_f_number_plus));
        assertFalse("the plus and the shutter lie apart", Rect.intersects(plus, bounds(screen.findViewById(R.id.act_button))));
        assertFalse("the plus and the menu button lie apart", Rect.intersects(plus, bounds(screen.findViewById(R.id.settings_button))));
        screen.findViewById(R.id.setting_table_f_number_plus).performClick();
        assertTrue(await(() -> "5.6".equals(fNumber.getText().toString())));

        // With the focus bar shown, the camera's focal markers label it, after their unit.
        screen.findViewById(R.id.remote_control_activity_manual_focus_layout).setVisibility(View.VISIBLE);
        ManualFocusLabels labels = null;
        for (Object controller : screen.mController.mControllers) {
            if (controller instanceof ManualFocusZoomSwitchController) {
                labels = ((ManualFocusZoomSwitchController) controller).mManualFocusController.mSeekBar.mLabels;
            }
        }
        // The camera's marker set: metres, markers 1 m at the near end and infinity at the far end.
        ByteBuffer markers = ByteBuffer.allocate(17).order(ByteOrder.LITTLE_ENDIAN);
        markers.put((byte) 1).putInt(2).putShort((short) 100).putShort((short) 0).putShort((short) 100)
                .putShort((short) 65534).putShort((short) 100).putShort((short) 100).flip();
        labels.onFocalMarkerAcquired(SDIFocalMarkerInfoDataset.valueOf(markers));
        ViewGroup bar = screen.findViewById(R.id.manual_focus_bar_and_labels);
        assertTrue(await(() -> bar.getChildCount() > 2));
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView) {
                texts.append(((TextView) bar.getChildAt(i)).getText()).append(' ');
            }
        }
        assertEquals("m 1 \u221e ", texts.toString());
    }

    static boolean shownWithSize(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
