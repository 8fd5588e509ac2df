package com.draratro.playmemories.mobile.devicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.grid.GridViewActivity;
import com.draratro.playmemories.mobile.transfer.webapi.list.ListViewActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.camera.StandInCamera;

/**
 * J10, WebAPI contents transfer: the camera's days are listed from its avContent service, the
 * first day's pictures page into the grid and one is copied to the phone's saving destination.
 */
@RunWith(AppSandboxRunner.class)
public class WebApiContentsTest {
    private StandInCamera mCamera;

    @Before
    public void setUp() throws Exception {
        mCamera = StandInCamera.start("offer=contents", "http=0", "ssdp=0", "ptp=0", "pictures=4", "did=full");
        RuntimeEnvironment.getApplication().getSharedPreferences("defaultSharedPreference", Context.MODE_PRIVATE).edit()
                .putString("device_description_url", mCamera.location()).commit();
        PhoneWifi.turnOn();
        final File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        ShadowEnvironment.setExternalStorageState(files, Environment.MEDIA_MOUNTED);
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
    public void onePictureOfTheFirstDayIsCopiedToThePhone() throws Exception {
        final Intent contents = WifiConnectTest.acceptCameraFunction(WifiConnectTest.connectByPassword("stand-in1"));
        assertEquals(ListViewActivity.class.getName(), contents.getComponent().getClassName());

        final ListViewActivity list = Robolectric.buildActivity(ListViewActivity.class, contents).setup().get();
        waitFor("the camera's days are listed", () -> list.mController.mAdapter != null && list.mController.mAdapter.getCount() > 0);
        list.mController.mListView.performItemClick(null, 0, 0);
        waitFor("the first day opens", () -> shadowOf(list).peekNextStartedActivity() != null);
        final Intent day = shadowOf(list).getNextStartedActivity();
        assertEquals(GridViewActivity.class.getName(), day.getComponent().getClassName());

        final GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class, day).setup().get();
        waitFor("the day's pictures are in the grid", () -> grid.mController.mNumberOfContents >= 1);
        TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Copy, grid, Integer.valueOf(0));
        final File saved = new File(SavingDestinationSettingUtil.getSavingDestinationPath());
        waitFor("the picture is copied", () -> !grid.mController.mCopy.mRunning && saved.list() != null && saved.list().length == 1);
        assertTrue(saved.listFiles()[0].getName().endsWith(".JPG"));
    }
}
