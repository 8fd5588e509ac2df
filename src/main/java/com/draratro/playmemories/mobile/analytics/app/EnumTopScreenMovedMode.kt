/*
 * Two values telling whether the top screen was moved automatically or manually.
 */
package com.draratro.playmemories.mobile.analytics.app

public enum class EnumTopScreenMovedMode {
    Auto,
    Manual
}
