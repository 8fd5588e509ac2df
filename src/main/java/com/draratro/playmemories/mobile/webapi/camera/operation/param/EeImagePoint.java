/*
 * Immutable pair of double coordinates that TouchAutoFocus passes unchanged as the touch focus
 * point.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.param;

public final class EeImagePoint {
    public EeImagePoint(final double x, final double y) {
        this.mX = x;
        this.mY = y;
    }

    public final double mX;
    public final double mY;
}
