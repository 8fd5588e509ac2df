/*
 * Three fetch modes, each holding a string equal to its constant name, which toString returns.
 */
package com.draratro.playmemories.mobile.info;

import androidx.annotation.NonNull;

public enum EnumInfoFetchMode
{
    Manual("Manual"),
    Auto("Auto"),
    Polling("Polling");

    public final String mMode;

    private EnumInfoFetchMode(final String mode)
    {
        this.mMode = mode;
    }

    @Override
    @NonNull
    public final String toString()
    {
        return this.mMode;
    }
}
