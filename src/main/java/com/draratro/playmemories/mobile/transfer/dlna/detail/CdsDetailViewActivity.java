/*
 * Hosts the detail pager. onCreate sets the layout first and then creates CdsDetailViewController
 * with this activity, and the menu and message callbacks forward to that controller. onDestroy
 * destroys and clears the controller before the superclass call, so any callback that arrives
 * later finds it null and does nothing.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail;

import android.os.Bundle;
import android.view.Menu;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;

import kotlin.text.StringsKt__AppendableKt;

/**
 * DLNA pull screen: one picture at a time in a pager (extras CONTAINER_POSITION, CONTENT_POSITION,
 * TOTAL_NUMBER_OF_CONTENTS, SELECTED_CONTENT_LIST, SELECTABLE_ITEM_COUNT), hosted by
 * CdsDetailViewController, which also sets the result for the grid.
 */
public class CdsDetailViewActivity extends CommonActivity implements EnumMessageId.IMessageShowable {
    public CdsDetailViewController mController;

    @Override
    public final void onCreate(final Bundle bundle) {
        StringsKt__AppendableKt.trace();
        super.onCreate(bundle);
        this.setContentView(R.layout.cds_activity_detail_view);
        this.mController = new CdsDetailViewController(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        if (this.mController == null) {
            // Returning false means no options menu is shown while there is no controller.
            return false;
        }
        return this.mController.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        if (this.mController != null) {
            this.mController.destroy();
            this.mController = null;
        }
        super.onDestroy();
    }

    @Override
    public final void showMessage(final EnumMessageId enumMessageId) {
        // Messages that arrive while the activity is finishing, or after onDestroy, are dropped.
        if (this.isFinishing() || this.mController == null) {
            return;
        }
        this.mController.showMessage(enumMessageId);
    }
}
