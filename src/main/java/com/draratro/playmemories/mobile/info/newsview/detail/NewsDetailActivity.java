/*
 * Shows one news item and offers a delete action in the toolbar. The delete item builds a
 * confirmation dialog and keeps it in the controller. It also adds a Back callback that lives only
 * while the dialog exists, and onDestroy dismisses any dialog still held.
 */
package com.draratro.playmemories.mobile.info.newsview.detail;

import androidx.appcompat.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;

/**
 * One news item, the one whose guid comes in the "GUID" extra; NewsDetailController fills the
 * screen and marks the item opened. The delete item asks first, then deletes and closes.
 */
public class NewsDetailActivity extends CommonActivity {
    public NewsDetailController mController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        mController = new NewsDetailController(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.news_detail_delete, 0, R.string.STRID_AMC_STR_05128).setIcon(R.drawable.ic_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.news_detail_delete) {
            // Registered with the dispatcher while the confirmation is up and removed by the
            // dismiss listener, so it only takes Back presses for the dialog's lifetime.
            final DismissDialogBackCallback backCallback = new DismissDialogBackCallback(mController);
            // Kept in the controller so onDestroy can dismiss it if the activity goes away while
            // it is open.
            mController.mDeleteConfirmationDlg = new AlertDialog.Builder(this)
                    .setMessage(R.string.STRID_delete_confirm)
                    .setPositiveButton(R.string.ok, new DeleteNewsListener(mController))
                    .setNegativeButton(android.R.string.cancel, new DismissDialogListener())
                    .setOnDismissListener(dialog -> backCallback.remove())
                    .create();
            // Passing this activity as the lifecycle owner also drops the callback when the
            // activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, backCallback);
            mController.mDeleteConfirmationDlg.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        mController.mDestroyed = true;
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (mController.mDeleteConfirmationDlg != null) {
            mController.mDeleteConfirmationDlg.dismiss();
        }
        super.onDestroy();
    }
}
