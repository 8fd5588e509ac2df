/*
 * Transaction whose constructor forwards the data phase, operation code, parameters, outgoing
 * bytes and callback unchanged to the superclass; every field comes from the caller and nothing
 * else is added.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

@SuppressWarnings("all")
public final class SDIO_GetExtDeviceInfo extends AbstractTransaction {

    public SDIO_GetExtDeviceInfo(final EnumDataPhaseInfo dataPhaseInfo, final EnumOperationCode operationCode, final int[] parameter, final byte[] writeData, final AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(dataPhaseInfo, operationCode, parameter, writeData, callback);
    }
}
