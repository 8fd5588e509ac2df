/*
 * Declares nine constants, with no fields or methods, naming request codes for notification
 * intents.
 */
package com.draratro.playmemories.mobile.notification;

public enum EnumIntentRequestCode {
    ForSmartphoneSync,
    ForInfoDispatch,
    ForDozeMode,
    ForLocationInformationLinkage,
    ForLocationInformationOff,
    ForPushTransfer,
    ForNotPaired,
    ForUnableToScan,
    ForNotSupportedModelCode;
}
