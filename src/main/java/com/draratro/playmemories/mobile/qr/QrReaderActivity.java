/*
 * Builds the QR scanning screen in onCreate. One CameraViewController is made and is also handed,
 * wrapped in CameraViewController$1, to a QrReaderCallbackController. A ZebraViewCallback given
 * the surface, the frame layout and that callback controller is then registered on the
 * SurfaceView's holder. onDestroy releases them in reverse order: the surface callback first, then
 * the view controller.
 */
package com.draratro.playmemories.mobile.qr;

import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.qr.zebra.ZebraViewCallback;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Reads a camera's QR code from the phone camera's preview (ZebraViewCallback decodes the frames
 * with ZXing). A code with the camera's Wi-Fi name and password leads to connecting to it.
 */
public final class QrReaderActivity extends CommonActivity {
    public CameraViewController mCameraViewController;
    public QrReaderCallbackController mCallbackController;
    public AbstractQrSurfaceCallback mSurfaceCallback;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringsKt__AppendableKt.trace();
        setContentView(R.layout.qr_reader_activity_layout);
        mCameraViewController = new CameraViewController(this);
        // Both controllers end up sharing the same CameraViewController instance.
        mCallbackController = new QrReaderCallbackController(this, new CameraViewController$1(mCameraViewController));
        final SurfaceView surfaceView = (SurfaceView) findViewById(R.id.qr_reader_surface);
        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.qr_reader_activity_frame_layout);
        mSurfaceCallback = new ZebraViewCallback(this, surfaceView, frameLayout, mCallbackController);
        // Registration comes last, after every object the callback was given exists.
        surfaceView.getHolder().addCallback(mSurfaceCallback);
    }

    @Override
    public void onDestroy() {
        mSurfaceCallback.destroy();
        mCameraViewController.dismiss();
        super.onDestroy();
    }
}
