package com.draratro.playmemories.mobile.mtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.mtp.browse.EnumObjectBrowserErrorCode;
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser;
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpRoot;
import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import stubs.camera.StandInCamera;

/** J9: MTP import over PTP-IP lists the stand-in camera's day folders, dated by their names. */
@RunWith(AppSandboxRunner.class)
public class MtpImportTest {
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
    public void importListsTheCamerasFolders() throws Exception {
        mCamera = StandInCamera.start("offer=ptpip", "pictures=4");
        mPtpIpCamera = new PtpIpCamera(EnumControlModel.SelectFunction, new DeviceDescription(mCamera.location()),
                EnumFunctionMode.CONTENTS_TRANSFER_MODE);
        MtpRoot root = mPtpIpCamera.getMtpRoot();
        CompletableFuture<Boolean> browsable = new CompletableFuture<>();
        root.initialize(EnumContentsSelectType.REMOTE_DEVICE, new MtpObjectBrowser.IListener() {
            public void onBrowseAvailable() {
                browsable.complete(true);
            }

            public void onBrowseUnavailable(EnumObjectBrowserErrorCode error) {
                browsable.complete(false);
            }
        });
        assertTrue(await(browsable));

        CompletableFuture<Integer> count = new CompletableFuture<>();
        root.getObjectsCount((objectCount, responseCode) -> count.complete(objectCount));
        int folders = await(count);
        assertTrue(folders >= 1);
        assertEquals(folders, root.getContainers().size());
        // Newest first; the oldest folder is the day of the camera's first picture, yesterday.
        assertEquals(LocalDate.now().minusDays(1).toString(),
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(root.getContainers().get(folders - 1).date));
    }

    private static <T> T await(Future<T> future) throws Exception {
        for (int i = 0; i < 400 && !future.isDone(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return future.get(1, TimeUnit.SECONDS);
    }
}
