/*
 * Declares a Service whose one method takes only a callback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.touchafposition;

import com.draratro.mexi.webapi.Service;

public interface CancelTouchAFPosition extends Service {
    public int cancelTouchAFPosition(CancelTouchAFPositionCallback callback);
}
