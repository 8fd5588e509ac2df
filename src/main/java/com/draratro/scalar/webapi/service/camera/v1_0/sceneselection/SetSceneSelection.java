/*
 * Declares a Service whose one method takes a SceneSelectionParams structure from the common
 * struct package plus a callback, and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.sceneselection;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;

public interface SetSceneSelection extends Service {
    public int setSceneSelection(SceneSelectionParams sceneSelection, SetSceneSelectionCallback callback);
}
