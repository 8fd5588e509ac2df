/*
 * Switches between an EXIF list view and the detail screen's file information layout from a menu
 * item, with mShown recording which of the two is showing. bindView must run before
 * onMenuItemClick, since it looks up mListview in the activity and attaches mAdapter. When mShown
 * is already true, bindView also hands ThreadUtil.postToUiThread a task that makes the list
 * visible.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif;

import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.transfer.dlna.detail.CdsDetailViewController;

import kotlin.text.StringsKt__AppendableKt;

public class ExifListviewController implements MenuItem.OnMenuItemClickListener {
    public CommonActivity mActivity;
    public ExifListviewAdapter mAdapter;
    public CdsDetailViewController mCdsDetailViewController;
    public ListView mListview;
    public boolean mShown;

    public final void bindView() {
        mListview = (ListView) mActivity.findViewById(R.id.listview);
        mListview.setAdapter(mAdapter);
        if (mShown) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    StringsKt__AppendableKt.trace();
                    mListview.setVisibility(View.VISIBLE);
                    mShown = true;
                }
            });
        }
    }

    /**
     * Hiding the list brings back the file information layout. Showing it makes that layout
     * invisible and calls startHideAnimation(0) on the detail controller. Returning true marks the
     * click as handled.
     */
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        CdsDetailViewController detailViewController = mCdsDetailViewController;
        if (mShown) {
            StringsKt__AppendableKt.trace();
            mListview.setVisibility(View.GONE);
            mShown = false;
            detailViewController.mFileInformationLayout.setVisibility(View.VISIBLE);
        }
        else {
            detailViewController.mFileInformationLayout.setVisibility(View.INVISIBLE);
            StringsKt__AppendableKt.trace();
            mListview.setVisibility(View.VISIBLE);
            mShown = true;
            detailViewController.startHideAnimation(0);
        }
        return true;
    }

}
