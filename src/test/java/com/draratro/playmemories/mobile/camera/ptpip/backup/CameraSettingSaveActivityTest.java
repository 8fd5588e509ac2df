package com.draratro.playmemories.mobile.camera.ptpip.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.database.realm.CameraSettingFileObject;
import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubs.camera.StandInCamera;

/** J8: the camera-setting file got from the stand-in camera is stored on the phone. */
@RunWith(AppSandboxRunner.class)
public class CameraSettingSaveActivityTest {
    private StandInCamera mCamera;
    private PtpIpCamera mPtpIpCamera;

    @After
    public void tearDown() {
        if (mPtpIpCamera != null) {
            mPtpIpCamera.mPtpIpClient.tearDown();
        }
        mCamera.stop();
    }

    @Test
    public void savedSettingFileIsStored() throws Exception {
        mCamera = StandInCamera.start("offer=ptpip");
        mPtpIpCamera = new PtpIpCamera(EnumControlModel.PtpIpRemoteShooting, new DeviceDescription(mCamera.location()),
                EnumFunctionMode.REMOTE_CONTROL_MODE);
        CameraManagerUtil.getInstance().addCamera("ptpip", mPtpIpCamera);
        for (int i = 0; i < 200 && !mPtpIpCamera.mIsPtpSessionOpened; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(mPtpIpCamera.mIsPtpSessionOpened);

        CameraSettingSaveActivity screen = Robolectric.buildActivity(CameraSettingSaveActivity.class).setup().get();
        screen.mSettingName.setText("studio");
        Shadows.shadowOf(screen).clickMenuItem(R.id.save_done);
        List<CameraSettingFileObject> files = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            try (Realm realm = Realm.getInstance(screen.mClientDb.mConfig)) {
                files = realm.where(CameraSettingFileObject.class).findAll();
            }
            if (!files.isEmpty()) {
                break;
            }
            Thread.sleep(50);
        }
        assertEquals(1, files.size());
        assertTrue(files.get(0).settingFile.length > 0);
    }
}
