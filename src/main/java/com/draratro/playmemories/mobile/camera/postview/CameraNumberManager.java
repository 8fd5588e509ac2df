/*
 * Gives each camera a number, keyed by the MAC address from its device description and counting up
 * from 1 in order of first registration. register must run before getNumber, and both methods lock
 * on the manager.
 */
package com.draratro.playmemories.mobile.camera.postview;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraNumberManager
{
    public final HashMap<String, AtomicInteger> mNumbers = new HashMap<String, AtomicInteger>();
    public int mNumber = 1;

    /**
     * A camera that was never registered fails the assertion and gets -1.
     */
    public final synchronized int getNumber(final BaseCamera camera) {
        if (!AdbAssert.isTrue(mNumbers.containsKey(camera.mDdXml.getMacAddress()))) {
            return -1;
        }
        return mNumbers.get(camera.mDdXml.getMacAddress()).get();
    }

    public final synchronized void register(final BaseCamera camera) {
        if (mNumbers.containsKey(camera.mDdXml.getMacAddress())) {
            return;
        }
        // Post-increment: the first camera gets 1, the second 2, and so on; registering a camera
        // again returns early and keeps its old number.
        AtomicInteger atomicInt = new AtomicInteger(mNumber++);
        mNumbers.put(camera.mDdXml.getMacAddress(), atomicInt);
        StringsKt__AppendableKt.trace$1();
    }
}
