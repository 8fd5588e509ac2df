/*
 * create fills in the operation code, the data phase setting and a one-element parameter array
 * holding the handle, with no data to write. It passes these, with the caller's callback, to
 * AbstractTransaction.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * GetObjectInfo for one object handle; the ObjectInfo dataset comes back in the data phase.
 */
public final class GetObjectInfo extends AbstractTransaction {
	/**
	 * Passes every argument through unchanged, so unlike create it leaves the phase, code and
	 * parameters to the caller.
	 */
	public GetObjectInfo(final EnumDataPhaseInfo dataPhaseInfo, final EnumOperationCode operationCode, final int[] parameter, final byte[] writeData, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		super(dataPhaseInfo, operationCode, parameter, writeData, callback);
	}

	public static GetObjectInfo create(final int objectHandle, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		return new GetObjectInfo(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.GetObjectInfo, new int[] { objectHandle }, null, callback);
	}
}
