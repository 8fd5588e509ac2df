/*
 * Handles a click on the AP multi-camera guide target by building and showing the guide dialog and
 * wiring up its help link. The dialog is stored in the controller's shared mDialog field, and that
 * same field is then used to find the dialog's text views.
 */
package com.draratro.playmemories.mobile.devicelist.controller.devicelist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.listener.CustomOnClickListener;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.controller.ApMultiGuideDialog;

import kotlin.text.StringsKt__AppendableKt;

public final class ApMultiGuideClickListener extends CustomOnClickListener {
    private final ApMultiDeviceListController controller;

    public ApMultiGuideClickListener(final ApMultiDeviceListController controller, WiFiActivity wiFiActivity) {
        super(wiFiActivity);
        this.controller = controller;
    }

    @Override
    public final void doOnClickAction() {
        StringsKt__AppendableKt.trace();
        AbstractDeviceList abstractDeviceList = controller;
        WiFiActivity context = abstractDeviceList.mActivity;
        AlertDialog create = new ApMultiGuideDialog(context).create(false);
        // Stored before show(), so the controller keeps a handle on the dialog it displays.
        abstractDeviceList.mDialog = create;
        create.show();
        // The views are looked up after show(), once the AlertDialog has installed its content.
        // Called before that, findViewById can return null.
        GUIUtil.setLineSpacing((TextView)abstractDeviceList.mDialog.findViewById(R.id.ap_guide_help_link));
        GUIUtil.setLineSpacing((TextView)abstractDeviceList.mDialog.findViewById(R.id.ap_guide_content_text));
        GUIUtil.setLineSpacing((TextView)abstractDeviceList.mDialog.findViewById(R.id.ap_guide_notice_text));
        ((TextView)abstractDeviceList.mDialog.findViewById(R.id.ap_guide_help_link)).setText(context.getString(R.string.STRID_multi_cam_control_help) + "(RX0/RX0M2)");
        // The help link text gets a fixed model suffix in parentheses. Tapping it opens the
        // support page through an ACTION_VIEW intent, started from the controller's activity.
        abstractDeviceList.mDialog.findViewById(R.id.ap_guide_help_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://support.example/app/iemobile/l/instruction/4_1_multi_rx0_connection/index.php"));
                controller.mActivity.startActivity(intent);
            }
        });
    }
}
