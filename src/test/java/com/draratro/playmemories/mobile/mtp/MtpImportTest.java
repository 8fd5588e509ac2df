package com.draratro.playmemories.mobile.mtp;

import static com.draratro.playmemories.mobile.devicelist.CameraBesidePhone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.devicelist.CameraBesidePhone;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.WifiConnectTestAccess;
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpContainer;
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem;
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpRoot;
import com.draratro.playmemories.mobile.selectfunction.SelectFunctionActivity;
import com.draratro.playmemories.mobile.transfer.mtp.grid.MtpGridViewActivity;
import com.draratro.playmemories.mobile.transfer.mtp.list.MtpListViewActivity;
import com.draratro.playmemories.mobile.transfer.mtp.setting.MtpSettingViewActivity;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * MTP import: from the device list, a PTP-IP camera with pictures on two days opens the select-function
 * screen; import lists both days with their counts, a day's grid shows the camera's thumbnails, and
 * two chosen pictures copy whole after the settings dialog (which leads to the MTP settings), ending
 * with the done message.
 */
@RunWith(AppSandboxRunner.class)
@Config(instrumentedPackages = "jp.co.draratro.playmemoriesmobile.library") // its native library's load does nothing here
public class MtpImportTest {
    /**
     * The assertions below rely on this camera serving two days with two pictures each, and on the
     * phone having storage to copy into.
     */
    @Rule
    public final CameraBesidePhone mCamera = new CameraBesidePhone("offer=ptpip", "http=0", "ssdp=0", "ptpServerVersion=3.0",
            "pictures=2", "dayPictures=2").withStorage();

    @After
    public void tearDown() {
        WifiControlUtil.getInstance().disconnectFromCamera();
        // Runs the callbacks the disconnect posted to the main thread before the next test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bothDaysListAndTwoPicturesCopyWithTheDoneMessage() throws Exception {
        // The password the dialog is given. The helper returns the device list once the phone has
        // joined.
        WiFiActivity devices = WifiConnectTestAccess.connectByPassword("stand-in1");
        Intent started = WifiConnectTestAccess.acceptCameraFunction(devices);
        assertEquals(SelectFunctionActivity.class.getName(), started.getComponent().getClassName());
        SelectFunctionActivity select = Robolectric.buildActivity(SelectFunctionActivity.class, started).setup().get();
        PtpIpCamera camera = (PtpIpCamera) CameraManagerUtil.getInstance().getPrimaryCamera();
        // Import is pressed only after the session is open.
        waitFor("the PTP session opens", () -> camera.mIsPtpSessionOpened);
        select.findViewById(R.id.select_function_import_button).performClick();
        // peek leaves the intent queued, so getNextStartedActivity can take it next.
        waitFor("the import list opens", () -> shadowOf(select).peekNextStartedActivity() != null);
        Intent listIntent = shadowOf(select).getNextStartedActivity();
        assertEquals(MtpListViewActivity.class.getName(), listIntent.getComponent().getClassName());

        MtpListViewActivity list = Robolectric.buildActivity(MtpListViewActivity.class, listIntent).setup().get();
        ListView dates = list.findViewById(R.id.datelistview);
        List<MtpContainer> folders = camera.getMtpRoot().getContainers();
        // Waits for both rows and for each folder to report two items, the count the row texts
        // show.
        waitFor("both days are listed with their counts", () -> dates.getCount() == 2
                && folders.stream().allMatch(c -> c.itemList.getItemSize() == 2));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Folder 0 is yesterday and folder 1 is two days ago, so days are ordered newest first.
        assertEquals(LocalDate.now().minusDays(1).toString(), day.format(folders.get(0).date));
        assertEquals(LocalDate.now().minusDays(2).toString(), day.format(folders.get(1).date));
        for (int i = 0; i < 2; i++) {
            TextView row = (TextView) dates.getAdapter().getView(i, null, dates);
            // Each row reads as the folder title followed by its item count in parentheses.
            assertEquals(folders.get(i).title + " (2)", row.getText().toString());
        }
        assertNotSame(folders.get(0).title, folders.get(1).title);

        // Position 1 is the older day. Its grid is built from the intent the list started.
        dates.performItemClick(null, 1, 1);
        MtpGridViewActivity grid = Robolectric.buildActivity(MtpGridViewActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        GridView pictures = grid.findViewById(R.id.thumbnails);
        waitFor("the older day's pictures are in the grid", () -> pictures.getCount() == 2);
        ImageView[] cells = new ImageView[2];
        for (int i = 0; i < 2; i++) {
            // Each grid cell is a FrameLayout whose first child is the thumbnail ImageView.
            cells[i] = (ImageView) ((FrameLayout) pictures.getAdapter().getView(i, null, (ViewGroup) pictures)).getChildAt(0);
        }
        // Both cells are polled because each thumbnail arrives separately.
        waitFor("the grid shows the camera's thumbnails", () -> cells[0].getDrawable() instanceof RecyclingBitmapDrawable
                && cells[1].getDrawable() instanceof RecyclingBitmapDrawable);

        // Clicking both positions selects the two pictures the copy will take.
        pictures.performItemClick(null, 0, 0);
        pictures.performItemClick(null, 1, 1);
        // A RoboMenu stands in for the options menu. onCreateOptionsMenu fills it, so the copy
        // item can be found by its title.
        RoboMenu menu = new RoboMenu(grid);
        grid.onCreateOptionsMenu(menu);
        menu.findMenuItem(grid.getString(R.string.copy_button)).click();
        // The copy's dialog shows the transfer settings and leads to the MTP settings screen.
        Dialog settings = ShadowDialog.getLatestDialog();
        // The dialog's link starts the MTP settings screen, checked on the next line.
        settings.findViewById(R.id.setting_activity_link).performClick();
        assertEquals(MtpSettingViewActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        // The settings link left the first dialog behind, so copy is pressed again and this time
        // confirmed with the positive button.
        menu.findMenuItem(grid.getString(R.string.copy_button)).click();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        File destination = new File(SavingDestinationSettingUtil.getSavingDestinationPath());
        // Items 0 and 1 of the older folder are the two pictures selected in the grid.
        MtpItem[] chosen = {folders.get(1).getFilteredItem(0), folders.get(1).getFilteredItem(1)};
        // Done when the latest alert dialog's message is the copied-notification string.
        waitFor("the done message shows", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && grid.getString(R.string.STRID_item_copied_notification).equals(
                        String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        for (MtpItem item : chosen) {
            // Matching lengths show each file was copied whole, not cut off.
            assertEquals(item.getFileSize(), new File(destination, item.getFileName()).length());
        }
    }

    @Test
    public void twoCountRequestsBeforeTheFirstAnswerListEachDayOnce() throws Exception {
        WiFiActivity devices = WifiConnectTestAccess.connectByPassword("stand-in1");
        SelectFunctionActivity select = Robolectric.buildActivity(SelectFunctionActivity.class,
                WifiConnectTestAccess.acceptCameraFunction(devices)).setup().get();
        PtpIpCamera camera = (PtpIpCamera) CameraManagerUtil.getInstance().getPrimaryCamera();
        waitFor("the PTP session opens", () -> camera.mIsPtpSessionOpened);
        select.findViewById(R.id.select_function_import_button).performClick();
        waitFor("the import list opens", () -> shadowOf(select).peekNextStartedActivity() != null);
        // The day list is asked for twice before the camera answers, as two transfer-enabled notices do.
        MtpRoot root = camera.getMtpRoot();
        // -1 marks an unanswered request, since any real count is 0 or more.
        AtomicIntegerArray counts = new AtomicIntegerArray(new int[] {-1, -1});
        // Both requests go out back to back, before the first one can be answered.
        root.getObjectsCount((count, code) -> counts.set(0, count));
        root.getObjectsCount((count, code) -> counts.set(1, count));
        waitFor("both requests are answered", () -> counts.get(0) >= 0 && counts.get(1) >= 0);
        assertEquals(2, counts.get(0));
        assertEquals(2, counts.get(1));
        // Each request sees 2, and the root holds 2 containers, not 4, so the second answer did
        // not add the days again.
        assertEquals(2, root.getContainers().size());
    }
}
