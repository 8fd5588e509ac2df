/*
 * Tracks the camera's still-image size and lets callers read or change it through the camera web
 * API. Sizes are cached as StillSize objects but exchanged with callers as ArbitraryString text of
 * aspect and size joined by a space. Reads come from a cache of the current size and the
 * candidates. When either is missing, update fetches both with getAvailableStillSize, while
 * StillSize events refresh only the current size. Gets and sets each have their own pending
 * listener and start time, so one of each can be outstanding; extra callers retry every 300 ms for
 * up to 30 seconds, and web API replies are handled on the UI thread.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillSize;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetAvailableStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.SetStillSizeCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class StillSizeProperty extends AbstractWebApiCameraProperty
{
    /**
     * Both callback objects are single shared instances that report to whichever listener is
     * stored in mSetListener or mGetListener when the reply arrives.
     */
    public final ConcreteSetStillSizeCallback mSetStillSizeCallback = new ConcreteSetStillSizeCallback();
    public final ConcreteGetAvailableStillSizeCallback mGetAvailableStillSizeCallback = new ConcreteGetAvailableStillSizeCallback();

    /**
     * Listener of the getAvailableStillSize request in flight, or null when none is pending;
     * update uses it as the lock for gets, as setValue does with mSetListener.
     */
    public IPropertyKeyCallback mGetListener;
    public IPropertyKeyCallback mSetListener;
    /**
     * Start times in milliseconds of the pending get and set, compared against 30000 to choose
     * between a retry and Timeout.
     */
    public long mWaitForGetCallTime;
    public long mWaitForSetCallTime;
    /**
     * Cached current size and candidate list; getValue and update answer from the cache only when
     * both are non-null.
     */
    public StillSize mCurrentStillSize;
    public StillSize mStillSizeCandidates[];
    public IPropertyValue mSetValue;

    public StillSizeProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer)
    {
        super(camera, EnumCameraProperty.StillSize, event, executer, EnumSet.of(EnumWebApiEvent.StillSize));
    }

    @Override
    public boolean canGetValue()
    {
        // Reading needs only the advertised API, since a missing cache is filled on demand by
        // update.
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableStillSize);
    }

    @Override
    public boolean canSetValue()
    {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setStillSize);
    }

    @Override
    public void destroy()
    {
        super.destroy();

        this.mGetListener = null;
        this.mSetListener = null;
        this.mWaitForGetCallTime = 0L;
        this.mWaitForSetCallTime = 0L;

        this.mCurrentStillSize = null;
        this.mStillSizeCandidates = null;

        this.mSetValue = null;
    }

    @Override
    public IPropertyValue getCurrentValue()
    {
        if (this.mCurrentStillSize == null)
        {
            return null;
        }
        return ArbitraryString.create(this.mCurrentStillSize.toString());
    }

    @Override
    public void getValue(final IPropertyKeyCallback listener)
    {
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(listener))
        {
            return;
        }
        if (!AdbAssert.isTrue(this.canGetValue()))
        {
            listener.getValueFailed(this.mCamera, EnumCameraProperty.StillSize, EnumErrorCode.IllegalRequest);
            return;
        }
        // Events fill only the current size, so a cache with no candidates still triggers a full
        // fetch through update.
        if (this.mCurrentStillSize == null || this.mStillSizeCandidates == null)
        {
            update(listener);
            return;
        }

        // Each candidate is converted to its text form in a new array on every call, so the cached
        // array itself is never handed out.
        final ArbitraryString[] arbiStillSizeCandidates = new ArbitraryString[this.mStillSizeCandidates.length];
        for (int i = 0; i < this.mStillSizeCandidates.length; i++)
        {
            arbiStillSizeCandidates[i] = ArbitraryString.create(this.mStillSizeCandidates[i].toString());
        }
        listener.getValueSucceeded(this.mCamera, EnumCameraProperty.StillSize, ArbitraryString.create(this.mCurrentStillSize.toString()), arbiStillSizeCandidates);
    }

    @Override
    public IPropertyValue[] getValueCandidate()
    {
        // Returns null rather than fetching when candidates are not yet known; only getValue,
        // update and updateValue start a fetch.
        if (this.mStillSizeCandidates == null)
        {
            return null;
        }

        final ArbitraryString[] arbiStillSizeCandidates = new ArbitraryString[this.mStillSizeCandidates.length];
        for (int i = 0; i < this.mStillSizeCandidates.length; i++)
        {
            arbiStillSizeCandidates[i] = ArbitraryString.create(this.mStillSizeCandidates[i].toString());
        }
        return arbiStillSizeCandidates;
    }

    @Override
    public void notifyEvent(BaseCamera camera, final EnumWebApiEvent event, final Object paydata)
    {
        super.notifyEvent(camera, event, paydata);

        if (event == EnumWebApiEvent.StillSize)
        {
            // An event replaces the current size but leaves the candidate list untouched.
            this.mCurrentStillSize = (StillSize)paydata;
            notifyStateChanged();
        }
    }

    @Override
    public void setValue(final IPropertyKeyCallback listener, final IPropertyValue value)
    {
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(listener))
        {
            return;
        }
        if (!AdbAssert.isTrue(this.canSetValue()))
        {
            listener.setValueFailed(this.mCamera, EnumCameraProperty.StillSize, EnumErrorCode.IllegalRequest);
            return;
        }

        // A non-null mSetListener marks a set the camera has not answered yet; the get and set
        // slots are independent of each other.
        if (this.mSetListener != null)
        {
            // Another request is pending: give up after 30 s, otherwise retry shortly.
            if (0x7530L <= System.currentTimeMillis() - this.mWaitForSetCallTime)
            {
                // 0x7530 is 30000 ms: with the pending set started at t, a call at t+29,999 is
                // retried after 300 ms, while a call at t+30,000 fails with Timeout and the older
                // request keeps the slot.
                listener.setValueFailed(this.mCamera, EnumCameraProperty.StillSize, EnumErrorCode.Timeout);
            }
            else
            {
                // The retry runs setValue again from the top, re-checking destruction, permission
                // and the pending slot.
                ThreadUtil.postDelayedOnUiThread(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        if (mIsDestroyed)
                        {
                            return;
                        }
                        setValue(listener, value);
                    }
                }, 300);
            }
            return;
        }
        // Record the request before calling the executer so overlapping calls see the slot as
        // taken.
        this.mSetListener = listener;
        this.mSetValue = value;
        this.mWaitForSetCallTime = System.currentTimeMillis();

        // The value must be an ArbitraryString whose text is an aspect, a space and a size, the
        // form getValue produces; for text "A S" the camera gets aspect "A" and size "S". Only the
        // first two space-separated parts are sent, and text without a space leaves strSplit[1]
        // out of range.
        final String[] strSplit = ((ArbitraryString)value).mString.split(" ");
        this.mExecuter.setStillSize(strSplit[0], strSplit[1], mSetStillSizeCallback);
    }

    /**
     * Answers from the cache when it is complete, and otherwise starts a getAvailableStillSize
     * request or waits for one; it does not check canGetValue, which its callers test first.
     */
    public final void update(final IPropertyKeyCallback listener)
    {
        if (!AdbAssert.isNotNullThrow(listener))
        {
            return;
        }

        // A retry that finds the cache filled by an earlier request's reply is answered here
        // without another web API call.
        if (this.mCurrentStillSize != null && this.mStillSizeCandidates != null)
        {
            final ArbitraryString[] arbiStillSizeCandidates = new ArbitraryString[this.mStillSizeCandidates.length];
            for (int i = 0; i < this.mStillSizeCandidates.length; i++)
            {
                arbiStillSizeCandidates[i] = ArbitraryString.create(this.mStillSizeCandidates[i].toString());
            }
            listener.getValueSucceeded(this.mCamera, EnumCameraProperty.StillSize, ArbitraryString.create(this.mCurrentStillSize.toString()), arbiStillSizeCandidates);
            return;
        }

        // Only one request at a time: give up after 30 s, otherwise retry shortly.
        if (this.mGetListener == null)
        {
            // This listener becomes the get lock and is the only one answered by the reply; other
            // callers reach the filled cache through their retries.
            this.mGetListener = listener;
            this.mWaitForGetCallTime = System.currentTimeMillis();
            this.mExecuter.getAvailableStillSize(mGetAvailableStillSizeCallback);
        }
        else if (0x7530L <= System.currentTimeMillis() - this.mWaitForGetCallTime)
        {
            listener.getValueFailed(this.mCamera, EnumCameraProperty.StillSize, EnumErrorCode.Timeout);
        }
        else
        {
            // StillSizeUpdateRetry calls update again after 300 ms, which then lands in the cache
            // branch or in one of these three branches.
            ThreadUtil.postDelayedOnUiThread(new StillSizeUpdateRetry(this, listener), 300);
        }
    }

    @Override
    public void updateValue(final IPropertyKeyCallback listener)
    {
        if (!this.mIsDestroyed)
        {
            // Clearing both caches sends update down the request path instead of answering from
            // stale values.
            if (AdbAssert.isNotNullThrow(this.mEvent) && this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableStillSize))
            {
                this.mCurrentStillSize = null;
                this.mStillSizeCandidates = null;
                update(listener);
                return;
            }
            listener.getValueFailed(this.mCamera, EnumCameraProperty.StillSize, EnumErrorCode.IllegalRequest);
        }
    }

    /**
     * Shared set callback; each reply is posted to the UI thread and ignored after destroy.
     */
    public final class ConcreteSetStillSizeCallback
            implements SetStillSizeCallback
    {
        @Override
        public final void handleStatus(final int code, final String desc)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestroyed)
                    {
                        return;
                    }
                    EnumErrorCode errCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI");
                    // A failed set leaves mCurrentStillSize unchanged and frees the slot for
                    // waiting retries.
                    mSetListener.setValueFailed(mCamera, EnumCameraProperty.StillSize, errCode);
                    mSetListener = null;
                }
            });
        }

        @Override
        public final void returnCb(final int imageId)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestroyed)
                    {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // The requested text becomes the cached current size, while the candidates
                    // stay as they were.
                    mCurrentStillSize = new StillSize((ArbitraryString)mSetValue);
                    mSetListener.setValueSucceeded(mCamera, EnumCameraProperty.StillSize, mSetValue);
                    mSetListener = null;
                }
            });
        }
    }

    public final class ConcreteGetAvailableStillSizeCallback
            implements GetAvailableStillSizeCallback
    {
        @Override
        public final void handleStatus(final int code, final String desc)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestroyed)
                    {
                        return;
                    }
                    // The get lock is released after the failure is reported; when mGetListener is
                    // null no caller is waiting, so the reply is dropped.
                    EnumErrorCode errCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI");
                    if (mGetListener != null)
                    {
                        mGetListener.getValueFailed(mCamera, EnumCameraProperty.StillSize, errCode);
                        mGetListener = null;
                    }
                }
            });
        }

        @Override
        public final void returnCb(final StillSizeParams currentStillSize, final StillSizeParams[] sizeInfo)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestroyed)
                    {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");

                    // A missing candidate array reports NotFound instead of touching the cache.
                    if (AdbAssert.isNotNullThrow(sizeInfo))
                    {
                        // Aspect and size are joined with one space, the same text form that
                        // setValue splits; aspect A and size B give "A B".
                        final String strCurrentStillSize = currentStillSize.aspect + " " + currentStillSize.size;
                        final ArbitraryString[] arbiStillSizeInfo = new ArbitraryString[sizeInfo.length];
                        for (int i = 0; i < sizeInfo.length; i++)
                        {
                            final String strSizeInfo = sizeInfo[i].aspect + " " + sizeInfo[i].size;
                            strCurrentStillSize.equals(strSizeInfo);
                            RealmFlowFactory.trimTag("WEBAPI");
                            arbiStillSizeInfo[i] = ArbitraryString.create(strSizeInfo);
                        }

                        // The cache is filled before the listener is called, so retries waiting in
                        // update find it complete and answer from it.
                        mCurrentStillSize = new StillSize(currentStillSize.aspect, currentStillSize.size);
                        mStillSizeCandidates = new StillSize[sizeInfo.length];
                        for (int i = 0; i < sizeInfo.length; i++)
                        {
                            mStillSizeCandidates[i] = new StillSize(sizeInfo[i].aspect, sizeInfo[i].size);
                        }

                        // Only the caller that started the request is answered here, with the text
                        // forms built above rather than values read back from the cache.
                        if (mGetListener != null)
                        {
                            mGetListener.getValueSucceeded(mCamera, EnumCameraProperty.StillSize, ArbitraryString.create(strCurrentStillSize), arbiStillSizeInfo);
                            mGetListener = null;
                        }
                    }
                    else if (mGetListener != null)
                    {
                        mGetListener.getValueFailed(mCamera, EnumCameraProperty.StillSize, EnumErrorCode.NotFound);
                        mGetListener = null;
                    }
                }
            });
        }
    }
}
