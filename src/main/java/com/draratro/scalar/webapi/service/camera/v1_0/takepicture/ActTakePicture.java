/*
 * Declares a Service with a single method taking a callback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.takepicture;

import com.draratro.mexi.webapi.Service;

public interface ActTakePicture extends Service {
    public int actTakePicture(ActTakePictureCallback callback);
}
