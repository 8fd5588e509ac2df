/*
 * A one-constant enum whose field holds a MultiDexApplication, null until assigned.
 */
package com.draratro.playmemories.mobile.btconnection;

import androidx.multidex.MultiDexApplication;

/* loaded from: classes.dex */
public enum AppSurrogate {
    APP_SURROGATE_INSTANCE;

    public MultiDexApplication mMultiDexApplication;
}
