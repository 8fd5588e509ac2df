/*
 * Immutable zoom request made of a direction and an integer movement code; Zoom maps codes 1 to 4
 * onto Web API strings.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.param;

public final class ZoomParameter {
    public ZoomParameter(final EnumZoomDirection dir, final int move) {
        this.mDirection = dir;
        this.mMovement = move;
    }

    public final EnumZoomDirection mDirection;
    public final int mMovement;
}
