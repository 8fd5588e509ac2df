/*
 * Shows a warning icon on one camera's item depending on the group's aggregated shooting mode and
 * this camera's own shoot mode. Tapping the item's panel while the icon shows opens the
 * BatchShootingFailed message. Visibility is recomputed from the group's WebApiEventAggregator on
 * every subscribed web-API event, on a camera change and on successful setup. It is also
 * recomputed from EnumAggregatedShootingMode values posted on the default EventBus. isVisible
 * holds the rule, and updateVisibility applies it to the icon and records it for onTouch.
 */
package com.draratro.playmemories.mobile.multi.xp.component.controller;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.WebApiEventAggregator;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.multi.xp.component.GridViewItem;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.EnumAggregatedShootingMode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShootingCaution extends AbstractController implements View.OnTouchListener {
    public GridViewItem mItem;
    public volatile boolean mBinded;
    public ImageView mCaution;
    /**
     * The last visibility that was applied. onTouch consumes taps only while this is true.
     */
    public boolean mIsVisible;

    public ShootingCaution(final Activity activity, final BaseCamera camera, final EnumSet<EnumWebApiEvent> eventType,
            final EnumCameraGroup group) {
        super(activity, camera, eventType, group);
    }

    /**
     * In MovieMode the icon is visible unless this camera is itself in movie mode. In
     * NullShootMode it is visible. Any other aggregated mode hides it.
     */
    public final boolean isVisible(final EnumAggregatedShootingMode aggregatedMode) {
        StringsKt__AppendableKt.trace$1();
        boolean visible = true;
        if (aggregatedMode == EnumAggregatedShootingMode.MovieMode) {
            EnumShootMode mode = mWebApiEvent.mShootMode.mCurrentShootMode;
            StringsKt__AppendableKt.trace$1();
            if (mode == EnumShootMode.movie) {
                visible = false;
            }
        } else if (aggregatedMode != EnumAggregatedShootingMode.NullShootMode) {
            visible = false;
        }

        return visible;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object data) {
        // The event type and payload are ignored; every notification recomputes visibility from
        // the aggregator.
        update();
    }

    @Override
    public final void onCreate() {
        // Dereferences mItem, so mItem must be assigned before onCreate runs.
        mCaution = (ImageView) mItem.mLayout.findViewById(R.id.multi_liveview_individual_exclamation_icon);
        LinearLayout panel = (LinearLayout) mItem.mLayout.findViewById(R.id.multi_liveview_individual_panel);
        panel.setOnTouchListener(this);
        mBinded = true;
        // This registration is paired with the unregister in onDestroy, so posted modes stop
        // arriving after destruction.
        EventBus.getDefault().register(this);
        super.onCreate();
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onShootModeChanged(final EnumAggregatedShootingMode aggregatedMode) {
        StringsKt__AppendableKt.trace$1();
        updateVisibility(isVisible(aggregatedMode));
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        StringsKt__AppendableKt.trace$1();
        // Returns true to consume the touch only while the caution shows. Otherwise it returns
        // false, so the touch is not consumed here.
        if (mIsVisible && mItem != null) {
            mItem.mMessageDialog.showMessage(EnumMessageId.BatchShootingFailed);
            return true;
        }
        return false;
    }

    @Override
    public final void setCamera(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        super.setCamera(camera);
        update();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        update();
    }

    public final void updateVisibility(final boolean isVisible) {
        // Calls made before onCreate binds the icon, or after destruction, are dropped and leave
        // mIsVisible unchanged.
        if (mDestroyed || !mBinded) {
            return;
        }

        StringsKt__AppendableKt.trace$1();

        if (isVisible) {
            mCaution.setVisibility(View.VISIBLE);
        } else {
            mCaution.setVisibility(View.GONE);
        }

        mIsVisible = isVisible;
    }

    public final void update() {
        final IMultipleCameraManager instance = CameraManagerUtil.getMultiCameraManager();
        final WebApiEventAggregator webapiEventPublisher = instance.getWebApiEventAggregator(mGroup);
        instance.getPropertyAggregator(mGroup);
        // The aggregated mode is derived for the whole of mGroup, while isVisible adds this
        // camera's own shoot mode to the decision.
        final EnumAggregatedShootingMode aggregatedMode = EnumAggregatedShootingMode.getCurrentShootingMode(mGroup, webapiEventPublisher);
        updateVisibility(isVisible(aggregatedMode));
    }
}
