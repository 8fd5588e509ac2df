/*
 * Transaction carrying only an operation code and callback; the two-argument superclass
 * constructor gives it NoDataOrDataInPhase, no parameters and null data.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

public final class SDIO_FreeObjectHandle extends AbstractTransaction {
	public SDIO_FreeObjectHandle(final EnumOperationCode operationCode, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		super(operationCode, callback);
	}
}
