/*
 * Builds each row of the help guide list from a CameraConnectionInfoData, together with the lens
 * entry from the controller's lens data whose model name matches. Which links are available picks
 * the row layout, and the camera category string picks the icon. Each link button opens its URL
 * through ACTION_VIEW and is shown or hidden by its availability flag. Link taps are ignored while
 * the controller's action mode is started, so choosing rows to delete does not leave the screen.
 */
package com.draratro.playmemories.mobile.info.helpguide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.info.connection.CameraConnectionInfoData;
import com.draratro.playmemories.mobile.info.connection.CameraConnectionLens;

public final class HelpGuideAdapter extends ArrayAdapter<CameraConnectionInfoData>
{
    private final HelpGuideController mController;
    private final Context mContext;
    private final LayoutInflater mInflater;

    public HelpGuideAdapter(final HelpGuideController mController, final Context mContext) {
        // getView below inflates its own layouts and never calls the superclass, so the layout
        // passed here is not used for rows.
        super(mContext, android.R.layout.simple_list_item_1);
        this.mController = mController;
        this.mContext = mContext;
        this.mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final View getView(final int position, View view, final ViewGroup viewGroup) {
        final CameraConnectionInfoData cameraConnectionInfoData = this.getItem(position);
        final String modelName = cameraConnectionInfoData.getModelName();
        CameraConnectionLens respondLens = null;
        // An empty model name skips the lookup and leaves respondLens null, which gives the
        // no-link layout.
        if (!TextUtils.isEmpty(modelName)) {
            if (this.mController.mLensInfoConnectionData.get() != null && this.mController.mLensInfoConnectionData.get().size() > 0) {
                // The first lens entry with an equal model name is used. No match, or empty lens
                // data, hits the assert and leaves respondLens null.
                for (final CameraConnectionLens respondLens2 : this.mController.mLensInfoConnectionData.get()) {
                    if (respondLens2.getModelName().equals(modelName)) {
                        respondLens = respondLens2;
                        break;
                    }
                }
                if (respondLens == null) {
                    AdbAssert.shouldNeverReachHere$552c4e01();
                }
            }
            else {
                AdbAssert.shouldNeverReachHere$552c4e01();
            }
        }
        if (cameraConnectionInfoData == null) {
            AdbAssert.shouldNeverReachHere$552c4e01();
            view = this.mInflater.inflate(R.layout.connected_cameras_row_no_link, viewGroup, false);
        }
        else if (respondLens == null) {
            AdbLog.debug$16da05f7("CONNECTION_INFO");
            view = this.mInflater.inflate(R.layout.connected_cameras_row_no_link, viewGroup, false);
        }
        else if (isHelpLinkAndLensLinkAvailable(cameraConnectionInfoData, respondLens) && isAccLinkAndPmmLinkAvailable(cameraConnectionInfoData)) {
            view = this.mInflater.inflate(R.layout.connected_cameras_row_double, viewGroup, false);
        }
        else if (isHelpLinkAndLensLinkAvailable(cameraConnectionInfoData, respondLens)) {
            view = this.mInflater.inflate(R.layout.connected_cameras_row_help_link_and_lens_link, viewGroup, false);
        }
        else if (isAccLinkAndPmmLinkAvailable(cameraConnectionInfoData)) {
            view = this.mInflater.inflate(R.layout.connected_cameras_row_acc_link_and_pmm_link, viewGroup, false);
        }
        else {
            view = this.mInflater.inflate(R.layout.connected_cameras_row_no_link, viewGroup, false);
        }
        // findViewById returns null for views the chosen layout lacks, so button fields may be
        // null; setLinkButtonListener and the visibility blocks below skip null buttons.
        final HelpGuideViewHolder helpGuideViewHolder = new HelpGuideViewHolder((ImageView)view.findViewById(R.id.camera_icon), (TextView)view.findViewById(R.id.model_name), (TextView)view.findViewById(R.id.ssid_name), (Button)view.findViewById(R.id.html_link_button), (Button)view.findViewById(R.id.lense_link_button), (Button)view.findViewById(R.id.acc_compatibility_info_button), (Button)view.findViewById(R.id.pmm_compatibility_info_button));
        // A button whose URL is empty gets no listener and hits the assert instead.
        this.setLinkButtonListener(helpGuideViewHolder.mBtnPmmLink, cameraConnectionInfoData.getPlayMemoriesMobileUrl());
        this.setLinkButtonListener(helpGuideViewHolder.mBtnAccessoryLink, cameraConnectionInfoData.getAccessoryUrl());
        this.setLinkButtonListener(helpGuideViewHolder.mBtnHelpGuide, cameraConnectionInfoData.getGuideUrl());
        if (respondLens != null) {
            // The lens button's URL comes from the matched lens's lens_body function, so it is
            // wired only when a lens was found.
            this.setLinkButtonListener(helpGuideViewHolder.mBtnLensLink, respondLens.getCscsFuntionUrl("lens_body"));
        }
        if (cameraConnectionInfoData == null) {
            AdbAssert.shouldNeverReachHere$552c4e01();
        }
        else {
            final ImageView mImgCameraIcon = helpGuideViewHolder.mImgCameraIcon;
            String category;
            // A null category becomes an empty string, which matches no name and falls through to
            // the A-mount icon.
            if ((category = cameraConnectionInfoData.getCategory()) == null) {
                category = "";
            }
            int amount;
            if (category.equals(Consts.CameraCategory.DSC.name())) {
                amount = R.drawable.icon_connected_device_dsc;
            }
            else if (category.equals(Consts.CameraCategory.CAM.name())) {
                amount = R.drawable.icon_connected_device_cam;
            }
            else if (category.equals(Consts.CameraCategory.ILCE.name())) {
                amount = R.drawable.icon_connected_device_emount;
            }
            else if (category.equals(Consts.CameraCategory.ILCA.name())) {
                amount = R.drawable.icon_connected_device_amount;
            }
            else if (category.equals(Consts.CameraCategory.LSC.name())) {
                amount = R.drawable.icon_connected_device_lsc;
            }
            else if (category.equals(Consts.CameraCategory.PXC.name())) {
                amount = R.drawable.icon_connected_device_actioncam;
            }
            else if (category.equals(Consts.CameraCategory.RX0.name())) {
                amount = R.drawable.icon_connected_device_rx0;
            }
            else {
                // Unknown categories share the A-mount icon with ILCA.
                amount = R.drawable.icon_connected_device_amount;
            }
            mImgCameraIcon.setImageResource(amount);
            helpGuideViewHolder.mStrModelName.setText(cameraConnectionInfoData.getModelName());
            helpGuideViewHolder.mStrSsid.setText(cameraConnectionInfoData.getSSID());
            if (helpGuideViewHolder.mBtnPmmLink != null) {
                if (cameraConnectionInfoData == null) {
                    AdbAssert.shouldNeverReachHere$552c4e01();
                }
                else if (cameraConnectionInfoData.isAvailablePlayMemoriesMobile()) {
                    helpGuideViewHolder.mBtnPmmLink.setVisibility(View.VISIBLE);
                }
                else {
                    // INVISIBLE rather than GONE keeps the button's space, so hiding it does not
                    // shift the rest of the row.
                    helpGuideViewHolder.mBtnPmmLink.setVisibility(View.INVISIBLE);
                }
            }
            if (helpGuideViewHolder.mBtnAccessoryLink != null) {
                if (cameraConnectionInfoData == null) {
                    AdbAssert.shouldNeverReachHere$552c4e01();
                }
                else if (cameraConnectionInfoData.isAvailableAccessory()) {
                    helpGuideViewHolder.mBtnAccessoryLink.setVisibility(View.VISIBLE);
                }
                else {
                    helpGuideViewHolder.mBtnAccessoryLink.setVisibility(View.INVISIBLE);
                }
            }
            if (helpGuideViewHolder.mBtnHelpGuide != null) {
                if (cameraConnectionInfoData == null) {
                    AdbAssert.shouldNeverReachHere$552c4e01();
                }
                else if (cameraConnectionInfoData.isAvailableGuide()) {
                    helpGuideViewHolder.mBtnHelpGuide.setVisibility(View.VISIBLE);
                }
                else {
                    helpGuideViewHolder.mBtnHelpGuide.setVisibility(View.INVISIBLE);
                }
            }
            if (helpGuideViewHolder.mBtnLensLink != null) {
                if (respondLens == null) {
                    // With no matched lens, the lens button keeps the visibility it was inflated
                    // with, and only a debug line is logged.
                    AdbLog.debug$16da05f7("CONNECTION_INFO");
                }
                else if (respondLens.isCscsFunctionAvailable("lens_body")) {
                    helpGuideViewHolder.mBtnLensLink.setVisibility(View.VISIBLE);
                }
                else {
                    helpGuideViewHolder.mBtnLensLink.setVisibility(View.INVISIBLE);
                }
            }
        }
        return view;
    }

    private void setLinkButtonListener(final Button button, final String url) {
        if (button == null) {
            return;
        }
        // An empty URL hits the assert and leaves the button without a listener, so tapping it
        // does nothing.
        if (TextUtils.isEmpty(url)) {
            AdbAssert.shouldNeverReachHere$552c4e01();
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final HelpGuideController controller = mController;
                // Links are opened only while no action mode is running.
                final boolean linkEnabled = controller.mActionMode == null || !controller.mActionMode.mActionMode.isStarted();
                if (linkEnabled) {
                    // ACTION_VIEW lets the system choose an app for the URL.
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when mContext is not an
                    // Activity.
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    private static boolean isHelpLinkAndLensLinkAvailable(final CameraConnectionInfoData cameraConnectionInfoData, final CameraConnectionLens cameraConnectionLens) {
        // True when either the guide link or the lens_body function is available, not only when
        // both are.
        return cameraConnectionInfoData.isAvailableGuide() || cameraConnectionLens.isCscsFunctionAvailable("lens_body");
    }

    private static boolean isAccLinkAndPmmLinkAvailable(final CameraConnectionInfoData cameraConnectionInfoData) {
        // True when either the accessory info or the PMM info is available.
        return cameraConnectionInfoData.isAvailableAccessory() || cameraConnectionInfoData.isAvailablePlayMemoriesMobile();
    }
}
