/*
 * Displays the still-image aspect ratio as an icon and the still size as text inside one
 * setting-table row. bindView looks up the row layout, the icon and the label, applies a font from
 * the app assets, and refreshes. The no-argument update reads the camera's current StillSize
 * property and wraps it in a StillSize object, while events with ordinal 17 deliver such an object
 * directly. Both paths end in update(StillSize), which hides the whole row when getStillSize is
 * missing from the available API list or a field is null. The row layout is the unit of
 * visibility, and its null check guards every path.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillSize;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class StillSizeStatusController extends AbstractController {
    public ImageView mImageView;
    /**
     * Controls the row's visibility; the icon and the text inside are shown or hidden together
     * with it.
     */
    public LinearLayout mLinearLayout;
    public TextView mTextView;

    public final void bindView() {
        mLinearLayout = (LinearLayout) mActivity.findViewById(R.id.remote_control_activity_setting_table_stillsize_layout);
        mImageView = (ImageView) mActivity.findViewById(R.id.remote_control_activity_setting_table_stillsize_icon);
        mTextView = (TextView) mActivity.findViewById(R.id.remote_control_activity_setting_table_stillsize_text);
        // The typeface is created on every bind, so each configuration change loads it again from
        // the assets.
        mTextView.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf"));
        update();
    }

    public final void hide() {
        if (mLinearLayout == null) {
            return;
        }
        mLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent type, final Object obj) {
        if (mDestroyed || mLinearLayout == null) {
            return;
        }

        switch (type.ordinal()) {
        case 0:
            update();
            break;
        case 17:
            // The payload is cast only after the type assertion passes. A mismatched object is
            // ignored without hiding the row.
            if (AdbAssert.isTrue(obj instanceof StillSize)) {
                update((StillSize) obj);
            }
            break;
        default:
            type.toString();
            AdbAssert.shouldNeverReachHere();
        }
    }

    public StillSizeStatusController(final Activity activity, final EnumSet<EnumWebApiEvent> mONStatus) {
        super(activity, mONStatus);
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);

        StringsKt__AppendableKt.trace();
        bindView();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        StringsKt__AppendableKt.trace();
        bindView();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (mDestroyed || mLinearLayout == null) {
            return;
        }
        update();
    }

    public final void update() {
        if (mDestroyed || mLinearLayout == null) {
            return;
        }

        // When getStillSize is absent from the inherited available-API list, the row is hidden
        // before any property read.
        if (!mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getStillSize)) {
            hide();
            return;
        }

        // Only an ArbitraryString value can be converted. A null value or any other value type
        // falls through to hide().
        final IPropertyValue currentValue = EnumCameraProperty.StillSize.getCurrentValue();
        if (currentValue != null) {
            if (currentValue instanceof ArbitraryString) {
                update(new StillSize((ArbitraryString) currentValue));
                return;
            }
        }
        hide();
    }

    public final void update(final StillSize stillSize) {
        if (mDestroyed || mLinearLayout == null) {
            return;
        }
        if (stillSize == null || stillSize.mStillAspect == null || stillSize.mStillSize == null || !mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getStillSize)) {
            hide();
            return;
        }
        // Set visible before the aspect is matched. An unknown aspect therefore turns the row
        // visible and then hides it again in the default branch.
        mLinearLayout.setVisibility(View.VISIBLE);
        String aspect = stillSize.mStillAspect;
        int aspectIndex;
        // Maps the aspect string to an index used by the next switch. Matching is exact, so "16:9"
        // gives index 3 while "16:10" or " 16:9" gives -1.
        switch (aspect) {
        case "1:1":
            aspectIndex = 0;
            break;
        case "3:2":
            aspectIndex = 1;
            break;
        case "4:3":
            aspectIndex = 2;
            break;
        case "16:9":
            aspectIndex = 3;
            break;
        default:
            aspectIndex = -1;
            break;
        }
        switch (aspectIndex) {
        case 0:
            mImageView.setImageResource(R.drawable.icon_still_aspect_1_1);
            break;
        case 1:
            mImageView.setImageResource(R.drawable.icon_still_aspect_3_2);
            break;
        case 2:
            mImageView.setImageResource(R.drawable.icon_still_aspect_4_3);
            break;
        case 3:
            mImageView.setImageResource(R.drawable.icon_still_aspect_16_9);
            break;
        default:
            AdbAssert.shouldNeverReachHere();
            hide();
            // Returns before setting the text, so an unknown aspect leaves the label with its
            // previous content while the row is hidden.
            return;
        }

        // String.valueOf renders whatever mStillSize holds. For example, aspect "4:3" with the
        // size string "18M" shows the 4:3 icon beside "18M".
        mTextView.setText(String.valueOf(stillSize.mStillSize));
    }

}
