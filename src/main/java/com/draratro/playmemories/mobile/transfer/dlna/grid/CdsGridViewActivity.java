package com.draratro.playmemories.mobile.transfer.dlna.grid;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

/**
 * DLNA pull screen: the pictures of one date container (extra CONTAINER_POSITION), hosted by
 * CdsGridViewController.
 */
public class CdsGridViewActivity extends CommonActivity implements EnumMessageId.IMessageShowable {
    /**
     * Set by the controller when it opens the detail screen; cleared when this screen is created
     * and when the detail screen returns.
     */
    public static volatile boolean sIsDetailViewActivityStarted;
    public CdsGridViewController mController;

    @Override
    public final void onCreate(final Bundle bundle) {
        StringsKt__AppendableKt.trace();
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_grid_view);
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.toolbar));
        CdsGridViewActivity.sIsDetailViewActivityStarted = false;
        this.mController = new CdsGridViewController(this);
    }

    /**
     * The detail screen (request 7) answers with the content position as result code and the
     * selection it changed; the grid takes both over.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        StringsKt__AppendableKt.trace();
        super.onActivityResult(requestCode, resultCode, intent);
        CdsGridViewActivity.sIsDetailViewActivityStarted = false;
        if (requestCode != 7 || this.mController == null || this.mController.mDestroyed) {
            return;
        }
        if (intent != null) {
            final ArrayList<Integer> selected = intent.getIntegerArrayListExtra("SELECTED_CONTENT_LIST");
            if (selected != null && this.mController.mSelectedContentList != null) {
                this.mController.mSelectedContentList.clear();
                this.mController.mSelectedContentList.addAll(selected);
                if (this.mController.mAdapter != null) {
                    this.mController.mAdapter.notifyDataSetChanged();
                }
            }
        }
        this.mController.setPosition(resultCode);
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
