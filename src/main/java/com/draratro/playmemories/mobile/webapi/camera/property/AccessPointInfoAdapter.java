/*
 * Exposes access-point info as a property whose availability follows the GetAccessPointInfo and
 * SetAccessPointInfo one-shot operations. getValue and setValue do no camera work. They check that
 * the matching operation can execute and answer the callback at once, with IllegalRequest when it
 * cannot.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;

public final class AccessPointInfoAdapter extends AbstractCameraProperty
{

    public AccessPointInfoAdapter(BaseCamera camera, EnumCameraProperty property)
    {
        super(camera, property);
    }

    public final boolean canGetValue()
    {
        return EnumCameraOneShotOperation.GetAccessPointInfo.canExecute();
    }

    public final boolean canSetValue()
    {
        return EnumCameraOneShotOperation.SetAccessPointInfo.canExecute();
    }

    /**
     * A null callback returns right after the assertion. On success, both the value and the
     * candidate list are null.
     */
    public final void getValue(IPropertyKeyCallback callback)
    {
        if(!AdbAssert.isNotNullThrow(callback))
        {
            return;
        }
        boolean canExecute = AdbAssert.isTrue(EnumCameraOneShotOperation.GetAccessPointInfo.canExecute());
        // The key reported to the callback is the AccessPointInfoAdapter constant, not mProperty.
        EnumCameraProperty property = EnumCameraProperty.AccessPointInfoAdapter;
        BaseCamera camera = mCamera;
        if(!canExecute)
        {
            callback.getValueFailed(camera, property, EnumErrorCode.IllegalRequest);
            return;
        } else
        {
            callback.getValueSucceeded(camera, property, null, null);
            return;
        }
    }

    /**
     * On success, the given value is passed back unchanged; nothing is stored in this object or
     * sent to the camera.
     */
    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value)
    {
        if(!AdbAssert.isNotNullThrow(callback))
        {
            return;
        }
        boolean canExecute = AdbAssert.isTrue(EnumCameraOneShotOperation.SetAccessPointInfo.canExecute());
        EnumCameraProperty property = EnumCameraProperty.AccessPointInfoAdapter;
        BaseCamera camera = mCamera;
        if(!canExecute)
        {
            callback.setValueFailed(camera, property, EnumErrorCode.IllegalRequest);
            return;
        } else
        {
            callback.setValueSucceeded(camera, property, value);
            return;
        }
    }
}
