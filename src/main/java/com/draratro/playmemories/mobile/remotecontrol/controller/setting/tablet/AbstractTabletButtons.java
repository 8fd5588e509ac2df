/*
 * Base for a pair of minus/plus image buttons that step one camera setting up or down. Subclasses
 * decide through canMinus and canPlus whether each step is possible, and hide and show apply that
 * answer to the two views. mMinus and mPlus must be bound before hide or show is called.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet;

import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;

import java.util.EnumSet;

public abstract class AbstractTabletButtons extends AbstractController {
    /**
     * Whether a step down is possible right now; show queries it for the minus button's alpha,
     * enabled state and click listener.
     */
    public abstract boolean canMinus();

    public abstract boolean canPlus();

    public final MessageController mMessageController;
    public final ProcessingController mProcessingController;
    public ImageView mMinus;
    public ImageView mPlus;
    /**
     * Click handlers that show attaches only while the matching step is possible; hide detaches
     * them again.
     */
    public View.OnClickListener mMinusListener;
    public View.OnClickListener mPlusListener;

    public AbstractTabletButtons(final RemoteControlActivity activity, final MessageController messageController, final ProcessingController processingController, final EnumSet aDisplayingState) {
        super(activity, aDisplayingState);
        mMessageController = messageController;
        mProcessingController = processingController;
    }

    /**
     * Removes both buttons from layout, detaches their listeners and disables them, so no click
     * reaches a handler while they are hidden.
     */
    public final void hide() {
        mPlus.setVisibility(View.GONE);
        mMinus.setVisibility(View.GONE);
        mPlus.setOnClickListener(null);
        mMinus.setOnClickListener(null);
        mPlus.setEnabled(Boolean.FALSE);
        mMinus.setEnabled(Boolean.FALSE);
    }

    public final void show() {
        mPlus.setVisibility(View.VISIBLE);
        mMinus.setVisibility(View.VISIBLE);
        // An unavailable step stays visible but is drawn at 128 of 255 alpha, about half opacity,
        // and gets neither the enabled state nor its listener.
        mPlus.setImageAlpha(canPlus() ? 255 : 128);
        mMinus.setImageAlpha(canMinus() ? 255 : 128);
        mPlus.setEnabled(canPlus());
        mMinus.setEnabled(canMinus());
        mPlus.setOnClickListener(canPlus() ? mPlusListener : null);
        mMinus.setOnClickListener(canMinus() ? mMinusListener : null);
    }
}
