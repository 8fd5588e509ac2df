package com.draratro.mexi.webapi;

/**
 * WebSocket close codes (RFC 6455 section 7.4.1) that settings may choose to ignore.
 */
public enum WebSocketCloseCode {
    NORMAL_CLOSURE(1000),
    GOING_AWAY(1001),
    PROTOCOL_ERROR(1002),
    UNSUPPORTED_DATA(1003),
    POLICY_VIOLATION(1008);

    private final int mCode;

    WebSocketCloseCode(int code) {
        mCode = code;
    }

    public int toInt() {
        return mCode;
    }
}
