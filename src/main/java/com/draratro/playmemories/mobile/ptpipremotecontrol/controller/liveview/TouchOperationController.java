/*
 * Turns a tap on the on-screen-display layout into a RemoteTouchOperation control. The live view
 * keeps the drawn image bounds up to date through onChanged. onTouch maps the tap into those
 * bounds and sends the point through a short-lived button on the transaction executor. Both
 * methods are synchronized on this controller, so a tap never reads bounds that are half updated.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.liveview.Liveview;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_ControlDevice;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpip.button.RangePosition;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

/**
 * Touch operation on the live view: a tap inside the drawn image sends RemoteTouchOperation with
 * the tapped point scaled to 640 x 480, when the camera offers that control. The image bounds come
 * from the live view through onChanged.
 */
public final class TouchOperationController extends AbstractController implements Liveview.IImagePositionChangedListener, View.OnTouchListener, AbstractButton.IButtonCallback {
    /**
     * These are the image bounds in view pixels. They are all zero until onChanged first runs, and
     * with zero bounds onTouch rejects every tap.
     */
    public float mLeft;
    public float mTop;
    public float mRight;
    public float mBottom;

    public TouchOperationController(final Activity activity, final BaseCamera camera) {
        super(activity, camera, EnumCameraGroup.All);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mActivity.findViewById(R.id.remote_control_activity_osd_layout).setOnTouchListener(this);
    }

    @Override
    public final synchronized void onChanged(final float left, final float top, final float right, final float bottom, final int degree, final boolean isReverse) {
        this.mLeft = left;
        this.mTop = top;
        this.mRight = right;
        this.mBottom = bottom;
    }

    @Override
    public final synchronized boolean onTouch(final View view, final MotionEvent event) {
        // Returning true for ACTION_DOWN keeps the gesture coming to this listener, so its
        // ACTION_UP arrives. Any other action, and any tap while the bounds are empty, returns
        // false.
        if (event.getAction() != MotionEvent.ACTION_UP || this.mRight <= this.mLeft || this.mBottom <= this.mTop) {
            return event.getAction() == MotionEvent.ACTION_DOWN;
        }
        // Touches are passed on unsent when there is no client, no device info, or the camera does
        // not list this control.
        if (this.mPtpIpClient == null || this.mDeviceInfoDataset == null || !this.mDeviceInfoDataset.mControlCodes.contains(EnumControlCode.RemoteTouchOperation)) {
            return false;
        }
        // The tap is normalized to 0..1 within the image. For example, left 100, right 740 and a
        // tap at x 420 give (420 - 100) / 640 = 0.5.
        final float x = (event.getX() - this.mLeft) / (this.mRight - this.mLeft);
        final float y = (event.getY() - this.mTop) / (this.mBottom - this.mTop);
        // A tap outside the drawn image, such as on a letterbox band, is not consumed.
        if (x < 0 || 1 < x || y < 0 || 1 < y) {
            return false;
        }
        AdbLog.trace();
        final AbstractButton button = new AbstractButton(this.mPtpIpClient.mPtpIpManager.mTransactionExecutor, EnumButton.RemoteTouchOperation, this) {
        };
        // 0.5 maps to Math.round(0.5 * 639) = 320 and Math.round(0.5 * 479) = 240, so coordinates
        // stay within 0..639 and 0..479.
        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.RemoteTouchOperation, new RangePosition(Math.round(x * 639), Math.round(y * 479)), button));
        // The tap is consumed once the control is queued, before the camera answers.
        return true;
    }

    @Override
    public final void onExecuted(final EnumButton enumButton) {
    }

    @Override
    public final void onExecutionFailed(final EnumButton enumButton, final EnumResponseCode enumResponseCode) {
        // A failed touch operation is only traced; no message is shown and nothing is retried.
        AdbLog.trace();
    }
}
