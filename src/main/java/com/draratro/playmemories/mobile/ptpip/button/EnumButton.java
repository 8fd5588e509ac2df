/*
 * Lists the buttons the remote control can press, each tied to the EnumControlCode it stands for,
 * which is read through mControlCode. The mapping is not one-to-one: several pairs of constants
 * share one control code.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;

public enum EnumButton {
    S1(EnumControlCode.S1Button),
    S2(EnumControlCode.S2Button),
    AEL(EnumControlCode.AELButton),
    AFL(EnumControlCode.AFLButton),
    RequestOneShooting(EnumControlCode.RequestOneShooting),
    MovieRec(EnumControlCode.MovieRecButton),
    FEL(EnumControlCode.FELButton),
    RemoteKeyUp(EnumControlCode.RemoteKeyUp),
    RemoteKeyDown(EnumControlCode.RemoteKeyDown),
    RemoteKeyLeft(EnumControlCode.RemoteKeyLeft),
    RemoteKeyRight(EnumControlCode.RemoteKeyRight),
    /**
     * NearFarMinus and NearFarPlus both map to NearFar, so mControlCode alone does not tell the
     * two directions apart.
     */
    NearFarMinus(EnumControlCode.NearFar),
    NearFarPlus(EnumControlCode.NearFar),
    AFMFHold(EnumControlCode.AFMFHold),
    CancelPixelShiftShooting(EnumControlCode.CancelPixelShiftShooting),
    PixelShiftShootingMode(EnumControlCode.PixelShiftShootingMode),
    HFRStandby(EnumControlCode.HFRStandby),
    HFRRecordingCancel(EnumControlCode.HFRRecordingCancel),
    FocusStepNear(EnumControlCode.FocusStepNear),
    FocusStepFar(EnumControlCode.FocusStepFar),
    AWBL(EnumControlCode.AWBLButton),
    /**
     * Same pattern here: both program-shift constants share ProgramShift. The zoom pair and both
     * HighResolutionSSAdjust pairs below also share one code per pair.
     */
    ProgramShiftPlus(EnumControlCode.ProgramShift),
    ProgramShiftMinus(EnumControlCode.ProgramShift),
    WhiteBalance(EnumControlCode.WhiteBalanceInitialization),
    AFAreaPosition(EnumControlCode.AFAreaPosition),
    ZoomOperationPlus(EnumControlCode.ZoomOperation),
    ZoomOperationMinus(EnumControlCode.ZoomOperation),
    RemoteTouchOperation(EnumControlCode.RemoteTouchOperation),
    CancelRemoteTouchOperation(EnumControlCode.CancelRemoteTouchOperation),
    HighResolutionSSAdjustPlus(EnumControlCode.HighResolutionSSAdjust),
    HighResolutionSSAdjustMinus(EnumControlCode.HighResolutionSSAdjust),
    HighResolutionSSAdjustFastPlus(EnumControlCode.HighResolutionSSAdjustInIntegralMultiples),
    HighResolutionSSAdjustFastMinus(EnumControlCode.HighResolutionSSAdjustInIntegralMultiples),
    WiFiPowerOff(EnumControlCode.WiFiPowerOff),
    FlickerScan(EnumControlCode.FlickerScan);
    
    /**
     * Fixed per constant at class load; callers read it directly.
     */
    public final EnumControlCode mControlCode;

    private EnumButton(EnumControlCode enumControlCode) {
        this.mControlCode = enumControlCode;
    }
}
