package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * One phase of the connect handshake: the phase number is the first of three parameters, with no
 * data.
 */
public final class SDIO_Connect extends AbstractTransaction {
	public SDIO_Connect(final int phase, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		super(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.SDIO_Connect, new int[] { phase, 0, 0 }, null, callback);
	}
}
