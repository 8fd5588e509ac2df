/*
 * Runs a StandInCamera started from the rule's options, with the phone's shared storage installed.
 * The test connects by password through WifiConnectTest, accepts the camera's function, and
 * confirms the copy dialog of the ContentsPush function. It then waits for one copied file path
 * and checks the transfer dialog's counters against that file's size.
 */
package com.draratro.playmemories.mobile.devicelist;

import static com.draratro.playmemories.mobile.devicelist.CameraBesidePhone.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.devicelist.push.AbstractCopyAction;
import com.draratro.playmemories.mobile.devicelist.push.ContentsPush;

import java.io.File;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Camera push: the camera pushes its one picture, the phone copies it and shows the progress. */
@RunWith(AppSandboxRunner.class)
public class CameraPushTest {
    /**
     * The rule starts the camera before each test and stops it after. withStorage also installs
     * PhoneMediaStore, so the copied file has shared storage to land in.
     */
    @Rule
    public final CameraBesidePhone mCamera = new CameraBesidePhone("offer=push", "http=0", "ssdp=0", "ptp=0", "pictures=1").withStorage();

    @Test
    public void thePushedPictureLandsInThePhone() throws Exception {
        final WiFiActivity activity = WifiConnectTest.connectByPassword("stand-in1");
        WifiConnectTest.acceptCameraFunction(activity);
        final ContentsPush push = (ContentsPush) activity.getFunction(EnumControlModel.DlnaPushContentTransfer);
        // The copy action and its confirm dialog appear asynchronously, so both are polled for
        // null before the test touches them.
        waitFor("the copy is confirmed", () -> push.mCdsCopyAction != null && push.mCdsCopyAction.mDlnaConfirmSettingDialog != null);
        final AbstractCopyAction copy = push.mCdsCopyAction;
        ((AlertDialog) copy.mDlnaConfirmSettingDialog.alertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the picture is copied", () -> copy.mCopiedFilePaths.size() == 1);
        final File picture = new File(copy.mCopiedFilePaths.get(0));
        // The maximum and the current progress must both equal the copied file's length in bytes,
        // so the bar ends full; the text counter must read one file.
        assertEquals(picture.length(), copy.mTransferDialog.mMaxOfProgress);
        assertEquals(picture.length(), copy.mTransferDialog.mProgressOfProgress);
        assertEquals(1, copy.mTransferDialog.mProgressOfText);
    }
}
