/*
 * Click handler that opens HelpGuideActivity from the owning controller's activity.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.content.Intent;

import com.draratro.playmemories.mobile.common.listener.CustomOnClickListener;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.info.helpguide.HelpGuideActivity;

public final class InfoAndHelpController$3 extends CustomOnClickListener {
    public final InfoAndHelpController this$0;

    @Override
    public final void doOnClickAction() {
        InfoAndHelpController controller = this$0;
        controller.mActivity.startActivity(new Intent(controller.mActivity, HelpGuideActivity.class));

    }

    /**
     * Passes the activity to the base listener and keeps the controller, so that controller's
     * mActivity is read at click time rather than at construction.
     */
    public InfoAndHelpController$3(final InfoAndHelpController controller, final WiFiActivity activity) {
        super(activity);
        this.this$0 = controller;
    }
}
