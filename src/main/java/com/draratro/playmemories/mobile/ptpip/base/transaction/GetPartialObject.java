package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * Every field comes from the caller unchanged: the object handle, the byte offset and the length.
 */
public final class GetPartialObject extends AbstractTransaction {
	public GetPartialObject(final EnumDataPhaseInfo dataPhaseInfo, final EnumOperationCode operationCode, final int[] parameter, final byte[] writeData, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		super(dataPhaseInfo, operationCode, parameter, writeData, callback);
	}
}
