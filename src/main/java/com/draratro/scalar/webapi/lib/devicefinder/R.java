package com.draratro.scalar.webapi.lib.devicefinder;

public final class R {
    private R() {
    }
}
