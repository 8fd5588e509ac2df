/*
 * Hosts the contents detail pager and hands its work to a DetailViewController built in onCreate.
 * The menu and message requests go to that controller only while it exists. onDestroy releases the
 * controller and clears the reference, so later menu or message calls are ignored.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;

import kotlin.text.StringsKt__AppendableKt;

/**
 * WebAPI contents transfer: one content at a time in a pager (extras CONTAINER_NAME,
 * CONTENT_POSITION, TOTAL_NUMBER_OF_CONTENTS), hosted by DetailViewController, which sets the
 * page as the result for the grid.
 */
public class DetailViewActivity extends CommonActivity implements EnumMessageId.IMessageShowable {
    public DetailViewController mController;

    @Override
    public final void onCreate(final Bundle bundle) {
        StringsKt__AppendableKt.trace();
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_detail_view);
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.toolbar));
        // The controller is built last, after the layout and the toolbar that serves as the
        // support action bar are in place.
        this.mController = new DetailViewController(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // After onDestroy has cleared the controller, returning false shows no menu.
        if (this.mController == null) {
            return false;
        }
        return this.mController.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        if (this.mController != null) {
            // The field is nulled after destroy so that showMessage and onCreateOptionsMenu,
            // guarded on null, stop reaching a destroyed controller.
            this.mController.destroy();
            this.mController = null;
        }
        super.onDestroy();
    }

    @Override
    public final void showMessage(final EnumMessageId enumMessageId) {
        // Messages that arrive while the activity is finishing or already torn down are dropped
        // instead of being shown on a closing screen.
        if (this.isFinishing() || this.mController == null) {
            return;
        }
        this.mController.showMessage(enumMessageId);
    }
}
