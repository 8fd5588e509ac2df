/*
 * Shared steps for the WebAPI transfer tests, plus one test of its own. camera() configures a
 * camera with a single date of 30 pictures. openTheDate() goes from the Wi-Fi connection through
 * the list to that date's grid. waitForMessage() polls the latest dialog for a message text.
 * ContentsCopyErrorTest reuses all three. The test here copies grid item 29 and checks that a
 * non-empty file lands in the saving destination and that the done message appears.
 */
package com.draratro.playmemories.mobile.transfer.webapi;

import static com.draratro.playmemories.mobile.devicelist.CameraBesidePhone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.devicelist.CameraBesidePhone;
import com.draratro.playmemories.mobile.devicelist.WifiConnectTestAccess;
import com.draratro.playmemories.mobile.transfer.webapi.grid.GridViewActivity;
import com.draratro.playmemories.mobile.transfer.webapi.list.ListViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * WebAPI contents transfer: the device list opens the camera's dates; the one date opens in
 * the grid, and its last picture, beyond the first page the app asks for, is copied to the phone
 * with the app's message.
 */
@RunWith(AppSandboxRunner.class)
public class ContentsTransferTest {
    @Rule
    public final CameraBesidePhone mCamera = camera();

    /**
     * These options also make the camera behind ContentsCopyErrorTest's rule, so both classes open
     * the same date of 30 pictures.
     */
    static CameraBesidePhone camera() {
        return new CameraBesidePhone("offer=contents", "http=0", "ssdp=0", "ptp=0", "pictures=0", "dayPictures=30", "did=full").withStorage();
    }

    /**
     * Asserts each hop's target class along the way, so a change in where the device list or the
     * list leads fails here first.
     */
    static GridViewActivity openTheDate() throws Exception {
        final Intent transfer = WifiConnectTestAccess.acceptCameraFunction(WifiConnectTestAccess.connectByPassword("stand-in1"));
        assertEquals(ListViewActivity.class.getName(), transfer.getComponent().getClassName());

        final ListViewActivity list = Robolectric.buildActivity(ListViewActivity.class, transfer).setup().get();
        waitFor("the camera's date is listed", () -> list.mController.mNumberOfContainers == 1);
        list.mController.mListView.performItemClick(null, 0, 0);
        waitFor("the date opens", () -> shadowOf(list).peekNextStartedActivity() != null);
        // Takes the intent that was only peeked at above, emptying the queue.
        final Intent date = shadowOf(list).getNextStartedActivity();
        assertEquals(GridViewActivity.class.getName(), date.getComponent().getClassName());

        final GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class, date).setup().get();
        // 30 matches the camera's dayPictures=30 option.
        waitFor("the date's pictures are counted", () -> grid.mController.mNumberOfContents == 30);
        return grid;
    }

    /**
     * Matches when the latest dialog has a TextView with android.R.id.message whose text equals
     * the id's message. contentEquals compares characters, so a styled CharSequence still matches.
     * With no dialog, the poll just returns false.
     */
    static void waitForMessage(final EnumMessageId id) throws InterruptedException {
        waitFor("the app shows " + id, () -> {
            final View message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message instanceof TextView && id.getMessage().contentEquals(((TextView) message).getText());
        });
    }

    @Test
    public void theLastPictureOfTheDateIsCopiedToThePhone() throws Exception {
        final GridViewActivity grid = openTheDate();
        // Index 29 is the last of the 30 pictures, indexed 0 to 29.
        TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Copy, grid, 29);
        waitFor("the picture is copied", () -> !grid.mController.mCopy.mRunning && grid.mController.mCopy.mCopiedFilePaths.size() == 1);
        final File copied = new File(grid.mController.mCopy.mCopiedFilePaths.get(0));
        // The copy's parent folder must be exactly the saving destination, not a subfolder of it.
        assertEquals(new File(SavingDestinationSettingUtil.getSavingDestinationPath()), copied.getParentFile());
        assertTrue(copied.getPath(), copied.length() > 0);
        waitForMessage(EnumMessageId.CopyDone);
    }
}
