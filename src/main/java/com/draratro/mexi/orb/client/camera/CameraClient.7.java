package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetSupportedAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetSupportedAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetSupportedBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetSupportedBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetSupportedBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetSupportedCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetSupportedColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetSupportedContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetSupportedContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetSupportedExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetSupportedExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetSupportedFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.storageinformation.GetStorageInformationCallback;
import java.util.List;

import org.json.JSONArray;

/**
 * Client for the camera service. Every method follows one pattern. It rejects a null callback up
 * front, sends a named request with an empty parameter array and version "1.0", and routes the
 * reply to a typed callback. The request name string is the only thing that selects the remote
 * operation, so it must match its method. The requestId is passed through to call unchanged.
 */
public class CameraClient extends OrbClient {

	/**
	 * Calls a method to get movie file format.
	 */
	public Status getMovieFileFormat(final GetMovieFileFormatCallback orbCallback, final int requestId) {
		// The check runs before call, so a null callback throws IllegalArgumentException and no
		// request is sent. Without it the proxy below would have nowhere to report a result or an
		// error.
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		// No parameters are sent, hence the fresh empty JSONArray. Version "1.0" picks the API
		// level that the converters and readers below are written for.
		return call("getMovieFileFormat", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					// handleResult receives only the positional result array. Its outcome reaches
					// the caller through orbCallback, not through the Status this method returns.
					@Override
					public void handleResult(JSONArray result) {
						// Exactly one element is accepted. A null result, an empty array and an
						// array with extra elements all take the error branch. The callback
						// therefore gets either returnCb or handleStatus for a handled reply,
						// never both.
						if (result != null && result.length() == 1) {
							// The object at index 0 goes through the shared converter instance
							// REF, so the callback receives the typed struct rather than raw JSON.
							orbCallback.returnCb(
									MovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							// Malformed replies are reported as ILLEGAL_RESPONSE with one fixed
							// message. Because the null case and the wrong-length case share that
							// message, they cannot be told apart downstream.
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get movie quality.
	 */
	public Status getMovieQuality(final GetMovieQualityCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getMovieQuality", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							// The single element is handed on as a plain string; no struct
							// conversion happens for this setting.
							orbCallback.returnCb(
									JsonUtil.getString(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get Near Mode In PF.
	 */
	public Status getNearModeInPF(final GetNearModeInPFCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getNearModeInPF", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									NearModeInPFParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get Postview image size.
	 */
	public Status getPostviewImageSize(final GetPostviewImageSizeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getPostviewImageSize", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									JsonUtil.getString(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get Scene selection.
	 */
	public Status getSceneSelection(final GetSceneSelectionCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSceneSelection", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									SceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get self timer.
	 */
	public Status getSelfTimer(final GetSelfTimerCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSelfTimer", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							// Unlike its neighbours, the self timer value is read as an int rather
							// than as a string or a struct.
							orbCallback.returnCb(
									JsonUtil.getInt(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get shoot mode.
	 */
	public Status getShootMode(final GetShootModeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getShootMode", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									JsonUtil.getString(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get shooting from power off.
	 */
	public Status getShootingFromPowerOff(final GetShootingFromPowerOffCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getShootingFromPowerOff", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									ShootingFromPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get shutter speed.
	 */
	public Status getShutterSpeed(final GetShutterSpeedCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getShutterSpeed", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									JsonUtil.getString(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get silent shooting setting.
	 */
	public Status getSilentShootingSetting(final GetSilentShootingSettingCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSilentShootingSetting", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									SilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get steady mode.
	 */
	public Status getSteadyMode(final GetSteadyModeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSteadyMode", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									JsonUtil.getString(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get still quality.
	 */
	public Status getStillQuality(final GetStillQualityCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getStillQuality", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									StillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get still Size.
	 */
	public Status getStillSize(final GetStillSizeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getStillSize", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									StillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get storage information.
	 */
	public Status getStorageInformation(final GetStorageInformationCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getStorageInformation", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							// The storage reply carries a JSON array of objects at index 0, and
							// each object becomes one StorageInformationParams. For example, a
							// reply holding two storage entries gives a list of size 2.
							List<StorageInformationParams> extraReturnParameter = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 0), StorageInformationParams.Converter.REF);
							// This stays null when the list conversion yields null, and that null
							// is what returnCb receives rather than an ILLEGAL_RESPONSE status.
							StorageInformationParams[] returnValue = null;
							if (extraReturnParameter != null) {
								// The array is sized from the list so that toArray fills it in
								// place. A list of 2 gives an array of exactly 2 elements, and an
								// empty list gives an empty array, not null.
								returnValue = new StorageInformationParams[extraReturnParameter.size()];
								extraReturnParameter.toArray(returnValue);
							}
							// returnCb is reached whenever the length check passed, so
							// implementations of this callback must cope with both a null array
							// and an empty one.
							orbCallback.returnCb(returnValue);

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported audio recording.
	 */
	public Status getSupportedAudioRecording(final GetSupportedAudioRecordingCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedAudioRecording", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							// Supported-value queries that describe more than a flat list come
							// back as one object, converted to its own SupportedParams struct.
							orbCallback.returnCb(
									AudioRecordingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported auto power off.
	 */
	public Status getSupportedAutoPowerOff(final GetSupportedAutoPowerOffCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedAutoPowerOff", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									AutoPowerOffSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported Beep Mode.
	 */
	public Status getSupportedBeepMode(final GetSupportedBeepModeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedBeepMode", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							// The supported beep modes arrive as one array in the single result
							// slot, and getStringArray hands them on as String values. Camera
							// function, exposure mode and F number below use the same shape.
							orbCallback.returnCb(
									JsonUtil.getStringArray(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported Beep Volume.
	 */
	public Status getSupportedBeepVolume(final GetSupportedBeepVolumeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedBeepVolume", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									BeepVolumeSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported Bluetooth remote power mode.
	 */
	public Status getSupportedBluetoothRemotePowerMode(final GetSupportedBluetoothRemotePowerModeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedBluetoothRemotePowerMode", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									BluetoothRemotePowerModeSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported camera function.
	 */
	public Status getSupportedCameraFunction(final GetSupportedCameraFunctionCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedCameraFunction", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									JsonUtil.getStringArray(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported color setting.
	 */
	public Status getSupportedColorSetting(final GetSupportedColorSettingCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedColorSetting", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									ColorSettingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported Cont. shooting mode.
	 */
	public Status getSupportedContShootingMode(final GetSupportedContShootingModeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedContShootingMode", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									ContShootingModeSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported Cont. shooting speed.
	 */
	public Status getSupportedContShootingSpeed(final GetSupportedContShootingSpeedCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedContShootingSpeed", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									ContShootingSpeedSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported exposure compensation.
	 */
	public Status getSupportedExposureCompensation(final GetSupportedExposureCompensationCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedExposureCompensation", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						// This is the one method that expects three elements instead of one. A
						// reply with one or two arrays is rejected even though every other method
						// here would accept a length of 1.
						if (result != null && result.length() == 3) {
							// The three arrays are positional: indexes 0, 1 and 2 become the
							// first, second and third argument of returnCb. Nothing but position
							// tells them apart, so reordering these reads would silently swap what
							// the callback sees.
							orbCallback.returnCb(
									JsonUtil.getIntArray(result, 0), JsonUtil.getIntArray(result, 1), JsonUtil.getIntArray(result, 2));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported exposure mode .
	 */
	public Status getSupportedExposureMode(final GetSupportedExposureModeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedExposureMode", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									JsonUtil.getStringArray(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported F number.
	 */
	public Status getSupportedFNumber(final GetSupportedFNumberCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedFNumber", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									JsonUtil.getStringArray(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

}
