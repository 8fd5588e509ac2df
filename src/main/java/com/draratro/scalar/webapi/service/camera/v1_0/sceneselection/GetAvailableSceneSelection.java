/*
 * Declares a Service with one method that takes only a callback object and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.sceneselection;

import com.draratro.mexi.webapi.Service;

public interface GetAvailableSceneSelection extends Service {
    public int getAvailableSceneSelection(GetAvailableSceneSelectionCallback callback);
}
