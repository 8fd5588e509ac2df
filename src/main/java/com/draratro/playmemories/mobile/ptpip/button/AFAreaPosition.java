/*
 * Represents a button bound to EnumButton.AFAreaPosition that also holds a control value. The
 * executor and callback go to the parent button, and the value stays readable through a public
 * final field.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.transaction.IControlValue;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

/**
 * AFAreaPositionボタンを扱います。
 *
 */
public class AFAreaPosition extends AbstractButton {
	public final IControlValue mValue;
	public AFAreaPosition(final IControlValue value, final TransactionExecutor transactionHandler, final IButtonCallback listener) {
		super(transactionHandler, EnumButton.AFAreaPosition, listener);
		mValue = value;
	}
}
