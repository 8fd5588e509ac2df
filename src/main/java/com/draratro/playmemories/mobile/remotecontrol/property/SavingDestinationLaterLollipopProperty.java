/*
 * Exposes the app's own saving-destination setting through the camera property interface, so it
 * can be read and written like a camera property. Reads and writes go straight to
 * SavingDestinationSettingUtil and report their results synchronously to the callback on the
 * calling thread. The offered choices are the default location and the Storage Access Framework.
 */
package com.draratro.playmemories.mobile.remotecontrol.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class SavingDestinationLaterLollipopProperty extends AbstractAppProperty
{
    public SavingDestinationLaterLollipopProperty(final BaseCamera camera)
    {
        super(EnumAppProperty.SavingDestination, camera);
    }

    @Override
    public final boolean canGetValue()
    {
        // Backed by a local setting, so it is always readable; canSetValue likewise always allows
        // writes.
        return true;
    }
    @Override
    public final void getValue(final IPropertyKeyCallback callback)
    {
        // Without a callback there is nowhere to report the result, so the call returns silently.
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        EnumSavingDestination savingDest = SavingDestinationSettingUtil.getInstance().getSavingDestination();
        // A stored Unknown value is reported as a data-format failure rather than handed out as a
        // selection.
        if (!AdbAssert.isFalseThrow(savingDest == EnumSavingDestination.Unknown)) {
            callback.getValueFailed(mCamera, EnumAppProperty.SavingDestination, EnumErrorCode.IllegalDataFormat);
            return;
        }
        // The candidate list is fixed at two entries whatever the current value; Unknown is never
        // offered.
        callback.getValueSucceeded(mCamera, EnumAppProperty.SavingDestination, savingDest, new EnumSavingDestination[] {EnumSavingDestination.Default, EnumSavingDestination.StorageAccessFramework});
    }

    @Override
    public final boolean canSetValue()
    {
        return true;
    }
    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value)
    {
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        // Only EnumSavingDestination values are accepted; any other type fails with a generic
        // error code.
        if (!AdbAssert.isTrueThrow(value instanceof EnumSavingDestination)) {
            callback.getValueFailed(mCamera, EnumAppProperty.SavingDestination, EnumErrorCode.Any);
            return;
        }
        EnumSavingDestination savingDest = (EnumSavingDestination)value;
        // Unknown is rejected before saving, so it is never stored through this path.
        if (savingDest == EnumSavingDestination.Unknown) {
            new StringBuilder("unknown value [").append(savingDest).append("]");
            AdbAssert.shouldNeverReachHereThrow();
            callback.setValueFailed(mCamera, EnumAppProperty.SavingDestination, EnumErrorCode.IllegalDataFormat);
            return;
        }
        // Saves first, then reports success, then notifies state listeners, so listeners reading
        // back get the new value.
        SavingDestinationSettingUtil.getInstance().setSavingDestination(savingDest);
        callback.setValueSucceeded(mCamera, EnumAppProperty.SavingDestination, value);
        notifyStateChanged();
    }
}
