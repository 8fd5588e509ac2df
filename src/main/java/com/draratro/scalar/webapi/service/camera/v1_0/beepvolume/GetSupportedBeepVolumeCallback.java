package com.draratro.scalar.webapi.service.camera.v1_0.beepvolume;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeSupportedParams;

/**
 * Callback function used when processing the getSupportedBeepVolume result.
 */
public interface GetSupportedBeepVolumeCallback extends CallbackHandler {

	/**
	 * Callback function.
   * @param beepVolumeSupportedParams Available beep volume when the camera is viewed as the multi-purpose camera.
	 */
  void returnCb(BeepVolumeSupportedParams beepVolumeSupportedParams);
}
