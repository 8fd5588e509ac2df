/*
 * After a failed delete, empties the pager and refreshes the adapter.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import com.draratro.playmemories.mobile.common.ThreadUtil;

public final class ResetContentsRunnable
               implements Runnable
{
    public final DetailViewController viewController;

    public ResetContentsRunnable(final DetailViewController pViewController)
    {
    	viewController = pViewController;
    }

    public final void run()
    {
        if (viewController.mDestroyed)
        {
            return;
        }
        // -1 differs from any count the container reports, so the next count, e.g. 9, always
        // repopulates the adapter.
        viewController.mNumberOfContents = -1;
        viewController.mAdapter.mNumberOfContents = 0;
        ThreadUtil.runOnUiThread(new NotifyDataSetChangedRunnable(viewController));
    }

}
