/*
 * Follows a camera's state by long polling. start stores the WebApiEvent and fetches the available
 * API list, optionally runs StartRecMode, and then issues the first receive-event request. Each
 * reply reaches ConcreteReceiveEventCallback, which moves to the UI thread. There it updates shoot
 * mode, candidates, camera status, liveview and zoom on the shared WebApiEvent, raises
 * notifyWebApiEvent for each change and requests the next event. Request errors never stop the
 * loop, while setup fails only through the API list fetch or StartRecMode. stop clears the state
 * so pending replies become no-ops.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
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
import com.draratro.scalar.webapi.service.camera.v1_0.common.ReceiveEventCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;

public final class ReceiveEvent extends AbstractEventMethod {
    /**
     * Null before start and after stop. Each callback checks it before touching state, which is
     * how replies arriving after stop are ignored.
     */
    public WebApiEvent mEvent;
    /**
     * Last shoot mode seen in a reply. Each new reply is compared with it, so ShootMode is
     * notified only on a change. stop resets it to Empty.
     */
    public EnumShootMode mCurrentShootMode = EnumShootMode.Empty;
    /**
     * The same callback instance is passed with every receive-event request.
     */
    public final ConcreteReceiveEventCallback mReceiveEventCallback = new ConcreteReceiveEventCallback();
    /**
     * Parsed candidates for setShootMode. Stays null until a reply lists them, and keeps its last
     * value when a later reply omits them or its candidate data is cut short.
     */
    public EnumShootMode[] mShootModeCandidate;

    /**
     * Both methods only post work to the UI thread, so all state updates happen there. Each posted
     * runnable rechecks mEvent because stop may run between posting and running.
     */
    public final class ConcreteReceiveEventCallback implements ReceiveEventCallback {
        @Override
        public final void handleStatus(final int error, String msg) {
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    if (ReceiveEvent.this.mEvent != null) {
                        EnumErrorCode errorCode = EnumErrorCode.valueOf(error);
                        if (errorCode == EnumErrorCode.Timeout) {
                            RealmFlowFactory.trimTag("WEBAPI");
                        } else {
                            errorCode.toString();
                        }
                        ReceiveEvent.this.requestEvent(true);
                    }
                }
            };
            GUIUtil.DO_NOTHING_TOUCH_LISTENER.getClass();
            ThreadUtil.postToUiThread(runnable);
        }

        @Override
        public final void returnCb(final String cameraStatus, final boolean liveviewStatus, final int zoomBoxNo, final int zoomDirectionIsTele, final int zoomIndexCurrentBox, final int indexPanelNo, final String[] apiNameArray, String[] proposersArray, boolean[] publicArray, final String[] valueArray, final String[] candidateArray) {
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    if (ReceiveEvent.this.mEvent != null) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        // shootModeStatusInt flags a camera status change and zoomPositionInt a
                        // zoom change. Their notifications are sent only after every field has
                        // been updated.
                        int shootModeStatusInt = 0;
                        int zoomPositionInt = 0;
                        int currentShootModeInt;
                        if (ReceiveEvent.this.mEvent != null) {
                            int shootModeIndex;
                            EnumShootMode shootMode = EnumShootMode.Empty;
                            int index = 0;
                            String[] apiNames = apiNameArray;
                            int length = apiNames.length;
                            // Linear search for the first setShootMode entry. shootModeIndex ends
                            // as -1 when there is none.
                            while (true) {
                                if (index >= length) {
                                    shootModeIndex = -1;
                                    break;
                                }
                                EnumWebApi unknownApi = EnumWebApi.Unknown;
                                if (apiNames[index].equals("setShootMode")) {
                                    shootModeIndex = index;
                                    break;
                                }
                                index++;
                            }
                            // The value is read only when an entry was found, as the assertion
                            // helper reports, and valueArray is long enough. Otherwise shootMode
                            // stays Empty, so a reply without setShootMode after a real mode
                            // counts as a change to Empty.
                            if (AdbAssert.isFalseThrow(-1 == shootModeIndex) && shootModeIndex < valueArray.length) {
                                shootMode = EnumShootMode.parse(valueArray[shootModeIndex]);
                            }
                            if (ReceiveEvent.this.mCurrentShootMode != shootMode) {
                                RealmFlowFactory.trimTag("EVENT");
                                ReceiveEvent.this.mCurrentShootMode = shootMode;
                                currentShootModeInt = 1;
                            } else {
                                currentShootModeInt = 0;
                            }
                        } else {
                            currentShootModeInt = 0;
                        }
                        if (ReceiveEvent.this.mEvent != null) {
                            // candidateArray holds, per API in order, a count followed by that many candidates
                            int j = 0;
                            // Example: for apiNameArray [a, setShootMode] and candidateArray [2,
                            // p, q, 1, r], the first block has count 2, so j moves to 3. The
                            // second block has count 1 at first = 4 and yields one candidate,
                            // parsed from r.
                            for (int apiIndex = 0; apiIndex < apiNameArray.length && j < candidateArray.length; apiIndex++) {
                                EnumWebApi unknownApi = EnumWebApi.Unknown;
                                // parseInt throws NumberFormatException when the count text is not
                                // an integer, and that exception escapes the posted runnable.
                                int count = Integer.parseInt(candidateArray[j]);
                                int first = j + 1;
                                // A negative count, or one that runs past the end of the array,
                                // stops the walk and leaves mShootModeCandidate unchanged instead
                                // of indexing out of bounds. With length 5 and first = 4, only
                                // counts 0 and 1 pass.
                                if (count < 0 || count > candidateArray.length - first) {
                                    break;
                                }
                                if (apiNameArray[apiIndex].equals("setShootMode")) {
                                    ReceiveEvent.this.mShootModeCandidate = new EnumShootMode[count];
                                    int k = 0;
                                    for (int candidateIndex = first; candidateIndex < first + count; candidateIndex++) {
                                        ReceiveEvent.this.mShootModeCandidate[k] = EnumShootMode.parse(candidateArray[candidateIndex]);
                                        k++;
                                    }
                                    // Only the first setShootMode block is used.
                                    break;
                                } else {
                                    j = first + count;
                                }
                            }
                        }
                        // Rebuilt on every reply from the current mode and candidates, even when
                        // neither changed.
                        ReceiveEvent.this.mEvent.mShootMode = new com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode(ReceiveEvent.this.mCurrentShootMode, ReceiveEvent.this.mShootModeCandidate);
                        EnumCameraStatus newCameraStatus = EnumCameraStatus.parse(cameraStatus);
                        // The old status is saved as mPreviousCameraStatus, so the CameraStatus
                        // notification carries both the new and the previous value.
                        if (newCameraStatus != ReceiveEvent.this.mEvent.mCameraStatus) {
                            RealmFlowFactory.trimTag("EVENT");
                            ReceiveEvent.this.mEvent.mPreviousCameraStatus = ReceiveEvent.this.mEvent.mCameraStatus;
                            ReceiveEvent.this.mEvent.mCameraStatus = newCameraStatus;
                            shootModeStatusInt = 1;
                        }
                        // Liveview changes are notified at once, ahead of the other notifications.
                        if (ReceiveEvent.this.mEvent != null && ReceiveEvent.this.mEvent.mLiveviewStatus != liveviewStatus) {
                            RealmFlowFactory.trimTag("EVENT");
                            ReceiveEvent.this.mEvent.mLiveviewStatus = liveviewStatus;
                            ReceiveEvent.this.mEvent.notifyWebApiEvent(EnumWebApiEvent.LiveviewStatus, Boolean.valueOf(liveviewStatus));
                        }
                        if (ReceiveEvent.this.mEvent != null) {
                            if (ReceiveEvent.this.mEvent.mZoomPosition != zoomBoxNo) {
                                RealmFlowFactory.trimTag("EVENT");
                                // zoomBoxNo is the value stored as the zoom position.
                                ReceiveEvent.this.mEvent.mZoomPosition = zoomBoxNo;
                                zoomPositionInt = 1;
                            }
                        }
                        if (shootModeStatusInt != 0) {
                            ReceiveEvent.this.mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(ReceiveEvent.this.mEvent.mCameraStatus, ReceiveEvent.this.mEvent.mPreviousCameraStatus));
                        }
                        if (zoomPositionInt != 0) {
                            // Listeners receive -1 as the zoom value when actZoom is not in the
                            // available API list, and the stored position otherwise.
                            if (ReceiveEvent.this.mEvent.mAvailableApiList.contains(EnumWebApi.actZoom)) {
                                ReceiveEvent.this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, Integer.valueOf(ReceiveEvent.this.mEvent.mZoomPosition));
                            } else {
                                ReceiveEvent.this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, Integer.valueOf(-1));
                            }
                        }
                        if (currentShootModeInt != 0) {
                            ReceiveEvent.this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, ReceiveEvent.this.mEvent.mShootMode);
                        }
                        // Only the first successful reply after start reports setupSucceeded,
                        // since mStarted stays true afterwards.
                        if (!ReceiveEvent.this.mEvent.mStarted) {
                            ReceiveEvent.this.mEvent.mStarted = true;
                            ReceiveEvent.this.mEvent.setupSucceeded();
                        }
                        // Issues the next long-poll request, keeping the loop going.
                        ReceiveEvent.this.requestEvent(true);
                    }
                }
            };
            GUIUtil.DO_NOTHING_TOUCH_LISTENER.getClass();
            ThreadUtil.postToUiThread(runnable);
        }
    }

    @Override
    public final void start(WebApiEvent event, DeviceDescription description) {
        if (AdbAssert.isNullThrow(this.mEvent)) {
            this.mEvent = event;
            EnumCameraProperty.AvailableApiList.getValue(this);
            return;
        }
        this.mEvent.setupFailed(EnumErrorCode.IllegalArgument);
    }

    @Override
    public final void stop() {
        this.mEvent = null;
        this.mCurrentShootMode = EnumShootMode.Empty;
        this.mShootModeCandidate = null;
    }

    /**
     * Requires mEvent to be set, and every caller checks it first. The first request after setup
     * passes false and each later one passes true. The same flag is also stored in mLongPolling.
     */
    public final void requestEvent(boolean enqueue) {
        this.mEvent.mLongPolling = enqueue;
        this.mEvent.mExecuter.receiveEvent(enqueue, this.mReceiveEventCallback);
    }

    @Override
    public final void getValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue data, IPropertyValue[] defaultArray) {
        if (this.mEvent != null) {
            this.mEvent.mAvailableApiList.clear();
            for (IPropertyValue value : defaultArray) {
                this.mEvent.mAvailableApiList.add((EnumWebApi) value);
            }
            if (this.mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode)) {
                EnumCameraOneShotOperation.StartRecMode.execute(this);
            } else {
                requestEvent(false);
            }
        }
    }

    @Override
    public final void setValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode errorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void setValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue value) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode errorCode) {
        if (this.mEvent != null) {
            this.mEvent.setupFailed(errorCode);
        }
    }

    @Override
    public final void executionFailed(BaseCamera camera, EnumCameraOneShotOperation operation, EnumErrorCode errorCode) {
        if (this.mEvent != null) {
            this.mEvent.setupFailed(errorCode);
        }
    }

    @Override
    public final void operationExecuted(BaseCamera camera, EnumCameraOneShotOperation operation, Object param) {
        if (this.mEvent != null) {
            requestEvent(false);
        }
    }

    @Override
    public final void parseAvailableApiList(EnumWebApi[] nativeAvailableApiArray) {
        // Dereferences mEvent first, so a call while stopped throws NullPointerException here.
        this.mEvent.getClass();
        // Duplicates in the incoming array collapse into one entry in the EnumSet.
        Collection<EnumWebApi> nativeAvailableApiList = EnumSet.noneOf(EnumWebApi.class);
        Collections.addAll(nativeAvailableApiList, nativeAvailableApiArray);
        // This is the same collection object as mAvailableApiList, so it already holds the APIs
        // added above. Those are in the reported set and are never removed.
        Collection<EnumWebApi> beforeAvailableApiList = this.mEvent.mAvailableApiList;
        boolean updated = false;
        for (EnumWebApi api : nativeAvailableApiList) {
            if (!this.mEvent.mAvailableApiList.contains(api)) {
                Objects.toString(api);
                RealmFlowFactory.trimTag("EVENT");
                this.mEvent.mAvailableApiList.add(api);
                updated = true;
            }
        }
        // Removals are gathered here and applied after the loop, because the loop iterates
        // mAvailableApiList itself.
        Collection<EnumWebApi> removeApiSet = EnumSet.noneOf(EnumWebApi.class);
        for (EnumWebApi api2 : beforeAvailableApiList) {
            if (!nativeAvailableApiList.contains(api2)) {
                Objects.toString(api2);
                RealmFlowFactory.trimTag("EVENT");
                removeApiSet.add(api2);
                updated = true;
            }
        }
        this.mEvent.mAvailableApiList.removeAll(removeApiSet);
        if (updated) {
            WebApiEvent webApiEvent = this.mEvent;
            webApiEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, webApiEvent.mAvailableApiList.toArray(new EnumWebApi[webApiEvent.mAvailableApiList.size()]));
        }
    }
}
