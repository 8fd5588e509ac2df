/*
 * A grid tile with no real camera behind it: it inflates its own layout and, when tapped, opens
 * the shared guide dialog that GuideDialog built.
 */
package com.draratro.playmemories.mobile.multi.xp.component;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.xp.controller.GuideDialog;

public class GuideComponent extends AbstractComponent implements View.OnClickListener {
    private GuideDialog mGuideDialog;

    public GuideComponent(final Activity activity, final Camera camera, final GuideDialog guideDialog) {
        super(activity, camera);
        AdbLog.trace(activity, camera, this);
        mGuideDialog = guideDialog;
    }

    @Override
    public final void onCreate() {
        // Inflated without a parent, so the view is unattached until MultiComponents adds it to a
        // row; mLayout is set before super.onCreate runs.
        mLayout = (RelativeLayout) ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903087, null, false);
        mLayout.setOnClickListener(this);
        super.onCreate();
    }

    @Override
    public void onClick(final View v) {
        // Taps do nothing while the tile's camera is disabled or the activity is finishing.
        if(mCamera.isEnabled() && !mActivity.isFinishing()) {
            // show is gated on AdbAssert.isFalse applied to the dialog's current showing state.
            if(AdbAssert.isFalse(mGuideDialog.mDialog.isShowing())) {
                mGuideDialog.mDialog.show();
            }
        }
    };
}
