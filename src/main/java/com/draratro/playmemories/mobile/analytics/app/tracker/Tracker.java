package com.draratro.playmemories.mobile.analytics.app.tracker;

import android.os.Handler;
import android.os.Looper;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableCapability;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;
import com.draratro.playmemories.mobile.common.setting.LicenceAgreementAndPrivacyPolicySettingUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.EventListener$2;

/**
 * Records how the app is used. Nothing is recorded or sent unless the user agreed to the privacy
 * policy and to its use of data for improving the service.
 */
public final class Tracker implements ITrack {
    public static final class Holder {
        public static final Tracker sInstance = new Tracker();
    }

    public final Counters mCounters = new Counters(new Handler(Looper.getMainLooper()));
    public final VariableStorage mStorage;
    /** Values set for the variables that describe the current state, such as SvrModel. */
    private final HashMap<EnumVariable, String> mValues = new HashMap<EnumVariable, String>();
    /** The model name seen when a connection was requested, for SvrConnectionTracker. */
    public String mConnectModelName;

    private Tracker() {
        final VariableStorage stored = (VariableStorage) EventListener$2.deserialize(3);
        mStorage = stored != null ? stored : new VariableStorage();
    }

    public static Tracker getInstance() {
        return Holder.sInstance;
    }

    public static boolean isPrivacyPolicyAgreedForAnalytics() {
        return LicenceAgreementAndPrivacyPolicySettingUtil.isAgreedPp()
                && SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean("defaultSharedPreference", EnumSharedPreference.agreedDevelop.toString(), false);
    }

    public final void count(final EnumVariable variable) {
        if (isPrivacyPolicyAgreedForAnalytics()) {
            new Count(this, variable, mStorage).run();
        }
    }

    public final void count(final EnumVariable variable, final Map<EnumVariableParameter, String> params) {
        if (isPrivacyPolicyAgreedForAnalytics()) {
            new Count(this, variable, new LinkedHashMap<EnumVariableParameter, String>(params), mStorage).run();
        }
    }

    /**
     * A null value clears the variable.
     */
    public final synchronized void set(final EnumVariable variable, final String value) {
        if (value == null) {
            mValues.remove(variable);
        } else {
            mValues.put(variable, value);
        }
    }

    public final synchronized String get(final EnumVariable variable) {
        return mValues.get(variable);
    }

    public final void dispatch() {
        if (isPrivacyPolicyAgreedForAnalytics()) {
            new Dispatch(mStorage).run();
        }
    }

    /**
     * Variables linked with a camera model are kept under the model set in SvrModel; the others,
     * and these while no model is set, under "Common".
     */
    public final synchronized String getModelName(final EnumVariable variable) {
        final String model = mValues.get(EnumVariable.SvrModel);
        if (variable.mCapability != null && variable.mCapability.contains(EnumVariableCapability.LinkWithModel) && model != null) {
            return model;
        }
        return "Common";
    }
}
