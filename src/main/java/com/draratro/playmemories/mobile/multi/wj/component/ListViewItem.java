/*
 * List-row version of the camera tile. It adds no sub-controllers and no drag listener, so a row
 * can be tapped and long-pressed but is never a drop target. onCreate runs once: it subscribes to
 * camera events, binds the dimmer, border and restriction screen used by the base handlers, then
 * runs the base onCreate. onDestroy removes only the camera listener, and a disconnect calls it.
 */
package com.draratro.playmemories.mobile.multi.wj.component;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.IDroppable;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;

import kotlin.text.StringsKt__AppendableKt;

public class ListViewItem extends AbstractItem implements View.OnClickListener, BaseCamera.IPtpIpCameraListener {

    public ListViewItem(final Activity activity, final BaseCamera camera, final EnumCameraGroup group,
            final GridViewActionMode gridViewActionMode,
            final IDroppable droppable, final MessageDialog messageDialog) {
        super(activity, camera, group, gridViewActionMode, droppable, messageDialog);
    }

    @Override
    public final void onCreate() {
        // Guard keeps the camera listener from being registered twice.
        if (mCreated) {
            return;
        }
        StringsKt__AppendableKt.trace$1();

        mCamera.addListener(this);

        final LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = (RelativeLayout) inflater.inflate(R.layout.camera_ap_wj_listview_item, null);
        mDimmer = mLayout.findViewById(R.id.dimmer);
        mBorder = mLayout.findViewById(R.id.border);
        // The base onClick reads this view to ignore taps while restrictions apply.
        mRestrictionStatusScreen = mLayout.findViewById(R.id.restriction_status_screen);
        mLayout.setOnClickListener(this);
        // A long press can still start a drag that grid tiles accept.
        mLayout.setOnLongClickListener(this);
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        if (mDestroyed) {
            return;
        }
        super.onDestroy();
        StringsKt__AppendableKt.trace$1();
        // Click listeners stay on mLayout; only the camera subscription is dropped.
        mCamera.removeListener(this);
    }

    // IPtpIpCameraListenerの処理
    @Override
    public final void initialized(final PtpIpCamera camera_) {
    }

    /**
     * Disconnect destroys the row, and repeat calls stop at the mDestroyed check.
     */
    @Override
    public final void disconnected(final BaseCamera camera_, final BaseCamera.EnumCameraError error) {
        StringsKt__AppendableKt.trace();
        onDestroy();
    }
}
