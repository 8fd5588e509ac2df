/*
 * A destroy callback that does nothing when teardown completes.
 */
package com.draratro.playmemories.mobile.camera;

public final class EmptyDestroyCallback implements BaseCamera.ICameraDestroyCallback {

    @Override
    public final void destroyed() {
    }
}
