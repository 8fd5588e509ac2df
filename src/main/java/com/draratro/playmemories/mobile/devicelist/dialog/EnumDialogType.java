/*
 * Eighteen dialog kinds, among them password entry, connecting and reconnecting progress,
 * communication failures, NFC touch and copy caution, held as plain constants.
 */
package com.draratro.playmemories.mobile.devicelist.dialog;

public enum EnumDialogType
{
    Password,
    Message,
    Connecting,
    Reconnecting,
    Processing,
    SearchingTouchedDevice,
    SearchingRegisteredDevice,
    StartingCameraFunction,
    InitiatingCommunication,
    CommunicationFailed,
    NfcTouch,
    CommunicationFailedLogDialog,
    CameraConnectionPreCheck,
    CameraListGuide,
    CopyCaution,
    NfcTouchedBtPowerOnCamera,
    ConnectionFailed,
    CameraConnectionReconnect
}
