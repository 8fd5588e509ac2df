/*
 * Ties a camera property to the Web API event stream. Each instance registers with WebApiEvent for
 * AvailableApiList, plus any extra events the caller names. When the event with ordinal 0 arrives,
 * it re-evaluates canGetValue and canSetValue and tells listeners only if either answer changed.
 * setupSucceeded records both answers and always notifies. destroy unregisters from the event
 * source after the base class has cleared listeners.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import androidx.annotation.CallSuper;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

import java.util.EnumSet;

public class AbstractWebApiCameraProperty extends AbstractCameraProperty
    implements IWebApiEventListener
{

    public final WebApiEvent mEvent;
    public final WebApiExecuter mExecuter;
    /**
     * Only written by destroy, which resets it to 0.
     */
    public long mWaitForCallTime;
    /**
     * Last answers of canSetValue and canGetValue, compared on each event to detect a change.
     */
    public boolean mCanSetValue;
    public boolean mCanGetValue;

    public AbstractWebApiCameraProperty(BaseCamera camera, EnumCameraProperty property, WebApiEvent event, WebApiExecuter executer)
    {
        super(camera, property);
        mEvent = event;
        mExecuter = executer;
        mEvent.addListener(this, EnumSet.of(EnumWebApiEvent.AvailableApiList));
    }

    public AbstractWebApiCameraProperty(BaseCamera camera, EnumCameraProperty property, WebApiEvent event, WebApiExecuter executer, EnumSet<EnumWebApiEvent> events)
    {
        super(camera, property);
        mEvent = event;
        mExecuter = executer;
        // Adds to the caller's set in place, so AvailableApiList is always subscribed whatever
        // events were passed.
        events.add(EnumWebApiEvent.AvailableApiList);
        mEvent.addListener(this, events);
    }

    public static void updateAvailableApiList()
    {
        // Every result is ignored; the call only triggers an update of the AvailableApiList
        // property.
        IPropertyKeyCallback callback = new IPropertyKeyCallback() {

            public final void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code)
            {
            }

            public final void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value, IPropertyValue values[])
            {
            }

            public final void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code)
            {
            }

            public final void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value)
            {
            }

        };
        EnumCameraProperty.AvailableApiList.updateValue(callback);
    }

    @CallSuper
    public void destroy()
    {
        super.destroy();
        // super.destroy runs first, so an event arriving before unregistering returns early on
        // mIsDestroyed.
        mEvent.removeListener(this);
        mWaitForCallTime = 0L;
    }

    public final void errorOccurred(Camera camera, EnumErrorCode code)
    {
    }

    @CallSuper
    public void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object value)
    {
        if(mIsDestroyed)
        {
            return;
        }
        // Only the constant with ordinal 0 is handled; other events fall through the switch and
        // are ignored.
        switch(event.ordinal())
        {
        case 0:
            boolean canGetValue = canGetValue();
            boolean canSetValue = canSetValue();
            // Example: the cache holds get=true, set=false. If canSetValue now returns true,
            // listeners are notified once and the cache becomes true, true. With no change,
            // nothing is posted.
            if(mCanGetValue != canGetValue || mCanSetValue != canSetValue)
            {
                notifyStateChanged();
            }
            mCanGetValue = canGetValue;
            mCanSetValue = canSetValue;
            return;
        }
    }

    public final void setupFailed(Camera camera, EnumErrorCode code)
    {
    }

    public final void setupSucceeded(Camera camera)
    {
        // Records the answers without comparing, so listeners are told even if nothing changed.
        mCanGetValue = canGetValue();
        mCanSetValue = canSetValue();
        notifyStateChanged();
    }
}
