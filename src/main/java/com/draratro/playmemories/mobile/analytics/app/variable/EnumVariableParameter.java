/*
 * Keys of the LinkedHashMap passed to EnumVariable.asString, which writes out only the values, in
 * insertion order. The GeneralApMultiNumber key drops the brackets around those values.
 */
package com.draratro.playmemories.mobile.analytics.app.variable;

public enum EnumVariableParameter {
    Unknown,
    TransferMode,
    ImageSize,
    ExposureMode,
    DevHitsOfAnnouncementUUID,
    DevOpenedAnnouncementUUID,
    DevClickedAnnouncementUUID,
    AppName,
    Number,
    MultiSvrModel,
    CameraApMultiSvrModel,
    GeneralApMultiNumber,
    TransferProtocol,
    WifiConnectionTime,
    ConnectionMethod,
    ConnectionResult,
    NumberOfContents,
    TopScreenMovedMode
}
