/*
 * Owns the operation icons layout and two flags, mIsShowing and mIsAnimating, which the show and
 * hide animation listeners update. show makes the icons visible and enabled and sets the OSD
 * layout's system UI visibility to 0, while hiding happens in HideAnimationListener. After a
 * configuration change, the layout is fetched again and forced hidden. It is shown again only if
 * mIsShowing was true.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.preview;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import kotlin.text.StringsKt__AppendableKt;

public final class OperationIconsController extends AbstractController {
    public boolean mIsAnimating;
    /**
     * Starts true in onCreate, and the animation listeners change it at the end of each show or
     * hide.
     */
    public boolean mIsShowing;
    public RelativeLayout mOperationIconsView;

    public OperationIconsController(final Activity activity, final BaseCamera camera, final EnumCameraGroup cameraGroup) {
        super(activity, camera, cameraGroup);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        this.mOperationIconsView = (RelativeLayout) this.mActivity.findViewById(R.id.operation_icons_layout);
        this.mOperationIconsView.setVisibility(View.INVISIBLE);
        this.mOperationIconsView.setEnabled(false);
        if (this.mActivity != null) {
            this.mActivity.findViewById(R.id.remote_control_activity_osd_layout).setSystemUiVisibility(2050);
        }
        // Example: rotating while the icons are visible leaves mIsShowing true, so the freshly
        // fetched layout is hidden and then immediately shown again.
        if (this.mIsShowing) {
            show();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mIsShowing = true;
        this.mIsAnimating = false;
        this.mOperationIconsView = (RelativeLayout) this.mActivity.findViewById(R.id.operation_icons_layout);
    }

    public final void show() {
        this.mOperationIconsView.setVisibility(View.VISIBLE);
        this.mOperationIconsView.setEnabled(true);
        if (this.mActivity != null) {
            this.mActivity.findViewById(R.id.remote_control_activity_osd_layout).setSystemUiVisibility(0);
        }
    }
}
