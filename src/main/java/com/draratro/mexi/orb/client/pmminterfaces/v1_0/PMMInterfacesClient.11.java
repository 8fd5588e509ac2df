package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_0.PMMInterfaces;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.RequestToNotifyTerminateAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.SetActiveAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.AppDetail;
import com.draratro.scalar.webapi.service.avcontent.v1_0.PauseStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.RequestToNotifyStreamingStatusCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SeekStreamingPositionCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetEditingContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingContentUri;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.Polling;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.SeekPositionMsec;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.SetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.SetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.SetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.SetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.SetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.ReceiveEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ReceiveEventParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceSettings;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSetting;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.SetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.SetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.SetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.SetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.SetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.SetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.SetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.SetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.SetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.SetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.SetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.SetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetZoomSettingCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.NotifySyncStatusCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatusSource;
import com.draratro.scalar.webapi.service.system.v1_0.RequestToNotifyAppSpecificEventCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetClientInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetCurrentTimeCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfoParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventPollingFlag;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsValue;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ClientInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentTime;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for the PMM web API interfaces. Each method checks its callback,
 * sends the request and returns a status code.
 */
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces {

	/**
	 * Asks for the view angle and delivers it to the callback as an int taken from the first
	 * element of the reply.
	 */
	@Override
	public int getViewAngle(final GetViewAngleCallback callback) {
		// This check runs before anything is sent. The listener calls methods on the callback, so
		// without one the reply could not be delivered; the method returns ILLEGAL_ARGUMENT and
		// issues no call.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		// The name is final so the anonymous listener can pass it to informParseSuccess when the
		// reply does not parse.
		final String serviceApi = "getViewAngle";
		// Getters send an empty parameter array, [].
		JSONArray params = new JSONArray();
		// The returned int is the status of issuing the request, not the device's answer. The
		// answer reaches the callback later through onResponse, as either returnReslt or
		// returnErr.
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				// Despite its name, errorObject carries the result text. Null means there is
				// nothing to parse, so the callback gets returnErr with the status derived from
				// errorCode.
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						// The reply must be a JSON array whose first element is the value; "[120]"
						// delivers 120. An empty array makes get(0) throw JSONException, which
						// leads to returnErr instead of returnReslt.
						callback.returnReslt(errorCode, (int) result.get(0));
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				// This is reached when errorObject is null or when parsing it threw JSONException.
				// In the second case informParseSuccess(false, serviceApi) has already run, so the
				// parse failure is reported before the error callback.
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Asks for the white balance settings and delivers them as a WhiteBalanceSettings built from
	 * the reply's first element.
	 */
	@Override
	public int getWhiteBalance(final GetWhiteBalanceCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "getWhiteBalance";
		JSONArray params = new JSONArray();
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						// The first element of the reply array is handed to
						// whiteBalanceSettingsFromJs as a JSONObject, so the reply looks like
						// [{...}].
						WhiteBalanceSettings whiteBalanceSettings = whiteBalanceSettingsFromJs((JSONObject) result.get(0));
						callback.returnReslt(errorCode, whiteBalanceSettings);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Asks for the wind noise reduction setting and delivers the reply's first element as a
	 * String.
	 */
	@Override
	public int getWindNoiseReduction(final GetWindNoiseReductionCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "getWindNoiseReduction";
		JSONArray params = new JSONArray();
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode, (String) result.get(0));
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Asks for the zoom setting and delivers it as a ZoomSetting built from the reply's first
	 * element.
	 */
	@Override
	public int getZoomSetting(final GetZoomSettingCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "getZoomSetting";
		JSONArray params = new JSONArray();
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						// As with white balance, the reply's first element is a JSON object that
						// zoomSettingFromJs converts, so the reply looks like [{...}].
						ZoomSetting zoomSetting = zoomSettingFromJs((JSONObject) result.get(0));
						callback.returnReslt(errorCode, zoomSetting);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the sync status and reports only success or error; no value comes back.
	 */
	@Override
	public int notifySyncStatus(SyncStatusSource syncStatusSource, final NotifySyncStatusCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "notifySyncStatus";
		JSONArray params = new JSONArray();
		// The params array holds exactly one element, the converted source object, so the request
		// carries [{...}]. Only the callback is checked for null here.
		JsonUtil.put(params, toJsObject(syncStatusSource));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// No value is read here, but the text is still parsed. Anything that is
						// not a JSON array throws JSONException and ends in returnErr, so only an
						// array reply such as "[]" counts as success.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends a request with no parameters to pause streaming. Success carries no value.
	 */
	@Override
	public int pauseStreaming(final PauseStreamingCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "pauseStreaming";
		JSONArray params = new JSONArray();
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Asks for camera events and delivers them as ReceiveEventParams. The flag is the request's
	 * only parameter.
	 */
	@Override
	public int receiveEvent(boolean longPollingFlag, final ReceiveEventCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "receiveEvent";
		JSONArray params = new JSONArray();
		// The flag goes in as a JSON boolean: true sends [true] and false sends [false].
		JsonUtil.put(params, longPollingFlag);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						// The event data is the first element of the reply array and must be a
						// JSON object for receiveEventParamsFromJs.
						ReceiveEventParams receiveEventParams = receiveEventParamsFromJs((JSONObject) result.get(0));
						callback.returnReslt(errorCode, receiveEventParams);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the polling flag as one converted object. Success carries no value.
	 */
	@Override
	public int requestToNotifyAppSpecificEvent(AppSpecificEventPollingFlag appSpecificEventPollingFlag, final RequestToNotifyAppSpecificEventCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "requestToNotifyAppSpecificEvent";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(appSpecificEventPollingFlag));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the polling setting as one converted object. Success carries no value.
	 */
	@Override
	public int requestToNotifyStreamingStatus(Polling polling, final RequestToNotifyStreamingStatusCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "requestToNotifyStreamingStatus";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(polling));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends an empty parameter array. Success carries no value.
	 */
	@Override
	public int requestToNotifyTerminateApp(final RequestToNotifyTerminateAppCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "requestToNotifyTerminateApp";
		JSONArray params = new JSONArray();
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the seek position as one converted object. Success carries no value.
	 */
	@Override
	public int seekStreamingPosition(SeekPositionMsec seekPositionMsec, final SeekStreamingPositionCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "seekStreamingPosition";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(seekPositionMsec));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the access point data as one converted object. Success carries no value.
	 */
	@Override
	public int setAccessPointInfo(AccessPointInfoParams accessPointInfoParams, final SetAccessPointInfoCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setAccessPointInfo";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(accessPointInfoParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the app detail as one converted object. Success carries no value.
	 */
	@Override
	public int setActiveApp(AppDetail appDetail, final SetActiveAppCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setActiveApp";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(appDetail));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the app-specific settings as one converted object. Success carries no value.
	 */
	@Override
	public int setAppSpecificSettings(AppSpecificSettingsValue appSpecificSettingsValue, final SetAppSpecificSettingsCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setAppSpecificSettings";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(appSpecificSettingsValue));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the audio recording setting as one converted object. Success carries no value.
	 */
	@Override
	public int setAudioRecording(AudioRecordingParams audioRecordingParams, final SetAudioRecordingCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setAudioRecording";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(audioRecordingParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the auto power off setting as one converted object. Success carries no value.
	 */
	@Override
	public int setAutoPowerOff(AutoPowerOffParams autoPowerOffParams, final SetAutoPowerOffCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setAutoPowerOff";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(autoPowerOffParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the beep mode string as the only parameter. Success carries no value.
	 */
	@Override
	public int setBeepMode(String string, final SetBeepModeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setBeepMode";
		JSONArray params = new JSONArray();
		// The string is the single parameter and is sent as given, so the device alone decides
		// which values it accepts.
		JsonUtil.put(params, string);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the camera function string as the only parameter. Success carries no value.
	 */
	@Override
	public int setCameraFunction(String string, final SetCameraFunctionCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setCameraFunction";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, string);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends every client entry inside one nested array. Success carries no value.
	 */
	@Override
	public int setClientInfo(ClientInfo[] clientInfo, final SetClientInfoCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setClientInfo";
		JSONArray params = new JSONArray();
		// toJsArray nests the whole array as a single element, so two entries send [[{...},{...}]]
		// as one parameter, not two. An empty array sends [[]].
		JsonUtil.put(params, toJsArray(clientInfo));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the color setting as one converted object. Success carries no value.
	 */
	@Override
	public int setColorSetting(ColorSettingParams colorSettingParams, final SetColorSettingCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setColorSetting";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(colorSettingParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the continuous shooting mode as one converted object. Success carries no value.
	 */
	@Override
	public int setContShootingMode(ContShootingModeParams contShootingModeParams, final SetContShootingModeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setContShootingMode";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(contShootingModeParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the continuous shooting speed as one converted object. Success carries no value.
	 */
	@Override
	public int setContShootingSpeed(ContShootingSpeedParams contShootingSpeedParams, final SetContShootingSpeedCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setContShootingSpeed";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(contShootingSpeedParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the current time as one converted object. Success carries no value.
	 */
	@Override
	public int setCurrentTime(CurrentTime currentTime, final SetCurrentTimeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setCurrentTime";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(currentTime));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the editing content as one converted object. Success carries no value.
	 */
	@Override
	public int setEditingContent(EditingContentUri editingContent, final SetEditingContentCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setEditingContent";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(editingContent));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the exposure compensation as a bare number. Success carries no value.
	 */
	@Override
	public int setExposureCompensation(int exposureCompensation, final SetExposureCompensationCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setExposureCompensation";
		JSONArray params = new JSONArray();
		// The value is sent as a JSON number with no range check here; 3 sends [3] and -2 sends
		// [-2].
		JsonUtil.put(params, exposureCompensation);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the exposure mode string as the only parameter. Success carries no value.
	 */
	@Override
	public int setExposureMode(String string, final SetExposureModeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setExposureMode";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, string);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the flash mode string as the only parameter. Success carries no value.
	 */
	@Override
	public int setFlashMode(String string, final SetFlashModeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setFlashMode";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, string);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the flip setting as one converted object. Success carries no value.
	 */
	@Override
	public int setFlipSetting(FlipSettingParams flipSettingParams, final SetFlipSettingCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setFlipSetting";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(flipSettingParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the F-number string as the only parameter. Success carries no value.
	 */
	@Override
	public int setFNumber(String string, final SetFNumberCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setFNumber";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, string);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the focus mode string as the only parameter. Success carries no value.
	 */
	@Override
	public int setFocusMode(String string, final SetFocusModeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setFocusMode";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, string);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the infrared remote setting as one converted object. Success carries no value.
	 */
	@Override
	public int setInfraredRemoteControl(InfraredRemoteControlParams infraredRemoteControlParams, final SetInfraredRemoteControlCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setInfraredRemoteControl";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(infraredRemoteControlParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the interval time as one converted object. Success carries no value.
	 */
	@Override
	public int setIntervalTime(IntervalTimeParams intervalTimeParams, final SetIntervalTimeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setIntervalTime";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(intervalTimeParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the ISO speed rate string as the only parameter. Success carries no value.
	 */
	@Override
	public int setIsoSpeedRate(String string, final SetIsoSpeedRateCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setIsoSpeedRate";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, string);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	/**
	 * Sends the liveview frame info setting as one converted object. Success carries no value.
	 */
	@Override
	public int setLiveviewFrameInfo(LiveviewFrameInfoParams liveviewFrameInfoParams, final SetLiveviewFrameInfoCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setLiveviewFrameInfo";
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(liveviewFrameInfoParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

}
