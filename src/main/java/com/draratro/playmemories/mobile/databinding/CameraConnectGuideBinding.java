/*
 * Inflates the camera_connect_guide layout and keeps typed, final references to its root
 * LinearLayout and eleven descendants. These are a scroll container, three RelativeLayout mode
 * buttons, several text views, an image and a toolbar. The static inflate method first checks that
 * every required ID resolves, then looks each one up again and casts it into the constructor.
 * getRoot hands back the root for attaching. One ID array drives both the check and the
 * construction, so its order is the contract between them.
 */
package com.draratro.playmemories.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draratro.playmemories.mobile.R;

public final class CameraConnectGuideBinding implements ViewBinding {

    @NonNull
    public final ScrollView cameraConnectMain;

    @NonNull
    public final RelativeLayout connectCameraChangeModeManualButton;

    @NonNull
    public final RelativeLayout connectCameraChangeModeNfcButton;

    @NonNull
    public final RelativeLayout connectCameraChangeModeQrCodeButton;

    @NonNull
    public final TextView connectCameraConnectButton;

    @NonNull
    public final TextView connectCameraGuide1;

    @NonNull
    public final TextView connectCameraGuide2;

    @NonNull
    public final ImageView connectCameraGuideImage;

    @NonNull
    public final TextView connectCameraSupportLink;

    @NonNull
    public final TextView connectCameraTitle;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Assigns every reference as given and does no lookups or checks. A caller building the
     * binding by hand must pass views from the same inflated tree.
     */
    public CameraConnectGuideBinding(@NonNull LinearLayout rootView, @NonNull ScrollView cameraConnectMain, @NonNull RelativeLayout connectCameraChangeModeManualButton, @NonNull RelativeLayout connectCameraChangeModeNfcButton, @NonNull RelativeLayout connectCameraChangeModeQrCodeButton, @NonNull TextView connectCameraConnectButton, @NonNull TextView connectCameraGuide1, @NonNull TextView connectCameraGuide2, @NonNull ImageView connectCameraGuideImage, @NonNull TextView connectCameraSupportLink, @NonNull TextView connectCameraTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.cameraConnectMain = cameraConnectMain;
        this.connectCameraChangeModeManualButton = connectCameraChangeModeManualButton;
        this.connectCameraChangeModeNfcButton = connectCameraChangeModeNfcButton;
        this.connectCameraChangeModeQrCodeButton = connectCameraChangeModeQrCodeButton;
        this.connectCameraConnectButton = connectCameraConnectButton;
        this.connectCameraGuide1 = connectCameraGuide1;
        this.connectCameraGuide2 = connectCameraGuide2;
        this.connectCameraGuideImage = connectCameraGuideImage;
        this.connectCameraSupportLink = connectCameraSupportLink;
        this.connectCameraTitle = connectCameraTitle;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CameraConnectGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached, so the caller must attach
        // getRoot, for example through setContentView.
        View view = inflater.inflate(R.layout.camera_connect_guide, null, false);
        // Array positions must match the constructor parameters and the casts below. Index 0 is
        // the ScrollView, 1 to 3 are RelativeLayouts, 4 to 6 are TextViews, 7 is the ImageView, 8
        // and 9 are TextViews and 10 is the Toolbar. Reordering or inserting an ID shifts every
        // later cast.
        int[] ids = {R.id.camera_connect_main, R.id.connect_camera_change_mode_manual_button, R.id.connect_camera_change_mode_nfc_button,
                R.id.connect_camera_change_mode_qr_code_button, R.id.connect_camera_connect_button, R.id.connect_camera_guide1,
                R.id.connect_camera_guide2, R.id.connect_camera_guide_image, R.id.connect_camera_support_link, R.id.connect_camera_title, R.id.toolbar};
        // Every ID is verified before any view is fetched, so no binding is ever built with a
        // missing child. The loop stops at the first missing ID in array order and reports only
        // that one.
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                // getResourceName gives the full package:type/entry name, so the message
                // identifies which layout entry is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // Each child is looked up a second time with findViewById and cast by array position. For
        // example, ids[7] (connect_camera_guide_image) is cast to ImageView. A layout element of a
        // different type than its cast fails with ClassCastException. The root cast requires a
        // LinearLayout root element.
        return new CameraConnectGuideBinding((LinearLayout) view, (ScrollView) view.findViewById(ids[0]), (RelativeLayout) view.findViewById(ids[1]),
                (RelativeLayout) view.findViewById(ids[2]), (RelativeLayout) view.findViewById(ids[3]), (TextView) view.findViewById(ids[4]),
                (TextView) view.findViewById(ids[5]), (TextView) view.findViewById(ids[6]), (ImageView) view.findViewById(ids[7]),
                (TextView) view.findViewById(ids[8]), (TextView) view.findViewById(ids[9]), (Toolbar) view.findViewById(ids[10]));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout passed to the constructor; no new view is created.
        return this.rootView;
    }
}
