/*
 * Runs the camera rule with two days of two pictures each. The test connects by password, opens
 * the list, and checks that the rows show the two dates newest first, each with a count starting
 * with 2. It then opens the older day's grid and checks its date label. Next it opens the detail
 * from the first grid item and checks the footer name. Finally it copies grid items 0 and 1 and
 * compares the copied file names.
 */
package com.draratro.playmemories.mobile.transfer.webapi;

import static com.draratro.playmemories.mobile.devicelist.CameraBesidePhone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.devicelist.CameraBesidePhone;
import com.draratro.playmemories.mobile.devicelist.WifiConnectTestAccess;
import com.draratro.playmemories.mobile.transfer.webapi.detail.DetailViewActivity;
import com.draratro.playmemories.mobile.transfer.webapi.grid.GridViewActivity;
import com.draratro.playmemories.mobile.transfer.webapi.list.ListViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.sql.Date;
import java.time.LocalDate;
import java.util.Set;
import java.util.TreeSet;

/**
 * WebAPI contents transfer with pictures on two days: the list shows each day apart with its
 * count, the older day's grid opens a picture in the detail and copies that day's two pictures.
 */
@RunWith(AppSandboxRunner.class)
public class ContentsDatesTest {
    // DSC00001 and DSC00002 were taken yesterday, DSC00003 and DSC00004 the day before.
    @Rule
    public final CameraBesidePhone mCamera = new CameraBesidePhone("offer=contents", "http=0", "ssdp=0", "ptp=0", "pictures=2",
            "dayPictures=2", "did=full").withStorage();

    @Test
    public void eachDayListsApartAndTheOlderDaysPicturesCopy() throws Exception {
        // Connecting by password and accepting the camera's function yields the intent that the
        // list activity is built from.
        final Intent transfer = WifiConnectTestAccess.acceptCameraFunction(WifiConnectTestAccess.connectByPassword("stand-in1"));
        final ListViewActivity list = Robolectric.buildActivity(ListViewActivity.class, transfer).setup().get();
        waitFor("both days are listed", () -> list.mController.mNumberOfContainers == 2);
        // Uses the phone's short date format, so the expected strings follow the sandbox locale
        // rather than a fixed pattern.
        final java.text.DateFormat format = android.text.format.DateFormat.getDateFormat(list);
        // Index 0 is yesterday and index 1 the day before, so the rows are expected newest first.
        final String[] days = {format.format(Date.valueOf(LocalDate.now().minusDays(1))), format.format(Date.valueOf(LocalDate.now().minusDays(2)))};
        final TextView[][] rows = new TextView[2][];
        for (int i = 0; i < 2; i++) {
            // Each row is built from the adapter with no view to recycle. The same views are
            // polled afterwards, so text filled in later is still seen.
            final android.view.View row = list.mController.mAdapter.getView(i, null, list.mController.mListView);
            rows[i] = new TextView[] {row.findViewById(R.id.date), row.findViewById(R.id.itemcount)};
        }
        waitFor("each row names its day", () -> rows[0][0].getText().toString().equals(days[0]) && rows[1][0].getText().toString().equals(days[1]));
        for (final TextView[] row : rows) {
            // Only the leading digit is checked, so anything after the count does not matter.
            waitFor("each row counts its day's pictures", () -> row[1].getText().toString().startsWith("2"));
        }

        // Position 1 is the second row, the older day.
        list.mController.mListView.performItemClick(null, 1, 1);
        waitFor("the older day opens", () -> shadowOf(list).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent that peekNextStartedActivity only looked at.
        final GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor("the day's pictures are counted", () -> grid.mController.mNumberOfContents == 2);
        // The grid's date label must show the older day, matching the clicked row.
        assertEquals(days[1], grid.mController.mDate.getText().toString());

        // The click is repeated on each poll until it starts an activity, so a click made before
        // the grid has its items is tried again.
        waitFor("a picture opens in the detail", () -> {
            grid.mController.mGridView.performItemClick(null, 0, 0);
            return shadowOf(grid).peekNextStartedActivity() != null;
        });
        final Intent picture = shadowOf(grid).getNextStartedActivity();
        assertEquals(DetailViewActivity.class.getName(), picture.getComponent().getClassName());
        final DetailViewActivity detail = Robolectric.buildActivity(DetailViewActivity.class, picture).setup().get();
        // The footer names a picture by its folder and file numbers: DSC00004 is 100-0004.
        waitFor("the detail names the day's newest picture", () -> "100-0004".equals(detail.mController.mFileName.getText().toString()));

        // Positions 0 and 1 are both of the older day's pictures. ContentsTransferTest passes a
        // single int instead.
        TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Copy, grid, new int[] {0, 1});
        waitFor("both pictures are copied", () -> !grid.mController.mCopy.mRunning && grid.mController.mCopy.mCopiedFilePaths.size() == 2);
        // The names go into a set, so the copy order does not matter. Set equality then compares
        // only the members.
        final Set<String> copied = new TreeSet<>();
        for (final String path : grid.mController.mCopy.mCopiedFilePaths) {
            copied.add(new File(path).getName());
        }
        assertEquals(Set.of("DSC00003.JPG", "DSC00004.JPG"), copied);
        ContentsTransferTest.waitForMessage(EnumMessageId.CopyDone);
    }
}
