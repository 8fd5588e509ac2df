/*
 * Treats formatting a camera storage as a property. Reads offer each storage currently marked as a
 * record target as a candidate, with a current value built from an empty string. A write sends
 * actFormatStorage with the chosen storage id in string form. Writes use the same single pending
 * slot as the other properties, with a 300 ms retry and a 30 second timeout. Nothing from events
 * is cached; storage information is fetched from mEvent on every check, and a successful format
 * changes no stored state.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.scalar.webapi.service.camera.v1_0.formatstorage.ActFormatStorageCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class Format extends AbstractWebApiCameraProperty {

    /**
     * Reports the format result to the waiting caller after moving to the UI thread; nothing is
     * done once the property is destroyed.
     */
    public final class ConcreteActFormatStorageCallback implements ActFormatStorageCallback {

        public final void handleStatus(final int statusCode, final String errorMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (Format.this.mIsDestroyed) {
                        return;
                    }
                    // A failed format is reported with the mapped error code, and the slot is then
                    // cleared so another request can run.
                    final EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    final Format format = Format.this;
                    format.mCallback.setValueFailed(format.mCamera, EnumCameraProperty.Format, errorCode);
                    Format.this.mCallback = null;
                }
            });
        }

        public final void returnCb(final int returnCode) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (Format.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    final Format format = Format.this;
                    // The stored storage id is reported as the set value; no state is kept, so
                    // later reads query storage information again.
                    format.mCallback.setValueSucceeded(format.mCamera, EnumCameraProperty.Format, format.mSetValue);
                    Format.this.mCallback = null;
                }
            });
        }
    }

    public final ConcreteActFormatStorageCallback mActFormatStorageCallback;
    /**
     * Storage id of the format request that is pending or ran last.
     */
    public IPropertyValue mSetValue;

    public Format(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        super(camera, EnumCameraProperty.Format, event, executer);
        mActFormatStorageCallback = new ConcreteActFormatStorageCallback();
    }

    /**
     * Collects the keys whose StorageInformation has mRecordTarget set, in HashMap iteration
     * order, which is not fixed. Example: {"A": target, "B": not a target} gives ["A"]; an empty
     * map gives an empty list. Keys must be Strings and values StorageInformation, or a cast
     * throws.
     */
    public static ArrayList getRecordableStorageId(final HashMap hashMap) {
        final ArrayList list = new ArrayList();
        for (final Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (((StorageInformation)entry.getValue()).mRecordTarget) {
                list.add((String)entry.getKey());
            }
        }
        return list;
    }

    @Override
    public final boolean canGetValue() {
        // Reports true whatever the storage state; reads succeed or fail inside getValue according
        // to the storage list.
        mEvent.getRecordableStorageInformation();
        return true;
    }

    @Override
    public final boolean canSetValue() {
        final ArrayList recordableStorageId = getRecordableStorageId(mEvent.getRecordableStorageInformation());
        // Formatting needs at least one recordable storage and actFormatStorage in the camera's
        // API list.
        return recordableStorageId.size() > 0 && mEvent.mAvailableApiList.contains(EnumWebApi.actFormatStorage);
    }

    @Override
    public final void destroy() {
        super.destroy();
        mSetValue = null;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        final EnumCameraProperty property = EnumCameraProperty.Format;
        if (!mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            canGetValue();
            final ArrayList recordableStorageId = getRecordableStorageId(mEvent.getRecordableStorageInformation());
            // With no recordable storage the read fails with IllegalResponse rather than
            // IllegalRequest.
            if (recordableStorageId.size() == 0) {
                callback.getValueFailed(mCamera, property, EnumErrorCode.IllegalResponse);
                return;
            }
            // Each storage id is wrapped as an ArbitraryString, kept in list order, and these are
            // the candidates.
            final ArbitraryString[] array = new ArbitraryString[recordableStorageId.size()];
            for (int i = 0; i < recordableStorageId.size(); ++i) {
                array[i] = ArbitraryString.create((String)recordableStorageId.get(i));
            }
            callback.getValueSucceeded(mCamera, property, ArbitraryString.create(""), array);
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue newValue) {
        final EnumCameraProperty property = EnumCameraProperty.Format;
        // A destroyed property or a null callback ends the call with no report to the caller.
        if (!mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            if (!AdbAssert.isTrue(canSetValue())) {
                callback.setValueFailed(mCamera, property, EnumErrorCode.IllegalRequest);
                return;
            }
            if (mCallback != null) {
                // Example: a format began at 0 ms; a call at 12,000 ms is re-posted after 300 ms,
                // and a call at 30,000 ms or later fails with Timeout.
                if (30000L <= System.currentTimeMillis() - mWaitForCallTime) {
                    callback.setValueFailed(mCamera, property, EnumErrorCode.Timeout);
                    return;
                } else {
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (Format.this.mIsDestroyed) {
                                return;
                            }
                            Format.this.setValue(callback, newValue);
                        }
                    }, 300);
                    return;
                }
            } else {
                // The callback, id and start time are stored before the request is sent, and the
                // reply handler reads them.
                mCallback = callback;
                mSetValue = newValue;
                mWaitForCallTime = System.currentTimeMillis();
                mExecuter.actFormatStorage(newValue.toString(), mActFormatStorageCallback);
            }
        }
    }
}
