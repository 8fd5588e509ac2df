/*
 * Adds WebApi event handling to app properties. It registers with a WebApiEvent, caches the last
 * canGetValue and canSetValue answers, and notifies state listeners only when either answer
 * changes. setupSucceeded records the answers and always notifies; destroy unregisters from the
 * event source.
 */
package com.draratro.playmemories.mobile.remotecontrol.property;

import androidx.annotation.CallSuper;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

import java.util.EnumSet;

public class AbstractWebApiAppProperty extends AbstractAppProperty implements IWebApiEventListener
{
    /**
     * Last answers seen by checkIfStateChanged or setupSucceeded.
     */
    public boolean mCanGetValue;
    public boolean mCanSetValue;
    public final WebApiEvent mEvent;
    /**
     * Set while a camera operation started by setValue is pending; subclasses reject new requests
     * while it is true.
     */
    public volatile boolean mIsWebApiCalling = false;

    public AbstractWebApiAppProperty(EnumAppProperty aProperty, BaseCamera aCamera, WebApiEvent aEvent)
    {
        super(aProperty, aCamera);
        mEvent = aEvent;
        aEvent.addListener(this, EnumSet.of(EnumWebApiEvent.AvailableApiList));
    }

    /**
     * Adds AvailableApiList to the caller's set itself, so the EnumSet passed in is changed.
     */
    public AbstractWebApiAppProperty(EnumAppProperty aProperty, BaseCamera aCamera, WebApiEvent aEvent, EnumSet<EnumWebApiEvent> aEvents)
    {
        super(aProperty, aCamera);
        mEvent = aEvent;
        aEvents.add(EnumWebApiEvent.AvailableApiList);
        aEvent.addListener(this, aEvents);
    }

    /**
     * Notifies before caching the new answers. Example: with cached get=false and set=false, a
     * current get=true and set=false sends one notification and the cache becomes true and false;
     * an unchanged pair sends nothing.
     */
    public final void checkIfStateChanged()
    {
        boolean canGetValue = canGetValue();
        boolean canSetValue = canSetValue();

        if ((mCanGetValue != canGetValue) || (mCanSetValue != canSetValue)) {
            notifyStateChanged();
        }

        mCanGetValue = canGetValue;
        mCanSetValue = canSetValue;
    }

    @Override
    @CallSuper
    public void destroy()
    {
        super.destroy();

        mEvent.removeListener(this);
        mIsWebApiCalling = false;
    }

    @Override
    public final void errorOccurred(Camera aCamera, EnumErrorCode aErrorCode)
    {
    }

    @CallSuper
    @Override
    public void notifyEvent(BaseCamera aCamera, EnumWebApiEvent aEvent, Object aObject)
    {
        if (mIsDestroyed)
            return;

        // Only the event with ordinal 0 triggers a recheck here; subclasses add their own cases
        // after calling this.
        switch (aEvent.ordinal())
        {
            case 0:
                checkIfStateChanged();
                return;
        }
    }

    @Override
    public final void setupFailed(Camera aCamera, EnumErrorCode aErrorCode)
    {
    }

    @Override
    public final void setupSucceeded(Camera aCamera)
    {
        mCanGetValue = canGetValue();
        mCanSetValue = canSetValue();
        notifyStateChanged();
    }
}
