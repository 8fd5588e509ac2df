/*
 * Supplies the continuous-error display's icon, container and text views to the shared base class
 * by looking them up by id in the activity. After a configuration change it fetches them again, so
 * the base class's cached fields point at the views the activity holds now.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.camera;

import android.app.Activity;
import android.content.res.Configuration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.camera.base.ContinuousErrorBase;

public final class ContinuousErrorController extends ContinuousErrorBase {
    @Override
    @NonNull
    public final ImageView initializeBindTargetImage() {
        // The cast requires the id to name an ImageView in the current layout. Any other view type
        // throws ClassCastException.
        return (ImageView) mActivity.findViewById(R.id.continuous_error_icon);
    }

    @Override
    @NonNull
    public final LinearLayout initializeBindTargetLayout() {
        return (LinearLayout) mActivity.findViewById(R.id.continuous_error_layout);
    }

    @Override
    @NonNull
    public final TextView initializeBindTargetText() {
        return (TextView) mActivity.findViewById(R.id.continuous_error_text);
    }

    @Override
    public final void onConfigurationChanged(final Configuration config) {
        // The superclass handles the change first. The three fields are then refreshed from the
        // activity, replacing references that were taken from the previous layout.
        super.onConfigurationChanged(config);
        mLayout = initializeBindTargetLayout();
        mImageView = initializeBindTargetImage();
        mTextView = initializeBindTargetText();
    }

    /**
     * The group given here is passed straight to the base class. This makes it the camera group
     * this controller is registered for, unlike the other controllers, which use All.
     */
    public ContinuousErrorController(final Activity activity, final BaseCamera camera, final EnumCameraGroup continuousGroup) {
        super(activity, camera, continuousGroup);
    }
}
