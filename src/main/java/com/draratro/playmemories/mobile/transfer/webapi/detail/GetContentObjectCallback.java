/*
 * Receives the single content object requested by the share event and passes it, with its error
 * code, to a GetContentObjectRunnable on the UI thread. That runnable uses the controller's
 * dialogs and views. Only the single-object result is used.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;

public final class GetContentObjectCallback implements IGetRemoteObjectsCallback {

	public final DetailViewController viewController;

	public GetContentObjectCallback(final DetailViewController pViewController) {
		viewController = pViewController;
	}

	@Override
	public final void getObjectCompleted(final EnumContentFilter filter, final int count, final IRemoteObject object, final EnumErrorCode errorCode) {
		// The filter and count arguments are dropped; the runnable needs only the error code and
		// the object.
		GetContentObjectRunnable runnable = new GetContentObjectRunnable(this, errorCode, object);
		ThreadUtil.runOnUiThread(runnable);
	}

	@Override
	public final void getObjectsCompleted(EnumContentFilter enumcontentfilter, IRemoteObject airemoteobject[], EnumErrorCode enumerrorcode) {
		AdbAssert.notImplemented();
	}

	@Override
	public final void getObjectsCountCompleted(EnumContentFilter enumcontentfilter, int i, EnumErrorCode enumerrorcode, boolean flag) {
		AdbAssert.notImplemented();
	}
}
