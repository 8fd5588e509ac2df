package com.draratro.mexi.webapi;

/**
 * Status of a web API call: the client-side codes 0 to 18 that a camera's "error" array and the
 * transports report. A code this enum does not name maps to ANY in valueOf(int).
 */
public enum Status {
    OK(0, "OK"),
    ANY(1, "Any"),
    TIMEOUT(2, "Timeout"),
    ILLEGAL_ARGUMENT(3, "Illegal Argument"),
    ILLEGAL_DATA_FORMAT(4, "Illegal Data Format"),
    ILLEGAL_REQUEST(5, "Illegal Request"),
    ILLEGAL_RESPONSE(6, "Illegal Response"),
    ILLEGAL_STATE(7, "Illegal State"),
    ILLEGAL_TYPE(8, "Illegal Type"),
    INDEX_OUT_OF_BOUNDS(9, "Index Out Of Bounds"),
    NO_SUCH_ELEMENT(10, "No Such Element"),
    NO_SUCH_FIELD(11, "No Such Field"),
    NO_SUCH_METHOD(12, "No Such Method"),
    NULL_POINTER(13, "Null Pointer"),
    UNSUPPORTED_VERSION(14, "Unsupported Version"),
    UNSUPPORTED_OPERATION(15, "Unsupported Operation"),
    TRANSPORT_DISCONNECTED(16, "Transport Disconnected"),
    CLIENT_INTERNAL_ERROR(17, "Client Internal Error"),
    RESPONSE_TIMEOUT(18, "Response Timeout");

    private final int mCode;
    private final String mMessage;

    Status(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int toInt() {
        return mCode;
    }

    public String toMessage() {
        return mMessage;
    }

    public static Status valueOf(int code) {
        for (Status status : values()) {
            if (status.mCode == code) return status;
        }
        return ANY;
    }

    /** Message of the status with the given code. */
    public static String getStatus(int code) {
        return valueOf(code).toMessage();
    }
}
