/*
 * Callback for the LiveviewSize query issued by startCameraLiveview. Whether reading the value
 * succeeds or fails, it proceeds to startLiveview, which picks the sized or plain start operation
 * from whatever candidates the property now holds. The set callbacks are empty because this object
 * is only passed to a get.
 */
package com.draratro.playmemories.mobile.camera.liveview;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public class LiveviewController$4
	implements IPropertyKeyCallback
{
	public final LiveviewController liveviewController;

	public LiveviewController$4(LiveviewController liveviewController)
	{
		this.liveviewController = liveviewController;
	}

	@Override
	public void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue currentValue, final IPropertyValue[] valueCandidate)
	{
		DeviceUtil.anonymousTrace("IPropertyKeyCallback");
		liveviewController.startLiveview();
	}

	@Override
	public void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode)
	{
		DeviceUtil.anonymousTrace("IPropertyKeyCallback");
		// A failed query still starts the liveview; if the candidates are still null or empty,
		// startLiveview falls back to the plain StartLiveview operation.
		liveviewController.startLiveview();
	}

	@Override
	public void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue newValue)
	{
	}

	@Override
	public void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode)
	{
	}
}
