/*
 * Maps control codes to named constants, each holding its int code in mCode. valueOf(int) scans
 * the constants in declaration order and returns the first match. On no match it calls the
 * hex-format helper and shouldNeverReachHere, then falls back to Undefined.
 * SDIO_ControlDevice.create sends mCode as the only request parameter and switches on the constant
 * to pick the payload width.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

public enum EnumControlCode {
	Undefined                             (0x0000),
	S1Button                              (0xD2C1),
	S2Button                              (0xD2C2),
	AELButton                             (0xD2C3),
	AFLButton                             (0xD2C4),
	RequestOneShooting                    (0xD2C7),
	MovieRecButton                        (0xD2C8),
	FELButton                             (0xD2C9),
	RemoteKeyUp                           (0xD2CD),
	RemoteKeyDown                         (0xD2CE),
	RemoteKeyLeft                         (0xD2CF),
	RemoteKeyRight                        (0xD2D0),
	NearFar                               (0xD2D1),
	AFMFHold                              (0xD2D2),
	CancelPixelShiftShooting              (0xD2D3),
	PixelShiftShootingMode                (0xD2D4),
	HFRStandby                            (0xD2D5),
	HFRRecordingCancel                    (0xD2D6),
	FocusStepNear                         (0xD2D7),
	FocusStepFar                          (0xD2D8),
	AWBLButton                            (0xD2D9),
	ProgramShift                          (0xD2DA),
	WhiteBalanceInitialization            (0xD2DB),
	AFAreaPosition                        (0xD2DC),
	ZoomOperation                         (0xD2DD),
	HighResolutionSSAdjust                (0xD2E3),
	RemoteTouchOperation                  (0xD2E4),
	CancelRemoteTouchOperation            (0xD2E5),
	WiFiPowerOff                          (0xD2E8),
	HighResolutionSSAdjustInIntegralMultiples(0xD2F0),
	FlickerScan                           (0xD2F1),;
	
	public final int mCode;
	
	private EnumControlCode(final int code) {
		mCode = code;
	}
	
	/**
	 * valueOf(0x0000) returns Undefined as a real match, so a zero code and an unknown code give
	 * the same result and callers cannot tell them apart from the return value.
	 */
	public static EnumControlCode valueOf(final int code) {
		for(final EnumControlCode value : EnumControlCode.values()) {
			if(code == value.mCode) {
				return value;
			}
		}
		zzih.toHexString(code);
		SetsKt.shouldNeverReachHere();
		return Undefined;
	}
}
