/*
 * A camera row for the list view, the list counterpart of GridViewItem. It inflates the list item
 * layout with its dimmer and border, registers AbstractItem's click and long-click handlers, and
 * listens to its camera so that a disconnect destroys the row. Unlike the grid item it sets no
 * height, adds no child controllers and sets no drag listener, so rows can start drags but do not
 * receive drops.
 */
package com.draratro.playmemories.mobile.multi.xp.component;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.IDroppable;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;

import kotlin.text.StringsKt__AppendableKt;

/**
 * リストモードの項目
 */
public class ListViewItem extends AbstractItem implements View.OnClickListener, BaseCamera.ICameraListener {

    public ListViewItem(Activity activity, BaseCamera camera, EnumCameraGroup group, GridViewActionMode gridViewActionMode,
            IDroppable droppable, MessageDialog messageDialog) {
        super(activity, camera, group, gridViewActionMode, droppable, messageDialog);
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(BaseCamera camera) {
        // applicationSwitchStarted returns null, and every other camera callback except
        // disconnected does nothing.
        return null;
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void authenticationFailed(BaseCamera camera, BaseCamera.EnumCameraError enumCameraError) {
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void authenticationSucceeded() {
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void connected() {
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void getVersionSucceeded() {
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void disconnected(BaseCamera camera, BaseCamera.EnumCameraError enumCameraError) {
        StringsKt__AppendableKt.trace();
        // The disconnect runs onDestroy, which removes this row from the camera's listeners.
        onDestroy();
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void getVersionFailed(BaseCamera camera, BaseCamera.EnumCameraError enumCameraError) {
    }

    @Override
    public final void onCreate() {
        // The mCreated guard keeps a repeated call from adding the camera listener again and
        // replacing the layout.
        if (mCreated) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        mCamera.addListener(this);
        mLayout = (RelativeLayout) ((LayoutInflater) mActivity.getSystemService("layout_inflater")).inflate(R.layout.camera_ap_multi_listview_item, null);
        // The dimmer and border are looked up here so that AbstractItem's long-press and drag-end
        // handlers can toggle them.
        mDimmer = mLayout.findViewById(R.id.dimmer);
        mBorder = mLayout.findViewById(R.id.border);
        mLayout.setOnClickListener(this);
        mLayout.setOnLongClickListener(this);
        // The base onCreate runs after the layout and its handlers are in place.
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        // Once the row is destroyed, later calls such as a second disconnect return at once.
        if (mDestroyed) {
            return;
        }
        // Only the camera listener is removed here; the layout's click and long-click listeners
        // stay as set.
        super.onDestroy();
        StringsKt__AppendableKt.trace$1();
        mCamera.removeListener(this);
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void startEventNotificationFailed(BaseCamera.EnumCameraError enumCameraError) {
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void startEventNotificationSucceeded(BaseCamera camera) {
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void webApiEnabled(BaseCamera camera) {
    }
}
