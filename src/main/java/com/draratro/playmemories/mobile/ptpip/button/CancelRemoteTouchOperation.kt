/*
 * Button fixed to EnumButton.CancelRemoteTouchOperation; callers supply only the executor and
 * callback, which pass to AbstractButton.
 */
package com.draratro.playmemories.mobile.ptpip.button

import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor

public class CancelRemoteTouchOperation(executor: TransactionExecutor, callback: AbstractButton.IButtonCallback) : AbstractButton(executor, EnumButton.CancelRemoteTouchOperation, callback)
