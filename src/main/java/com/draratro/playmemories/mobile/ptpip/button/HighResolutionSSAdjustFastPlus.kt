/*
 * Button taking its EnumButton value from the caller instead of fixing one; executor, button and
 * callback go unchanged to AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor

public class HighResolutionSSAdjustFastPlus(executor: TransactionExecutor, button: EnumButton, callback: AbstractButton.IButtonCallback) : AbstractButton(executor, button, callback)
