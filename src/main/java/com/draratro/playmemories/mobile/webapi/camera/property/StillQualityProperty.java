/*
 * Tracks the camera's still-image quality setting and lets callers read or change it through the
 * camera web API. The current value and its candidates arrive only through StillQuality events
 * passed to notifyEvent, and reads are answered from that cached event data without a request. A
 * set records the listener, the value and a start time, runs a set task on the thread pool, and
 * waits for the nested callback. That callback moves to the UI thread to report the result and
 * clear the pending listener. Only one set is in flight at a time, and later callers retry every
 * 300 ms.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$SetStillQualityTask;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillQuality;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumStillQuality;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.SetStillQualityCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class StillQualityProperty extends AbstractWebApiCameraProperty
{
    /**
     * One shared callback instance serves every set request and reads the pending listener and
     * value from the outer object's fields, which is why only one request may be outstanding.
     */
    public final ConcreteSetStillQualityCallback mSetStillQualityCallback = new ConcreteSetStillQualityCallback();

    /**
     * Last StillQuality event payload, holding both the current value and the candidate list; null
     * until the first event arrives and again after destroy.
     */
    public StillQuality mStillQuality;

    /**
     * Value of the set request in flight, read back by returnCb to rebuild mStillQuality once the
     * camera accepts it.
     */
    public IPropertyValue mSetValue;

    public StillQualityProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer)
    {
        super(camera, EnumCameraProperty.StillQuality, event, executer, EnumSet.of(EnumWebApiEvent.StillQuality));
    }

    @Override
    public boolean canGetValue()
    {
        // Reading needs both cached event data and the camera advertising
        // getAvailableStillQuality; with mStillQuality null this is false even when the API is
        // listed.
        return this.mStillQuality != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableStillQuality);
    }

    @Override
    public boolean canSetValue()
    {
        // Unlike canGetValue, setting depends only on the advertised API list and not on cached
        // event data.
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setStillQuality);
    }

    @Override
    public void destroy()
    {
        super.destroy();

        // Clearing the cache makes getCurrentValue and getValueCandidate return null afterwards.
        this.mStillQuality = null;

        this.mSetValue = null;
    }

    @Override
    public IPropertyValue getCurrentValue()
    {
        if (this.mStillQuality == null)
        {
            return null;
        }
        return this.mStillQuality.mCurrentStillQuality;
    }

    @Override
    public void getValue(final IPropertyKeyCallback listener)
    {
        // A destroyed property gets no reply at all, and a null listener is rejected by the assert
        // helper before anything else runs.
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(listener))
        {
            return;
        }
        if (!AdbAssert.isTrue(this.canGetValue()))
        {
            listener.getValueFailed(this.mCamera, EnumCameraProperty.StillQuality, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mStillQuality == null)
        {
            listener.getValueFailed(this.mCamera, EnumCameraProperty.StillQuality, EnumErrorCode.NotFound);
            return;
        }
        // Answers synchronously from the cached event with the current quality and the full
        // candidate array, with no web API call.
        listener.getValueSucceeded(this.mCamera, EnumCameraProperty.StillQuality, this.mStillQuality.mCurrentStillQuality, this.mStillQuality.mAvailableStillQuality);
    }

    @Override
    public IPropertyValue[] getValueCandidate()
    {
        if (this.mStillQuality == null)
        {
            return null;
        }
        return this.mStillQuality.mAvailableStillQuality;
    }

    @Override
    public void notifyEvent(BaseCamera camera, final EnumWebApiEvent webApiEvent, final Object paydata)
    {
        super.notifyEvent(camera, webApiEvent, paydata);

        if (webApiEvent == EnumWebApiEvent.StillQuality)
        {
            // Each StillQuality event replaces the cache wholesale, current value and candidates
            // together, before notifyStateChanged runs.
            this.mStillQuality = (StillQuality)paydata;
            notifyStateChanged();
        }
    }

    @Override
    public void setValue(final IPropertyKeyCallback listener, final IPropertyValue value)
    {
        if (!AdbAssert.isNotNullThrow(listener))
        {
            return;
        }
        if (!AdbAssert.isTrue(this.canSetValue()))
        {
            listener.setValueFailed(this.mCamera, EnumCameraProperty.StillQuality, EnumErrorCode.IllegalRequest);
            return;
        }
        // mCallback is the inherited slot for the pending set listener; non-null means an earlier
        // set has not been answered yet.
        if (this.mCallback != null)
        {
            // Another request is pending: give up after 30 s, otherwise retry shortly.
            if (0x7530L <= System.currentTimeMillis() - this.mWaitForCallTime)
            {
                // 0x7530 is 30000 ms: a call made 29,900 ms after the pending one started is
                // re-posted, while one made at 30,000 ms or later fails with Timeout and the older
                // request keeps its slot.
                listener.setValueFailed(this.mCamera, EnumCameraProperty.StillQuality, EnumErrorCode.Timeout);
                return;
            } else
            {
                // The retry re-enters setValue from the top after 300 ms, so the permission and
                // pending-slot checks run again each time; a destroyed property drops the retry
                // without a reply.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {

                    @Override
                    public void run()
                    {
                        if (mIsDestroyed)
                        {
                            return;
                        } else
                        {
                            setValue(listener, value);
                            return;
                        }
                    }

                }, 300);
                return;
            }
        } else
        {
            // Claim the pending slot before sending, so calls arriving while the task runs take
            // the retry path above.
            this.mCallback = listener;
            this.mSetValue = value;
            this.mWaitForCallTime = System.currentTimeMillis();
            // The camera receives the value's string form, while the typed value stays in
            // mSetValue for returnCb.
            String value2 = value.toString();
            WebApiExecuter webapiexecuter = this.mExecuter;
            // The task is started only when the executer has a web API client.
            if (AdbAssert.isNotNull(webapiexecuter.mWebApiClient, "WEBAPI"))
            {
                WebApiExecuter$SetStillQualityTask task = new WebApiExecuter$SetStillQualityTask(webapiexecuter, value2, mSetStillQualityCallback);
                ThreadUtil.runOnThreadPool(task);
                return;
            }
        }
    }

    /**
     * Both methods post their work to the UI thread, the thread that setValue retries also run on,
     * and do nothing once the property is destroyed.
     */
    public final class ConcreteSetStillQualityCallback
        implements SetStillQualityCallback
    {

        @Override
        public final void handleStatus(final int code, String message)
        {
            ThreadUtil.postToUiThread(new Runnable() {

                @Override
                public void run()
                {
                    if (mIsDestroyed)
                    {
                        return;
                    } else
                    {
                        EnumErrorCode enumerrorcode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI");
                        // Failure is reported to the pending listener and frees the slot;
                        // mStillQuality is left unchanged, so the cache keeps the value the camera
                        // last reported.
                        mCallback.setValueFailed(mCamera, EnumCameraProperty.StillQuality, enumerrorcode);
                        mCallback = null;
                        return;
                    }
                }

            });
        }

        @Override
        public final void returnCb()
        {
            ThreadUtil.postToUiThread(new Runnable() {

                @Override
                public void run()
                {
                    if (mIsDestroyed)
                    {
                        return;
                    } else
                    {
                        RealmFlowFactory.trimTag("WEBAPI");
                        IPropertyValue ipropertyvalue = mSetValue;
                        // On success the cache is rebuilt with the requested value as current
                        // while keeping the previous candidate list, so getCurrentValue shows the
                        // change before any new event; mSetValue must be an EnumStillQuality for
                        // this cast.
                        mStillQuality = new StillQuality((EnumStillQuality)mSetValue, mStillQuality.mAvailableStillQuality);
                        // The listener gets the value that was requested, and the slot is cleared
                        // last so a waiting retry can claim it on its next attempt.
                        mCallback.setValueSucceeded(mCamera, EnumCameraProperty.StillQuality, ipropertyvalue);
                        mCallback = null;
                        return;
                    }
                }

            });
        }

    }

}
