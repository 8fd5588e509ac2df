package com.draratro.playmemories.mobile.mtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.mtp.browse.EnumObjectBrowserErrorCode;
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser;
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpContainer;
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem;
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpRoot;
import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.PhoneMediaStore;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.transfer.mtp.grid.MtpGridViewActivity;
import com.draratro.playmemories.mobile.transfer.mtp.list.MtpListViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import stubs.camera.StandInCamera;

/**
 * J9: MTP import over PTP-IP lists the stand-in camera's day folders, dated by their names, and
 * copies two pictures of one day to the saving destination.
 */
@RunWith(AppSandboxRunner.class)
@Config(instrumentedPackages = "jp.co.draratro.playmemoriesmobile.library") // its native library's load does nothing here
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
    public void importListsTheCamerasPicturesAndCopiesTwo() throws Exception {
        PhoneMediaStore.install();
        mCamera = StandInCamera.start("offer=ptpip", "pictures=4");
        mPtpIpCamera = new PtpIpCamera(EnumControlModel.SelectFunction, new DeviceDescription(mCamera.location()),
                EnumFunctionMode.CONTENTS_TRANSFER_MODE);
        CameraManagerUtil.getInstance().addCamera("ptpip", mPtpIpCamera);
        // Browsing opens before the list, as the select-function screen opens it.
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
        await(browsable::isDone);
        assertTrue(browsable.get());

        MtpListViewActivity list = Robolectric.buildActivity(MtpListViewActivity.class).setup().get();
        ListView dates = list.findViewById(R.id.datelistview);
        List<MtpContainer> folders = root.getContainers();
        await(() -> dates.getCount() > 0 && folders.stream().mapToInt(c -> c.itemList.getItemSize()).sum() == 4);
        // Newest first; the oldest folder is the day of the camera's first picture, yesterday.
        assertEquals(LocalDate.now().minusDays(1).toString(),
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(folders.get(folders.size() - 1).date));

        int day = folders.get(0).itemList.getItemSize() >= 2 ? 0 : 1;
        dates.performItemClick(null, day, day);
        MtpGridViewActivity grid = Robolectric.buildActivity(MtpGridViewActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        GridView pictures = grid.findViewById(R.id.thumbnails);
        await(() -> pictures.getCount() >= 2);
        pictures.performItemClick(null, 0, 0);
        pictures.performItemClick(null, 1, 1);
        RoboMenu menu = new RoboMenu(grid);
        grid.onCreateOptionsMenu(menu);
        menu.findMenuItem(grid.getString(R.string.copy_button)).click();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        File destination = new File(SavingDestinationSettingUtil.getSavingDestinationPath());
        MtpItem[] chosen = {folders.get(day).getFilteredItem(0), folders.get(day).getFilteredItem(1)};
        await(() -> new File(destination, chosen[0].getFileName()).length() == chosen[0].getFileSize()
                && new File(destination, chosen[1].getFileName()).length() == chosen[1].getFileSize());
    }

    private static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
