/*
 * Handles a broadcast only while an activity is in the foreground, and only when the saving
 * destination is the Storage Access Framework or the external media collection. In that case it
 * cancels and restarts the local contents refresh and empties the shared DocumentFile cache, so
 * old handles are not reused. If the foreground activity is one of a fixed set of screens, it also
 * asks that screen to show the invalid-storage message.
 */
package com.draratro.playmemories.mobile.sdcard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.documentfile.provider.DocumentFile;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.contentviewer.detail.ContentViewerDetailActivity;
import com.draratro.playmemories.mobile.contentviewer.grid.ContentViewerGridActivity;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.multi.wj.WjMultiActivity;
import com.draratro.playmemories.mobile.multi.xp.XpMultiActivity;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.saf.DocumentFileCache;
import com.draratro.playmemories.mobile.transfer.webapi.detail.DetailViewActivity;
import com.draratro.playmemories.mobile.transfer.webapi.grid.GridViewActivity;
import com.draratro.playmemories.mobile.transfer.webapi.list.ListViewActivity;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;

import io.realm.coroutines.RealmFlowFactory;

import java.util.HashMap;
import java.util.Objects;

public class SdCardUnmountReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Objects.toString(intent);
        RealmFlowFactory.trimTag("SVR");
        // With no foreground activity nothing happens at all, not even the refresh or the cache
        // clear.
        Activity activity = ContextManager.sInstance.getForegroundContext();
        if (activity != null) {
            SavingDestinationSettingUtil.getInstance();
            // Any other destination returns here before the refresh and the cache clear.
            if (SavingDestinationSettingUtil.getSavingDestination() != EnumSavingDestination.StorageAccessFramework
                    && SavingDestinationSettingUtil.getSavingDestination() != EnumSavingDestination.MediaCollectionExternal) {
                return;
            }
            // The running refresh is cancelled first, so the new refresh starts over instead of
            // overlapping it.
            LocalContents.getInstance(context).cancelRefresh();
            LocalContents.getInstance(context).refresh();
            // The cache is a shared static map that may not exist yet, so null is allowed and
            // skipped.
            HashMap<String, DocumentFile> hashMap = DocumentFileCache.sCache;
            if (hashMap != null) {
                hashMap.clear();
            }
            // The cast below works only because every class listed here implements
            // IMessageShowable. A class added to this list must implement it too, or the cast
            // throws ClassCastException.
            if ((activity instanceof RemoteControlActivity) || (activity instanceof WiFiActivity) || (activity instanceof com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity) || (activity instanceof ListViewActivity) || (activity instanceof GridViewActivity) || (activity instanceof DetailViewActivity) || (activity instanceof ContentViewerGridActivity) || (activity instanceof ContentViewerDetailActivity) || (activity instanceof XpMultiActivity) || (activity instanceof WjMultiActivity) || (activity instanceof com.draratro.playmemories.mobile.v7.contentviewer.grid.ContentViewerGridActivity) || (activity instanceof com.draratro.playmemories.mobile.v7.contentviewer.detail.ContentViewerDetailActivity)) {
                ((EnumMessageId.IMessageShowable) activity).showMessage(EnumMessageId.InvaliedStorageAccessFramework);
            }
        }
    }
}
