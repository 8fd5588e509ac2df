/*
 * Declares a Service whose one method takes two Strings, aspect ratio then size, plus a callback.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillsize;

import com.draratro.mexi.webapi.Service;

public interface SetStillSize extends Service {
    public int setStillSize(String aspectRatio, String stillSize, SetStillSizeCallback callback);
}
