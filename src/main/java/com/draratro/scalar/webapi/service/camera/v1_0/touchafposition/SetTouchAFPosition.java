/*
 * Declares a Service whose one method takes x and y as doubles plus a callback.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.touchafposition;

import com.draratro.mexi.webapi.Service;

public interface SetTouchAFPosition extends Service {
    public int setTouchAFPosition(double x, double y, SetTouchAFPositionCallback callback);
}
