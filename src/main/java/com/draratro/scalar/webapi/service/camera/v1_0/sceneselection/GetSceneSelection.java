/*
 * Declares a Service whose one method takes a callback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.sceneselection;

import com.draratro.mexi.webapi.Service;

public interface GetSceneSelection extends Service {
    public int getSceneSelection(GetSceneSelectionCallback callback);
}
