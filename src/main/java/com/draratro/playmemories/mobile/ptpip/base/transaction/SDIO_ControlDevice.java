/*
 * Builds control-device requests. create always uses DataOutPhase and the SDIO_ControlDevice
 * operation code, sends the control code as the only parameter, and encodes the value as
 * little-endian bytes whose width depends on the code. The public constructor skips all of this
 * and accepts any fields.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.collections.SetsKt;

public final class SDIO_ControlDevice extends AbstractTransaction {
	
	public static SDIO_ControlDevice create(final EnumControlCode code, final IControlValue value, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		AdbLog.trace$1();
		final EnumDataPhaseInfo dataPhase = EnumDataPhaseInfo.DataOutPhase;
		final int[] parameters = new int[] {code.mCode};
		final byte[] data;
		
		// Most button, step and setting codes send 2 bytes, AFAreaPosition and
		// RemoteTouchOperation send 4, and ProgramShift and ZoomOperation send 1. Undefined,
		// RequestOneShooting, the RemoteKey codes, AFMFHold, CancelPixelShiftShooting,
		// PixelShiftShootingMode and AWBLButton fall to default, which gives an empty payload.
		switch(code) {
		case S1Button:
		case S2Button:
		case AELButton:
		case AFLButton:
		case MovieRecButton:
		case FELButton:
		case NearFar:
			// The cast keeps the low 16 bits: Minus (-1) is written as FF FF and Down (2) as 02
			// 00.
			data = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) value.getValue()).array();
			break;
		
		case HFRStandby:
		case HFRRecordingCancel:
		case FocusStepNear:
		case FocusStepFar:
			data = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short)value.getValue()).array();
			break;
		case WhiteBalanceInitialization:
		case HighResolutionSSAdjust:
		case CancelRemoteTouchOperation:
		case WiFiPowerOff:
		case HighResolutionSSAdjustInIntegralMultiples:
		case FlickerScan:
			data = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short)value.getValue()).array();
			break;
		
		case AFAreaPosition:
		case RemoteTouchOperation:
			// A full int is written low byte first, so a value of 0x00010002 goes out as 02 00 01
			// 00.
			data = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value.getValue()).array();
			break;
		
		case ProgramShift:
		case ZoomOperation:
			// A single byte makes the byte order irrelevant. Minus (-1) becomes FF and Near (-2)
			// becomes FE, and values outside -128..127 lose their high bits.
			data = ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN).put((byte) value.getValue()).array();
			break;
		
		default:
			code.toString();
			SetsKt.shouldNeverReachHere();
			data = new byte[] {};
			break;
		}
		return new SDIO_ControlDevice(dataPhase, EnumOperationCode.SDIO_ControlDevice, parameters, data, callback);
	}

	public SDIO_ControlDevice(final EnumDataPhaseInfo dataPhaseInfo, final EnumOperationCode operationCode, final int[] parameter, final byte[] writeData, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		super(dataPhaseInfo, operationCode, parameter, writeData, callback);
	}
}
