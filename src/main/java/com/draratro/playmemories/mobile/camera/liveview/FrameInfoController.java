/*
 * Listens to the camera's web API events and, on each AvailableApiList change, asks for
 * LiveviewFrameInfo to be set to true, with itself as the callback, provided the property can be
 * set then. The flag mRequested keeps a second request from going out while one is pending or
 * after one has succeeded. setValueFailed clears it, so the next AvailableApiList event tries
 * again. The other listener and callback methods do nothing.
 */
package com.draratro.playmemories.mobile.camera.liveview;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryBoolean;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Asks the camera, once it can take the request, to send its focus frames with the live view, so
 * the screen can draw them over the picture. A failed request is asked again on the next change of
 * the camera's available APIs.
 */
public final class FrameInfoController implements IWebApiEventListener, IPropertyKeyCallback {
    public BaseCamera mCamera;
    public WebApiEvent mWebApiEvent;
    /**
     * Volatile, so a write from any thread is seen at once by notifyEvent; once true, every event
     * is ignored.
     */
    public volatile boolean mDestroyed;
    /**
     * True from the moment a request is sent; only a failed request clears it.
     */
    public boolean mRequested;

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object value) {
        // Events other than AvailableApiList are ignored, and so is every event while a request is
        // pending or after one has succeeded.
        if (mDestroyed || event != EnumWebApiEvent.AvailableApiList || mRequested) {
            return;
        }
        if (EnumCameraProperty.LiveviewFrameInfo.canSetValue()) {
            StringsKt__AppendableKt.trace();
            // Set before setValue, so a failure reported during the call clears the flag
            // afterwards rather than being overwritten by it.
            mRequested = true;
            EnumCameraProperty.LiveviewFrameInfo.setValue(this, ArbitraryBoolean.create(true));
        }
    }

    @Override
    public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey iPropertyKey, final EnumErrorCode enumErrorCode) {
        // For example: the request fails, the flag turns false, and the next AvailableApiList
        // event with canSetValue true sends the request again.
        mRequested = false;
    }

    @Override
    public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey iPropertyKey, final IPropertyValue iPropertyValue) {
    }

    @Override
    public final void getValueFailed(final BaseCamera baseCamera, final IPropertyKey iPropertyKey, final EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey iPropertyKey, final IPropertyValue iPropertyValue, final IPropertyValue[] iPropertyValueArr) {
    }

    @Override
    public final void errorOccurred(final Camera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public final void setupFailed(final Camera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
    }
}
