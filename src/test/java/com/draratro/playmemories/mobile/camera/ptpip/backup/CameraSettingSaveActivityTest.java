/*
 * Connects a PtpIpCamera to a StandInCamera offering PTP-IP and registers it with
 * CameraManagerUtil. It then drives the camera-setting and FTP-setting list, save and restore
 * screens as Robolectric activities. Each screen is built from the Intent the list last started,
 * and dialogs are confirmed through their positive button. await() polls while idling the main
 * looper so background PTP-IP work and posted UI work can finish. The camera-setting test changes
 * the F-number between save and restore to see the restore take effect; the FTP test restores
 * first with a wrong password and then with the right one.
 */
package com.draratro.playmemories.mobile.camera.ptpip.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.database.realm.CameraSettingInfoObject;
import com.draratro.playmemories.mobile.database.realm.FtpSettingInfoObject;
import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.camera.StandInCamera;

/** Camera and FTP setting files got from the stand-in camera are stored, listed, renamed, restored and deleted. */
@RunWith(AppSandboxRunner.class)
public class CameraSettingSaveActivityTest {
    private StandInCamera mCamera;
    private PtpIpCamera mPtpIpCamera;

    @After
    public void tearDown() {
        // Set only once connect() has built the camera. The camera is removed from the manager
        // before its PTP-IP client is torn down.
        if (mPtpIpCamera != null) {
            CameraManagerUtil.getInstance().removeCamera(mPtpIpCamera, ICameraManager.EnumRemovalReason.Shutdown);
            mPtpIpCamera.mPtpIpClient.tearDown();
        }
        mCamera.stop();
    }

    @Test
    public void settingFileIsSavedListedRenamedRestoredAndDeleted() throws Exception {
        connect();
        CameraSettingListActivity list = Robolectric.buildActivity(CameraSettingListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        CameraSettingSaveActivity save = saveScreen(list, rows, CameraSettingSaveActivity.class);
        save.mSettingName.setText("studio");
        shadowOf(save).clickMenuItem(R.id.save_done);
        // Row 0 is the save button, so two rows mean one stored setting.
        await(() -> rows.getAdapter().getCount() == 2);
        // After the save the camera's F-number moves from 4.0 to 5.6; the restore brings 4.0 back.
        mPtpIpCamera.mPtpIpClient.setDeviceProperty(EnumDevicePropCode.FNumber, new byte[] {0x30, 0x02},
                new DevicePropertySetter.IDevicePropertySetterCallback() {
                    public void onSetValueFailed(EnumDevicePropCode code, EnumResponseCode responseCode) {
                    }

                    public void onSetValueSucceeded(EnumDevicePropCode code) {
                    }
                });
        // The F-number is held as a hundredfold value. 560 is the 5.6 set above, and 400 below is
        // 4.0.
        await(() -> fNumber() == 560);

        // Row 1 is the setting just saved. The new name typed here is what the list shows after
        // the restore.
        CameraSettingRestoreActivity restore = openRow(list, rows, CameraSettingRestoreActivity.class);
        restore.mSettingName.setText("studio 2");
        restore.findViewById(R.id.restore_setting).performClick();
        clickOk();
        // Both must hold: the F-number is back at the saved 4.0, and the dialog reports a
        // completed restore.
        await(() -> fNumber() == 400 && message().equals(text(R.string.STRID_camftpsetbackup_restore_comp_msg)));
        assertEquals("studio 2", ((CameraSettingInfoObject) rows.getAdapter().getItem(1)).realmGet$name());

        shadowOf(restore).clickMenuItem(R.id.delete);
        clickOk();
        // Checked without await because clickOk has already idled the main looper. Only the save
        // row is left.
        assertEquals(1, rows.getAdapter().getCount());
    }

    @Test
    public void ftpSettingFileIsRestoredOnlyUnderItsPassword() throws Exception {
        connect();
        FtpSettingListActivity list = Robolectric.buildActivity(FtpSettingListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        FtpSettingSaveActivity save = saveScreen(list, rows, FtpSettingSaveActivity.class);
        save.mSettingName.setText("office");
        save.mPassword.setText("secret");
        shadowOf(save).clickMenuItem(R.id.save_done);
        await(() -> rows.getAdapter().getCount() == 2);
        assertEquals("office", ((FtpSettingInfoObject) rows.getAdapter().getItem(1)).realmGet$name());

        // The wrong password comes first, so the failure message is seen before a successful
        // restore. Each pass reopens the restore screen from the list.
        for (String password : new String[] {"other", "secret"}) {
            FtpSettingRestoreActivity restore = openRow(list, rows, FtpSettingRestoreActivity.class);
            restore.mPassword.setText(password);
            restore.findViewById(R.id.restore_setting).performClick();
            clickOk();
            // Only the right password leads to the completion message.
            String expected = text(password.equals("secret") ? R.string.STRID_camftpsetbackup_restore_comp_msg
                    : R.string.STRID_ftpsetbackup_restore_fail_msg);
            await(() -> message().equals(expected));
        }
    }

    private void connect() throws Exception {
        mCamera = StandInCamera.start("offer=ptpip");
        // The control model and function mode select remote shooting over PTP-IP for this session.
        mPtpIpCamera = new PtpIpCamera(EnumControlModel.PtpIpRemoteShooting, new DeviceDescription(mCamera.location()),
                EnumFunctionMode.REMOTE_CONTROL_MODE);
        CameraManagerUtil.getInstance().addCamera("ptpip", mPtpIpCamera);
        // Screens are opened only after the PTP session reports open.
        await(() -> mPtpIpCamera.mIsPtpSessionOpened);
    }

    /** The list's top row holds the save button; it opens the save screen. */
    private static <T extends Activity> T saveScreen(Activity list, ListView rows, Class<T> screen) {
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.save_setting).performClick();
        return Robolectric.buildActivity(screen, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** A tap on the first stored setting opens its restore screen. */
    private static <T extends Activity> T openRow(Activity list, ListView rows, Class<T> screen) {
        shadowOf(rows).populateItems();
        shadowOf(rows).performItemClick(1);
        return Robolectric.buildActivity(screen, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private long fNumber() {
        // Reads the current FNumber from the client's table of device property datasets.
        return mPtpIpCamera.mPtpIpClient.getAllDevicePropInfoDatasets().get(EnumDevicePropCode.FNumber).mCurrentValue;
    }

    private static void clickOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String message() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Empty when the latest dialog has no message view, so a check for a given text simply
        // fails and await() keeps polling.
        return message == null ? "" : message.getText().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void await(BooleanSupplier condition) throws Exception {
        // At most 200 rounds of idling plus a 50 ms sleep, about ten seconds in all. The final
        // assertTrue checks the condition again, so a timeout fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
