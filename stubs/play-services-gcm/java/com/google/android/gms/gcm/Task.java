// Stand-in for the GCM network manager of Google Play services (not served here), which schedules tasks
// through the Play services app. Where that app is not installed, as here, there is no scheduler to send a
// task to: GcmNetworkManager gives no scheduler intent and nothing is scheduled, as on such a device.
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {
    /** The service's class name, under the name the optimizer gave the library's field. */
    public final String zzbgg;
    public final String mTag;
    public final boolean mUpdateCurrent;
    public final boolean mPersisted;

    Task(Builder<?> builder) {
        if (builder.mService == null || builder.mTag == null) {
            throw new IllegalArgumentException("Must provide a service and a tag");
        }
        GcmNetworkManager.zzdn(builder.mTag);
        zzbgg = builder.mService.getName();
        mTag = builder.mTag;
        mUpdateCurrent = builder.mUpdateCurrent;
        mPersisted = builder.mPersisted;
    }

    public void toBundle(Bundle bundle) {
        bundle.putString("tag", mTag);
        bundle.putBoolean("update_current", mUpdateCurrent);
        bundle.putBoolean("persisted", mPersisted);
        bundle.putString("service", zzbgg);
    }

    public abstract static class Builder<B extends Builder<B>> {
        Class<? extends GcmTaskService> mService;
        String mTag;
        boolean mUpdateCurrent;
        boolean mPersisted;

        @SuppressWarnings("unchecked")
        B self() {
            return (B) this;
        }

        public B setService(Class<? extends GcmTaskService> service) {
            mService = service;
            return self();
        }

        public B setTag(String tag) {
            mTag = tag;
            return self();
        }
    }
}
