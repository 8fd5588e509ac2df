/*
 * Builds and shows the tethering multi-camera guide dialog when clicked. A
 * TetheringMultiGuideDialog instance holds the activity and the support-page span used by the link
 * and the dialog's buttons. The view, the texts and the buttons are assembled here. The finished
 * dialog is stored in the controller's shared mDialog field and then shown.
 */
package com.draratro.playmemories.mobile.devicelist.controller.devicelist;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.listener.CustomOnClickListener;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.controller.TetheringMultiGuideDialog;
import com.draratro.playmemories.mobile.devicelist.controller.TetheringMultiGuideDialog$2;
import com.draratro.playmemories.mobile.devicelist.controller.TetheringMultiGuideDialog$3;

public final class TetheringGuideClickListener extends CustomOnClickListener {
    private final TetheringMultiDeviceListController controller;

    public TetheringGuideClickListener(final TetheringMultiDeviceListController controller, WiFiActivity wiFiActivity) {
        super(wiFiActivity);
        this.controller = controller;
    }

    @Override
    public final void doOnClickAction() {
        TetheringMultiGuideDialog tetheringMultiGuideDialog = new TetheringMultiGuideDialog();
        AbstractDeviceList abstractDeviceList = controller;
        AppCompatActivity activity = abstractDeviceList.mActivity;
        // Must be set before the text lookups below, because they read their strings through this
        // field.
        tetheringMultiGuideDialog.mActivity = activity;
        View view = View.inflate(activity, R.layout.multi_explaination_dialog_layout, null);
        TextView upperText = (TextView) view.findViewById(R.id.multi_explaination_upper_text);
        TextView lowerText = (TextView) view.findViewById(R.id.multi_explaination_lower_text);
        upperText.setText(tetheringMultiGuideDialog.mActivity.getResources().getString(R.string.STRID_multi_confirmation));
        StringBuilder message = new StringBuilder();
        message.append(tetheringMultiGuideDialog.mActivity.getString(R.string.STRID_multi_confirmation_point_a));
        // Two line separators leave a blank line between the first point and the support-page
        // sentence.
        message.append(System.getProperty("line.separator"));
        message.append(System.getProperty("line.separator"));
        message.append(tetheringMultiGuideDialog.mActivity.getString(R.string.STRID_multi_detail_support_page));
        String linkText = tetheringMultiGuideDialog.mActivity.getString(R.string.STRID_support_page_for_matching_multi_detail_support_page);
        // The link is placed by searching for the link text inside the assembled message, so the
        // two strings must match in every language. If they don't match, the plain message is
        // shown with no link.
        int linkStart = message.indexOf(linkText);
        if (linkStart != -1) {
            // Make the support page part of the message clickable.
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(message);
            // Example: link text of length 12 found at index 40 covers characters 40 up to 52,
            // with the end exclusive.
            int linkEnd = linkText.length() + linkStart;
            spannable.setSpan(tetheringMultiGuideDialog.mClickSupportPage, linkStart, linkEnd, 33);
            lowerText.setText(spannable);
            // Without LinkMovementMethod, the TextView does not pass taps on to the clickable
            // span.
            lowerText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            lowerText.setText(message);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(activity.getResources().getString(R.string.STRID_how_to_use_multi_title));
        dialogBuilder.setView(view);
        dialogBuilder.setPositiveButton(R.string.ok, new TetheringMultiGuideDialog$2());
        // The negative button's handler is given the TetheringMultiGuideDialog instance, whose
        // mActivity is already set above.
        dialogBuilder.setNegativeButton(R.string.menusetting, new TetheringMultiGuideDialog$3(tetheringMultiGuideDialog));
        (abstractDeviceList.mDialog = dialogBuilder.create()).show();
    }
}
