/*
 * Transaction type that only passes an operation code and a callback to AbstractTransaction,
 * without data-phase info, parameters or payload.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode

public class GetDeviceInfo(code: EnumOperationCode?, callback: AbstractOperationRequester.IOperationRequesterCallback?) : AbstractTransaction(code, callback)
