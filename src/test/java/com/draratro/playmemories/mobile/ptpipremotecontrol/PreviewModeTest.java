/*
 * Opens the remote screen's menu and clicks its preview mode entry, then builds
 * PreviewModeActivity from the started intent. It presses the close button, confirms the dialog,
 * and checks that the preview screen starts the remote screen and finishes itself.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol;

import static com.draratro.playmemories.mobile.ptpipremotecontrol.PtpIpRemoteScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone.PreviewMode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Preview mode is opened from the remote screen's menu, and its close button leads back to the remote screen. */
@RunWith(AppSandboxRunner.class)
public class PreviewModeTest {
    @Rule
    public final PtpIpRemoteScreen mScreen = new PtpIpRemoteScreen("offer=ptpip", "http=0", "ssdp=0");

    @Test
    public void previewModeClosesBackToTheRemoteScreen() throws Exception {
        RemoteControlActivity screen = mScreen.open();
        screen.findViewById(R.id.settings_button).performClick();
        ListView menu = screen.findViewById(R.id.listview);
        assertTrue(await(menu::isShown));
        int row = -1;
        // Finds the first adapter item that is a PreviewMode. The loop stops once row is set, and
        // row stays -1 if no item matches.
        for (int i = 0; i < menu.getAdapter().getCount() && row < 0; i++) {
            row = menu.getAdapter().getItem(i) instanceof PreviewMode ? i : -1;
        }
        assertTrue("the menu offers preview mode", row >= 0);
        // ListView has child views only for visible rows, so the list is scrolled to the row
        // before its child can be clicked.
        menu.setSelection(row);
        final int position = row;
        // Child indices count from the first visible position. For example, row 7 with position 3
        // first is child 4.
        assertTrue(await(() -> menu.getChildAt(position - menu.getFirstVisiblePosition()) != null));
        menu.performItemClick(menu.getChildAt(row - menu.getFirstVisiblePosition()), row, menu.getItemIdAtPosition(row));

        // getNextStartedActivity takes the intent off the queue, so this is the activity the menu
        // item started.
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewModeActivity.class.getName(), preview.getComponent().getClassName());
        ActivityController<PreviewModeActivity> previewScreen = Robolectric.buildActivity(PreviewModeActivity.class, preview).setup();
        try {
            View close = previewScreen.get().findViewById(R.id.preview_mode_activity_close_button);
            assertTrue(await(() -> close.isShown() && close.getWidth() > 0));
            close.performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertNotNull("closing asks to confirm", confirm);
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // peek leaves the intent queued, so the next line can still take it and check it.
            assertTrue(await(() -> shadowOf(previewScreen.get()).peekNextStartedActivity() != null));
            Intent back = shadowOf(previewScreen.get()).getNextStartedActivity();
            assertEquals(RemoteControlActivity.class.getName(), back.getComponent().getClassName());
            assertTrue(previewScreen.get().isFinishing());
        } finally {
            // The rule tears down only the remote screen, so the preview activity is destroyed
            // here, even when an assertion fails.
            previewScreen.pause().stop().destroy();
        }
    }
}
