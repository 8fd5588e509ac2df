/*
 * Supplies the minus/plus button pair that tablet setting controllers share. Subclasses assign the
 * two ImageViews and click listeners, and implement canMinus and canPlus. show() then draws each
 * button from those answers, and hide() removes both. A progress dialog is built once in the
 * constructor; the listeners show it while a camera request runs, and the subclasses' result
 * callbacks dismiss it. mMinus and mPlus must be set before show or hide is called, or those calls
 * fail on null.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;

public abstract class AbstractTabletButtons extends AbstractController
{
    public final MessageController mMessageController;

    public ImageView mMinus;

    public ImageView mPlus;

    public View.OnClickListener mMinusListener;

    public View.OnClickListener mPlusListener;

    /**
     * Transparent, untitled and not cancelable, so the user cannot dismiss it; it closes only when
     * code dismisses it.
     */
    public final Dialog mSettingProgressDialog;

    public AbstractTabletButtons(final RemoteControlActivity activity, final BaseCamera camera, final MessageController messageController) {
        super(activity, camera, EnumCameraGroup.All);
        mMessageController = messageController;

        mSettingProgressDialog = new Dialog(activity);
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        mSettingProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mSettingProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mSettingProgressDialog.setContentView(R.layout.processing_screen);
        mSettingProgressDialog.findViewById(R.id.processing_screen).setVisibility(View.VISIBLE);
        mSettingProgressDialog.setCancelable(false);
    }

    public abstract boolean canMinus();

    public abstract boolean canPlus();

    /**
     * Besides hiding the buttons, this removes their listeners and disables them, so a hidden
     * button cannot act.
     */
    public final void hide() {
        mMinus.setVisibility(View.GONE);
        mPlus.setVisibility(View.GONE);
        mMinus.setOnClickListener(null);
        mPlus.setOnClickListener(null);
        mMinus.setEnabled(false);
        mPlus.setEnabled(false);
    }

    public final void show() {
        mMinus.setVisibility(View.VISIBLE);
        mPlus.setVisibility(View.VISIBLE);

        // An unavailable button stays visible but is drawn at about half opacity.
        mMinus.setImageAlpha(canMinus() ? 255 : 128);
        mPlus.setImageAlpha(canPlus() ? 255 : 128);

        mMinus.setEnabled(canMinus());
        mPlus.setEnabled(canPlus());

        mMinus.setOnClickListener(canMinus() ? mMinusListener : null);
        mPlus.setOnClickListener(canPlus() ? mPlusListener : null);
    }
}
