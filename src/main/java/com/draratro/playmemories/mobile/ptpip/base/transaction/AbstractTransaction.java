/*
 * Holds one request's fixed fields (data phase, operation code, integer parameters, optional
 * outgoing bytes and callback), all set once in the constructor. The two-argument constructor
 * fills in the NoDataOrDataInPhase phase, an empty parameter array and null data, so subclasses
 * built through it carry only a code and a callback. toString prints the phase, the code and then
 * each parameter in hex.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.google.android.gms.internal.vision.zzih;
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

public abstract class AbstractTransaction {
	public final byte[] mData;

	public final int[] mParameters;

	public final EnumDataPhaseInfo mDataPhaseInfo;

	public final EnumOperationCode mOperationCode;

	public final AbstractOperationRequester.IOperationRequesterCallback mCallback;

	public AbstractTransaction(final EnumOperationCode operationCode, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		// The empty array, rather than null, lets toString's loop run zero times instead of
		// throwing on a null array.
		this(EnumDataPhaseInfo.NoDataOrDataInPhase, operationCode, new int[0], null, callback);
	}

	public AbstractTransaction(final EnumDataPhaseInfo dataPhaseInfo, final EnumOperationCode operationCode, final int[] parameter, final byte[] writeData, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		mDataPhaseInfo = dataPhaseInfo;
		mOperationCode = operationCode;
		// The array references are kept as passed, so later changes by the caller show through in
		// mParameters and mData.
		mParameters    = parameter;
		mData          = writeData;
		mCallback      = callback;
	}

	@Override
	public final String toString() {
		final StringBuffer buffer = new StringBuffer("[TRANSACTION] " + mDataPhaseInfo + ", " + mOperationCode);
		for(final int parameter : mParameters) {
			buffer.append(", " + zzih.toHexString(parameter));
		}
		return buffer.toString();
	}
}
