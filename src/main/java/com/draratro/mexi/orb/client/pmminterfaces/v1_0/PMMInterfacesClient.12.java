package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_0.PMMInterfaces;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.TerminateAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.TerminateAppInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetStreamingContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingMode;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingContentInfo;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StartAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StopAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StartContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StopContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StartIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StopIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StartLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StopLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.SetLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StartLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StopLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.SetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.SetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StartMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StopMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.SetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.SetProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StartRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StopRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.SetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.SetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.SetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.SetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.SetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.SetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.SetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.SetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.SetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.SetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.SetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.SetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.SetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.SetZoomSettingCallback;

import org.json.JSONArray;
import org.json.JSONObject;

// Client-side wrappers that send setter, start, stop and terminate requests to the
// remote services, turning each argument into JSON before the call is made.
public class PMMInterfacesClient extends OrbClient implements
		PMMInterfaces {

	@Override
	public int setLoopRecTime(LoopRecTimeParams params,
			SetLoopRecTimeCallback callback) {
		// A null callback is rejected before any JSON is built or any request is made, and the
		// caller gets ILLEGAL_ARGUMENT as an int. Every method in this class opens with the same
		// guard, so a missing callback never reaches call().
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// Parameters travel as a JSON array, not an object, so each argument is identified only by
		// its index.
		JSONArray params_ = new JSONArray();
		// The struct becomes a single JSON object in element 0, so the request array holds exactly
		// one element.
		JsonUtil.put(params_, toJsObject(params));

		// The name string has to match the remote method exactly, and "1.0" is the version sent
		// with every call in this class. The int returned here is the status object from call()
		// converted with toInt().
		return call("setLoopRecTime", params_, "1.0", callback,
				new Callback(callback, callback) {
					// No field of the result object is read here, so a successful reply adds
					// nothing beyond what the Callback base does.
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setMovieFileFormat(MovieFileFormatParams params,
			SetMovieFileFormatCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_, toJsObject(params));

		return call("setMovieFileFormat", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	/**
	 * String setters such as this one send their value as the only array element.
	 */
	@Override
	public int setMovieQuality(String movieQuality,
			SetMovieQualityCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_ , movieQuality);

		return call("setMovieQuality", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setPostviewImageSize(String postviewImageSize,
			SetPostviewImageSizeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_ , postviewImageSize);

		return call("setPostviewImageSize", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	/**
	 * The int step goes in as the only element of the array, unchanged.
	 */
	@Override
	public int setProgramShift(int step,
			SetProgramShiftCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_ , step);

		return call("setProgramShift", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setSceneSelection(SceneSelectionParams params,
			SetSceneSelectionCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_, toJsObject(params));

		return call("setSceneSelection", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setSelfTimer(int selfTimer,
			SetSelfTimerCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_ , selfTimer);

		return call("setSelfTimer", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setShootMode(String shootMode,
			SetShootModeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_ , shootMode);

		return call("setShootMode", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setShutterSpeed(String shutterSpeed,
			SetShutterSpeedCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_ , shutterSpeed);

		return call("setShutterSpeed", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setSteadyMode(String steadyMode,
			SetSteadyModeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_ , steadyMode);

		return call("setSteadyMode", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setStillQuality(StillQualityParams params,
			SetStillQualityCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_, toJsObject(params));

		return call("setStillQuality", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	/**
	 * This is one of the few setters that sends more than one element. The order of the puts below
	 * is part of the request format.
	 */
	@Override
	public int setStillSize(String ratio, String size,
			SetStillSizeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// Ratio must stay first and size second, because the params array is matched by position,
		// not by name.
		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_ , ratio);
		JsonUtil.put(params_ , size);

		return call("setStillSize", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	/**
	 * The streaming content struct is serialized with toJsObject and sent as the single argument,
	 * in the same shape as the camera struct setters.
	 */
	@Override
	public int setStreamingContent(StreamingContentInfo streamingContentInfo,
			SetStreamingContentCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_, toJsObject(streamingContentInfo));

		return call("setStreamingContent", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setTouchAFPosition(double touchXPosition,
			double touchYPosition, SetTouchAFPositionCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// X is put before Y. The array is positional, so swapping these two lines would swap the
		// axes in the request.
		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_ , touchXPosition);
		JsonUtil.put(params_ , touchYPosition);

		return call("setTouchAFPosition", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setTrackingFocus(TrackingFocusParams params,
			SetTrackingFocusCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_, toJsObject(params));

		return call("setTrackingFocus", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setTvColorSystem(TvColorSystemParams params,
			SetTvColorSystemCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_, toJsObject(params));

		return call("setTvColorSystem", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setViewAngle(int viewAngle,
			SetViewAngleCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_ , viewAngle);

		return call("setViewAngle", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	/**
	 * Sends three values in one request, so white balance mode and colour temperature are set
	 * together rather than in two calls.
	 */
	@Override
	public int setWhiteBalance(String whiteBalance, boolean colorTemperature,
			int colorTemperatureValue, SetWhiteBalanceCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// The three values go out by position in this order: mode name, flag, then temperature
		// value. The receiver matches them by index, so reordering these puts changes what each
		// one means.
		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_ , whiteBalance);
		JsonUtil.put(params_ , colorTemperature);
		// The temperature value is appended even when colorTemperature is false, so this array
		// always has exactly three elements.
		JsonUtil.put(params_ , colorTemperatureValue);

		return call("setWhiteBalance", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setWindNoiseReduction(WindNoiseReductionParams params,
			SetWindNoiseReductionCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_, toJsObject(params));

		return call("setWindNoiseReduction", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setZoomSetting(ZoomSettingParams params,
			SetZoomSettingCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_, toJsObject(params));

		return call("setZoomSetting", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	/**
	 * Start calls without arguments still send a params array. It just has zero elements.
	 */
	@Override
	public int startAudioRec(StartAudioRecCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// The array is left empty on purpose: startAudioRec takes no arguments, but call() is
		// still given an array.
		JSONArray params_ = new JSONArray();

		return call("startAudioRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startContShooting(
			StartContShootingCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("startContShooting", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	/**
	 * This is one of only two start calls that send an argument; the other is
	 * startLiveviewWithSize.
	 */
	@Override
	public int startEditingMode(EditingMode editingMode,
			StartEditingModeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The EditingMode struct is the single element of the request array.
		JsonUtil.put(params_, toJsObject(editingMode));

		return call("startEditingMode", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startIntervalStillRec(
			StartIntervalStillRecCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("startIntervalStillRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startLiveview(StartLiveviewCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("startLiveview", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	/**
	 * This takes the same StartLiveviewCallback type as startLiveview. Only the remote method name
	 * and the extra size element differ.
	 */
	@Override
	public int startLiveviewWithSize(String size,
			StartLiveviewCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		JsonUtil.put(params_ , size);

		return call("startLiveviewWithSize", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startLoopRec(StartLoopRecCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("startLoopRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startMovieRec(StartMovieRecCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("startMovieRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startRecMode(StartRecModeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("startRecMode", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startStreaming(StartStreamingCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("startStreaming", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	/**
	 * Every stop call in this class sends an empty array and differs from the others only in
	 * method name and callback type.
	 */
	@Override
	public int stopAudioRec(StopAudioRecCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("stopAudioRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopContShooting(
			StopContShootingCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("stopContShooting", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopEditingMode(
			StopEditingModeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("stopEditingMode", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopIntervalStillRec(
			StopIntervalStillRecCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("stopIntervalStillRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopLiveview(StopLiveviewCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("stopLiveview", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopLoopRec(StopLoopRecCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("stopLoopRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopMovieRec(StopMovieRecCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("stopMovieRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopRecMode(StopRecModeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("stopRecMode", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopStreaming(StopStreamingCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();

		return call("stopStreaming", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	/**
	 * This has the same shape as the struct setters: the callback is checked first, then
	 * TerminateAppInfo is sent as the only element.
	 */
	@Override
	public int terminateApp(TerminateAppInfo terminateAppInfo,
			TerminateAppCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The TerminateAppInfo object is converted before call() runs, so it is read at request
		// time, not when the reply arrives.
		JsonUtil.put(params_, toJsObject(terminateAppInfo));

		return call("terminateApp", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

}
