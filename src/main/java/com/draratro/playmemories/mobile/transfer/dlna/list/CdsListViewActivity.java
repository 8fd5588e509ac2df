/*
 * Hosts the date-container list: builds its controller after the layout and toolbar are set up,
 * forwards the options menu and messages to it, and tears it down in onDestroy.
 */
package com.draratro.playmemories.mobile.transfer.dlna.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;

import kotlin.text.StringsKt__AppendableKt;

/**
 * DLNA pull screen: the camera's date containers. All work is done by CdsListViewController, which
 * exists from onCreate until onDestroy.
 */
public class CdsListViewActivity extends CommonActivity implements EnumMessageId.IMessageShowable {
    /**
     * Set by the controller when it opens the grid; cleared when this screen is created and when
     * the grid returns.
     */
    public static volatile boolean sIsGridViewActivityStarted;
    /**
     * Null before onCreate and after onDestroy; each forwarding method checks for that.
     */
    public CdsListViewController mController;

    @Override
    public final void onCreate(final Bundle bundle) {
        StringsKt__AppendableKt.trace();
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_date_list);
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.toolbar));
        // Being static, the flag outlives any single instance; clearing it here drops a stale true
        // left by an earlier one.
        CdsListViewActivity.sIsGridViewActivityStarted = false;
        this.mController = new CdsListViewController(this);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        StringsKt__AppendableKt.trace();
        super.onActivityResult(requestCode, resultCode, intent);
        // Any return clears the flag; request and result codes are not checked.
        CdsListViewActivity.sIsGridViewActivityStarted = false;
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        if (this.mController == null) {
            return false;
        }
        return this.mController.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        if (this.mController != null) {
            // The controller is destroyed before super.onDestroy and then nulled, so later
            // messages and menu calls become no-ops.
            this.mController.destroy();
            this.mController = null;
        }
        super.onDestroy();
    }

    @Override
    public final void showMessage(final EnumMessageId enumMessageId) {
        // Messages arriving while the screen finishes or after destroy are dropped.
        if (this.isFinishing() || this.mController == null) {
            return;
        }
        this.mController.showMessage(enumMessageId);
    }
}
