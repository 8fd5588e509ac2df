/*
 * Owns the image information list in the detail screen and shows or hides it from an action bar
 * menu item. bindView looks up the ListView and attaches the adapter; it runs from onCreate and
 * again on every configuration change, so the adapter is attached to whichever ListView the
 * activity holds at that point. mShown carries the visible state across that rebind. mAdapter and
 * mToolbarController are set from outside and must be in place before onCreate, onMenuItemClick
 * and onDestroy use them.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.core.view.MenuItemCompat;

import com.google.zxing.oned.EANManufacturerOrgSupport;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.ToolbarController;

import kotlin.text.StringsKt__AppendableKt;

public class ExifListviewController extends AbstractController implements MenuItem.OnMenuItemClickListener {
    public ExifListviewAdapter mAdapter;
    public EANManufacturerOrgSupport mExifInformationManager;
    public ListView mListview;
    public boolean mShown;
    public ToolbarController mToolbarController;

    public ExifListviewController(Activity activity) {
        super(activity);
    }

    public final void bindView() {
        this.mListview = (ListView) this.mActivity.findViewById(R.id.listview);
        this.mListview.setAdapter(this.mAdapter);
        // If the list was showing before the rebind, a posted task makes the newly found ListView
        // visible again.
        if (this.mShown) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    StringsKt__AppendableKt.trace();
                    ExifListviewController.this.mListview.setVisibility(View.VISIBLE);
                    ExifListviewController.this.mShown = true;
                }
            });
        }
    }

    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        bindView();
    }

    public final void onCreate() {
        super.onCreate();
        bindView();
    }

    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem add = menu.add(0, R.id.exif_menu_item, 0, "");
        // 2 is SHOW_AS_ACTION_ALWAYS, which keeps the icon in the action bar rather than the
        // overflow menu.
        MenuItemCompat.setShowAsAction(add, 2);
        add.setIcon(R.drawable.btn_exif_info);
        add.setTitle(R.string.STRID_image_info_property);
        // mutate gives this item its own drawable state, so setting full opacity (255) does not
        // affect other users of the same icon.
        add.getIcon().mutate().setAlpha(255);
        add.setOnMenuItemClickListener(this);
        return true;
    }

    public final void onDestroy() {
        super.onDestroy();
        // Dismissing the shared rating dialog here keeps its window from outliving the activity.
        this.mAdapter.mRatingDialog.mDialog.dismiss();
    }

    /**
     * Only the showing path hides the toolbar, and it records a usage count only in single-camera
     * mode.
     */
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Each tap flips mShown: going from hidden to shown sets VISIBLE, and the next tap sets
        // GONE.
        if (this.mShown) {
            StringsKt__AppendableKt.trace();
            this.mListview.setVisibility(View.GONE);
            this.mShown = false;
        } else {
            StringsKt__AppendableKt.trace();
            this.mListview.setVisibility(View.VISIBLE);
            this.mShown = true;
            this.mToolbarController.hide();
            if (CameraManagerUtil.isSingleMode()) {
                StringsKt__AppendableKt.trace();
                Tracker.Holder.sInstance.count(EnumVariable.QvUseFrequencyOfExifInformation);
            }
        }
        return true;
    }
}
