/*
 * Lists operation codes with the numeric value each carries in mCode. Undefined holds 0, the plain
 * codes start at 4097, and the SDIO_ and object-property codes sit above 32767.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

public enum EnumOperationCode {
    Undefined(0),
    GetDeviceInfo(4097),
    OpenSession(4098),
    CloseSession(4099),
    GetStorageIDs(4100),
    GetStorageInfo(4101),
    GetNumObjects(4102),
    GetObjectHandles(4103),
    GetObjectInfo(4104),
    GetObject(4105),
    GetThumb(4106),
    SendObject(4109),
    GetPartialObject(4123),
    SDIO_Connect(37377),
    SDIO_GetExtDeviceInfo(37378),
    SDIO_SetExtDevicePropValue(37381),
    SDIO_ControlDevice(37383),
    SDIO_GetAllExtDevicePropInfo(37385),
    SDIO_GetCautionInfo(37386),
    SDIO_RequestInhibitReason(37387),
    SDIO_FreeObjectHandle(37388),
    SDIO_GetFocalMarkerInfo(37389),
    SDIO_SetFtpSettingFilePassword(37391),
    SDIO_OpenSession(37392),
    SDIO_GetPartialLargeObject(37393),
    SDIO_SetContentsTransferMode(37394),
    SDIO_GetDeviceLog(37395),
    SDIO_GetDisplayStringList(37397),
    SDIO_GetPartialLargeObjectForShortVideos(37401),
    GetObjectPropsSupported(38913),
    GetObjectPropDesc(38914),
    GetObjectPropValue(38915),
    GetObjectPropList(38917);
    
    /**
     * Values above 32767 do not fit a signed short, so any 16-bit encoding or decoding must treat
     * the field as unsigned.
     */
    public final int mCode;

    EnumOperationCode(int aCode) {
        this.mCode = aCode;
    }
}
