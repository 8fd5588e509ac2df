package com.draratro.mexi.webapi;

/**
 * Argument checks shared by the client classes.
 */
public final class ArgsCheck {
    private ArgsCheck() {
    }

    /** Throws IllegalArgumentException if any argument is null. */
    public static void rejectNull(Object... args) {
        for (Object arg : args) {
            if (arg == null) throw new IllegalArgumentException("Argument must not be null");
        }
    }
}
