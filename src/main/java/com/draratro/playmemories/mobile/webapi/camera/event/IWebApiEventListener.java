/*
 * Receives the outcome of camera event handling: setup success or failure, later errors, and
 * notifyEvent calls that carry an EnumWebApiEvent kind with an untyped value.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public interface IWebApiEventListener {
    void errorOccurred(Camera camera, EnumErrorCode errorCode);

    void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object value);

    void setupFailed(Camera camera, EnumErrorCode errorCode);

    void setupSucceeded(Camera camera);
}
