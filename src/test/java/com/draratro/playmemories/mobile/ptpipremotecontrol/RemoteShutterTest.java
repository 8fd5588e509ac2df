/*
 * Opens the PTP-IP remote screen, waits for the camera's session and taps the shutter with a down
 * and an up touch. It then polls the saving folder until it holds exactly one .JPG file that
 * starts and ends with JPEG markers.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol;

import static com.draratro.playmemories.mobile.ptpipremotecontrol.PtpIpRemoteScreen.await;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.utility.FileUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The remote screen's shutter makes a new picture on the camera, which the phone saves. */
@RunWith(AppSandboxRunner.class)
public class RemoteShutterTest {
    @Rule
    public final PtpIpRemoteScreen mScreen = new PtpIpRemoteScreen("offer=ptpip", "http=0", "ssdp=0");

    @Test
    public void shutterMakesAPictureThePhoneSaves() throws Exception {
        // The phone's storage has its DCIM folder.
        assertTrue(new File(FileUtil.getExternalStorageDirectoryPath(RuntimeEnvironment.getApplication()), Environment.DIRECTORY_DCIM).mkdirs());
        RemoteControlActivity screen = mScreen.open();
        PtpIpCamera camera = (PtpIpCamera) CameraManagerUtil.getInstance().getPrimaryCamera();
        assertTrue(await(() -> camera.mIsPtpSessionOpened));

        View shutter = screen.findViewById(R.id.act_button);
        // A down touch and an up touch at the same point, 100 ms apart, make one press of the
        // button.
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 1, 1, 0));
        File folder = new File(SavingDestinationSettingUtil.getSavingDestinationPath());
        // listFiles returns null while the folder is missing, so that is checked first. Exactly
        // one file means one saved picture, and the JPEG check rejects a file that has no end
        // marker yet.
        assertTrue(await(() -> folder.listFiles() != null && folder.listFiles().length == 1
                && folder.listFiles()[0].getName().endsWith(".JPG") && isWholeJpeg(folder.listFiles()[0])));
    }

    /**
     * True only when the file starts with 0xFF 0xD8 and ends with 0xFF 0xD9, the JPEG start and
     * end markers. Bytes are masked because Java bytes are signed, and a read failure gives false
     * so the wait keeps polling.
     */
    private static boolean isWholeJpeg(File file) {
        try {
            byte[] b = Files.readAllBytes(file.toPath());
            return b.length > 4 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8
                    && (b[b.length - 2] & 0xFF) == 0xFF && (b[b.length - 1] & 0xFF) == 0xD9;
        } catch (Exception e) {
            return false;
        }
    }
}
