/*
 * Completes the footer fade-out in the detail view. When the fade-out finishes, the footer is set
 * GONE and the controller's fade state is cleared.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import android.view.View;
import android.view.animation.Animation;

import io.realm.coroutines.RealmFlowFactory;

public final class HideAnimationListener
               implements Animation.AnimationListener
{
    public final DetailViewController viewController;

    public HideAnimationListener(final DetailViewController pViewController)
    {
    	viewController = pViewController;
    }

    public final void onAnimationEnd(Animation animation)
    {
        if (viewController.mDestroyed)
        {
            return;
        }
        // A null mHideAnime means cancelAnimation has already run, so the end is ignored. Calling
        // cancelAnimation here nulls both fade fields, so the next tap fades in.
        if (viewController.mHideAnime != null)
        {
            RealmFlowFactory.trimTag("LOAD_IMAGE");
            viewController.mLayoutForFooter.setVisibility(View.GONE);
            viewController.cancelAnimation();
            return;
        }
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }

}
