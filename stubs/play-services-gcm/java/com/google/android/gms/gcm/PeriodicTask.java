// Stand-in for the GCM network manager of Google Play services (not served here), which schedules tasks
// through the Play services app. Where that app is not installed, as here, there is no scheduler to send a
// task to: GcmNetworkManager gives no scheduler intent and nothing is scheduled, as on such a device.
package com.google.android.gms.gcm;

import android.os.Bundle;

public final class PeriodicTask extends Task {
    final long mPeriod;

    PeriodicTask(Builder builder) {
        super(builder);
        if (builder.zzbfZ <= 0L) {
            throw new IllegalArgumentException("Must call setPeriod(long) to establish an execution interval for this periodic task.");
        }
        mPeriod = builder.zzbfZ;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putLong("period", mPeriod);
    }

    /** See OneoffTask.Builder on the $-suffixed setters. */
    public static final class Builder extends Task.Builder<Builder> {
        /** The period in seconds, under the name the optimizer gave the library's field. */
        public long zzbfZ = -1L;

        public Builder() {
        }

        public Builder setPersisted$24191f8f() {
            mPersisted = true;
            return this;
        }

        public Builder setRequiredNetwork$5fa9e6a0() {
            return this;
        }

        public Builder setUpdateCurrent$24191f8f() {
            mUpdateCurrent = true;
            return this;
        }

        public PeriodicTask build() {
            return new PeriodicTask(this);
        }
    }
}
