/*
 * Runs an ActionMode for choosing which cameras belong to a camera group. start() stores the
 * ActionMode and target group, then update() preselects the group's current members and shows a
 * count in the title. The OK button built in onCreateActionMode() calls onClick(), which rewrites
 * the group so it holds exactly the selected UUIDs, refreshes the multi-camera manager and ends
 * the mode. onDestroyActionMode() clears the selection and sends ActionModeFinished. Callbacks are
 * synchronized on this object, so they share the action mode, group and selection under one lock.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

import android.app.Activity;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.core.view.MenuItemCompat;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.ApMultiCameraManager;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.CameraGroup;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public class GridViewActionMode extends AbstractAggregatedController implements ActionMode.Callback, View.OnClickListener {
    /**
     * Non-null only between start() and the end of the mode; isStarted() and onClick() depend on
     * this.
     */
    public ActionMode mActionMode;
    public final Activity mActivity;
    public EnumCameraGroup mGroup;
    /**
     * UUIDs picked in the current mode; it starts empty and is cleared when the mode is destroyed.
     */
    public final HashSet<String> mSelectedUuids = new HashSet<>();

    public GridViewActionMode(Activity activity) {
        super(activity, EnumCameraGroup.All);
        this.mActivity = activity;
    }

    public final synchronized boolean isStarted() {
        boolean started = this.mActionMode != null;
        this.mSelectedUuids.size();
        StringsKt__AppendableKt.trace$1();
        return started;
    }

    @Override
    public final synchronized boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        this.mSelectedUuids.size();
        StringsKt__AppendableKt.trace$1();
        return true;
    }

    @Override
    public final synchronized void onClick(View view) {
        // A click after the mode ended finds mActionMode null and does nothing.
        if (!AdbAssert.isNotNull(this.mActionMode)) {
            return;
        }
        this.mSelectedUuids.size();
        StringsKt__AppendableKt.trace$1();
        CameraGroup group = CameraGroup.getGroup(this.mGroup);
        Set<String> uuids = group.getUuids();
        // Members not selected are removed. For example, a group {A, B} with selection {B, C}
        // loses A here.
        for (String str : uuids) {
            if (!this.mSelectedUuids.contains(str)) {
                group.removeUuid(str);
            }
        }
        // Selected UUIDs not yet in the group are added, so in the same example C is added and the
        // group becomes {B, C}.
        Iterator<String> it = this.mSelectedUuids.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (!uuids.contains(next)) {
                group.addUuid(next);
            }
        }
        ((ApMultiCameraManager) CameraManagerUtil.getMultiCameraManager()).update();
        // The field is also nulled in onDestroyActionMode(); setting it here as well makes
        // isStarted() false as soon as OK is handled.
        this.mActionMode.finish();
        this.mActionMode = null;
    }

    @Override
    public final synchronized boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.mSelectedUuids.size();
        StringsKt__AppendableKt.trace$1();
        // The item id is 0, but the click is taken by the custom button's listener, so
        // onActionItemClicked() does not change anything.
        MenuItem add = menu.add(0, 0, 0, "OK");
        MenuItemCompat.setActionView(add, R.layout.ap_multi_action_item);
        Button button = (Button) MenuItemCompat.getActionView(add).findViewById(R.id.ap_multi_ok_button);
        button.setText("OK");
        button.setOnClickListener(this);
        return true;
    }

    @Override
    public final synchronized void onDestroyActionMode(ActionMode actionMode) {
        this.mSelectedUuids.size();
        StringsKt__AppendableKt.trace$1();
        // Ending the mode by any route, OK or otherwise, drops the selection so the next start()
        // begins empty.
        this.mActionMode = null;
        this.mSelectedUuids.clear();
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.ActionModeFinished, null, true, EnumCameraGroup.All);
    }

    @Override
    public final synchronized boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        this.mSelectedUuids.size();
        StringsKt__AppendableKt.trace$1();
        return true;
    }

    /**
     * Must be called with the ActionMode already started; it only records it and preselects.
     */
    public final synchronized void start(ActionMode actionMode, EnumCameraGroup enumCameraGroup) {
        this.mSelectedUuids.size();
        StringsKt__AppendableKt.trace$1();
        this.mActionMode = actionMode;
        this.mGroup = enumCameraGroup;
        update();
    }

    /**
     * Only adds UUIDs, never removes them. A group UUID is selected only if it is also a key in
     * getCameras(mGroup): with group {A, B} and cameras {B, C}, only B is selected.
     */
    public final synchronized void update() {
        if (isStarted()) {
            Set<String> uuids = CameraGroup.getGroup(this.mGroup).getUuids();
            Iterator<String> it = uuids.iterator();
            while (it.hasNext()) {
                String next = it.next();
                Iterator<String> it2 = CameraManagerUtil.getInstance().getCameras(this.mGroup).keySet().iterator();
                while (it2.hasNext()) {
                    String next2 = it2.next();
                    if (next.equals(next2) && !this.mSelectedUuids.contains(next2)) {
                        this.mSelectedUuids.add(next2);
                        break;
                    }
                }
            }
            updateTitle();
        }
    }

    /**
     * Assumes mActionMode is non-null. For example, with mGroup All and three selected, the title
     * is "All : " followed by the formatted count string for 3.
     */
    public final void updateTitle() {
        ActionMode actionMode = this.mActionMode;
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(this.mSelectedUuids.size());
        actionMode.setTitle(this.mGroup + " : " + this.mActivity.getString(R.string.STRID_selected_device_unit, objArr));
    }
}
