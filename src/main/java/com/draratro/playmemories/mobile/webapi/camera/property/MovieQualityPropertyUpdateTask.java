/*
 * Delayed retry posted by MovieQualityProperty.update; when it runs, it calls update again for the
 * same listener unless the property has been destroyed.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

public final class MovieQualityPropertyUpdateTask implements Runnable {
    public final MovieQualityProperty owner;
    public final IPropertyKeyCallback listener;

    public MovieQualityPropertyUpdateTask(final MovieQualityProperty owner, final IPropertyKeyCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (owner.mIsDestroyed) {
            return;
        }

        owner.update(listener);
    }
}
