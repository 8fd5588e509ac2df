/*
 * OK or one of seven connection failures, such as timeouts, missing credentials or a user cancel.
 */
package com.draratro.playmemories.mobile.wificonnection

enum class EnumErrorReason {
    OK,
    Unauthenticated,
    AuthenticationError,
    TimeoutError,
    SsidNotSetError,
    PasswordNotSetError,
    UserCancel,
    WifiOffError
}
