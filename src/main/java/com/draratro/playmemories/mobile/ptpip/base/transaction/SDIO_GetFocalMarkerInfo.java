/*
 * Transaction with only an operation code and callback; the two-argument superclass constructor
 * supplies NoDataOrDataInPhase, an empty parameter array and null data.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

public final class SDIO_GetFocalMarkerInfo extends AbstractTransaction {
	public SDIO_GetFocalMarkerInfo(final EnumOperationCode operationCode, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		super(operationCode, callback);
	}
}
