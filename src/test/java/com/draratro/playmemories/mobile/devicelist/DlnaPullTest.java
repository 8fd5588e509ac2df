/*
 * Drives a DLNA pull from end to end under Robolectric. A password connection accepts the camera's
 * offered function, and the intent that accept starts must name the list screen. Robolectric only
 * records the activities an app starts, so each later screen is built by hand from the intent the
 * screen before it started. The days, the grid and the detail load asynchronously, so each step
 * polls with waitFor before it acts. The copy is sent through the shared event rooter against the
 * grid, and the test checks that each copied file exists and has bytes.
 */
package com.draratro.playmemories.mobile.devicelist;

import static com.draratro.playmemories.mobile.devicelist.CameraBesidePhone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.detail.CdsDetailViewActivity;
import com.draratro.playmemories.mobile.transfer.dlna.grid.CdsGridViewActivity;
import com.draratro.playmemories.mobile.transfer.dlna.list.CdsListViewActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * DLNA pull: the device list joins a camera that offers its ContentDirectory; the list shows
 * the camera's days, the first day opens in the grid, its first picture in the detail (whose page
 * number and tick box follow a swipe), and two chosen pictures are copied to the phone's saving destination.
 */
@RunWith(RobolectricTestRunner.class)
public class DlnaPullTest {
    /**
     * The rule's options have the camera offer pull and hold four pictures, enough for the grid's
     * check of at least two.
     */
    @Rule
    public final CameraBesidePhone mCamera = new CameraBesidePhone("offer=pull", "http=0", "ssdp=0", "ptp=0", "pictures=4").withStorage();

    @Test
    public void twoPicturesOfTheFirstDayAreCopiedToThePhone() throws Exception {
        // connectByPassword joins the camera's network, and acceptCameraFunction presses the
        // offer's positive button and returns the intent the device list started.
        final Intent pull = WifiConnectTest.acceptCameraFunction(WifiConnectTest.connectByPassword("stand-in1"));
        assertEquals(CdsListViewActivity.class.getName(), pull.getComponent().getClassName());

        final CdsListViewActivity list = Robolectric.buildActivity(CdsListViewActivity.class, pull).setup().get();
        // The adapter stays null until the camera's days arrive, so the test needs both a non-null
        // adapter and a non-zero count before it clicks position 0.
        waitFor("the camera's days are listed", () -> list.mController.mAdapter != null && list.mController.mAdapter.getCount() > 0);
        list.mController.mListView.performItemClick(null, 0, 0);
        // peek leaves the intent queued, so getNextStartedActivity can then take it.
        waitFor("the first day opens", () -> shadowOf(list).peekNextStartedActivity() != null);
        final Intent day = shadowOf(list).getNextStartedActivity();
        assertEquals(CdsGridViewActivity.class.getName(), day.getComponent().getClassName());
        // With -1 as the default, a missing extra fails the check instead of reading as position
        // 0.
        assertEquals(0, day.getIntExtra("CONTAINER_POSITION", -1));

        final CdsGridViewActivity grid = Robolectric.buildActivity(CdsGridViewActivity.class, day).setup().get();
        // At least two contents are needed because the copy below asks for indices 0 and 1.
        waitFor("the day's pictures are in the grid", () -> grid.mController.mNumberOfContents >= 2);
        waitFor("the first picture opens", () -> {
            // The click is repeated inside the poll, so a click that starts nothing is tried again
            // on the next round.
            grid.mController.mGridView.performItemClick(null, 0, 0);
            return shadowOf(grid).peekNextStartedActivity() != null;
        });
        final Intent picture = shadowOf(grid).getNextStartedActivity();
        assertEquals(CdsDetailViewActivity.class.getName(), picture.getComponent().getClassName());
        final CdsDetailViewActivity detail = Robolectric.buildActivity(CdsDetailViewActivity.class, picture).setup().get();
        waitFor("the detail names the picture", () -> detail.mController.mFileName.getText().toString().endsWith(".JPG"));
        // Swiping pages: the number and the tick box follow the picture in front.
        final int pages = detail.mController.mNumberOfContents;
        // The page label reads current/total, so the first page must show "1/" followed by the
        // total read just above.
        waitFor("the first page is numbered", () -> detail.mController.mPageNumber.getText().toString().equals("1/" + pages));
        // A tap on the tap area, not on the box itself, must tick the box.
        detail.mController.mCheckBoxTapArea.performClick();
        assertTrue(detail.mController.mCheckBox.isChecked());
        // On page 2 the box shows that picture's own state, which was never ticked.
        detail.mController.mViewPager.setCurrentItem(1);
        waitFor("the second page is numbered", () -> detail.mController.mPageNumber.getText().toString().equals("2/" + pages));
        assertFalse("the second picture is not ticked", detail.mController.mCheckBox.isChecked());
        // Going back to page 1 shows that the tick is kept per picture rather than cleared by the
        // swipe.
        detail.mController.mViewPager.setCurrentItem(0);
        waitFor("the first page is numbered again", () -> detail.mController.mPageNumber.getText().toString().equals("1/" + pages));
        assertTrue("the first picture stays ticked", detail.mController.mCheckBox.isChecked());
        // The copy is requested with the explicit indices 0 and 1 and the grid as its context,
        // rather than through the ticks made in the detail.
        CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.Copy, grid, new int[] {0, 1});
        // mRunning must be false as well as two paths recorded, so the check cannot pass while the
        // copy is still under way.
        waitFor("both pictures are copied", () -> !grid.mController.mCopy.mRunning && grid.mController.mCopy.mCopiedFilePaths.size() == 2);
        for (final String path : grid.mController.mCopy.mCopiedFilePaths) {
            assertNotNull(path);
            // File.length is 0 for a missing file, so a positive length shows that the file exists
            // and has content.
            assertTrue(path, new File(path).length() > 0);
        }
    }
}
