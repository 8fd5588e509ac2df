package com.draratro.playmemories.mobile.qr;

/**
 * Shows the UXP alignment guide over the reader (type 0, the only one used).
 */
public final class CameraViewController$$ExternalSyntheticLambda0 implements Runnable {
    public final int mType;
    public final CameraViewController mController;

    public CameraViewController$$ExternalSyntheticLambda0(final int type, final CameraViewController controller) {
        mType = type;
        mController = controller;
    }

    @Override
    public final void run() {
        if (!mController.mActivity.isFinishing()) {
            mController.mUxpAlignmentDialog.show(mController.mActivity);
        }
    }
}
