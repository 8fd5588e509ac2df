/*
 * Transaction that forwards all five constructor arguments unchanged to the full superclass
 * constructor, so the caller picks the data phase, code, parameters, outgoing bytes and callback;
 * it adds nothing of its own.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

@SuppressWarnings("all")
public final class SDIO_GetAllExtDevicePropInfo extends AbstractTransaction {

    public SDIO_GetAllExtDevicePropInfo(final EnumDataPhaseInfo dataPhaseInfo, final EnumOperationCode operationCode, final int[] parameter, final byte[] writeData, final AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(dataPhaseInfo, operationCode, parameter, writeData, callback);
    }
}
