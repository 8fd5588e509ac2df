package com.draratro.playmemories.mobile.common.launchmode;

/**
 * How the app was started; the notification, NFC and app shortcut values name the entry point.
 */
public enum EnumLaunchMode
{
    Normal,
    ImageCaptureMode,
    FromNotification_NewInfomationReceived,
    FromNotification_DozeModeInfo,
    FromNotificationPushTransfer,
    FromNfcTouched,
    FromAppShortcuts_Help,
    FromAppShortcuts_News,
    FromAppShortcuts_PowerOnOff,
    FromAppShortcuts_LocInfoLink
}
