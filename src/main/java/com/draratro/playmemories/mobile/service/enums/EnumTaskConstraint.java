/*
 * Each constant answers whether one run condition currently holds for a given task type, logging
 * the answer under the "SVR" tag, except AutoConnectEnabled. Most checks read live device or app
 * state and ignore the type argument. RunOnceADay alone keeps per-type state: a date string in
 * shared preferences that satisfy writes and isSatisfied compares with the current date.
 */
package com.draratro.playmemories.mobile.service.enums;

import android.app.KeyguardManager;
import android.content.Context;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.common.NetworkUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

public enum EnumTaskConstraint {

    RunOnBackground {
        @Override
        public final boolean isSatisfied(final EnumTask type) {
            // Having no foreground Context registered with ContextManager counts as running in the
            // background.
            final boolean satisfaied = ContextManager.getInstance().getForegroundContext() == null;
            AdbLog.verbose("SVR", this + "#isSatisfied: " + satisfaied);
            return satisfaied;
        }
    },

    RunUnderLockScreen {
        @Override
        public final boolean isSatisfied(final EnumTask type) {
            // True while the keyguard restricts input, that is, while the lock screen is showing.
            final boolean satisfaied = ((KeyguardManager) App.getInstance().getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
            AdbLog.verbose("SVR", this + "#isSatisfied: " + satisfaied);
            return satisfaied;
        }
    },

    UseTheInternet {
        @Override
        public final boolean isSatisfied(final EnumTask type) {
            final boolean satisfaied = NetworkUtil.isInternetAvailable();
            AdbLog.verbose("SVR", this + "#isSatisfied: " + satisfaied);
            return satisfaied;
        }
    },

    AutoConnectEnabled {
        @Override
        public final boolean isSatisfied(final EnumTask type) {
            return SmartphoneSyncSettingUtil.isAutoConnectEnabled();
        }
    },

    RunOnceADay {
        // Satisfied unless the task's last recorded run date is today.
        @Override
        public final boolean isSatisfied(final EnumTask type) {
            boolean satisfied;
            // Stored under a group named by this constant and a key named by the task type, so
            // each type has its own last-run date; null when none has been recorded yet.
            final String lastRunDate = SharedPreferenceReaderWriter.Holder.sInstance.getString(this.toString(), type.toString(), null);
            // Uses the same pattern and Locale.US as satisfy, so the strings compare equal on the
            // same local day whatever the device locale. A run recorded earlier today yields
            // false; once the date rolls over, the stored string differs and the check yields
            // true.
            final String today = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new GregorianCalendar().getTime());
            if ((lastRunDate == null) || (!lastRunDate.equals(today))) {
                AdbLog.verbose("SVR", this + "#isSatisfied: true");
                satisfied = true;
            } else {
                AdbLog.verbose("SVR", this + "#isSatisfied: false");
                satisfied = false;
            }

            return satisfied;
        }

        @Override
        public final void satisfy(final EnumTask type) {
            final String today = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new GregorianCalendar().getTime());
            SharedPreferenceReaderWriter.Holder.sInstance.putString(this.toString(), type.toString(), today);
            AdbLog.verbose("SVR", this + "#satisfied");
        }
    };

    /**
     * Only RunOnceADay overrides this, so call satisfy only on that constant.
     */
    public void satisfy(final EnumTask type) {
        AdbAssert.notImplemented();
    }

    public abstract boolean isSatisfied(EnumTask type);
}
