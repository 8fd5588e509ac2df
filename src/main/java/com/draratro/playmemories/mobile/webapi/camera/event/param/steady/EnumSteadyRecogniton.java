/*
 * Lists steady-recognition results, each with its identifying string. SceneRecognition selects one
 * by comparing incoming text with toString, which returns mString.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.steady;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumSteadyRecogniton implements IPropertyValue {
    Unknown("Unknown"),
    /**
     * Represents the empty string, distinct from Unknown, which SceneRecognition uses as its
     * default and fallback.
     */
    Empty(""),
    None("None"),
    Walking("Walking"),
    Tripod("Tripod");

    public final String mString;

    private EnumSteadyRecogniton(final String str) {
        this.mString = str;
    }

    @Override
    public final String toString() {
        return this.mString;
    }

    @Override
    public final boolean isEqual(final IPropertyValue value) {
        // Compares identity, so equality holds only for this same constant.
        return this == value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override
    public final int integerValue() {
        AdbAssert.notImplemented();
        return 0;
    }
}
