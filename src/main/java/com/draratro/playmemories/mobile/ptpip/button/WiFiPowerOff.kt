/*
 * Button fixed to EnumButton.WiFiPowerOff; the caller provides only the transaction executor and
 * callback, both forwarded to AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor

public class WiFiPowerOff(transactionExecutor: TransactionExecutor, buttonCallback: AbstractButton.IButtonCallback) : AbstractButton(transactionExecutor, EnumButton.WiFiPowerOff, buttonCallback)
