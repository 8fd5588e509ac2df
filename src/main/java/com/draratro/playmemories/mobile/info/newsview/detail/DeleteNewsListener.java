/*
 * Handles the confirm button of the news-delete dialog. It closes the dialog, asks the news
 * manager to remove the entry whose GUID the detail controller holds, and then finishes the detail
 * activity.
 */
package com.draratro.playmemories.mobile.info.newsview.detail;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.info.InfoData;
import com.draratro.playmemories.mobile.info.news.NewsManager;

import java.util.ArrayList;

public final class DeleteNewsListener implements DialogInterface.OnClickListener {
    public final NewsDetailController mController;

    public DeleteNewsListener(NewsDetailController controller) {
        mController = controller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        NewsDetailController controller = mController;
        // An empty GUID or an empty news list means there is nothing to delete. Both cases are
        // reported as unreachable, and the activity is still finished below.
        if (TextUtils.isEmpty(controller.mCurrentGuid)) {
            AdbAssert.shouldNeverReachHere();
        } else {
            NewsManager sNewsManager = controller.mNewsManager;
            ArrayList<InfoData> newsList = sNewsManager.getNewsList();
            if (newsList == null || newsList.size() <= 0) {
                AdbAssert.shouldNeverReachHere();
            } else {
                NewsManager sNewsManager2 = NewsManager.getInstance();
                String currentGuid = controller.mCurrentGuid;
                sNewsManager2.deleteNews(currentGuid);
            }
        }

        // Reached on every path, so the detail screen closes whether or not a deletion happened.
        controller.mActivity.finish();
    }
}
