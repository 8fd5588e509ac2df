/*
 * Tracks the camera's continuous-shooting speed. Snapshots delivered through notifyEvent are
 * cached, and getValue, getCurrentValue and getValueCandidate read only that cache. setValue
 * accepts only EnumContShootingSpeed values and allows one pending write: it stores the callback,
 * value and start time, then hands a SetContShootingSpeedTask to the thread pool. The shared
 * callback object moves the reply to the UI thread, updates the cache on success and releases the
 * write slot on either outcome, while later callers retry every 300 ms for up to 30 s.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import io.realm.internal.EnumErrorCodeConverter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.SetContShootingSpeedTask;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.EnumContShootingSpeed;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.SetContShootingSpeedCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;

public final class ContShootingSpeedProperty extends AbstractWebApiCameraProperty
{
    /**
     * Shared by every write, reading the enclosing property's mCallback and mSetValue; this is why
     * writes are serialized.
     */
    public final ConcreteSetContShootingSpeedCallback mSetContShootingSpeedCallback;
    /**
     * Null before the first ContShootingSpeed event and after destroy.
     */
    public ContShootingSpeed mContShootingSpeed;
    /**
     * Requested speed of the write in flight, used by returnCb to update the cache.
     */
    public IPropertyValue mSetValue;

    /**
     * Replies are re-posted to the UI thread before any state is touched.
     */
    public final class ConcreteSetContShootingSpeedCallback implements SetContShootingSpeedCallback
    {
        @Override
        public final void handleStatus(final int errorCode, final String errMsg)
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // After destroy the reply is ignored, because the cached state is gone.
                    if (ContShootingSpeedProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The raw status is converted to an EnumErrorCode for the caller.
                    EnumErrorCode ec = EnumErrorCodeConverter.convert( errorCode, "WEBAPI" );
                    ContShootingSpeedProperty.this.mCallback.setValueFailed( ContShootingSpeedProperty.this.mCamera, EnumCameraProperty.ContShootingSpeed, ec );
                    // Releases the slot so the next queued write can proceed.
                    ContShootingSpeedProperty.this.mCallback = null;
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
                    if (ContShootingSpeedProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag( "WEBAPI" );

                    // The new current speed is the requested one, and the candidate list is kept
                    // from the previous snapshot, since the reply carries no values.
                    IPropertyValue setValue = ContShootingSpeedProperty.this.mSetValue;
                    ContShootingSpeedProperty.this.mContShootingSpeed = new ContShootingSpeed((EnumContShootingSpeed) setValue, ContShootingSpeedProperty.this.mContShootingSpeed.mAvailableContShootingSpeed);
                    ContShootingSpeedProperty.this.mCallback.setValueSucceeded( ContShootingSpeedProperty.this.mCamera, EnumCameraProperty.ContShootingSpeed, setValue );
                    ContShootingSpeedProperty.this.mCallback = null;
                }
            });
        }
    }

    public ContShootingSpeedProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer)
    {
        // Only ContShootingSpeed events are routed to this property.
        super( camera, EnumCameraProperty.ContShootingSpeed, event, executer, EnumSet.of( EnumWebApiEvent.ContShootingSpeed ) );
        this.mSetContShootingSpeedCallback = new ConcreteSetContShootingSpeedCallback();
    }

    @Override
    public final boolean canGetValue()
    {
        // Reading needs a cached snapshot and getAvailableContShootingSpeed in the camera's
        // available-API list.
        return ( this.mContShootingSpeed != null ) && this.mEvent.mAvailableApiList.contains( EnumWebApi.getAvailableContShootingSpeed );
    }

    @Override
    public final boolean canSetValue()
    {
        // Writing depends only on setContShootingSpeed being listed.
        return this.mEvent.mAvailableApiList.contains( EnumWebApi.setContShootingSpeed );
    }

    @Override
    public final void destroy()
    {
        super.destroy();
        this.mContShootingSpeed = null;
        // Clears cached and pending data after the superclass teardown.
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue()
    {
        if ( this.mContShootingSpeed == null) {
            return null;
        }
        return this.mContShootingSpeed.mCurrentContShootingSpeed;
    }

    @Override
    public final IPropertyValue[] getValueCandidate()
    {
        if ( this.mContShootingSpeed == null ) {
            return null;
        }
        // Candidates and the current value come from the same snapshot, so they always match each
        // other.
        return this.mContShootingSpeed.mAvailableContShootingSpeed;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback)
    {
        EnumCameraProperty cameraProperty = EnumCameraProperty.ContShootingSpeed;
        // A destroyed property or a null callback returns without any callback being called.
        if ( ( this.mIsDestroyed ) || ( !AdbAssert.isNotNullThrow( callback ) ) ) {
            return;
        }
        if ( !AdbAssert.isTrue( canGetValue() ) )
        {
            callback.getValueFailed( this.mCamera, cameraProperty, EnumErrorCode.IllegalRequest );
            return;
        }
        if ( this.mContShootingSpeed == null )
        {
            callback.getValueFailed( this.mCamera, cameraProperty, EnumErrorCode.NotFound );
            return;
        }
        // Served from cache; no camera round trip.
        callback.getValueSucceeded( this.mCamera, cameraProperty, this.mContShootingSpeed.mCurrentContShootingSpeed, this.mContShootingSpeed.mAvailableContShootingSpeed );
    }

    @Override
    public final void notifyEvent(final BaseCamera camera_, final EnumWebApiEvent type, final Object obj)
    {
        // Other event types pass only to the superclass.
        super.notifyEvent( camera_, type, obj );
        if ( type != EnumWebApiEvent.ContShootingSpeed ) {
            return;
        }
        this.mContShootingSpeed = ((ContShootingSpeed) obj);
        // Listeners learn of the new snapshot after it is stored.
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
            callback.setValueFailed( this.mCamera, EnumCameraProperty.ContShootingSpeed, EnumErrorCode.IllegalRequest );
            return;
        }
        // A wrong value type fails at once with IllegalArgument, before any waiting on a pending
        // write.
        if (!AdbAssert.isTrue( value instanceof EnumContShootingSpeed) )
        {
            callback.setValueFailed( this.mCamera, EnumCameraProperty.ContShootingSpeed, EnumErrorCode.IllegalArgument );
            return;
        }
        // A non-null mCallback means an unanswered write exists.
        if (this.mCallback != null)
        {
            // A request is still pending: give up after 30 s, otherwise retry shortly.
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime)
            {
                // Example: a write started at 5,000 ms times out for a call made at 35,000 ms or
                // later; a call at 20,000 ms is retried instead.
                callback.setValueFailed( this.mCamera, EnumCameraProperty.ContShootingSpeed, EnumErrorCode.Timeout);
                return;
            }
            Runnable r = new Runnable()
            {
                @Override
                public void run()
                {
                    if (ContShootingSpeedProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The retry runs the full method again, so the type check and timeout still
                    // apply.
                    ContShootingSpeedProperty.this.setValue( callback, value );
                }
            };
            ThreadUtil.postDelayedOnUiThread( r, 300 );
            return;
        }
        // Claiming the slot first makes concurrent callers wait.
        this.mCallback = callback;
        this.mSetValue = value;
        this.mWaitForCallTime = System.currentTimeMillis();

        // The speed is sent as its string form.
        String contShootingSpeed = value.toString();
        WebApiExecuter executer = this.mExecuter;
        // The task is only started when the executer has a web API client.
        if ( AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI" ) )
        {
            // The pooled task reports back through mSetContShootingSpeedCallback.
            SetContShootingSpeedTask task = new SetContShootingSpeedTask(executer, contShootingSpeed, this.mSetContShootingSpeedCallback  );
            ThreadUtil.runOnThreadPool( task );
        }
    }
}
