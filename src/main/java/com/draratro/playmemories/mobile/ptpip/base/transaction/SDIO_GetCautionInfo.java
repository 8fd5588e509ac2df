/*
 * Transaction that passes its data phase, operation code, parameters, outgoing bytes and callback
 * straight to the full superclass constructor; the caller chooses every field and the class adds
 * no state.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

@SuppressWarnings("all")
public final class SDIO_GetCautionInfo extends AbstractTransaction {

    public SDIO_GetCautionInfo(final EnumDataPhaseInfo dataPhaseInfo, final EnumOperationCode operationCode, final int[] parameter, final byte[] writeData, final AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(dataPhaseInfo, operationCode, parameter, writeData, callback);
    }
}
