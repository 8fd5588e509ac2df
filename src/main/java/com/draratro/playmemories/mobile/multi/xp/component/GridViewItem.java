/*
 * A full camera tile for the grid view. The constructor builds child controllers, each given this
 * camera and mostly this item, and adds them to mControllers. onCreate inflates the grid item
 * layout, sizes it and wires the click, long-click and optional drag listeners before the base
 * lifecycle runs. The item also listens to its camera, and a disconnect destroys the tile.
 * onCreate and onDestroy return at once when the tile is already created or destroyed.
 */
package com.draratro.playmemories.mobile.multi.xp.component;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.component.controller.BatteryStatus;
import com.draratro.playmemories.mobile.multi.xp.component.controller.CameraNotification;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ComponentActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ComponentScreen;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ContinuousError;
import com.draratro.playmemories.mobile.multi.xp.component.controller.FriendlyName;
import com.draratro.playmemories.mobile.multi.xp.component.controller.GroupOwner;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ShootModeStatus;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ShootingCaution;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ShootingStatus;
import com.draratro.playmemories.mobile.multi.xp.component.controller.StorageStatus;
import com.draratro.playmemories.mobile.multi.xp.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.page.FixedLayoutPage;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public class GridViewItem extends AbstractItem implements BaseCamera.ICameraListener {
    /**
     * Built in the constructor around the activity circle, and also added to mControllers.
     */
    public final ComponentScreen mScreen;
    /**
     * Row height in pixels for the inflated layout, or -1 to keep the layout's own height.
     */
    public final int mHeight;

    @UiThread
    public GridViewItem(Activity activity, BaseCamera camera, FixedLayoutPage fixedLayoutPage, MessageDialog messageDialog, EnumCameraGroup group, int height, GridViewActionMode gridViewActionMode) {
        // fixedLayoutPage is passed as the droppable, the type that onDrag casts to.
        super(activity, camera, group, gridViewActionMode, fixedLayoutPage, messageDialog);
        StringsKt__AppendableKt.trace$1();
        BaseCamera baseCamera = this.mCamera;
        // The activity circle subscribes only to CameraStatus events, starts from the Empty
        // status, and is given this item.
        ComponentActivityCircle componentActivityCircle = new ComponentActivityCircle(this.mActivity, baseCamera, EnumSet.of(EnumWebApiEvent.CameraStatus), group);
        componentActivityCircle.mCurrentStatus = EnumCameraStatus.Empty;
        StringsKt__AppendableKt.trace$1();
        componentActivityCircle.mItem = this;
        // The circle also listens to the camera's post-view downloader.
        baseCamera.getPostViewDownloader().addListener(componentActivityCircle);
        this.mScreen = new ComponentScreen(this.mActivity, this.mCamera, this, componentActivityCircle, group);
        this.mDroppable = fixedLayoutPage;
        this.mMessageDialog = messageDialog;
        this.mHeight = height;
        // ContinuousError is created first because the battery and storage controllers are each
        // handed this same instance.
        ContinuousError continuousError = new ContinuousError(this.mActivity, this.mCamera, this, group);
        this.mControllers.add(continuousError);
        this.mControllers.add(new BatteryStatus(this.mActivity, this.mCamera, this, continuousError, group));
        this.mControllers.add(new StorageStatus(this.mActivity, this.mCamera, this, continuousError, group));
        this.mControllers.add(componentActivityCircle);
        this.mControllers.add(this.mScreen);
        this.mControllers.add(new FriendlyName(this.mActivity, this.mCamera, this, group));
        this.mControllers.add(new ShootingStatus(this.mActivity, this.mCamera, this, group));
        this.mControllers.add(new ShootModeStatus(this.mActivity, this.mCamera, this, group));
        this.mControllers.add(new GroupOwner(this.mActivity, this.mCamera, this, group));
        // ShootingCaution listens only to ShootMode events. Its item and group are set on fields
        // after construction.
        ShootingCaution shootingCaution = new ShootingCaution(this.mActivity, this.mCamera, EnumSet.of(EnumWebApiEvent.ShootMode), group);
        StringsKt__AppendableKt.trace();
        shootingCaution.mItem = this;
        shootingCaution.mGroup = group;
        this.mControllers.add(shootingCaution);
        // CameraNotification takes the shared message dialog instead of this item.
        this.mControllers.add(new CameraNotification(this.mActivity, this.mCamera, messageDialog, group));
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(BaseCamera camera) {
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
        onDestroy();
    }

    @Override // com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener
    public final void getVersionFailed(BaseCamera camera, BaseCamera.EnumCameraError enumCameraError) {
    }

    @Override
    public final void onCreate() {
        // A second call would otherwise register the camera listener again and inflate a new
        // layout.
        if (this.mCreated) {
            return;
        }
        StringsKt__AppendableKt.trace$1();

        // The camera listener is added here and removed in onDestroy.
        this.mCamera.addListener(this);
        this.mLayout = (RelativeLayout) ((LayoutInflater) this.mActivity.getSystemService("layout_inflater")).inflate(R.layout.camera_ap_multi_gridview_item, null);
        int height = this.mHeight;
        // With an explicit height the layout gets width -1 (MATCH_PARENT) and that height. For
        // example, 240 gives a full-width row 240 px tall.
        if (height != -1) {
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(-1, height);
            this.mLayout.setLayoutParams(layoutParams);
        }
        this.mDimmer = this.mLayout.findViewById(R.id.dimmer);
        this.mBorder = this.mLayout.findViewById(R.id.border);
        this.mLayout.setOnClickListener(this);
        this.mLayout.setOnLongClickListener(this);
        // Drops are received only when a droppable page was given. With null the tile can still
        // start drags but cannot be dropped on.
        if (this.mDroppable != null) {
            StringsKt__AppendableKt.trace$1();
            this.mLayout.setOnDragListener(this);
        }
        // The base onCreate runs last, after the layout and its child views are set.
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        // A disconnect after an explicit destroy therefore does not run the teardown twice.
        if (this.mDestroyed) {
            return;
        }
        // Base teardown runs first, and the listeners are detached afterwards.
        super.onDestroy();
        StringsKt__AppendableKt.trace$1();

        // Listeners are cleared only if onCreate ran, since mLayout is set only there.
        if (this.mCreated) {
            this.mLayout.setOnClickListener(null);
            this.mLayout.setOnLongClickListener(null);
            if (this.mDroppable != null) {
                this.mLayout.setOnDragListener(null);
            }
        }
        // The camera listener is removed whether or not onCreate ran.
        this.mCamera.removeListener(this);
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
