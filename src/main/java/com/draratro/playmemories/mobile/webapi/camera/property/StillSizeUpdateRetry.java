/*
 * Runs StillSizeProperty.update again for the same listener after a 300 ms delay while another
 * size request is pending, unless the owning property has been destroyed.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

public final class StillSizeUpdateRetry
        implements Runnable
{

    @Override
    public final void run()
    {
        if (owner.mIsDestroyed)
        {
            return;
        } else
        {
            owner.update(listener);
            return;
        }
    }

    public final StillSizeProperty owner;
    public final IPropertyKeyCallback listener;

    public StillSizeUpdateRetry(final StillSizeProperty property, final IPropertyKeyCallback listener)
    {
        super();
        this.owner = property;
        this.listener = listener;
    }
}
