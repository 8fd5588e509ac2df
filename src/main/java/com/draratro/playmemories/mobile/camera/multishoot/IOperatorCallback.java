/*
 * Receives the results of shooting and property-setting requests, which arrive after the request
 * has been issued. There are separate success and failure methods for one-shot operations,
 * start/stop operations and property keys. Failure methods take an EnumMessageId, which can be
 * null because the focus paths in EnumShootingFunction pass null.
 */
package com.draratro.playmemories.mobile.camera.multishoot;

import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public interface IOperatorCallback
{
    void shootSucceeded$73737c(Camera camera, EnumCameraOneShotOperation enumCameraOneShotOperation);
    
    void shootSucceeded$5c3e5c0(Camera camera, EnumCameraStartStopOperation enumCameraStartStopOperation);
    
    void setValueSucceeded$5f21aeae(Camera camera, IPropertyKey iPropertyKey);
    
    void shootFailed(Camera camera, EnumCameraOneShotOperation enumCameraOneShotOperation, EnumMessageId enumMessageId);
    
    void shootFailed(Camera camera, EnumCameraStartStopOperation enumCameraStartStopOperation, EnumMessageId enumMessageId);
    
    void setValueFailed(Camera camera, IPropertyKey iPropertyKey, EnumMessageId enumMessageId);
}
