/*
 * Scheduled task of the InfoDispatcher kind whose body asks NewsServer to download in automatic
 * fetch mode for the local-service screen, unless the task was cancelled.
 */
package com.draratro.playmemories.mobile.service.task.concreatetask;

import com.draratro.playmemories.mobile.info.EnumInfoFetchMode;
import com.draratro.playmemories.mobile.info.EnumInfoFetchScreen;
import com.draratro.playmemories.mobile.info.server.NewsServer;
import com.draratro.playmemories.mobile.service.enums.EnumTask;
import com.draratro.playmemories.mobile.service.task.AbstractTask;

public final class InfoDispatcher extends AbstractTask {

    public InfoDispatcher() {
        super(EnumTask.InfoDispatcher);
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public final void doInBackground() {
        // Catches a cancel made from another thread after run's own check, since cancel is not
        // synchronized.
        if (mCancelled) {
            return;
        }

        NewsServer.Holder.sInstance.download(null, EnumInfoFetchMode.Auto, EnumInfoFetchScreen.LocalService);
    }
}
