/*
 * Transaction whose five constructor arguments go unchanged to the full superclass constructor;
 * all it adds is a static DEBUG flag.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import android.util.Log;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

@SuppressWarnings("all")
public final class GetObject extends AbstractTransaction {

	/**
	 * DEBUGフラグ
	 */
	public static final boolean DEBUG = Log.isLoggable(GetObject.class.getSimpleName(), Log.DEBUG);

	public GetObject(final EnumDataPhaseInfo dataPhaseInfo, final EnumOperationCode operationCode, final int[] parameter, final byte[] writeData, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		super(dataPhaseInfo, operationCode, parameter, writeData, callback);
	}
}
