package com.draratro.playmemories.mobile.common.launchmode;

/**
 * How the app was started; the notification and NFC values name the entry point.
 */
public enum EnumLaunchMode
{
    Normal,
    ImageCaptureMode,
    FromNotification_NewInfomationReceived,
    FromNotification_DozeModeInfo,
    FromNotificationPushTransfer,
    FromNfcTouched
}
