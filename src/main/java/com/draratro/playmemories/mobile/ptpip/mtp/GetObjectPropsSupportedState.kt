package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectPropsSupported
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor

/**
 * Asks which object properties the camera supports for one object format. The result reaches
 * callback (ObjectPropInitializer), which hands the data here and reads dataBuffer.
 */
class GetObjectPropsSupportedState(format: EnumObjectFormatCode, transactionExecutor: TransactionExecutor, callback: AbstractOperationRequester.IOperationRequesterCallback) : AbstractDataInState() {
    init {
        transactionExecutor.add(GetObjectPropsSupported(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.GetObjectPropsSupported, intArrayOf(format.code), null, callback))
    }
}

/**
 * Collects one GetObjectPropDesc answer; ObjectPropInitializer sends the request and reads
 * dataBuffer.
 */
class GetObjectPropDescState : AbstractDataInState()
