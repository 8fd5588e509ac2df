/*
 * Checks a copy that finds the phone's storage gone. The date's grid is opened as in
 * ContentsTransferTest, the external storage state is set to unmounted, and a copy of grid item 29
 * is sent through the transfer event router. The test then waits for the not-mounted message and
 * expects no copied paths and an empty or absent destination folder.
 */
package com.draratro.playmemories.mobile.transfer.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.devicelist.CameraBesidePhone;
import com.draratro.playmemories.mobile.transfer.webapi.grid.GridViewActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowEnvironment;

/** A WebAPI copy that meets the phone's storage unmounted ends with the app's message and leaves no file. */
@RunWith(AppSandboxRunner.class)
public class ContentsCopyErrorTest {
    @Rule
    public final CameraBesidePhone mCamera = ContentsTransferTest.camera();

    @Test
    public void aCopyToUnmountedStorageEndsWithTheMessageAndNoFile() throws Exception {
        final GridViewActivity grid = ContentsTransferTest.openTheDate();
        // The path is taken before the storage state changes, so the later check looks at the
        // folder a copy would have used.
        final File destination = new File(SavingDestinationSettingUtil.getSavingDestinationPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Copy, grid, 29);
        ContentsTransferTest.waitForMessage(EnumMessageId.SdCardNotMountedError);
        assertEquals(0, grid.mController.mCopy.mCopiedFilePaths.size());
        final String[] left = destination.list();
        // File.list() returns null for a missing folder, so null or empty both pass. The listing
        // is the failure message.
        assertTrue(Arrays.toString(left), left == null || left.length == 0);
    }
}
