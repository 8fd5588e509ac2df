/*
 * Lists scene-recognition results, each tied to the string that identifies it; some of these
 * strings contain spaces, such as "Night Scene". There is no parse method here: SceneRecognition
 * picks a constant by comparing incoming text with toString.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.scene;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumSceneRecognition implements IPropertyValue {
    Unknown("Unknown"),
    /**
     * Stands for the empty string and is separate from Unknown, which SceneRecognition uses both
     * as its default and as its fallback.
     */
    Empty(""),
    None("None"),
    NightScene("Night Scene"),
    Backlight("Backlight"),
    Landscape("Landscape"),
    Macro("Macro"),
    BacklightPortrait("Backlight Portrait"),
    NightPortrait("Night Portrait"),
    Portrait("Portrait"),
    MagnifyingGlass("Magnifying Glass"),
    Spotlight("Spotlight"),
    LowLight("Low Light"),
    Infant("Infant"),
    Magnifier("Magnifier"),
    UnderWater("Under Water");

    public final String mString;

    private EnumSceneRecognition(final String str) {
        this.mString = str;
    }

    @Override
    public final String toString() {
        return this.mString;
    }

    @Override
    public final boolean isEqual(final IPropertyValue value) {
        // Compares identity, so only this very constant is equal, not a constant of another enum
        // with the same text.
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
