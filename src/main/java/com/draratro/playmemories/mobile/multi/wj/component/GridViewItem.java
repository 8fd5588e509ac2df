/*
 * Grid tile showing one camera's live state through a set of sub-controllers. The constructor
 * builds them into mControllers: one ContinuousError instance is handed to BatteryStatus and
 * StorageStatus, and the activity circle is both registered with the postview downloader and
 * passed to ComponentScreen. onCreate runs once. It subscribes to camera events, inflates the tile
 * and binds the views the base drag and selection code needs, then runs the base onCreate.
 * onDestroy runs once and undoes the listeners. A camera disconnect destroys the tile itself.
 */
package com.draratro.playmemories.mobile.multi.wj.component;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.component.controller.BatteryStatus;
import com.draratro.playmemories.mobile.multi.wj.component.controller.ComponentActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.component.controller.ComponentScreen;
import com.draratro.playmemories.mobile.multi.wj.component.controller.ContinuousError;
import com.draratro.playmemories.mobile.multi.wj.component.controller.FriendlyName;
import com.draratro.playmemories.mobile.multi.wj.component.controller.GroupOwner;
import com.draratro.playmemories.mobile.multi.wj.component.controller.ShootModeStatus;
import com.draratro.playmemories.mobile.multi.wj.component.controller.ShootingCaution;
import com.draratro.playmemories.mobile.multi.wj.component.controller.ShootingStatus;
import com.draratro.playmemories.mobile.multi.wj.component.controller.StorageStatus;
import com.draratro.playmemories.mobile.multi.wj.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.page.FixedLayoutPage;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.RestrictionStatusController;

import kotlin.text.StringsKt__AppendableKt;

public class GridViewItem extends AbstractItem implements BaseCamera.IPtpIpCameraListener {

    /**
     * Kept in a field as well as in mControllers so it can be reached directly.
     */
    public final ComponentScreen mScreen;
    /**
     * -1 keeps the inflated layout's own size; any other value fixes the tile height in pixels.
     */
    public final int mHeight;

    @UiThread
    public GridViewItem(final Activity activity, final BaseCamera camera,
            // 上記はsuperに渡すだけ
            // GridViewItem固有
            final FixedLayoutPage droppable,
            final MessageDialog messageDialog,
            final EnumCameraGroup group,
            final int height,
            final GridViewActionMode gridViewActionMode) {
        // 設定された各種controllerの追加
        super(activity, camera, group, gridViewActionMode, droppable, messageDialog);
        StringsKt__AppendableKt.trace$1();
        
        // Built first because ComponentScreen takes it and the postview downloader notifies it.
        final ComponentActivityCircle componentActivityCircle = new ComponentActivityCircle(mActivity, mCamera, group);
        StringsKt__AppendableKt.trace$1();
        componentActivityCircle.mItem = this;
        mCamera.getPtpIpPostviewDownloader().addListener(componentActivityCircle);

        mScreen = new ComponentScreen(mActivity, mCamera, this, componentActivityCircle, group);
        mDroppable = droppable;
        mMessageDialog = messageDialog;
        mHeight = height;
        // Shared by the battery and storage controllers below.
        final ContinuousError continuousError = new ContinuousError(mActivity, mCamera, this, group);
        mControllers.add(continuousError);
        mControllers.add(new BatteryStatus(mActivity, mCamera, this, continuousError, group));
        mControllers.add(new StorageStatus(mActivity, mCamera, this, continuousError, group));

        mControllers.add(componentActivityCircle);
        mControllers.add(mScreen);
        mControllers.add(new FriendlyName(mActivity, mCamera, this, group));

        mControllers.add(new ShootingStatus(mActivity, mCamera, this, group));
        mControllers.add(new ShootModeStatus(mActivity, mCamera, this, group));

        mControllers.add(new GroupOwner(mActivity, mCamera, this, group));
        // Constructed without the item, so mItem and mGroup are set afterwards.
        final ShootingCaution shootingCaution = new ShootingCaution(mActivity, mCamera, group);
        StringsKt__AppendableKt.trace();
        shootingCaution.mItem = this;
        shootingCaution.mGroup = group;
        mControllers.add(shootingCaution);
        mControllers.add(new RestrictionStatusController(mActivity, mCamera, false));
    }

    @Override
    public final void onCreate() {
        // Repeat calls are ignored, so the camera listener is never added twice.
        if (mCreated) {
            return;
        }
        StringsKt__AppendableKt.trace$1();

        mCamera.addListener(this);

        final LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = (RelativeLayout) inflater.inflate(R.layout.camera_ap_wj_gridview_item, null);
        // AbsListView.LayoutParams because the tile is placed in a list-based view.
        if (mHeight != -1) {
            mLayout.setLayoutParams(new AbsListView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mHeight));
        }
        // Assigned here because AbstractItem's drag and click handlers read these three views.
        mDimmer = mLayout.findViewById(R.id.dimmer);
        mBorder = mLayout.findViewById(R.id.border);
        mRestrictionStatusScreen = mLayout.findViewById(R.id.restriction_status_screen);
        mLayout.setOnClickListener(this);
        mLayout.setOnLongClickListener(this);
        // Without a page the tile is no drop target, although a long press can still start a drag
        // from it.
        if (mDroppable != null) {
            StringsKt__AppendableKt.trace$1();
            mLayout.setOnDragListener(this);
        }

        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        if (mDestroyed) {
            return;
        }
        // Listeners are cleared only if created, since mLayout exists only after onCreate.
        super.onDestroy();
        StringsKt__AppendableKt.trace$1();
        if (mCreated) {
            mLayout.setOnClickListener(null);
            mLayout.setOnLongClickListener(null);
            if (mDroppable != null) {
                mLayout.setOnDragListener(null);
            }
        }
        // Removed even when onCreate never ran.
        mCamera.removeListener(this);
    }

    // IPtpIpCameraListenerの処理
    @Override
    public final void initialized(final PtpIpCamera camera_) {
    }

    /**
     * A lost camera tears the tile down; the mDestroyed check in onDestroy covers a later second
     * call.
     */
    @Override
    public final void disconnected(final BaseCamera camera_, final BaseCamera.EnumCameraError error) {
        StringsKt__AppendableKt.trace();
        onDestroy();
    }
}
