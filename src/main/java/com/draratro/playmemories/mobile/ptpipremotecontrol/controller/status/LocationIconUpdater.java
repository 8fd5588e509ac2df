/*
 * Draws LocationStatusController's last location-info status into its icon on the UI thread: one
 * status shows a pulsing icon, another a steady icon, and any other status removes it. It reads
 * mDestroyed, mImageView and mLastStatus when it runs, not when it is posted, so it shows the
 * latest status set before that moment.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.draratro.playmemories.mobile.R;

import kotlin.text.StringsKt__AppendableKt;

final class LocationIconUpdater implements Runnable {
    private final LocationStatusController controller;
    public LocationIconUpdater(final LocationStatusController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {

        if ((controller.mDestroyed) || (controller.mImageView == null)) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        // Fades from fully opaque to transparent over 600 ms, then reverses, with no end, so one
        // full pulse takes 1200 ms; only the first case uses it.
        final Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(600L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);

        // Cases are ordinals of the last location info status.
        switch (controller.mLastStatus.ordinal()) {
            case 2:
                controller.mImageView.setImageResource(R.drawable.icon_location_got);
                controller.mImageView.startAnimation(animation);
                controller.mImageView.setVisibility(View.VISIBLE);
                break;

            case 3:
                // Clears any pulse left by the animated case before showing the steady icon.
                controller.mImageView.clearAnimation();
                controller.mImageView.setImageResource(R.drawable.icon_location_got);
                controller.mImageView.setVisibility(View.VISIBLE);
                break;

            default:
                if (controller.mImageView != null) {
                    controller.mImageView.clearAnimation();
                    // GONE rather than INVISIBLE, so the icon takes no layout space.
                    controller.mImageView.setVisibility(View.GONE);
                }
                break;
        }

    }
}
