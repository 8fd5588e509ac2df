/*
 * Transaction type that only forwards its five nullable arguments (data-phase info, operation
 * code, parameter array, payload and callback) to AbstractTransaction, overriding nothing.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode

public class GetObjectPropsSupported(info: EnumDataPhaseInfo?, code: EnumOperationCode?, parameters: IntArray?, data: ByteArray?, callback: AbstractOperationRequester.IOperationRequesterCallback?) : AbstractTransaction(info, code, parameters, data, callback)
