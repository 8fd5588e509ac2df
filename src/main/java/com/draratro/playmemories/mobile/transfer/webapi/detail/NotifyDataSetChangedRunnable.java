/*
 * Refreshes the detail pager's adapter unless the controller is destroyed. destroy sets that flag
 * before it nulls the adapter.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

public final class NotifyDataSetChangedRunnable
               implements Runnable
{
    public final DetailViewController viewController;

    public NotifyDataSetChangedRunnable(final DetailViewController pViewController)
    {
    	viewController = pViewController;
    }

    public final void run()
    {
        if (viewController.mDestroyed)
        {
            return;
        }
        viewController.mAdapter.notifyDataSetChanged();
    }

}
