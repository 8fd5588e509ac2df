/*
 * Sets up a WebApiEvent by switching the camera to recording mode and then reading its available
 * API list, and reports the outcome through the event's setupSucceeded or setupFailed. start
 * stores the event and runs StartRecMode; success leads to a property read of AvailableApiList,
 * and a successful read fills the event with a fixed still shoot mode, IDLE status and the APIs
 * read. mEvent is the shared state: stop sets it to null, and every callback that checks it then
 * does nothing.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import io.realm.coroutines.RealmFlowFactory;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Objects;

public final class Dummy extends AbstractEventMethod {
    /**
     * Event being set up; null before start and after stop.
     */
    public WebApiEvent mEvent;

    @Override
    public final void executionFailed(BaseCamera camera, EnumCameraOneShotOperation operation, EnumErrorCode code) {
        // The && short-circuits, so the assertion call runs only while an event is held, and only
        // a failed StartRecMode is passed on.
        if (this.mEvent != null && AdbAssert.isTrueThrow(operation == EnumCameraOneShotOperation.StartRecMode)) {
            this.mEvent.setupFailed(code);
        }
    }

    @Override
    public final void start(WebApiEvent webApiEvent, DeviceDescription deviceDescription) {
        // Calling start again while an event is held fails with IllegalArgument, reported on the
        // event already stored, which stays in place.
        if (!AdbAssert.isNullThrow(this.mEvent)) {
            this.mEvent.setupFailed(EnumErrorCode.IllegalArgument);
            return;
        }
        this.mEvent = webApiEvent;
        // The outcome comes back to this object through operationExecuted or executionFailed.
        EnumCameraOneShotOperation.StartRecMode.execute(this);
    }

    @Override
    public final void stop() {
        this.mEvent = null;
    }

    @Override
    public final void operationExecuted(BaseCamera camera, EnumCameraOneShotOperation operation, Object result) {
        if (this.mEvent != null) {
            // Second step: the list arrives through getValueSucceeded or getValueFailed.
            EnumCameraProperty.AvailableApiList.getValue(this);
        }
    }

    @Override
    public final void parseAvailableApiList(EnumWebApi[] apis) {
        // There is no null check on mEvent, so this must only run while an event is held.
        WebApiEvent webApiEvent = this.mEvent;
        // An EnumSet drops any duplicates in apis.
        EnumSet requested = EnumSet.noneOf(EnumWebApi.class);
        Collections.addAll(requested, apis);
        // This aliases the event's list rather than copying it, so the second loop also sees
        // entries the first loop added; those are in requested and are kept.
        AbstractCollection current = webApiEvent.mAvailableApiList;
        boolean changed = false;
        Iterator it = requested.iterator();
        while (it.hasNext()) {
            EnumWebApi api = (EnumWebApi) it.next();
            if (!webApiEvent.mAvailableApiList.contains(api)) {
                Objects.toString(api);
                RealmFlowFactory.trimTag("EVENT");
                webApiEvent.mAvailableApiList.add(api);
                changed = true;
            }
        }
        // Example: list {A, B} with apis [B, C] adds C, collects A here, and leaves {B, C} with
        // one notification; input equal to the list sends none.
        EnumSet removed = EnumSet.noneOf(EnumWebApi.class);
        Iterator currentIterator = current.iterator();
        while (currentIterator.hasNext()) {
            EnumWebApi api = (EnumWebApi) currentIterator.next();
            if (!requested.contains(api)) {
                Objects.toString(api);
                RealmFlowFactory.trimTag("EVENT");
                removed.add(api);
                changed = true;
            }
        }
        // Removals are gathered first and applied here because current is still being iterated in
        // the loop above.
        webApiEvent.mAvailableApiList.removeAll(removed);
        if (changed) {
            webApiEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, webApiEvent.mAvailableApiList.toArray(new EnumWebApi[webApiEvent.mAvailableApiList.size()]));
        }
    }

    @Override
    public final void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value, IPropertyValue[] values) {
        if (this.mEvent != null) {
            // Shoot mode and camera status are fixed values here, not read from the camera.
            this.mEvent.mShootMode = new ShootMode(EnumShootMode.still);
            this.mEvent.mCameraStatus = EnumCameraStatus.IDLE;
            this.mEvent.mAvailableApiList.clear();
            // Each value must be an EnumWebApi or the cast throws; the old list is replaced, not
            // merged.
            for (IPropertyValue apiValue : values) {
                this.mEvent.mAvailableApiList.add((EnumWebApi) apiValue);
            }
            // Listeners receive the API list, then shoot mode, then camera status, all before
            // mStarted is set and setupSucceeded is called.
            this.mEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, this.mEvent.mAvailableApiList.toArray(new EnumWebApi[this.mEvent.mAvailableApiList.size()]));
            this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, this.mEvent.mShootMode);
            this.mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(this.mEvent.mCameraStatus, this.mEvent.mPreviousCameraStatus));
            this.mEvent.mStarted = true;
            this.mEvent.setupSucceeded();
        }
    }

    @Override
    public final void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code) {
        if (this.mEvent != null) {
            // A failed property read ends setup with the camera's error code.
            this.mEvent.setupFailed(code);
        }
    }

    @Override
    public final void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code) {
        AdbAssert.notImplemented();
    }
}
