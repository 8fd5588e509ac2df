/*
 * Base for a camera property: holds the camera, the property enum, a listener set and a result
 * callback. The default get and set methods only signal notImplemented and return false, null or
 * an empty array, so subclasses override the ones they support. Listener changes are synchronized
 * on the instance. notifyStateChanged copies the set under that lock and posts each listener's
 * onStateChanged to the UI thread. destroy sets the volatile flag and drops the listeners and
 * callback.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import androidx.annotation.CallSuper;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.HashSet;

public abstract class AbstractCameraProperty
    implements IPropertyKey
{

    public final BaseCamera mCamera;
    public IPropertyKeyCallback mCallback;
    public volatile boolean mIsDestroyed;
    /**
     * Guarded by the instance lock. Being a HashSet, it holds each listener at most once, in no
     * fixed notification order.
     */
    public final HashSet<IPropertyStateListener> mListeners = new HashSet<>();
    public final EnumCameraProperty mProperty;

    public AbstractCameraProperty(BaseCamera camera, EnumCameraProperty property)
    {
        mCamera = camera;
        mProperty = property;
    }

    public final synchronized void addListener(IPropertyStateListener listener)
    {
        boolean contains = mListeners.contains(listener);
        // Dereferences listener, so a null argument throws NullPointerException before the set
        // changes.
        listener.toString();
        // Adds only when absent; a duplicate goes to the assertion and is not added twice.
        if(AdbAssert.isFalseThrow(contains))
        {
            mListeners.add(listener);
            return;
        } else
        {
            return;
        }
    }

    public boolean canGetValue()
    {
        AdbAssert.notImplemented();
        return false;
    }

    public boolean canSetValue()
    {
        AdbAssert.notImplemented();
        return false;
    }

    @CallSuper
    public synchronized void destroy()
    {
        mIsDestroyed = true;
        // After this, notifyStateChanged copies an empty set and posts nothing.
        mListeners.clear();
        mCallback = null;
    }

    public IPropertyValue getCurrentValue()
    {
        AdbAssert.notImplemented();
        return null;
    }

    public void getValue(IPropertyKeyCallback callback)
    {
        AdbAssert.notImplemented();
    }

    public IPropertyValue[] getValueCandidate()
    {
        AdbAssert.notImplemented();
        // Returns an empty array rather than null, so callers can iterate without a check.
        return new IPropertyValue[0];
    }

    public final void notifyStateChanged()
    {
        int size;
        IPropertyStateListener listeners[];
        // Snapshot the listeners so they are notified outside the lock.
        synchronized(this)
        {
            int count = mListeners.size();
            listeners = new IPropertyStateListener[count];
            mListeners.toArray(listeners);
            size = listeners.length;
        }
        for(int i = 0; i < size; i++)
        {
            final IPropertyStateListener listener = listeners[i];
            Runnable runnable = new Runnable() {

                public final void run()
                {
                    // Runs later on the UI thread, so a listener removed after the snapshot is
                    // still called once.
                    listener.onStateChanged(mCamera, mProperty);
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }

    }

    public synchronized void removeListener(IPropertyStateListener listener)
    {
        boolean contains = mListeners.contains(listener);
        listener.toString();
        // Removing a listener that is not registered goes to the assertion and leaves the set
        // unchanged.
        if(AdbAssert.isTrue(contains))
        {
            mListeners.remove(listener);
            return;
        } else
        {
            return;
        }
    }

    public void setValue(IPropertyKeyCallback callback, IPropertyValue value)
    {
        AdbAssert.notImplemented();
    }

    public void updateValue(IPropertyKeyCallback callback)
    {
        AdbAssert.notImplemented();
    }
}
