package com.draratro.playmemories.mobile.transfer.webapi.grid;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;

import kotlin.text.StringsKt__AppendableKt;

/**
 * WebAPI contents transfer: the contents of one date (extra CONTAINER_POSITION), hosted by
 * GridViewController.
 */
public class GridViewActivity extends CommonActivity implements EnumMessageId.IMessageShowable {
    /**
     * Set by the controller when it opens the detail screen; cleared when this screen is created
     * and when the detail screen returns.
     */
    public static volatile boolean IS_DETAIL_VIEW_ACTIVITY_STARTED;
    public GridViewController mController;

    @Override
    public final void onCreate(final Bundle bundle) {
        StringsKt__AppendableKt.trace();
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_grid_view);
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.toolbar));
        GridViewActivity.IS_DETAIL_VIEW_ACTIVITY_STARTED = false;
        this.mController = new GridViewController(this);
    }

    /**
     * The detail screen (request 7) answers with the page it showed last as result code.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        StringsKt__AppendableKt.trace();
        super.onActivityResult(requestCode, resultCode, intent);
        GridViewActivity.IS_DETAIL_VIEW_ACTIVITY_STARTED = false;
        if (requestCode == 7 && this.mController != null && !this.mController.mDestroyed) {
            this.mController.setPosition(resultCode);
        }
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
            this.mController.destroy();
            this.mController = null;
        }
        super.onDestroy();
    }

    @Override
    public final void showMessage(final EnumMessageId enumMessageId) {
        if (this.isFinishing() || this.mController == null) {
            return;
        }
        this.mController.showMessage(enumMessageId);
    }
}
