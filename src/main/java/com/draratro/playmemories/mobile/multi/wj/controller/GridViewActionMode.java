/*
 * Drives an action mode for choosing which cameras belong to a camera group. start stores the
 * action mode and group, and seeds the selection with those of the group's uuids that also have a
 * camera. The OK button added in onCreateActionMode applies the selection to the group in onClick
 * and finishes the mode. onDestroyActionMode then clears the state and broadcasts
 * ActionModeFinished. The methods that touch the selection and the action mode are synchronized on
 * this object.
 */
package com.draratro.playmemories.mobile.multi.wj.controller;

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
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public class GridViewActionMode extends AbstractAggregatedController implements ActionMode.Callback, View.OnClickListener
{
    public ActionMode mActionMode;
    /**
     * Group being edited, set by start. It is separate from the inherited group, which the
     * constructor fixes to All for the base class.
     */
    public EnumCameraGroup mGroup;
    /**
     * Uuids chosen for the group while the mode is open; emptied in onDestroyActionMode.
     */
    public final HashSet<String> mSelectedUuids;
    public final Activity mActivity;

    public GridViewActionMode(final Activity activity) {
        super(activity, EnumCameraGroup.All);
        this.mSelectedUuids = new HashSet<String>();
        this.mActivity = activity;
    }

    /**
     * True from start until onClick or onDestroyActionMode sets mActionMode back to null.
     */
    public final synchronized boolean isStarted() {
        final boolean started = this.mActionMode != null;
        this.mSelectedUuids.size();
        StringsKt__AppendableKt.trace$1();
        return started;
    }

    @Override
    public final synchronized boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem) {
        this.mSelectedUuids.size();
        StringsKt__AppendableKt.trace$1();
        // Returns true without acting; changes are applied only by the OK button, through onClick.
        return true;
    }

    @Override
    public final synchronized void onClick(final View view) {
        // Returns at once if no action mode is open.
        if (!AdbAssert.isNotNull(this.mActionMode)) {
            return;
        }
        this.mSelectedUuids.size();
        StringsKt__AppendableKt.trace$1();
        final CameraGroup group = CameraGroup.getGroup(this.mGroup);
        final Set<String> uuids = group.getUuids();
        // Brings the group in line with the selection: uuids the group has but the selection lacks
        // are removed, then selected uuids the group lacks are added. Example: group {A, B} with
        // selection {B, C} ends as {B, C}.
        final Iterator<String> iterator = uuids.iterator();
        while (iterator.hasNext()) {
            final String uuid = iterator.next();
            if (!this.mSelectedUuids.contains(uuid)) {
                group.removeUuid(uuid);
            }
        }
        for (final String uuid : this.mSelectedUuids) {
            if (!uuids.contains(uuid)) {
                group.addUuid(uuid);
            }
        }
        ((ApMultiCameraManager)CameraManagerUtil.getMultiCameraManager()).update();
        // Once the multi-camera manager has been updated for the changed group, finish makes the
        // framework call onDestroyActionMode, which clears the selection and broadcasts
        // ActionModeFinished.
        this.mActionMode.finish();
        this.mActionMode = null;
    }

    @Override
    public final synchronized boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
        this.mSelectedUuids.size();
        StringsKt__AppendableKt.trace$1();
        // Adds one menu item, id 0, whose action view holds the OK button; clicks on that button
        // go to onClick.
        final MenuItem add = menu.add(0, 0, 0, "OK");
        MenuItemCompat.setActionView(add, R.layout.ap_multi_action_item);
        final Button button = (Button)MenuItemCompat.getActionView(add).findViewById(R.id.ap_multi_ok_button);
        button.setText("OK");
        button.setOnClickListener(this);
        return true;
    }

    @Override
    public final synchronized void onDestroyActionMode(final ActionMode mActionMode) {
        this.mSelectedUuids.size();
        StringsKt__AppendableKt.trace$1();
        this.mActionMode = null;
        this.mSelectedUuids.clear();
        // Sent to EnumCameraGroup.All, whichever group was being edited.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.ActionModeFinished, null, true, EnumCameraGroup.All);
    }

    @Override
    public final synchronized boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
        this.mSelectedUuids.size();
        StringsKt__AppendableKt.trace$1();
        return true;
    }

    public final synchronized void start(final ActionMode mActionMode, final EnumCameraGroup mGroup) {
        this.mSelectedUuids.size();
        StringsKt__AppendableKt.trace$1();
        this.mActionMode = mActionMode;
        this.mGroup = mGroup;
        this.update();
    }

    /**
     * Adds each uuid of the group that is also a key in the manager's camera map for that group.
     * Uuids already selected stay, and nothing is removed. Example: group uuids {A, B} and cameras
     * {B, C} add B. Does nothing when no mode has been started.
     */
    public final synchronized void update() {
        if (!this.isStarted()) {
            return;
        }
        for (final String groupUuid : CameraGroup.getGroup(this.mGroup).getUuids()) {
            final Iterator<String> iterator2 = CameraManagerUtil.getInstance().getCameras(this.mGroup).keySet().iterator();
            while (iterator2.hasNext()) {
                final String uuid = iterator2.next();
                if (groupUuid.equals(uuid) && !this.mSelectedUuids.contains(uuid)) {
                    this.mSelectedUuids.add(uuid);
                }
            }
        }
        this.updateTitle();
    }

    /**
     * Needs mActionMode to be set, so it is only reached through update after isStarted. The title
     * is the group name, " : ", and then the formatted string for the selection size.
     */
    public final void updateTitle() {
        this.mActionMode.setTitle(this.mGroup + " : " + this.mActivity.getString(R.string.STRID_selected_device_unit, new Object[] { this.mSelectedUuids.size() }));
    }
}
