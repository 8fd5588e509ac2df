/*
 * Supplies one list row per camera, in the insertion order of the map passed to setCameras. Each
 * row is a ListViewItem built by createNewItem, which attaches status controllers and a
 * ShootingController, calls onCreate, tags the row's layout with the item and records the item in
 * mItems. getView reuses a recycled row by pointing its item at the new camera, unless that item
 * was destroyed. destroy calls onDestroy on every recorded item and empties the camera map and key
 * cache.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.page;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.component.AbstractItem;
import com.draratro.playmemories.mobile.multi.xp.component.ListViewItem;
import com.draratro.playmemories.mobile.multi.xp.component.controller.BatteryStatus;
import com.draratro.playmemories.mobile.multi.xp.component.controller.CameraNotification;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ContinuousError;
import com.draratro.playmemories.mobile.multi.xp.component.controller.FriendlyName;
import com.draratro.playmemories.mobile.multi.xp.component.controller.GroupOwner;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ShootModeStatus;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ShootingController;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ShootingStatus;
import com.draratro.playmemories.mobile.multi.xp.component.controller.StorageStatus;
import com.draratro.playmemories.mobile.multi.xp.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public class ListViewPageAdapter extends BaseAdapter {
    public final Activity mActivity;

    public final MessageDialog mMessageDialog;

    public final EnumCameraGroup mGroup;

    public final GridViewActionMode mGridViewActionMode;

    public final TabLayoutActionMode mTabLayoutActionMode;

    /**
     * Replaced as a whole by setCameras; getCount and getView read it.
     */
    public LinkedHashMap<String, BaseCamera> mCameras = new LinkedHashMap<String, BaseCamera>();

    /**
     * Camera keys in map order, built lazily so a list position can be turned into a key.
     */
    public ArrayList<String> mUuidCache = new ArrayList<String>();

    /**
     * Collects every item ever created, including ones whose rows were later replaced, so destroy
     * reaches all of them.
     */
    public final HashSet<AbstractItem> mItems = new HashSet<AbstractItem>();
    
    public ListViewPageAdapter(final Activity activity, final MessageDialog messageDialog, final EnumCameraGroup group,
            final GridViewActionMode gridViewActionMode, final TabLayoutActionMode tabLayoutActionMode) {
    	mActivity = activity;
        mMessageDialog = messageDialog;
        mGroup = group;
        mGridViewActionMode = gridViewActionMode;
        mTabLayoutActionMode = tabLayoutActionMode;
    }

    @Override
    public final int getCount() {
        return mCameras.size();
    }

    @Override
    public final Object getItem(final int position) {
        // Rebuilt only when empty; setCameras and destroy clear it. With keys A, B and C, position
        // 1 returns "B".
        if (mUuidCache.isEmpty()) {
            mUuidCache = new ArrayList<String>(mCameras.keySet());
        }

        return mUuidCache.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // The id is just the position, so it does not follow a camera if the map's order changes.
        return position;
    }

    @Override
    public View getView(final int position, final View view, final ViewGroup parent) {
        AbstractItem item;
        View layout;

        // getItem yields the camera's key, which is looked up in the map here.
        BaseCamera camera = mCameras.get(getItem(position));

        if (view == null) {
            StringsKt__AppendableKt.trace$1();
            item = createNewItem(camera);
            layout = item.mLayout;
        } else {
            StringsKt__AppendableKt.trace$1();
            // The tag was set in createNewItem, so a recycled row always carries its item.
            item = (AbstractItem) view.getTag();
            // An item destroyed through destroy cannot be reused, so a fresh item and layout
            // replace the recycled view.
            if (item.mDestroyed) {
                item = createNewItem(camera);
                layout = item.mLayout;
            } else {
                // A live item is rebound to this position's camera and the recycled view is
                // reused.
                item.setCamera(camera);
                layout = view;
            }
        }

        item.updateBackgroundColor();
        return layout;
    }

    public final ListViewItem createNewItem(final BaseCamera camera) {
        ListViewItem item = new ListViewItem(mActivity, camera, mGroup, mGridViewActionMode, null, mMessageDialog);
        StringsKt__AppendableKt.trace$1();

        // ContinuousError is built first because BatteryStatus and StorageStatus take it in their
        // constructors; each is then assigned back to it, linking the two directions.
        ContinuousError continuousError = new ContinuousError(item.mActivity, item.mCamera, item, mGroup);
        ArrayList controllers = item.mControllers;
        controllers.add(continuousError);

        BatteryStatus batteryStatus = new BatteryStatus(item.mActivity, item.mCamera, item, continuousError, mGroup);
        controllers.add(batteryStatus);
        continuousError.mBatteryStatus = batteryStatus;

        controllers.add(new FriendlyName(item.mActivity, item.mCamera, item, mGroup));
        controllers.add(new ShootingStatus(item.mActivity, item.mCamera, item, mGroup));
        controllers.add(new ShootModeStatus(item.mActivity, item.mCamera, item, mGroup));

        StorageStatus storageStatus = new StorageStatus(item.mActivity, item.mCamera, item, continuousError, mGroup);
        controllers.add(storageStatus);
        continuousError.mStorageStatus = storageStatus;

        controllers.add(new GroupOwner(item.mActivity, item.mCamera, item, mGroup));
        controllers.add(new CameraNotification(item.mActivity, item.mCamera, mMessageDialog, mGroup));

        // The camera events and key or button events this row's ShootingController is built with.
        EnumSet<EnumWebApiEvent> webApiEvents = EnumSet.of(
                EnumWebApiEvent.ShootMode,
                EnumWebApiEvent.CameraStatus,
                EnumWebApiEvent.ContShootingMode,
                EnumWebApiEvent.AvailableApiList,
                EnumWebApiEvent.ShutterSpeed,
                EnumWebApiEvent.TriggeredError);
        EnumSet<EnumEventRooter> eventRooters = EnumSet.of(
                EnumEventRooter.DisplayOffButtonDown,
                EnumEventRooter.FocusKeyDown,
                EnumEventRooter.FocusKeyUp,
                EnumEventRooter.CameraKeyDown,
                EnumEventRooter.CameraKeyUp);
        ShootingController shootingController = new ShootingController(item.mActivity, item.mCamera, webApiEvents, eventRooters, mGroup);
        // These fields are set before onCreate, which runs only after every controller has been
        // added.
        shootingController.mMessageDialog = mMessageDialog;
        shootingController.mItem = item;
        shootingController.mActionMode = mTabLayoutActionMode;
        controllers.add(shootingController);

        item.onCreate();

        item.mLayout.setTag(item);
        mItems.add(item);

        return item;
    }

    public void setCameras(final LinkedHashMap<String, BaseCamera> cameras) {
        // Stores the given map itself, and clearing the cache makes the next getItem rebuild keys
        // from the new map.
        mCameras = cameras;
        mUuidCache.clear();
    }

    public void destroy() {
    	StringsKt__AppendableKt.trace();
        for (AbstractItem item : mItems) {
            item.onDestroy();
        }
        // Clearing the map drops getCount to 0, so the grid shows no rows after destroy.
        mCameras.clear();
        mUuidCache.clear();
    }
}
