/*
 * Transaction that hands its data phase, operation code, parameters, outgoing bytes and callback
 * unchanged to the full superclass constructor, so the caller decides all five; it adds no fields
 * or behaviour of its own.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

@SuppressWarnings("all")
public final class OpenSession extends AbstractTransaction {

    public OpenSession(final EnumDataPhaseInfo dataPhaseInfo, final EnumOperationCode operationCode, final int[] parameter, final byte[] writeData, final AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(dataPhaseInfo, operationCode, parameter, writeData, callback);
    }
}
