/*
 * Tracks the camera's color temperature from ColorTemperature events and changes it through the
 * executer's setWhiteBalance call in the color-temperature mode. notifyEvent stores the latest
 * ColorTemperature, first merging it into the matching entry of a candidate list kept in
 * mColorTemperatureCandidate, whose holder object is also the lock for that list. Reading also
 * depends on the linked WhiteBalanceProperty's current mode, so mWhiteBalanceProperty must be
 * assigned before canGetValue runs. Setting keeps one pending request at a time, reposting newer
 * ones every 300 ms until the slot frees or 30 s pass, and the inner callback completes the
 * request on the UI thread.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.SetWhiteBalanceCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ColorTemperatureProperty extends AbstractWebApiCameraProperty
{
    /**
     * Final, so the object used as the lock never changes, while the array inside it can be
     * swapped.
     */
    public final ColorTemperatureCandidate mColorTemperatureCandidate;
    /**
     * Null until the first event and after destroy; getCurrentValue returns it directly.
     */
    public ColorTemperature mCurrentColorTemperature;
    public final ConcreteSetWhiteBalanceCallback mSetWhiteBalanceCallback;
    /**
     * Requested value; its integerValue becomes the new current temperature when the camera
     * confirms.
     */
    public IPropertyValue mSetValue;
    /**
     * Dereferenced in canGetValue, so it must be non-null by the time reads are checked.
     */
    public WhiteBalanceProperty mWhiteBalanceProperty;

    public static final class ColorTemperatureCandidate
    {
        public ColorTemperature[] mColorTemperatureCandidate;
    }

    /**
     * Both replies repost to the UI thread and do nothing once the property is destroyed.
     */
    public final class ConcreteSetWhiteBalanceCallback implements SetWhiteBalanceCallback
    {
        @Override
        public final void handleStatus(final int statusCode, final String statusMessage)
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public final void run()
                {
                    if(!mIsDestroyed) {
                        // The numeric status is converted to an EnumErrorCode and reported as
                        // failure; clearing mCallback frees the slot for the next request.
                        EnumErrorCode code = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                        mCallback.setValueFailed(mCamera, EnumCameraProperty.ColorTemperature, code);
                        mCallback = null;
                    }
                }
            });
        }

        @Override
        public final void returnCb(final int colorTemperature)
        {
            ThreadUtil.postToUiThread(new Runnable()
            {

                @Override
                public final void run()
                {
                    if (!mIsDestroyed)
                    {
                        RealmFlowFactory.trimTag("WEBAPI");
                        // Keeps the mode name, maximum, minimum and step of the current value and
                        // takes the requested integer as the new current temperature.
                        mCurrentColorTemperature = new ColorTemperature(mCurrentColorTemperature.mWhiteBalanceMode
                                .mString, mSetValue.integerValue(), mCurrentColorTemperature.mMaxColorTemperature,
                                mCurrentColorTemperature.mMinColorTemperature,
                                mCurrentColorTemperature.mStepSizeOfColorTemperature);
                        StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                        mCallback.setValueSucceeded(mCamera, EnumCameraProperty.ColorTemperature, mSetValue);
                        mCallback = null;
                    }
                }
            });
        }
    }

    public ColorTemperatureProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer)
    {
        super(camera, EnumCameraProperty.ColorTemperature, event, executer, EnumSet
                .of(EnumWebApiEvent.ColorTemperature));
        mColorTemperatureCandidate = new ColorTemperatureCandidate();
        mSetWhiteBalanceCallback = new ConcreteSetWhiteBalanceCallback();
    }

    @Override
    public final boolean canGetValue()
    {
        // Checks run in order: the API must be listed, a value must have arrived, then the linked
        // white balance mode must be known and fit.
        if (!mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableWhiteBalance))
        {
            StringsKt__AppendableKt.trace$1();
            return false;
        }
        if (mCurrentColorTemperature == null)
        {
            StringsKt__AppendableKt.trace$1();
            return false;
        }
        final EnumWhiteBalanceMode wbm = mWhiteBalanceProperty.mCurrentWhiteBalanceMode;
        if (!AdbAssert.isNotNull(wbm))
        {
            StringsKt__AppendableKt.trace$1();
            return false;
        }
        // Only the white balance modes at these ordinals allow reading a color temperature.
        switch (wbm.ordinal())
        {
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
            // Example: a mode at ordinal 14 with current 5500 and a valid candidate gives true; a
            // current value of -1 or a mode at ordinal 0 gives false.
            return AdbAssert.isTrue(mCurrentColorTemperature.mCurrentColorTemperature != -1) && mCurrentColorTemperature.isValidValueCandidate();

        default:
            StringsKt__AppendableKt.trace$1();
            return false;
        }
    }

    @Override
    public final boolean canSetValue()
    {
        if (!mEvent.mAvailableApiList.contains(EnumWebApi.setWhiteBalance))
        {
            StringsKt__AppendableKt.trace$1();
            return false;
        }
        // Unlike reading, setting ignores the white balance mode and needs only the API and a
        // value that passes isValidValueCandidate.
        if (mCurrentColorTemperature == null || !mCurrentColorTemperature.isValidValueCandidate())
        {
            StringsKt__AppendableKt.trace$1();
            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public final void destroy()
    {
        super.destroy();
        mCurrentColorTemperature = null;
        // Cleared under the holder's lock so getValueCandidate and notifyEvent see either the old
        // array or null.
        final ColorTemperatureCandidate candidate = mColorTemperatureCandidate;
        synchronized (candidate)
        {
            candidate.mColorTemperatureCandidate = null;
        }
        mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue()
    {
        return mCurrentColorTemperature;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback)
    {
        final EnumCameraProperty prop = EnumCameraProperty.ColorTemperature;
        if (!mIsDestroyed && AdbAssert.isNotNullThrow(callback))
        {
            if (!AdbAssert.isTrue(canGetValue()))
            {
                callback.getValueFailed(mCamera, prop, EnumErrorCode.IllegalRequest);
            }
            else
            {
                // Success needs both a current value and a candidate list; without the list the
                // request fails with NotFound even though canGetValue passed.
                boolean hasCandidate = false;
                if (mCurrentColorTemperature != null)
                {
                    final ColorTemperatureCandidate candidate = mColorTemperatureCandidate;
                    synchronized (candidate)
                    {
                        hasCandidate = candidate.mColorTemperatureCandidate != null;
                    }
                }
                if (hasCandidate)
                {
                    // Only the current value is reported, with null as the candidate array.
                    callback.getValueSucceeded(mCamera, prop, mCurrentColorTemperature, null);
                }
                else
                {
                    callback.getValueFailed(mCamera, prop, EnumErrorCode.NotFound);
                }
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate()
    {
        final ColorTemperatureCandidate candidate = mColorTemperatureCandidate;
        synchronized (candidate)
        {
            // The lock covers only reading the reference; callers get the shared array itself.
            return candidate.mColorTemperatureCandidate;
        }
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent type, final Object newValue)
    {
        super.notifyEvent(camera, type, newValue);
        switch (type)
        {
        case ColorTemperature:
            final ColorTemperatureCandidate candidate = mColorTemperatureCandidate;
            ColorTemperature ct = (ColorTemperature) newValue;
            synchronized (candidate)
            {
                final ColorTemperature[] candidateList;
                // Java monitors are reentrant, so taking the same lock again inside the first one
                // does not block.
                synchronized (candidate)
                {
                    candidateList = candidate.mColorTemperatureCandidate;
                }
                if (candidateList != null)
                {
                    final int i = candidateList.length;
                    for (int j = 0; j < i; j++)
                    {
                        ColorTemperature candidateCt = candidateList[j];
                        // Entries are matched by the mode's string. Example: the list has entries
                        // for modes A and B and the event carries mode B with 6500; entry B gets
                        // 6500 and becomes the current value, keeping its own limits and step.
                        if (candidateCt.mWhiteBalanceMode.mString.equals(ct.mWhiteBalanceMode.mString))
                        {
                            StringsKt__AppendableKt.trace$1();
                            // The shared entry is changed in place, so arrays already handed out
                            // by getValueCandidate show the new current value.
                            candidateCt.mCurrentColorTemperature = ct.mCurrentColorTemperature;
                            StringsKt__AppendableKt.trace$1();
                            ct = candidateCt;
                            break;
                        }
                    }
                }
            }
            // If there is no list or no entry matches, the event's own object becomes the current
            // value unchanged.
            mCurrentColorTemperature = ct;
            StringsKt__AppendableKt.trace$1();
            notifyStateChanged();
            break;
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value)
    {
        if (!AdbAssert.isNotNullThrow(listener))
        {
            return;
        }

        if (!AdbAssert.isTrue(canSetValue()))
        {
            listener.setValueFailed(mCamera, EnumCameraProperty.ColorTemperature, EnumErrorCode.IllegalRequest);
            return;
        }
        else if (mCallback != null)
        {
            // Example: pending request started at 1000 ms; at 31000 ms the difference reaches
            // 30000 and this listener fails with Timeout, while at 30999 ms it is retried. The
            // pending request itself stays in place.
            if (30000L <= System.currentTimeMillis() - mWaitForCallTime)
            {
                listener.setValueFailed(mCamera, EnumCameraProperty.ColorTemperature, EnumErrorCode.Timeout);
            }
            else
            {
                // Another request is still pending: retry shortly.
                ThreadUtil.postDelayedOnUiThread(new Runnable()
                {

                    @Override
                    public final void run()
                    {
                        if (!mIsDestroyed)
                        {
                            setValue(listener, value);
                        }
                    }
                }, 300);
            }
            return;
        }
        // Recorded before the call so that a reply arriving later finds the listener and the
        // requested value.
        mCallback = listener;
        mSetValue = value;
        mWaitForCallTime = System.currentTimeMillis();
        // The mode name sent is always the ColorTemperature mode's string, with the requested
        // value as an integer.
        mExecuter.setWhiteBalance(EnumWhiteBalanceMode.ColorTemperature.mString, true, value.integerValue(), mSetWhiteBalanceCallback);
    }
}
