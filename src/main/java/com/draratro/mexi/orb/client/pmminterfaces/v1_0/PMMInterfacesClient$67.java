/*
 * Turns the raw JSON result of an event query into the typed event callback. A 35-element response
 * is split into 35 typed parameters, one per position, and passed to returnCb in a single call.
 * Any other shape, or a failed conversion of any entry, is reported through handleStatus as an
 * illegal response.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;

import org.json.JSONArray;

class PMMInterfacesClient$67 extends CallbackProxy {
  /**
   * Receives either all 35 converted event parameters or an illegal-response status code with a
   * message.
   */
  private final GetEventCallback orbCallbacks;

  PMMInterfacesClient$67(PMMInterfacesClient client, Callbacks callbacks, GetEventCallback callback)
  {
    super(callbacks);
    orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    try {
      // The response must have exactly 35 entries, indices 0 through 34. A null, 34- or 36-element
      // array goes straight to the else branch without converting anything.
      if ((array != null) && (array.length() == 35)) {
        // Each argument reads array position N and converts it with the matching static converter,
        // so the argument order must stay aligned with both the response layout and the parameter
        // order of returnCb. Positions 5, 6 and 10 are read as JSON arrays and the rest as JSON
        // objects. Java evaluates arguments left to right, so if position 7 fails, positions 0 to
        // 6 are already converted, but returnCb is not called and the exception goes to the catch
        // below.
        orbCallbacks.returnCb(
           PMMInterfacesClient.toGetEventAvailableApiListParams(JsonUtil.getObject(array, 0)), PMMInterfacesClient.toGetEventCameraStatusParams(JsonUtil.getObject(array, 1)), PMMInterfacesClient.toGetEventZoomInformationParams(JsonUtil.getObject(array, 2)), PMMInterfacesClient.toGetEventLiveviewStatusParams(JsonUtil.getObject(array, 3)), PMMInterfacesClient.toGetEventLiveviewOrientationParams(JsonUtil.getObject(array, 4)), PMMInterfacesClient.toGetEventTakePictureParamsArray(JsonUtil.getArray(array, 5)), PMMInterfacesClient.toGetEventContinuousErrorParamsArray(JsonUtil.getArray(array, 6)), PMMInterfacesClient.toGetEventTriggeredErrorParams(JsonUtil.getObject(array, 7)), PMMInterfacesClient.toGetEventSceneRecognitionParams(JsonUtil.getObject(array, 8)), PMMInterfacesClient.toGetEventFormatStatusParams(JsonUtil.getObject(array, 9)), PMMInterfacesClient.toGetEventStorageInformationParamsArray(JsonUtil.getArray(array, 10)), PMMInterfacesClient.toGetEventBeepModeParams(JsonUtil.getObject(array, 11)), PMMInterfacesClient.toGetEventCameraFunctionParams(JsonUtil.getObject(array, 12)), PMMInterfacesClient.toGetEventMovieQualityParams(JsonUtil.getObject(array, 13)), PMMInterfacesClient.toGetEventStillSizeParams(JsonUtil.getObject(array, 14)), PMMInterfacesClient.toGetEventCameraFunctionResultParams(JsonUtil.getObject(array, 15)), PMMInterfacesClient.toGetEventSteadyModeParams(JsonUtil.getObject(array, 16)), PMMInterfacesClient.toGetEventViewAngleParams(JsonUtil.getObject(array, 17)), PMMInterfacesClient.toGetEventExposureModeParams(JsonUtil.getObject(array, 18)), PMMInterfacesClient.toGetEventPostviewImageSizeParams(JsonUtil.getObject(array, 19)), PMMInterfacesClient.toGetEventSelfTimerParams(JsonUtil.getObject(array, 20)), PMMInterfacesClient.toGetEventShootModeParams(JsonUtil.getObject(array, 21)), PMMInterfacesClient.toGetEventAELockParams(JsonUtil.getObject(array, 22)), PMMInterfacesClient.toGetEventBracketShootModeParams(JsonUtil.getObject(array, 23)), PMMInterfacesClient.toGetEventCreativeStyleParams(JsonUtil.getObject(array, 24)), PMMInterfacesClient.toGetEventExposureCompensationParams(JsonUtil.getObject(array, 25)), PMMInterfacesClient.toGetEventFlashModeParams(JsonUtil.getObject(array, 26)), PMMInterfacesClient.toGetEventFNumberParams(JsonUtil.getObject(array, 27)), PMMInterfacesClient.toGetEventFocusModeParams(JsonUtil.getObject(array, 28)), PMMInterfacesClient.toGetEventIsoSpeedRateParams(JsonUtil.getObject(array, 29)), PMMInterfacesClient.toGetEventPictureEffectParams(JsonUtil.getObject(array, 30)), PMMInterfacesClient.toGetEventProgramShiftParams(JsonUtil.getObject(array, 31)), PMMInterfacesClient.toGetEventShutterSpeedParams(JsonUtil.getObject(array, 32)), PMMInterfacesClient.toGetEventWhiteBalanceParams(JsonUtil.getObject(array, 33)), PMMInterfacesClient.toGetEventTouchAFPositionParams(JsonUtil.getObject(array, 34)) ); } else {
         orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null"); } 
    }
    catch (JsonArgumentException e) {
       // One bad entry among the 35 rejects the whole response, and its exception message becomes
       // the status text.
       orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
