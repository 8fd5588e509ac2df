/*
 * Button fixed to EnumButton.FlickerScan; only the transaction executor and callback come from the
 * caller and go to AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor

public class FlickerScan(transactionExecutor: TransactionExecutor, buttonCallback: AbstractButton.IButtonCallback) : AbstractButton(transactionExecutor, EnumButton.FlickerScan, buttonCallback)
