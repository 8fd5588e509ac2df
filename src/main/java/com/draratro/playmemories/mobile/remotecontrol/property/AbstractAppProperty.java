/*
 * Base for app-side properties exposed through IPropertyKey. It keeps a set of state listeners
 * and, when notifyStateChanged runs, posts onStateChanged to each of them on the UI thread. The
 * value accessors here only report notImplemented, so subclasses override the ones they support.
 * destroy marks the instance and drops all listeners; subclasses read mIsDestroyed to ignore late
 * events.
 */
package com.draratro.playmemories.mobile.remotecontrol.property;

import android.content.SharedPreferences;

import androidx.annotation.CallSuper;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.HashSet;

public abstract class AbstractAppProperty implements IPropertyKey
{
    public final EnumAppProperty mProperty;
    public final BaseCamera mCamera;
    /**
     * Guarded by this object's lock; notifyStateChanged reads it only through a snapshot.
     */
    public final HashSet<IPropertyStateListener> mListeners = new HashSet<IPropertyStateListener>();
    public volatile boolean mIsDestroyed = false;

    public AbstractAppProperty(EnumAppProperty aProperty, BaseCamera aCamera)
    {
        mProperty = aProperty;
        mCamera = aCamera;
    }

    /**
     * A listener already in the set is not added again; the toString call throws
     * NullPointerException for a null listener before anything changes.
     */
    @Override
    public final synchronized void addListener(IPropertyStateListener aListener)
    {
        boolean contains = mListeners.contains(aListener);
        aListener.toString();
        if (!AdbAssert.isFalseThrow(contains)) {
            return;
        }
        mListeners.add(aListener);
    }

    @Override
    public boolean canGetValue()
    {
        // Default answers by concrete type: true only for LiveviewQualityProperty unless a
        // subclass overrides this, and canSetValue likewise answers true only for
        // SavingDestinationProperty.
        return (this instanceof LiveviewQualityProperty);
    }

    @Override
    public boolean canSetValue()
    {
        return (this instanceof SavingDestinationProperty);
    }

    @CallSuper
    public synchronized void destroy()
    {
        mIsDestroyed = true;
        mListeners.clear();
    }

    @Override
    public IPropertyValue getCurrentValue()
    {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public void getValue(IPropertyKeyCallback aListener)
    {
        AdbAssert.notImplemented();
    }

    @Override
    public IPropertyValue[] getValueCandidate()
    {
        AdbAssert.notImplemented();
        return new IPropertyValue[0];
    }

    /**
     * Copies the listeners under the lock, then posts outside it. Listeners added or removed while
     * callbacks run therefore do not affect this round, and posting never holds the lock. Each
     * listener gets its own Runnable on the UI thread.
     */
    public final void notifyStateChanged()
    {
        IPropertyStateListener[] listeners;
        synchronized (this)
        {
            int size = mListeners.size();
            listeners = new IPropertyStateListener[size];
            mListeners.toArray(listeners);
        }

        for (final IPropertyStateListener l : listeners)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    l.onStateChanged(mCamera, mProperty);
                }
            });
        }
    }

    /**
     * Any preference change notifies listeners, whatever the key.
     */
    public void onSharedPreferenceChanged(SharedPreferences sp, String key)
    {
        notifyStateChanged();
    }

    @Override
    public synchronized void removeListener(IPropertyStateListener aListener)
    {
        boolean contains = mListeners.contains(aListener);
        aListener.toString();
        if (!AdbAssert.isTrue(contains)) {
            return;
        }
        mListeners.remove(aListener);
    }

    @Override
    public void setValue(IPropertyKeyCallback aListener, IPropertyValue aValue)
    {
        AdbAssert.notImplemented();
    }

    @Override
    public final void updateValue(IPropertyKeyCallback aListener)
    {
        AdbAssert.notImplemented();
    }
}
