/*
 * Reacts to the footer fade-in in the detail view. When it starts, the footer is set GONE and the
 * action bar is shown. When it ends, the fade-in is cleared and the timed fade-out begins, which
 * makes the footer visible again.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import android.view.View;
import android.view.animation.Animation;

import io.realm.coroutines.RealmFlowFactory;

public final class ShowAnimationListener
               implements android.view.animation.Animation.AnimationListener
{
    public final DetailViewController viewController;

    public ShowAnimationListener(final DetailViewController pViewController)
    {
    	viewController = pViewController;
    }

    public final void onAnimationEnd(Animation animation)
    {
        if (viewController.mDestroyed)
        {
            return;
        }
        // Clearing mShowAnime lets the tap listener and notifyEvent treat the fade-in as over.
        if (viewController.mShowAnime != null)
        {
            viewController.mShowAnime.reset();
            viewController.mShowAnime = null;
        }
        viewController.startHideAnimation();
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
        if (viewController.mDestroyed)
        {
            return;
        } else
        {
            RealmFlowFactory.trimTag("LOAD_IMAGE");
            viewController.mLayoutForFooter.setVisibility(View.GONE);
            viewController.showActionBar();
            return;
        }
    }

}
