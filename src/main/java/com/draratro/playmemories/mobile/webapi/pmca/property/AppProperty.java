/*
 * Keeps a cached setting value per target key, fetched from the device through WebApiExecuter, and
 * serialises get and set requests for each key. The outer class owns an insertion-ordered map from
 * target to the nested AppSpecificSetting; updateValue drops a key's cache and refetches into a
 * no-op callback. For each key, update answers from the cache or starts a get on the thread pool.
 * setValue changes the cached value at once, sends it, and restores the old value if the device
 * reports an error. Only one get and one set may be pending per key; later callers poll every 300
 * ms and get Timeout once 30 s have passed since that request began.
 */
package com.draratro.playmemories.mobile.webapi.pmca.property;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$138;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$139;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.property.value.ISettingValue;
import com.draratro.playmemories.mobile.webapi.pmca.property.value.RangeSettingValue;
import com.draratro.playmemories.mobile.webapi.pmca.property.value.StringSettingValue;
import com.draratro.scalar.webapi.service.system.v1_0.GetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsCandidate;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsResponse;

import io.realm.coroutines.RealmFlowFactory;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class AppProperty
{
    /**
     * No-op sink that lets updateValue prefetch so the result only lands in the cache.
     */
    public static final IAppPropertyKeyCallback mAppPropertyKeyNullCallback;
    public final WebApiExecuter mWebApiExecuter;
    /**
     * Raw map from target string to AppProperty.AppSpecificSetting; the shown code only adds
     * entries, on demand.
     */
    public final LinkedHashMap mAppSpecificSettings;

    public AppProperty(final WebApiAppEvent mWebApiAppEvent, final WebApiExecuter mWebApiExecuter, final DeviceDescription deviceDescription, final MultiThreadedTaskScheduler multiThreadedTaskScheduler) {
        mAppSpecificSettings = new LinkedHashMap();
        this.mWebApiExecuter = mWebApiExecuter;
    }

    /**
     * Not synchronized itself; the shown callers hold this object's monitor when calling it.
     */
    public final void newAppSpecificSettingsIfNotContain(String key) {
        if (mAppSpecificSettings.containsKey(key) == false) {
            mAppSpecificSettings.put(key, new AppSpecificSetting(key, mWebApiExecuter));
        }
    }

    /**
     * Clearing mSettingValue first makes update send a request instead of answering from the
     * cache. If a get is already pending, update polls until that one fills the cache or times
     * out.
     */
    public final synchronized void updateValue(String target) {

        AppSpecificSetting setting;

        this.newAppSpecificSettingsIfNotContain(target);

        setting = (AppProperty.AppSpecificSetting) mAppSpecificSettings.get(target);

        if (AdbAssert.isTrueThrow(target.equals(setting.mTarget)))
        {

            StringsKt__AppendableKt.trace$1();

            setting.mSettingValue = null;

            setting.update(target, mAppPropertyKeyNullCallback);
        }
    }

    static {
        mAppPropertyKeyNullCallback = new IAppPropertyKeyCallback()
        {
            @Override
            public final void getValueFailed(final EnumErrorCode enumErrorCode) {
            }

            @Override
            public final void getValueSucceeded(final String target, final ISettingValue settingValue) {
            }

            @Override
            public final void setValueFailed(final String target, final EnumErrorCode enumErrorCode) {
            }

            @Override
            public final void setValueFailed(final String target, final String title, final String errorMessage) {
            }

            @Override
            public final void setValueSucceeded(final String target) {
            }

        };
    }

    public static final class AppSpecificSetting
    {
        public final String mTarget;
        public final WebApiExecuter mExecuter;
        public final ConcreateGetAppSpecificSettingsCallback mGetAppSpecificSettingsCallback;
        public final ConcreateSetAppSpecificSettingsCallback mSetAppSpecificSettingsCallback;
        /**
         * Result of the last successful get. Null means not fetched yet or invalidated by
         * updateValue; setValue overwrites it optimistically.
         */
        public ISettingValue mSettingValue;
        /**
         * Non-null while a get request is pending; every exit of the get callback clears it.
         */
        public IAppPropertyKeyCallback mGetCallback;
        /**
         * Non-null while a set request is pending; both completion paths of the set callback clear
         * it.
         */
        public IAppPropertyKeyCallback mSetCallback;
        /**
         * Value before the pending set, restored into mSettingValue on either failure path.
         */
        public String mPreviousValue;
        /**
         * Start times in milliseconds of the pending get and set, checked against the 30000 ms
         * limit.
         */
        public long mWaitForGetCallTime;
        public long mWaitForSetCallTime;

        public AppSpecificSetting(final String mTarget, final WebApiExecuter mExecuter) {
            mGetAppSpecificSettingsCallback = new ConcreateGetAppSpecificSettingsCallback();
            mSetAppSpecificSettingsCallback = new ConcreateSetAppSpecificSettingsCallback();
            StringsKt__AppendableKt.trace$1();
            this.mTarget = mTarget;
            this.mExecuter = mExecuter;
        }

        public final void setValue( final String target,  final IAppPropertyKeyCallback callback, final String value) {

            if (AdbAssert.isTrueThrow(target.equals(mTarget))) {

                StringsKt__AppendableKt.trace$1();

                // Callback and the cached value, which the lines below dereference, both pass
                // through AdbAssert before anything is sent.
                if (AdbAssert.isNotNullThrow(callback) && AdbAssert.isNotNullThrow(mSettingValue)) {

                    if (mSetCallback != null)
                    {
                        // For example, a set starts at t=0 and a second call arrives at t=1000.
                        // That call re-posts itself every 300 ms, and its first try at or after
                        // t=30000 fails with Timeout. The limit counts from the pending request's
                        // start, not from this caller's first attempt.
                        if (30000L <= System.currentTimeMillis() - mWaitForSetCallTime)
                        {
                            callback.setValueFailed(mTarget, EnumErrorCode.Timeout);

                            return;
                        }

                        ThreadUtil.postDelayedOnUiThread(new Runnable()
                        {
                            @Override
                            public final void run()
                            {
                                setValue(target, callback, value);
                            }
                        }, 300);

                        return;
                    }
                    AppSpecificSetting.this.mSetCallback = callback;
                    // Optimistic update: readers see the new value at once, and mPreviousValue
                    // lets a failed set roll it back.
                    AppSpecificSetting.this.mPreviousValue = mSettingValue.getCurrentSettingValue();
                    mSettingValue.setCurrentSettingValue(value);
                    AppSpecificSetting.this.mWaitForSetCallTime = System.currentTimeMillis();
                    // The request carries a single target-to-value pair. The set callback object
                    // is shared by every set for this key, which is why only one may be pending.
                    final LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
                    linkedHashMap.put(target, value);
                    final WebApiExecuter mExecuter = this.mExecuter;
                    if (AdbAssert.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                        ThreadUtil.runOnThreadPool(new WebApiExecuter$139(mExecuter, linkedHashMap, mSetAppSpecificSettingsCallback));
                    }
                }
            }
        }

        public final void update(final String target, final IAppPropertyKeyCallback callback) {

            if (!AdbAssert.isNotNullThrow(callback)) return;

            StringsKt__AppendableKt.trace$1();

            // A cached value answers at once, with no request.
            if (mSettingValue != null) {
                callback.getValueSucceeded(target, this.mSettingValue);
                return;
            }
            if (mGetCallback != null) {
                // Same polling rule as setValue: retry every 300 ms until 30000 ms after the
                // pending get began.
                if (30000L <= System.currentTimeMillis() - mWaitForGetCallTime) {
                    callback.getValueFailed(EnumErrorCode.Timeout); return;
                }
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        update(target, callback);
                    }
                }, 300);
                return;
            }
            // Only the caller that starts the request is stored; waiting callers read the cache on
            // a later retry.
            mGetCallback = callback;
            mWaitForGetCallTime = System.currentTimeMillis();
            WebApiExecuter mExecuter = this.mExecuter;
            if (AdbAssert.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new WebApiExecuter$138(mExecuter, target, mGetAppSpecificSettingsCallback));
            }
        }

        /**
         * Turns the get response into an ISettingValue, caches it and answers the stored
         * mGetCallback. Each exit clears mGetCallback so the next update can start a new request.
         */
        public final class ConcreateGetAppSpecificSettingsCallback implements GetAppSpecificSettingsCallback
        {
            @Override
            public final void returnCb( final AppSpecificSettingsInfo[] settings) {

                final String target = AppSpecificSetting.this.mTarget;
                RealmFlowFactory.trimTag("WEBAPI");

                if (!AdbAssert.isNotNullThrow(settings)) {
                    AppSpecificSetting.this.mGetCallback.getValueFailed(EnumErrorCode.NotFound);
                    AppSpecificSetting.this.mGetCallback = null;
                    return;
                }
                // Only the first entry is read; an empty array would throw here.
                final AppSpecificSettingsInfo setting = settings[0];
                if (!AdbAssert.isNotNullThrow(setting.candidate)) {
                    AppSpecificSetting.this.mGetCallback.getValueFailed(EnumErrorCode.NotFound);
                    AppSpecificSetting.this.mGetCallback = null;
                    return;
                }

                RealmFlowFactory.trimTag("WEBAPI");

                String currentSettingTitle = "";
                final String[] availableSettingTitle = new String[setting.candidate.length];
                final String[] availableSettingValue = new String[setting.candidate.length];

                // i advances only for candidates with a value, so leaving the loop normally means
                // every candidate had one. For example, candidates On/on and Off/off with
                // currentValue off give titles [On, Off], values [on, off] and the current title
                // Off. If no candidate matches currentValue, the current title stays empty.
                int i = 0;
                while (i < setting.candidate.length)
                {
                    final AppSpecificSettingsCandidate appSpecificSettingsCandidate = setting.candidate[i];
                    if (!TextUtils.isEmpty(appSpecificSettingsCandidate.value)) {
                        if (appSpecificSettingsCandidate.value.equals(setting.currentValue)) {
                            RealmFlowFactory.trimTag("WEBAPI");
                            currentSettingTitle = appSpecificSettingsCandidate.title;
                        }
                        else {
                            RealmFlowFactory.trimTag("WEBAPI");
                        }

                        availableSettingTitle[i] = appSpecificSettingsCandidate.title;
                        availableSettingValue[i] = appSpecificSettingsCandidate.value;
                        ++i;
                    }
                    else {
                        // A candidate without a value: look for a numeric range instead
                        int j = 0;
                        // The first candidate whose max, min and step are all other than -1
                        // defines the range, and values gathered above are dropped. For example,
                        // min 0, max 10, step 2 with currentValue 4 gives a RangeSettingValue of 4
                        // in 0..10 by 2. currentValue must parse as an int or parseInt throws
                        // NumberFormatException.
                        while (j < setting.candidate.length) {
                            final AppSpecificSettingsCandidate c = setting.candidate[j];
                            if (c.max.doubleValue() == -1.0 || c.min.doubleValue() == -1.0 || c.step.doubleValue() == -1.0) {}
                            else {

                                RealmFlowFactory.trimTag("WEBAPI");
                                RealmFlowFactory.trimTag("WEBAPI");
                                RealmFlowFactory.trimTag("WEBAPI");
                                RealmFlowFactory.trimTag("WEBAPI");

                                final String title = setting.title;
                                final int currentValue = Integer.parseInt(setting.currentValue);
                                final int min = c.min.intValue();
                                final int max = c.max.intValue();
                                final int step = c.step.intValue();
                                final RangeSettingValue settingValue = new RangeSettingValue();
                                settingValue.mSettingTitle = title;
                                settingValue.mCurrentValue = currentValue;
                                settingValue.mMin = min;
                                settingValue.mMax = max;
                                settingValue.mStep = step;
                                AppSpecificSetting.this.mSettingValue = settingValue;
                                AppSpecificSetting.this.mGetCallback.getValueSucceeded(target, settingValue);
                                AppSpecificSetting.this.mGetCallback = null;
                                return;
                            }
                            ++j;
                        }

                        for (int l = 0; l < setting.candidate.length; ++l) {
                            final String value = setting.candidate[l].value;
                            AdbAssert.shouldNeverReachHere();
                        }

                        // No candidate gives a usable range, so the setting cannot be represented.
                        AppSpecificSetting.this.mGetCallback.getValueFailed(EnumErrorCode.IllegalArgument);
                        AppSpecificSetting.this.mGetCallback = null;
                        return;
                    }
                }

                final StringSettingValue settingValue2 = new StringSettingValue();
                settingValue2.mSettingTitle = setting.title;
                settingValue2.mCurrentSettingTitle = currentSettingTitle;
                settingValue2.mCurrentSettingValue = setting.currentValue;
                settingValue2.mAvailableSettingTitle = availableSettingTitle;
                settingValue2.mAvailableSettingValue = availableSettingValue;

                AppSpecificSetting.this.mSettingValue = settingValue2;
                AppSpecificSetting.this.mGetCallback.getValueSucceeded(target, settingValue2);
                AppSpecificSetting.this.mGetCallback = null;
            }

            /**
             * Maps the status code to EnumErrorCode and reports it; mSettingValue is left
             * unchanged.
             */
            @Override
            public final void handleStatus( final int statusCode,  final String statusMessage) {
                final EnumErrorCode errorCode = EnumErrorCode.valueOf(statusCode);
                errorCode.toString();
                AppSpecificSetting.this.mGetCallback.getValueFailed(errorCode);
                AppSpecificSetting.this.mGetCallback = null;
            }
        }

        /**
         * Finishes a set: a failure restores mPreviousValue before reporting, while success keeps
         * the new value. Both paths clear mSetCallback.
         */
        public final class ConcreateSetAppSpecificSettingsCallback implements SetAppSpecificSettingsCallback
        {
            @Override
            public final void handleStatus(final int statusCode, final String statusMessage) {
                final EnumErrorCode errorCode = EnumErrorCode.valueOf(statusCode);
                errorCode.toString();
                AppSpecificSetting.this.mSettingValue.setCurrentSettingValue(AppSpecificSetting.this.mPreviousValue);
                AppSpecificSetting.this.mSetCallback.setValueFailed(AppSpecificSetting.this.mTarget, errorCode);
                AppSpecificSetting.this.mSetCallback = null;
            }

            @Override
            public final void returnCb( final AppSpecificSettingsResponse[] responses) {

                final String mTarget = AppSpecificSetting.this.mTarget;
                RealmFlowFactory.trimTag("WEBAPI");

                // The first response with a non-empty errorID fails the whole set with that
                // response's title and message; an empty array counts as success.
                for (final AppSpecificSettingsResponse appSpecificSettingsResponse : responses) {
                    if (!TextUtils.isEmpty(appSpecificSettingsResponse.errorID)) {

                        RealmFlowFactory.trimTag("WEBAPI");
                        RealmFlowFactory.trimTag("WEBAPI");
                        RealmFlowFactory.trimTag("WEBAPI");
                        RealmFlowFactory.trimTag("WEBAPI");

                        AppSpecificSetting.this.mSettingValue.setCurrentSettingValue(AppSpecificSetting.this.mPreviousValue);
                        AppSpecificSetting.this.mSetCallback.setValueFailed(mTarget, appSpecificSettingsResponse.title, appSpecificSettingsResponse.errorMessage);
                        AppSpecificSetting.this.mSetCallback = null;
                        return;
                    }
                }
                AppSpecificSetting.this.mSetCallback.setValueSucceeded(mTarget);
                AppSpecificSetting.this.mSetCallback = null;
            }
        }
    }

    /**
     * Results arrive through the callback passed to update or setValue; getValueFailed carries no
     * target.
     */
    public interface IAppPropertyKeyCallback
    {
        void getValueSucceeded( String target,  ISettingValue settingValue);

        void getValueFailed( EnumErrorCode errorCode);

        void setValueSucceeded( String target);

        /**
         * Reports a status-code failure, including Timeout; the overload below carries an error
         * returned by the device for the item.
         */
        void setValueFailed( String target,  EnumErrorCode errorCode);

        void setValueFailed( String target,  String title,  String errorMessage);
    }
}
