package com.draratro.playmemories.mobile.ptpipremotecontrol;

import static com.draratro.playmemories.mobile.ptpipremotecontrol.PtpIpRemoteScreen.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The remote screen shows its controls; its F-number plus reaches the camera, and the camera's new value comes back on screen (its "F" is the unit beside it). */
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
