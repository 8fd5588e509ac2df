package com.draratro.scalar.webapi.lib.devicefinder.android;

public final class R {
    private R() {
    }
}
