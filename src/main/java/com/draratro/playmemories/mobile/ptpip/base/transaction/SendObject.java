/*
 * A final AbstractTransaction subtype with no added behavior; its constructor forwards every
 * argument unchanged.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

public final class SendObject extends AbstractTransaction {
    /**
     * On the executor's data-out branch, a non-empty payload is sent as a start-data packet
     * followed by an end-data packet.
     */
    public SendObject(EnumDataPhaseInfo enumDataPhaseInfo, EnumOperationCode enumOperationCode, int[] parameters, byte[] data, AbstractOperationRequester.IOperationRequesterCallback iOperationRequesterCallback) {
        super(enumDataPhaseInfo, enumOperationCode, parameters, data, iOperationRequesterCallback);
    }
}
