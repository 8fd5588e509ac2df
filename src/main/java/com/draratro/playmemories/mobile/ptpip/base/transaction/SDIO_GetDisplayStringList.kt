/*
 * Transaction type that forwards all five constructor arguments to AbstractTransaction and bases
 * equality only on its parameter array.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import java.util.Arrays

public class SDIO_GetDisplayStringList(info: EnumDataPhaseInfo?, code: EnumOperationCode?, parameters: IntArray?, data: ByteArray?, callback: AbstractOperationRequester.IOperationRequesterCallback?) : AbstractTransaction(info, code, parameters, data, callback) {
    /**
     * Two instances are equal when their parameter arrays hold the same values in order, or are
     * both null; info, code, data and callback are ignored, so parameters [1, 2] match [1, 2]
     * whatever the callback.
     */
    public override fun equals(other: Any?): Boolean {
        if (other !is SDIO_GetDisplayStringList) return false
        return Arrays.equals(mParameters, other.mParameters)
    }

    /**
     * Every instance returns one constant hash, so instances that are equal always share a hash
     * code, as equals requires.
     */
    public override fun hashCode(): Int {
        return EnumOperationCode.SDIO_GetDisplayStringList.hashCode()
    }
}
