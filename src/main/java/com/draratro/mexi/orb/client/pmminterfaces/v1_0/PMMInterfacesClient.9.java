package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_0.PMMInterfaces;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetCheckedResultCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditedContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditingInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetAvailableIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetAvailableInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetAvailableIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetAvailableLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.GetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetAvailableLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetAvailableMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetAvailableMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetAvailablePostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetAvailableSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetAvailableSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetAvailableShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetAvailableShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetAvailableSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetAvailableStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetAvailableStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetAvailableTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetAvailableTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetAvailableViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetAvailableWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetAvailableWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetAvailableZoomSettingCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.GetInterfaceInformationCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetClientInfoCallback;

import org.json.JSONArray;

// Each getter sends a named request through call and returns its status code.
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces {

	/**
	 * Every method in this class follows one shape. A null callback is rejected first, and only
	 * then is the request passed to call. That order means a missing callback costs no round trip
	 * and never reaches call, where there would be nothing to report the outcome to.
	 */
	@Override
	public int getAvailableInfraredRemoteControl(
			GetAvailableInfraredRemoteControlCallback callback) {
		if (callback == null) {
			// ILLEGAL_ARGUMENT is converted with toInt, as call's result is below. Callers get one
			// int code space for both this local rejection and whatever call returns.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// The request name is a literal string, not taken from the Java method name. Renaming the
		// method leaves the request unchanged, and a typo here sends a different request. Each
		// literal in this class currently equals its method's name.
		return call("getAvailableInfraredRemoteControl", new JSONArray(),
				"1.0", callback, new PMMInterfacesClient$37(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableIntervalTime(GetAvailableIntervalTimeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// The version string is "1.0" for every request in this class, matching the v1_0 package
		// name. The params array is new on each call, so no two requests share one instance.
		return call("getAvailableIntervalTime", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$38(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableIsoSpeedRate(GetAvailableIsoSpeedRateCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableIsoSpeedRate", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$39(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableLiveviewSize(GetAvailableLiveviewSizeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableLiveviewSize", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$40(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableLoopRecTime(GetAvailableLoopRecTimeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableLoopRecTime", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$41(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableMovieFileFormat(GetAvailableMovieFileFormatCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableMovieFileFormat", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$42(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableMovieQuality(GetAvailableMovieQualityCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableMovieQuality", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$43(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailablePostviewImageSize(GetAvailablePostviewImageSizeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailablePostviewImageSize", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$44(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableSceneSelection(GetAvailableSceneSelectionCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableSceneSelection", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$45(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableSelfTimer(GetAvailableSelfTimerCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableSelfTimer", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$46(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableShootMode(GetAvailableShootModeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableShootMode", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$47(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableShutterSpeed(GetAvailableShutterSpeedCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableShutterSpeed", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$48(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableSteadyMode(GetAvailableSteadyModeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableSteadyMode", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$49(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableStillQuality(GetAvailableStillQualityCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableStillQuality", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$50(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableStillSize(GetAvailableStillSizeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableStillSize", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$51(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableTrackingFocus(GetAvailableTrackingFocusCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableTrackingFocus", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$52(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableTvColorSystem(GetAvailableTvColorSystemCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableTvColorSystem", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$53(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableViewAngle(GetAvailableViewAngleCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableViewAngle", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$54(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableWhiteBalance(GetAvailableWhiteBalanceCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableWhiteBalance", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$55(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableWindNoiseReduction(GetAvailableWindNoiseReductionCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableWindNoiseReduction", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$56(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableZoomSetting(GetAvailableZoomSettingCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getAvailableZoomSetting", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$57(this, callback, callback)).toInt();
	}

	@Override
	public int getBeepMode(GetBeepModeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getBeepMode", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$58(this, callback, callback)).toInt();
	}

	/**
	 * The callback type comes from the cameraFunction package. The request itself is sent exactly
	 * like the other camera getters.
	 */
	@Override
	public int getCameraFunction(GetCameraFunctionCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getCameraFunction", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$59(this, callback, callback)).toInt();
	}

	/**
	 * The callback type comes from the avcontent package, yet the request goes through the same
	 * call with "1.0" as the camera getters. Nothing in this method chooses a service by package.
	 */
	@Override
	public int getCheckedResult(GetCheckedResultCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getCheckedResult", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$60(this, callback, callback)).toInt();
	}

	/**
	 * The callback type comes from the system package, but the request is sent the same way as
	 * every camera getter here: an empty params array and version "1.0".
	 */
	@Override
	public int getClientInfo(GetClientInfoCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getClientInfo", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$61(this, callback, callback)).toInt();
	}

	@Override
	public int getColorSetting(GetColorSettingCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getColorSetting", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$62(this, callback, callback)).toInt();
	}

	@Override
	public int getContShootingMode(GetContShootingModeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getContShootingMode", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$63(this, callback, callback)).toInt();
	}

	@Override
	public int getContShootingSpeed(GetContShootingSpeedCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getContShootingSpeed", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$64(this, callback, callback)).toInt();
	}

	@Override
	public int getEditedContent(GetEditedContentCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getEditedContent", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$65(this, callback, callback)).toInt();
	}

	@Override
	public int getEditingInfo(GetEditingInfoCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getEditingInfo", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$66(this, callback, callback)).toInt();
	}

	/**
	 * This is the only request here that carries a parameter. Every other getter sends an empty
	 * JSONArray, so getEvent is the one place where the order of params matters.
	 */
	@Override
	public int getEvent(boolean longPollingFlag, GetEventCallback callback) {
		// The check comes before params is built. A null callback therefore returns
		// ILLEGAL_ARGUMENT whatever longPollingFlag holds, and nothing is sent.
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// A new array is built per call and holds only the flag. For example, getEvent(true, cb)
		// hands call a one-element array, while every other request here hands it an empty one.
		JSONArray params = new JSONArray();
		JsonUtil.put(params, longPollingFlag);
		// The trailing object is PMMInterfacesClient$67, which is built from this client and the
		// callback in the same way as the other getters. The only difference from them is the
		// params argument.
		return call("getEvent", params, "1.0", callback,
				new PMMInterfacesClient$67(this, callback, callback)).toInt();
	}

	@Override
	public int getExposureCompensation(GetExposureCompensationCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getExposureCompensation", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$68(this, callback, callback)).toInt();
	}

	@Override
	public int getExposureMode(GetExposureModeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getExposureMode", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$69(this, callback, callback)).toInt();
	}

	@Override
	public int getFlashMode(GetFlashModeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getFlashMode", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$70(this, callback, callback)).toInt();
	}

	@Override
	public int getFlipSetting(GetFlipSettingCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getFlipSetting", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$71(this, callback, callback)).toInt();
	}

	@Override
	public int getFNumber(GetFNumberCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getFNumber", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$72(this, callback, callback)).toInt();
	}

	@Override
	public int getFocusMode(GetFocusModeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getFocusMode", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$73(this, callback, callback)).toInt();
	}

	/**
	 * This pairs with getAvailableInfraredRemoteControl, the first getter in the class, which uses
	 * $37.
	 */
	@Override
	public int getInfraredRemoteControl(GetInfraredRemoteControlCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getInfraredRemoteControl", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$74(this, callback, callback)).toInt();
	}

	/**
	 * The callback type comes from the contentsync package. Only the request name and the numbered
	 * class set this apart from the camera getters.
	 */
	@Override
	public int getInterfaceInformation(GetInterfaceInformationCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getInterfaceInformation", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$75(this, callback, callback)).toInt();
	}

	/**
	 * This pairs with getAvailableIntervalTime. Both send empty params with "1.0", so only the
	 * request name tells the current value apart from the available list.
	 */
	@Override
	public int getIntervalTime(GetIntervalTimeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getIntervalTime", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$76(this, callback, callback)).toInt();
	}

	/**
	 * This pairs with getAvailableIsoSpeedRate. The two differ only in request name, callback type
	 * and numbered class.
	 */
	@Override
	public int getIsoSpeedRate(GetIsoSpeedRateCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getIsoSpeedRate", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$77(this, callback, callback)).toInt();
	}

	@Override
	public int getLiveviewFrameInfo(GetLiveviewFrameInfoCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getLiveviewFrameInfo", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$78(this, callback, callback)).toInt();
	}

	/**
	 * This pairs with getAvailableLiveviewSize. It is a separate request from
	 * getLiveviewFrameInfo, which sends its own name and uses class $78.
	 */
	@Override
	public int getLiveviewSize(GetLiveviewSizeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getLiveviewSize", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$79(this, callback, callback)).toInt();
	}

	/**
	 * This pairs with getAvailableLoopRecTime. Like every getter without a flag, it cannot pass
	 * arguments, because the params array is always empty.
	 */
	@Override
	public int getLoopRecTime(GetLoopRecTimeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getLoopRecTime", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$80(this, callback, callback)).toInt();
	}

	/**
	 * This pairs with getAvailableMovieFileFormat and follows the same null check, request name
	 * and version pattern.
	 */
	@Override
	public int getMovieFileFormat(GetMovieFileFormatCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getMovieFileFormat", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$81(this, callback, callback)).toInt();
	}

	/**
	 * This pairs with getAvailableMovieQuality. A non-null callback is the only precondition
	 * checked here.
	 */
	@Override
	public int getMovieQuality(GetMovieQualityCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getMovieQuality", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$82(this, callback, callback)).toInt();
	}

	/**
	 * This pairs with getAvailablePostviewImageSize and uses class $83 where the other uses $44.
	 */
	@Override
	public int getPostviewImageSize(GetPostviewImageSizeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getPostviewImageSize", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$83(this, callback, callback)).toInt();
	}

	/**
	 * This pairs with getAvailableSceneSelection. It is the last getter here and uses class $84,
	 * the highest number in this file.
	 */
	@Override
	public int getSceneSelection(GetSceneSelectionCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		return call("getSceneSelection", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$84(this, callback, callback)).toInt();
	}
}
