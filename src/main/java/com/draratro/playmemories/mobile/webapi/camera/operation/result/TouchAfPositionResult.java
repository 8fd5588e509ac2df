/*
 * Immutable pair of a boolean result and an EnumAfType, both fixed once by the constructor.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.result;

public final class TouchAfPositionResult {
    public final boolean mResult;
    public final EnumAfType mType;

    public TouchAfPositionResult(boolean result, EnumAfType type) {
        mResult = result;
        mType = type;
    }
}
