/*
 * Lists event codes with their numeric values: the plain set runs from 16384 to 16398, and the
 * SDIE_ constants start at 49665.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

public enum EnumEventCode {
    Undefined(16384),
    CancelTransaction(16385),
    ObjectAdded(16386),
    ObjectRemoved(16387),
    StoreAdded(16388),
    StoreRemoved(16389),
    DevicePropChanged(16390),
    ObjectInfoChanged(16391),
    DeviceInfoChanged(16392),
    RequestObjectTransfer(16393),
    StoreFull(16394),
    DeviceReset(16395),
    StorageInfoChanged(16396),
    CaptureComplete(16397),
    UnreportedStatus(16398),
    /**
     * These values exceed 32767, so a reader taking them from a signed 16-bit field must mask with
     * 0xffff before comparing with mCode.
     */
    SDIE_ObjectAdded(49665),
    SDIE_ObjectRemoved(49666),
    SDIE_ObjectPropChanged(49667),
    SDIE_Caution(49668),
    SDIE_DateTimeSettingResult(49669),
    SDIE_ExposureStarted(49670),
    SDIE_FocalMarkerInfoChanged(49671),
    SDIE_CameraSettingReadResult(49673),
    SDIE_FTPSettingReadResult(49674),
    SDIE_ContentsTransferEvent(49677),
    SDIE_DisplayListChangedEvent(49679);
    
    public final int mCode;

    EnumEventCode(int aCode) {
        this.mCode = aCode;
    }
}
