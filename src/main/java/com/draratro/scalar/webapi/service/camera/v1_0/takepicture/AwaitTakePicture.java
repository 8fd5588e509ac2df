/*
 * Declares a Service whose one method takes only a callback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.takepicture;

import com.draratro.mexi.webapi.Service;

public interface AwaitTakePicture extends Service {
    public int awaitTakePicture(AwaitTakePictureCallback callback);
}
