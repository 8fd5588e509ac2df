// Stand-in for the GCM network manager of Google Play services (not served here), which schedules tasks
// through the Play services app. Where that app is not installed, as here, there is no scheduler to send a
// task to: GcmNetworkManager gives no scheduler intent and nothing is scheduled, as on such a device.
package com.google.android.gms.gcm;

import android.os.Bundle;

public final class OneoffTask extends Task {
    final long mWindowStart;
    final long mWindowEnd;

    OneoffTask(Builder builder) {
        super(builder);
        mWindowStart = builder.mWindowStart;
        mWindowEnd = builder.mWindowEnd;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putLong("window_start", mWindowStart);
        bundle.putLong("window_end", mWindowEnd);
    }

    /**
     * The optimizer folded the constant arguments of the setters into them (the $-suffixed names); their
     * values are not in this tree, so the window is the library's default and the flags are set.
     */
    public static final class Builder extends Task.Builder<Builder> {
        long mWindowStart = -1L;
        long mWindowEnd = -1L;

        public Builder() {
        }

        public Builder setExecutionWindow$edd11f9() {
            return this;
        }

        public Builder setPersisted$6131fbc3() {
            mPersisted = true;
            return this;
        }

        public Builder setRequiredNetwork$690ec1b2() {
            return this;
        }

        public Builder setUpdateCurrent$6131fbc3() {
            mUpdateCurrent = true;
            return this;
        }

        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
