/*
 * Tracks the camera's color setting from WebApi events and changes it through a background
 * SetColorSettingTask, reporting each outcome to an IPropertyKeyCallback. notifyEvent stores the
 * latest ColorSetting snapshot, which holds the current and available values, and the getters read
 * from it. setValue allows one request at a time: mCallback, mSetValue and mWaitForCallTime
 * describe the pending request until the inner callback, on the UI thread, finishes it and clears
 * mCallback. A request made while another is pending is reposted every 300 ms until the slot frees
 * or 30 s have passed since the pending one started.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.SetColorSettingTask;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorSetting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumColorSetting;
import com.draratro.scalar.webapi.service.camera.v1_0.color.SetColorSettingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class ColorSettingProperty extends AbstractWebApiCameraProperty
{
    /**
     * Created once and passed to every SetColorSettingTask, so all replies reach the same outer
     * instance and its pending-request fields.
     */
    public final ConcreteSetColorSettingCallback mSetColorSettingCallback;
    /**
     * Null until the first ColorSetting event and again after destroy; the getters then return
     * null.
     */
    public ColorSetting mColorSetting;
    /**
     * Value of the request in flight, read by returnCb to rebuild mColorSetting with the new
     * current value.
     */
    public IPropertyValue mSetValue;

    public ColorSettingProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer)
    {
        // Only ColorSetting events are subscribed, which is the one type notifyEvent handles.
        super(camera, EnumCameraProperty.ColorSetting, event, executer, EnumSet.of(EnumWebApiEvent.ColorSetting));
        mSetColorSettingCallback = new ConcreteSetColorSettingCallback();
    }

    @Override
    public final boolean canGetValue()
    {
        // Needs both a received snapshot and the getAvailableColorSetting API in the camera's
        // current API list.
        return mColorSetting != null && mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableColorSetting);
    }

    @Override
    public final boolean canSetValue()
    {
        // Depends only on the API list, not on whether a snapshot has arrived.
        return mEvent.mAvailableApiList.contains(EnumWebApi.setColorSetting);
    }

    @Override
    public final void destroy()
    {
        super.destroy();
        mColorSetting = null;
        mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue()
    {
        return mColorSetting == null? null: mColorSetting.mCurrentColorSetting;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback)
    {
        final EnumCameraProperty prop = EnumCameraProperty.ColorSetting;
        // A destroyed property returns without calling the callback at all.
        if (!mIsDestroyed && AdbAssert.isNotNullThrow(callback))
        {
            if (!AdbAssert.isTrue(canGetValue()))
            {
                callback.getValueFailed(mCamera, prop, EnumErrorCode.IllegalRequest);
            }
            else if (mColorSetting == null)
            {
                callback.getValueFailed(mCamera, prop, EnumErrorCode.NotFound);
            }
            else
            {
                // Reports the current value together with the full list of available values.
                callback.getValueSucceeded(mCamera, prop, mColorSetting.mCurrentColorSetting, mColorSetting.mAvailableColorSetting);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate()
    {
        return mColorSetting == null? null: mColorSetting.mAvailableColorSetting;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent type, final Object newValue)
    {
        super.notifyEvent(camera, type, newValue);
        switch (type)
        {
        case ColorSetting:
            // Replaces the whole snapshot; the payload of this event type is cast to ColorSetting.
            mColorSetting = (ColorSetting) newValue;
            notifyStateChanged();
            break;
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value)
    {
        if (AdbAssert.isNotNullThrow(listener))
        {
            if (!AdbAssert.isTrue(canSetValue()))
            {
                listener.setValueFailed(mCamera, EnumCameraProperty.ColorSetting, EnumErrorCode.IllegalRequest);
            }
            else if (mCallback != null)
            {
                // Example: pending request started at 1000 ms; at 31000 ms the difference is
                // 30000, so the new listener gets Timeout, while at 30999 ms it is retried. The
                // pending request itself is left as it is.
                if (30000L <= System.currentTimeMillis() - mWaitForCallTime)
                {
                    listener.setValueFailed(mCamera, EnumCameraProperty.ColorSetting, EnumErrorCode.Timeout);
                }
                else
                {
                    // Another request is still pending: retry shortly.
                    ThreadUtil.postDelayedOnUiThread(new Runnable()
                    {

                        @Override
                        public final void run()
                        {
                            // After destroy the retry is dropped and the listener is never called.
                            if (!mIsDestroyed)
                            {
                                setValue(listener, value);
                            }
                        }
                    }, 300);
                }
            }
            else
            {
                // Recorded before the task starts so that a reply arriving on another thread finds
                // the listener and the requested value.
                mCallback = listener;
                mSetValue = value;
                mWaitForCallTime = System.currentTimeMillis();
                // The value is sent to the camera as its string form.
                final String colorSetting = value.toString();
                if (AdbAssert.isNotNull(mExecuter.mWebApiClient, "WEBAPI"))
                {
                    ThreadUtil.runOnThreadPool(new SetColorSettingTask(mExecuter, colorSetting, mSetColorSettingCallback, 0));
                }
            }
        }
    }

    /**
     * Both replies repost to the UI thread, where the delayed retries also run, and do nothing
     * once the property is destroyed.
     */
    public final class ConcreteSetColorSettingCallback implements SetColorSettingCallback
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
                        // failure; clearing mCallback lets the next setValue start.
                        EnumErrorCode code = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                        mCallback.setValueFailed(mCamera, EnumCameraProperty.ColorSetting, code);
                        mCallback = null;
                    }
                }
            });
        }

        @Override
        public final void returnCb()
        {
            ThreadUtil.postToUiThread(new Runnable()
            {

                @Override
                public final void run()
                {
                    if (!mIsDestroyed)
                    {
                        RealmFlowFactory.trimTag("WEBAPI");
                        final IPropertyValue value = mSetValue;
                        final EnumColorSetting cs = (EnumColorSetting) value;
                        // Keeps the known available list and swaps in the requested value as
                        // current; the requested value must be an EnumColorSetting for this cast.
                        mColorSetting = new ColorSetting(cs, mColorSetting.mAvailableColorSetting);
                        mCallback.setValueSucceeded(mCamera, EnumCameraProperty.ColorSetting, value);
                        // Freeing the slot after reporting lets queued retries proceed on their
                        // next run.
                        mCallback = null;
                    }
                }
            });
        }
    }

}
