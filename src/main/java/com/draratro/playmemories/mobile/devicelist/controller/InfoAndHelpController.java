/*
 * Receives the news server's download results. After a successful download it refreshes the
 * unread-news badge on the activity. The badge update is posted to the UI thread, because views
 * may only be touched there. The update checks mDestroyed before running, so a refresh that was
 * queued before the activity was torn down does nothing.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.info.EnumInfoFetchMode;
import com.draratro.playmemories.mobile.info.news.NewsManager;
import com.draratro.playmemories.mobile.info.server.NewsServer;

import io.realm.coroutines.RealmFlowFactory;

public final class InfoAndHelpController implements NewsServer.INewsServerListener {
    public WiFiActivity mActivity;
    /**
     * Checked inside the posted runnable. When it is true, the badge refresh is skipped.
     */
    public boolean mDestroyed;

    @Override
    public final void onDownloadFailed(final EnumInfoFetchMode mode) {
        RealmFlowFactory.trimTag("CONNECTION_INFO");
    }

    @Override
    public final void onDownloadSucceeded(final EnumInfoFetchMode mode) {
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        ThreadUtil.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (InfoAndHelpController.this.mDestroyed) {
                    return;
                }
                final NewsManager newsManager = NewsManager.getInstance();
                final int num;
                // Reads the unread count while holding the NewsManager lock.
                synchronized (newsManager) {
                    num = newsManager.mOpenedNewsIds.getUnreadInfoCount();
                }
                final TextView vNum = (TextView) InfoAndHelpController.this.mActivity.findViewById(R.id.unread_num);
                final RelativeLayout vNumLayout = (RelativeLayout) InfoAndHelpController.this.mActivity.findViewById(R.id.unread_num_layout);

                // A count of zero hides the badge and clears its text. A count of 3, for example,
                // shows the badge with "3".
                if (0 == num) {
                    vNumLayout.setVisibility(View.GONE);
                    vNum.setText("");
                } else {
                    final String numStr = Integer.toString(num);
                    vNumLayout.setVisibility(View.VISIBLE);
                    vNum.setText(numStr);
                }
            }
        });
    }
}
