package com.draratro.playmemories.mobile.devicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.devicelist.push.AbstractCopyAction;
import com.draratro.playmemories.mobile.devicelist.push.ContentsPush;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.draratro.playmemories.mobile.AppSandboxRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.camera.StandInCamera;

/** J10, camera push: the camera pushes its one picture, the phone copies it and shows the progress. */
@RunWith(AppSandboxRunner.class)
public class CameraPushTest {
    private StandInCamera mCamera;

    @Before
    public void setUp() throws Exception {
        mCamera = StandInCamera.start("offer=push", "http=0", "ssdp=0", "ptp=0", "pictures=1");
        RuntimeEnvironment.getApplication().getSharedPreferences("defaultSharedPreference", Context.MODE_PRIVATE).edit()
                .putString("device_description_url", mCamera.location()).commit();
        PhoneWifi.turnOn();
        final File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        ShadowEnvironment.setExternalStorageState(files, Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(files.getPath().replace("Android/data/" + files.getName(), ""), Environment.DIRECTORY_DCIM).mkdirs();
    }

    @After
    public void tearDown() {
        mCamera.stop();
    }

    private static void waitFor(final String what, final BooleanSupplier done) throws InterruptedException {
        final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Test
    public void thePushedPictureLandsInThePhone() throws Exception {
        final WiFiActivity activity = WifiConnectTest.connectByPassword("stand-in1");
        WifiConnectTest.acceptCameraFunction(activity);
        final ContentsPush push = (ContentsPush) activity.getFunction(EnumControlModel.DlnaPushContentTransfer);
        waitFor("the copy is confirmed", () -> push.mCdsCopyAction != null && push.mCdsCopyAction.mDlnaConfirmSettingDialog != null);
        final AbstractCopyAction copy = push.mCdsCopyAction;
        ((AlertDialog) copy.mDlnaConfirmSettingDialog.alertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the picture is copied", () -> copy.mCopiedFilePaths.size() == 1);
        final File picture = new File(copy.mCopiedFilePaths.get(0));
        assertEquals(picture.length(), copy.mTransferDialog.mMaxOfProgress);
        assertEquals(picture.length(), copy.mTransferDialog.mProgressOfProgress);
        assertEquals(1, copy.mTransferDialog.mProgressOfText);
    }
}
