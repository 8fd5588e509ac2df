/*
 * Bundles three immutable recognition results: motion, scene and steady. The no-argument
 * constructor sets all three to Unknown. The string constructor resolves each string with its own
 * linear search, so an unmatched string only affects its own field.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.scene;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumMotionRecogniton;
import com.draratro.playmemories.mobile.webapi.camera.event.param.steady.EnumSteadyRecogniton;

public final class SceneRecognition {
    public final EnumMotionRecogniton mMotionRecognition;
    public final EnumSceneRecognition mSceneRecognition;
    public final EnumSteadyRecogniton mSteadyRecognition;

    public SceneRecognition() {
        this.mMotionRecognition = EnumMotionRecogniton.Unknown;
        this.mSceneRecognition = EnumSceneRecognition.Unknown;
        this.mSteadyRecognition = EnumSteadyRecogniton.Unknown;
    }

    /**
     * Each search walks values() in declaration order and stops at the first exact, case-sensitive
     * match. For example, "Night Scene" gives NightScene, while "NightScene" or null matches
     * nothing.
     */
    public SceneRecognition(final String motionRecognition, final String sceneRecognition, final String steadyRecognition) {
        EnumMotionRecogniton motionEnum = null;
        for (final EnumMotionRecogniton motion : EnumMotionRecogniton.values()) {
            // Motion compares mString directly, while scene and steady compare toString. For those
            // two enums toString returns mString, so all three match on the same text.
            if (motion.mString.equals(motionRecognition)) {
                motionEnum = motion;
                break;
            }
        }
        // A null here means no constant matched. If control returns from the assert call, Unknown
        // is stored, so the field is never left null.
        if (motionEnum == null) {
            AdbAssert.shouldNeverReachHereThrow();
            motionEnum = EnumMotionRecogniton.Unknown;
        }
        this.mMotionRecognition = motionEnum;

        EnumSceneRecognition sceneEnum = null;
        for (final EnumSceneRecognition scene : EnumSceneRecognition.values()) {
            if (scene.toString().equals(sceneRecognition)) {
                sceneEnum = scene;
                break;
            }
        }
        if (sceneEnum == null) {
            AdbAssert.shouldNeverReachHereThrow();
            sceneEnum = EnumSceneRecognition.Unknown;
        }
        this.mSceneRecognition = sceneEnum;

        EnumSteadyRecogniton steadyEnum = null;
        for (final EnumSteadyRecogniton steady : EnumSteadyRecogniton.values()) {
            if (steady.toString().equals(steadyRecognition)) {
                steadyEnum = steady;
                break;
            }
        }
        if (steadyEnum == null) {
            AdbAssert.shouldNeverReachHereThrow();
            steadyEnum = EnumSteadyRecogniton.Unknown;
        }
        this.mSteadyRecognition = steadyEnum;
    }
}
