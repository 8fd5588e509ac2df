/*
 * Stores one camera record directly in the client database, then opens My Cameras and checks that
 * the list shows that camera's model name. Next it enters selection through the menu, selects the
 * row and fires the action mode's item through its callback. After the main looper runs, the list
 * must be empty and the empty-state view visible.
 */
package com.draratro.playmemories.mobile.settings.mycamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.database.realm.MyCameraObject;
import com.draratro.playmemories.mobile.devicelist.MyCameraUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

/** My Cameras: a camera the phone has connected to is listed with its model, and deleting it empties the list. */
@RunWith(RobolectricTestRunner.class)
public class MyCameraActivityTest {
    @Test
    public void listsTheConnectedCameraThenDeletesIt() {
        // Stored as a Wi-Fi connection to the camera stores it.
        final MyCameraObject connected = new MyCameraObject();
        connected.setMacAddress("02:00:00:00:0b:c1");
        connected.setSsid("DIRECT-bc01:CAM-16");
        connected.setFriendlyName("CAM-16");
        connected.setModelName("ILCE-STANDIN");
        connected.setCategory("ILCE");
        connected.setFirmwareVersion("1.00");
        connected.setLastConnectedDate(new Date());
        // Written before the screen is built, so the list loads it at creation.
        MyCameraUtil.mClientDb.addMyCamera(connected);

        final MyCameraActivity activity = Robolectric.buildActivity(MyCameraActivity.class).setup().get();
        final ListView cameras = activity.findViewById(R.id.my_camera_list);
        assertEquals(1, cameras.getAdapter().getCount());
        // getView builds the row from the adapter, so the model name is read as the row would show
        // it.
        assertEquals("ILCE-STANDIN", ((TextView) cameras.getAdapter().getView(0, null, cameras).findViewById(R.id.model_name)).getText().toString());

        // The select menu item starts the action mode in which rows can be chosen.
        shadowOf(activity).clickMenuItem(R.id.select);
        shadowOf(cameras).performItemClick(0);
        // The action mode's callback and menu item are reached through the controller, and the
        // item is fired directly, since no real action bar is drawn.
        final MyCameraActionModeController mode = activity.mController.getMActionMode().getMActionMode();
        mode.getMActionModeCallback().onActionItemClicked(mode.getMActionMode(), mode.getMActionMenuItem());
        // The list and the empty view update from work posted to the main looper.
        ShadowLooper.idleMainLooper();

        assertEquals(0, cameras.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_my_camera).getVisibility());
    }
}
