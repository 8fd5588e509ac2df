package com.draratro.playmemories.mobile.camera;

import androidx.concurrent.futures.AbstractResolvableFuture$$ExternalSyntheticOutline2;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumDeviceOverheatingState;

import java.util.Set;

/**
 * EnumDeviceOverheatingState with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class AbstractMultiCameraManager$$ExternalSyntheticOutline0 {
    private AbstractMultiCameraManager$$ExternalSyntheticOutline0() {
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumDeviceOverheatingState.valueOf(value).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumDeviceOverheatingState.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumDeviceOverheatingState.values()[constant - 1].mValue;
    }

    /** The thread-safe set a set field starts with, as AbstractResolvableFuture$$ExternalSyntheticOutline2 makes it. */
    public static <E> Set<E> m() {
        return AbstractResolvableFuture$$ExternalSyntheticOutline2.m();
    }
}
