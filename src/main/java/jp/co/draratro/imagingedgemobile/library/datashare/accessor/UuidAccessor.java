/*
 * Content-provider accessor for the shared UUID, adding nothing beyond its constructor.
 */
package jp.co.draratro.imagingedgemobile.library.datashare.accessor;

import android.content.Context;

/**
 * UUIDやStrageを格納しているContentProvider
 */
public final class UuidAccessor extends AbstractContentProviderAccessor {
    public UuidAccessor(Context appContext) { super(appContext); }

}
