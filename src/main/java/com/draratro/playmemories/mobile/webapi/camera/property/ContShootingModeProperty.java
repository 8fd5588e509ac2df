/*
 * Tracks the camera's continuous-shooting mode. notifyEvent caches the latest ContShootingMode
 * snapshot pushed by camera events, and the getters answer from that cache without contacting the
 * camera. setValue allows one outstanding write: it records the caller's callback, the requested
 * value and the start time, then runs a SetContShootingModeTask on the thread pool with the shared
 * callback object. That callback posts the outcome to the UI thread. On success it rebuilds the
 * cached snapshot. On success or failure it clears mCallback so the next write can start, while a
 * caller arriving during a pending write is re-posted every 300 ms until the slot frees or 30 s
 * pass.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import io.realm.internal.EnumErrorCodeConverter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.SetContShootingModeTask;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumContShootingMode;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.SetContShootingModeCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;

public final class ContShootingModeProperty extends AbstractWebApiCameraProperty
{
    /**
     * One callback instance is reused for every write, and its results go through the enclosing
     * property's mCallback and mSetValue, so only one write can be in flight at a time.
     */
    public final ConcreteSetContShootingModeCallback mSetContShootingModeCallback;
    /**
     * Latest snapshot from the camera; null until the first ContShootingMode event arrives and
     * again after destroy.
     */
    public ContShootingMode mContShootingMode;
    /**
     * Value of the write in flight, kept so returnCb can build the new snapshot from it.
     */
    public IPropertyValue mSetValue;

    /**
     * Both outcomes are handed to the UI thread, the same thread setValue's retries are posted to.
     */
    public final class ConcreteSetContShootingModeCallback implements SetContShootingModeCallback
    {
        @Override
        public final void handleStatus(final int errorCode, final String errMsg)
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // A response that arrives after destroy is dropped, because the cached state
                    // it would update has been cleared.
                    if (ContShootingModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status is mapped to the app's error enum before failure is
                    // reported.
                    EnumErrorCode ec = EnumErrorCodeConverter.convert( errorCode, "WEBAPI" );
                    ContShootingModeProperty.this.mCallback.setValueFailed( ContShootingModeProperty.this.mCamera, EnumCameraProperty.ContShootingMode, ec );
                    // Clearing mCallback frees the single-write slot so a queued setValue retry
                    // can go ahead.
                    ContShootingModeProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb()
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (ContShootingModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag( "WEBAPI" );

                    // The camera only confirms the write, so the new current mode is the requested
                    // value, paired with the candidate list from the previous snapshot.
                    IPropertyValue setValue = ContShootingModeProperty.this.mSetValue;
                    ContShootingModeProperty.this.mContShootingMode = new ContShootingMode( (EnumContShootingMode) setValue, ContShootingModeProperty.this.mContShootingMode.mAvailableContShootingMode );
                    ContShootingModeProperty.this.mCallback.setValueSucceeded( ContShootingModeProperty.this.mCamera, EnumCameraProperty.ContShootingMode, setValue );
                    // Frees the write slot after success, as the failure path does.
                    ContShootingModeProperty.this.mCallback = null;
                }
            });
        }
    }

    public ContShootingModeProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer)
    {
        // Subscribes only to ContShootingMode events, which notifyEvent turns into the cached
        // snapshot.
        super( camera, EnumCameraProperty.ContShootingMode, event, executer, EnumSet.of( EnumWebApiEvent.ContShootingMode ) );
        this.mSetContShootingModeCallback = new ConcreteSetContShootingModeCallback();
    }

    @Override
    public final boolean canGetValue()
    {
        // Reading needs a cached snapshot and getAvailableContShootingMode in the event's
        // available-API list.
        return ( this.mContShootingMode != null ) && this.mEvent.mAvailableApiList.contains( EnumWebApi.getAvailableContShootingMode );
    }

    @Override
    public final boolean canSetValue()
    {
        // Writing depends only on the API list, not on having a cached snapshot.
        return this.mEvent.mAvailableApiList.contains( EnumWebApi.setContShootingMode );
    }

    @Override
    public final void destroy()
    {
        super.destroy();
        this.mContShootingMode = null;
        // After the superclass teardown, the cache and pending value are dropped, and queued
        // callbacks then stop at their mIsDestroyed check.
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue()
    {
        if ( this.mContShootingMode == null ) {
            return null;
        }
        return this.mContShootingMode.mCurrentContShootingMode;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback)
    {
        EnumCameraProperty cameraProperty = EnumCameraProperty.ContShootingMode;
        // A destroyed property or a null callback returns without any callback being called.
        if ( ( this.mIsDestroyed ) || ( !AdbAssert.isNotNullThrow( callback ) ) ) {
            return;
        }
        if ( !AdbAssert.isTrue( canGetValue() ) )
        {
            callback.getValueFailed( this.mCamera, cameraProperty, EnumErrorCode.IllegalRequest );
            return;
        }
        if ( this.mContShootingMode == null )
        {
            callback.getValueFailed( this.mCamera, cameraProperty, EnumErrorCode.NotFound );
            return;
        }
        // Answers from the cached snapshot; no request goes to the camera.
        callback.getValueSucceeded( this.mCamera, cameraProperty, this.mContShootingMode.mCurrentContShootingMode,
                this.mContShootingMode.mAvailableContShootingMode );
    }

    @Override
    public final IPropertyValue[] getValueCandidate()
    {
        if ( this.mContShootingMode == null ) {
            return null;
        }
        return this.mContShootingMode.mAvailableContShootingMode;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera_, final EnumWebApiEvent type, final Object obj)
    {
        // The superclass sees every event first; only a ContShootingMode event replaces the cache
        // and notifies listeners.
        super.notifyEvent( camera_, type, obj );
        if ( type != EnumWebApiEvent.ContShootingMode ) {
            return;
        }
        this.mContShootingMode = ((ContShootingMode) obj);
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value)
    {
        if (!AdbAssert.isNotNullThrow( callback )) {
            return;
        }
        if (!AdbAssert.isTrue( canSetValue() ))
        {
            callback.setValueFailed( this.mCamera, EnumCameraProperty.ContShootingMode, EnumErrorCode.IllegalRequest );
            return;
        }
        // A non-null mCallback means an earlier write has not been answered yet.
        if (this.mCallback != null)
        {
            // A request is still pending: give up after 30 s, otherwise retry shortly.
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime)
            {
                // Example: a write started at 10,000 ms; a call at 40,000 ms sees 30,000 ≥ 30000
                // and fails with Timeout, while a call at 39,999 ms schedules another retry.
                callback.setValueFailed( this.mCamera, EnumCameraProperty.ContShootingMode, EnumErrorCode.Timeout );
                return;
            }
            Runnable r = new Runnable()
            {
                @Override
                public void run()
                {
                    if (ContShootingModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // Re-entering setValue with the same arguments repeats every check, including
                    // the timeout.
                    ContShootingModeProperty.this.setValue( callback, value );
                }
            };
            ThreadUtil.postDelayedOnUiThread( r, 300 );
            return;
        }
        // The slot is claimed before the task starts, so callers arriving meanwhile queue behind
        // it.
        this.mCallback = callback;
        this.mSetValue = value;
        this.mWaitForCallTime = System.currentTimeMillis();

        // The value is sent to the camera in its string form.
        String contShootingMode = value.toString();
        WebApiExecuter executer = this.mExecuter;
        if ( AdbAssert.isNotNull( executer.mWebApiClient, "WEBAPI" ) )
        {
            // The result returns through mSetContShootingModeCallback once the pooled task
            // finishes.
            SetContShootingModeTask task = new SetContShootingModeTask(executer, contShootingMode, this.mSetContShootingModeCallback, 0 );
            ThreadUtil.runOnThreadPool( task );
        }
    }
}
