package com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Callback function used when processing the getCameraFunction result.
 */
public interface GetCameraFunctionCallback extends CallbackHandler {

	/**
	 * Callback function.
	 */
	void returnCb(String variationCamera);
}
