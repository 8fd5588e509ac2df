/*
 * Backs a list of one group's cameras, building a ListViewItem row per camera with a fixed set of
 * status and control controllers attached. Callers fill mCameras. getItem maps a position to a key
 * through mUuidCache, which is built from the map's key order when empty, and getView looks the
 * camera up by that key. Rows are recycled through the tag set on each item's layout. Every
 * created item is kept in mItems so destroy() can call onDestroy on each.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.page;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.component.AbstractItem;
import com.draratro.playmemories.mobile.multi.wj.component.ListViewItem;
import com.draratro.playmemories.mobile.multi.wj.component.controller.BatteryStatus;
import com.draratro.playmemories.mobile.multi.wj.component.controller.ContinuousError;
import com.draratro.playmemories.mobile.multi.wj.component.controller.FriendlyName;
import com.draratro.playmemories.mobile.multi.wj.component.controller.GroupOwner;
import com.draratro.playmemories.mobile.multi.wj.component.controller.ShootModeStatus;
import com.draratro.playmemories.mobile.multi.wj.component.controller.ShootingController;
import com.draratro.playmemories.mobile.multi.wj.component.controller.ShootingStatus;
import com.draratro.playmemories.mobile.multi.wj.component.controller.StandbyCancel;
import com.draratro.playmemories.mobile.multi.wj.component.controller.StorageStatus;
import com.draratro.playmemories.mobile.multi.wj.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.RestrictionStatusController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt__AppendableKt;

public class ListViewPageAdapter extends BaseAdapter {
    /**
     * Position order is the key order of this LinkedHashMap, and getCount is its size.
     */
    public Map<String, BaseCamera> mCameras = new LinkedHashMap<String, BaseCamera>();
    public final Activity mActivity;
    public final MessageDialog mMessageDialog;
    public final TabLayoutActionMode mTabLayoutActionMode;
    public final GridViewActionMode mGridViewActionMode;
    /**
     * Rebuilt only when empty, so positions follow changed keys in mCameras only after it has been
     * cleared, as destroy does.
     */
    public ArrayList<?> mUuidCache = new ArrayList<Object>();
    public final EnumCameraGroup mGroup;
    /**
     * Every item created, including ones later replaced in getView, until they are removed;
     * destroy calls onDestroy on each.
     */
    public final HashSet<AbstractItem> mItems = new HashSet<AbstractItem>();

    public ListViewPageAdapter(final Activity aActivity, final MessageDialog aMessageDialog, final EnumCameraGroup aGroup, final GridViewActionMode aGridViewActionMode, final TabLayoutActionMode aTabLayoutActionMode) {
        mActivity = aActivity;
        mMessageDialog = aMessageDialog;
        mGroup = aGroup;
        mGridViewActionMode = aGridViewActionMode;
        mTabLayoutActionMode = aTabLayoutActionMode;
    }

    /**
     * Destroys every tracked item first, then empties the camera map and the key cache, which
     * leaves getCount at 0.
     */
    public void destroy() {
        StringsKt__AppendableKt.trace();
        for (final AbstractItem item : mItems) {
            item.onDestroy();
        }
        mCameras.clear();
        mUuidCache.clear();
    }

    /**
     * The order matters: the dialog and controllers are attached before onCreate, and the tag is
     * set afterwards so getView can recover the item from a recycled row.
     */
    public final ListViewItem createNewItem(final BaseCamera aCamera) {
        final ListViewItem item = new ListViewItem(mActivity, aCamera, mGroup, mGridViewActionMode, null, mMessageDialog);

        StringsKt__AppendableKt.trace$1();

        item.mMessageDialog = mMessageDialog;

        createControllersAndGUIs(item, item.mActivity, item.mCamera, mGroup, mTabLayoutActionMode);

        item.onCreate();

        item.mLayout.setTag(item);

        mItems.add(item);
        return item;
    }

    /**
     * Adds ten controllers in a fixed order. The ContinuousError is created first and shared with
     * the battery and storage controllers. StandbyCancel starts hidden and gets its item and
     * action mode through fields rather than its constructor.
     */
    private static void createControllersAndGUIs(final ListViewItem aListViewItem, final Activity aActivity, final BaseCamera aCamera, final EnumCameraGroup aGroup, final TabLayoutActionMode aTabLayoutActionMode) {
        final ArrayList controllers = aListViewItem.mControllers;
        final ContinuousError continuousError = new ContinuousError(aActivity, aCamera, aListViewItem, aGroup);
        controllers.add(continuousError);
        controllers.add(new BatteryStatus(aActivity, aCamera, aListViewItem, continuousError, aGroup));
        controllers.add(new StorageStatus(aActivity, aCamera, aListViewItem, continuousError, aGroup));
        controllers.add(new FriendlyName(aActivity, aCamera, aListViewItem, aGroup));
        controllers.add(new ShootingStatus(aActivity, aCamera, aListViewItem, aGroup));
        controllers.add(new ShootModeStatus(aActivity, aCamera, aListViewItem, aGroup));
        controllers.add(new GroupOwner(aActivity, aCamera, aListViewItem, aGroup));
        controllers.add(new ShootingController(aActivity, aCamera, aListViewItem, aGroup, aTabLayoutActionMode));
        final StandbyCancel standbyCancel = new StandbyCancel(aActivity, aCamera, aGroup);
        standbyCancel.mIsVisible = false;
        StringsKt__AppendableKt.trace();
        standbyCancel.mItem = aListViewItem;
        standbyCancel.mActionMode = aTabLayoutActionMode;
        controllers.add(standbyCancel);
        controllers.add(new RestrictionStatusController(aActivity, aCamera, false));
    }

    @Override
    public final int getCount() {
        return mCameras.size();
    }

    @Override
    public final Object getItem(final int aIndex) {
        // Built on first use from the map's key order: keys a, b and c give the cache [a, b, c],
        // and position 1 returns b; an index past the cache size throws from ArrayList.get.
        if (mUuidCache.isEmpty()) {
            mUuidCache = new ArrayList<String>(mCameras.keySet());
        }
        return mUuidCache.get(aIndex);
    }

    @Override
    public final long getItemId(final int aIndex) {
        // The id is simply the position, so it does not stay with a camera when the list changes.
        return aIndex;
    }

    @Override
    public View getView(final int aIndex, final View aConvertView, final ViewGroup aParent) {
        final Object key = getItem(aIndex);
        final BaseCamera camera = mCameras.get(key);

        AbstractItem item;
        final View innerView;
        // With no view to recycle, a new row is built, and its layout becomes the returned view.
        if (aConvertView == null) {
            StringsKt__AppendableKt.trace$1();
            item = createNewItem(camera);
            innerView = item.mLayout;
        } else {
            StringsKt__AppendableKt.trace$1();
            item = (AbstractItem) aConvertView.getTag();
            // A recycled row whose item was destroyed is not reused; it is dropped from mItems and
            // a new row is built for this camera.
            if (item.mDestroyed) {
                mItems.remove(item);
                item = createNewItem(camera);
                innerView = item.mLayout;
            } else {
                // A live recycled row is pointed at this position's camera and returned with its
                // dimmer and border hidden.
                item.setCamera(camera);
                StringsKt__AppendableKt.trace();

                item.mDimmer.setVisibility(View.INVISIBLE);
                item.mBorder.setVisibility(View.INVISIBLE);
                innerView = aConvertView;
            }
        }

        // Runs on all three paths, so each returned row has colours for its current camera.
        item.updateBackgroundColor();

        return innerView;
    }
}
