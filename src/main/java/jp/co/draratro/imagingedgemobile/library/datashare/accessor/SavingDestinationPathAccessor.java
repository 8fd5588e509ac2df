/*
 * Accessor built from an Android Context, which it passes unchanged to its parent class; it adds
 * nothing else.
 */
package jp.co.draratro.imagingedgemobile.library.datashare.accessor;

import android.content.Context;

public class SavingDestinationPathAccessor extends AbstractContentProviderAccessor {
    public SavingDestinationPathAccessor(final Context context) {
        super(context);
    }
}
