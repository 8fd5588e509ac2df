/*
 * Outcome codes for an MTP operation: success, cancellation, partial or complete failure, and
 * specific storage, network or database causes.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

enum class EnumMtpOperationErrorCode {
    SUCCEEDED,
    CANCELLED,
    PARTIALLY_FAILED,
    COMPLETELY_FAILED,
    STORAGE_FULL,
    STORAGE_SHARED,
    STORAGE_NOT_MOUNTED,
    STORAGE_READ_ONLY,
    CANNOT_WRITE,
    ERROR,
    INVALID_STORAGE_ACCESS_FRAMEWORK,
    UNSUPPORTED_CONTENT,
    WIFI_DISCONNECTED,
    SQLITE_CONSTRAINT_EXCEPTION,
}
