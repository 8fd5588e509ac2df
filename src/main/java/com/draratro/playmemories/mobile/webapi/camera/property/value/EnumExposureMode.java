/*
 * Lists the exposure modes reported by the camera, scene modes included, and parses raw strings
 * into constants that compare by identity and print back as the raw string.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumExposureMode implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    ProgramAuto("Program Auto"),
    Aperture("Aperture"),
    Shutter("Shutter"),
    Manual("Manual"),
    IntelligentAuto("Intelligent Auto"),
    SuperiorAuto("Superior Auto"),
    /**
     * Scene modes use the "Scn:" prefix followed by the scene name with no space, and parse
     * matches the whole string, so the prefix alone matches nothing.
     */
    ScenePortrait("Scn:Portrait"),
    SceneSportsAction("Scn:SportsAction"),
    SceneMacro("Scn:Macro"),
    SceneLandscape("Scn:Landscape"),
    SceneSunset("Scn:Sunset"),
    SceneNightScene("Scn:NightScene"),
    SceneHandHeldTwilight("Scn:HandHeldTwilight"),
    SceneNightPortrait("Scn:NightPortrait"),
    SceneAntiMotionBlur("Scn:AntiMotionBlur"),
    ScenePet("Scn:Pet"),
    SceneGourmet("Scn:Gourmet"),
    SceneFireworks("Scn:Fireworks"),
    SceneHighSensitivity("Scn:HighSensitivity");

    public String mString;

    private EnumExposureMode(final String string) {
        this.mString = string;
    }

    /**
     * Linear search over values(); e.g. "Scn:Pet" yields ScenePet and "Program Auto" yields
     * ProgramAuto. Null or empty gives Empty, while an unmatched string is stored in
     * Unknown.mString before Unknown is returned, so Unknown prints the last unmatched mode.
     */
    public static EnumExposureMode parse(final String string) {
        if (TextUtils.isEmpty(string)) {
            return Empty;
        }
        for (final EnumExposureMode v : values()) {
            if (v.mString.equals(string)) {
                return v;
            }
        }
        AdbAssert.shouldNeverReachHere();
        Unknown.mString = string;
        return Unknown;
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

    @Override
    public final boolean isEqual(final IPropertyValue value) {
        return this == value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        return this.mString;
    }
}
