package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_0.PMMInterfaces;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSchemeListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSourceListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentScheme;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetSupportedAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetSupportedAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetSupportedBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetSupportedCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetSupportedColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetSupportedContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetSupportedContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetSupportedExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetSupportedExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetSupportedFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetSupportedFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetSupportedFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetSupportedFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetSupportedIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetSupportedInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetSupportedIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetSupportedLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetSupportedLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetSupportedMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetSupportedMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetSupportedPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.GetSupportedProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSupportedSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSupportedSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetSupportedShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetSupportedShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSupportedSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetSupportedStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetSupportedStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.storageinformation.GetStorageInformationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.GetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetSupportedTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetSupportedTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetSupportedViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetSupportedWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetSupportedWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetSupportedZoomSettingCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for the PMM interface set. Every method follows one pattern. A null callback is rejected
 * at once. Otherwise it sends a remote call with the method name, a params array and version
 * "1.0", and turns the single result element into a typed result. The int returned is the status
 * of issuing the call; the device's answer arrives later through cb.
 */
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces {


    /**
     * Lists content schemes. If element 0 is an empty array, the request still completes, with a
     * ContentList that has no entries.
     */
    @Override
    public int getSchemeList(final GetSchemeListCallback cb) {
        // With no callback there is nowhere to deliver a result or an error, so ILLEGAL_ARGUMENT
        // is returned and no request is sent.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        // The empty JSONArray sends no parameters. Other methods keep "1.0" in step with the v1_0
        // package.
        return call("getSchemeList", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            // Runs once the call has succeeded. id identifies the request, and every error path
            // below passes it on.
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    // Exactly one result element is expected. Zero, or two or more, are reported
                    // as ilegalStatusCode, never as a JSON format error.
                    if (resultsArray.length() == 1) {
                        List<ContentScheme> list = new ArrayList<ContentScheme>();
                        // Element 0 must itself be an array with one entry per scheme.
                        JSONArray array = (JSONArray)resultsArray.get(0);
                        for (int i=0; i<array.length(); i++) {
                            // A missing "uri" key becomes "" through optString instead of
                            // throwing. FileFormat receives the whole array and the index, so it
                            // reads entry i itself.
                            list.add(ContentScheme.valueOf(((JSONObject)array.get(i)).optString("uri"), FileFormat.paserFileFormatFromArrayString(array, i)));
                        }
                        
                        // The list is delivered only after every entry has been built. A
                        // JSONException partway through means onComplete is never called, and the
                        // error path below runs instead.
                        cb.onComplete(new ContentList(list));
                    } else {
                        // Reached for any result count other than one, even when the
                        // single-element case would have parsed.
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    // Malformed JSON in the result goes to the same callback with the request id
                    // and the cause. Each request therefore ends in exactly one of onComplete or
                    // onError from this handler.
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Reads the current self-timer value as an int.
     */
    @Override
    public int getSelfTimer(final GetSelfTimerCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSelfTimer", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // getJSONArray throws when element 0 is not an array, which ends in
                        // illegalJSONFormat. The value itself is read with optInt, so a missing or
                        // non-numeric first entry gives 0 rather than an error.
                        cb.onComplete(new SelfTimerResult(resultsArray.getJSONArray(0).optInt(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Reads the current shoot mode as a string.
     */
    @Override
    public int getShootMode(final GetShootModeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getShootMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Element 0 is read strictly, but its first entry is read with optString.
                        // An empty inner array therefore completes with "" instead of failing.
                        cb.onComplete(new ShootModeResult(resultsArray.getJSONArray(0).optString(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Reads the current shutter speed as a string.
     */
    @Override
    public int getShutterSpeed(final GetShutterSpeedCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getShutterSpeed", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Same reading rule as getShootMode: element 0 must be an array, and a
                        // missing first entry gives "".
                        cb.onComplete(new ShutterSpeedResult(resultsArray.getJSONArray(0).optString(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists sources for one content scheme. Only cb is checked here; scheme goes to toJsObject as
     * given.
     */
    @Override
    public int getSourceList(ContentScheme scheme, final GetSourceListCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        // The params array carries exactly one element, the scheme as converted by toJsObject.
        JSONArray params = new JSONArray();
        JsonUtil.put(params, toJsObject(scheme));
        return call("getSourceList", params, "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // The whole inner array goes to SourceListResult unparsed. A non-array
                        // element 0 raises JSONException and is reported as illegalJSONFormat.
                        cb.onComplete(new SourceListResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Reads the current steady mode as a string.
     */
    @Override
    public int getSteadyMode(final GetSteadyModeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSteadyMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Element 0 must be an array. A missing first entry completes with "".
                        cb.onComplete(new SteadyModeResult(resultsArray.getJSONArray(0).optString(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Reads the current still quality as a string.
     */
    @Override
    public int getStillQuality(final GetStillQualityCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getStillQuality", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Element 0 must be an array. A missing first entry completes with "".
                        cb.onComplete(new StillQualityResult(resultsArray.getJSONArray(0).optString(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Reads the current still size as an aspect and size pair.
     */
    @Override
    public int getStillSize(final GetStillSizeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getStillSize", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Both steps are strict. Element 0 must be an array whose first entry is
                        // an object, and anything else raises JSONException and ends in
                        // illegalJSONFormat.
                        JSONObject obj = resultsArray.getJSONArray(0).getJSONObject(0);
                        // A missing "aspect" or "size" key becomes "" rather than an error, so a
                        // partial object still completes.
                        cb.onComplete(new StillSizeResult(obj.optString("aspect"), obj.optString("size")));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Reads storage information.
     */
    @Override
    public int getStorageInformation(final GetStorageInformationCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getStorageInformation", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // The whole inner array goes to StorageInformationResult unparsed. A
                        // non-array element 0 is reported as illegalJSONFormat.
                        cb.onComplete(new StorageInformationResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported audio recording settings.
     */
    @Override
    public int getSupportedAudioRecording(final GetSupportedAudioRecordingCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedAudioRecording", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray returns null instead of throwing when element 0 is not an
                        // array. The result constructor can then receive null, and no
                        // illegalJSONFormat error is raised for that case.
                        cb.onComplete(new SupportedAudioRecordingResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported auto power off settings.
     */
    @Override
    public int getSupportedAutoPowerOff(final GetSupportedAutoPowerOffCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedAutoPowerOff", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. As in getSupportedAudioRecording, a non-array element 0
                        // reaches the result as null.
                        cb.onComplete(new SupportedAutoPowerOffResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported beep modes.
     */
    @Override
    public int getSupportedBeepMode(final GetSupportedBeepModeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedBeepMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedBeepModeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported camera functions.
     */
    @Override
    public int getSupportedCameraFunction(final GetSupportedCameraFunctionCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedCameraFunction", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedCameraFunctionResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported color settings.
     */
    @Override
    public int getSupportedColorSetting(final GetSupportedColorSettingCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedColorSetting", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedColorSettingResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported continuous shooting modes.
     */
    @Override
    public int getSupportedContShootingMode(final GetSupportedContShootingModeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedContShootingMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Strict read, unlike most getSupported methods. A non-array element 0
                        // raises JSONException and ends in illegalJSONFormat.
                        cb.onComplete(new SupportedContShootingModeResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported continuous shooting speeds.
     */
    @Override
    public int getSupportedContShootingSpeed(final GetSupportedContShootingSpeedCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedContShootingSpeed", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedContShootingSpeedResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported exposure compensation values.
     */
    @Override
    public int getSupportedExposureCompensation(final GetSupportedExposureCompensationCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedExposureCompensation", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Strict read. A non-array element 0 ends in illegalJSONFormat, not in a
                        // null result.
                        cb.onComplete(new SupportedExposureCompensationResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported exposure modes.
     */
    @Override
    public int getSupportedExposureMode(final GetSupportedExposureModeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedExposureMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedExposureModeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported flash modes.
     */
    @Override
    public int getSupportedFlashMode(final GetSupportedFlashModeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedFlashMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedFlashModeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported flip settings.
     */
    @Override
    public int getSupportedFlipSetting(final GetSupportedFlipSettingCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedFlipSetting", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedFlipSettingResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported F-numbers.
     */
    @Override
    public int getSupportedFNumber(final GetSupportedFNumberCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedFNumber", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Strict read. A non-array element 0 ends in illegalJSONFormat.
                        cb.onComplete(new SupportedFNumberResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported focus modes.
     */
    @Override
    public int getSupportedFocusMode(final GetSupportedFocusModeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedFocusMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedFocusModeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported infrared remote control settings.
     */
    @Override
    public int getSupportedInfraredRemoteControl(final GetSupportedInfraredRemoteControlCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedInfraredRemoteControl", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedInfraredRemoteControlResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported interval times.
     */
    @Override
    public int getSupportedIntervalTime(final GetSupportedIntervalTimeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedIntervalTime", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedIntervalTimeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported ISO speed rates.
     */
    @Override
    public int getSupportedIsoSpeedRate(final GetSupportedIsoSpeedRateCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedIsoSpeedRate", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedIsoSpeedRateResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported liveview sizes.
     */
    @Override
    public int getSupportedLiveviewSize(final GetSupportedLiveviewSizeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedLiveviewSize", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedLiveviewSizeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported loop recording times.
     */
    @Override
    public int getSupportedLoopRecTime(final GetSupportedLoopRecTimeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedLoopRecTime", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedLoopRecTimeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported movie file formats.
     */
    @Override
    public int getSupportedMovieFileFormat(final GetSupportedMovieFileFormatCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedMovieFileFormat", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedMovieFileFormatResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported movie qualities.
     */
    @Override
    public int getSupportedMovieQuality(final GetSupportedMovieQualityCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedMovieQuality", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedMovieQualityResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported postview image sizes.
     */
    @Override
    public int getSupportedPostviewImageSize(final GetSupportedPostviewImageSizeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedPostviewImageSize", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedPostviewImageSizeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported program shift values.
     */
    @Override
    public int getSupportedProgramShift(final GetSupportedProgramShiftCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedProgramShift", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Strict read. A non-array element 0 ends in illegalJSONFormat.
                        cb.onComplete(new SupportedProgramShiftResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported scene selections.
     */
    @Override
    public int getSupportedSceneSelection(final GetSupportedSceneSelectionCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedSceneSelection", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedSceneSelectionResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported self-timer values. The current value comes from getSelfTimer instead.
     */
    @Override
    public int getSupportedSelfTimer(final GetSupportedSelfTimerCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedSelfTimer", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedSelfTimerResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported shoot modes. The current mode comes from getShootMode.
     */
    @Override
    public int getSupportedShootMode(final GetSupportedShootModeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedShootMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedShootModeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported shutter speeds. The current speed comes from getShutterSpeed.
     */
    @Override
    public int getSupportedShutterSpeed(final GetSupportedShutterSpeedCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedShutterSpeed", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedShutterSpeedResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported steady modes.
     */
    @Override
    public int getSupportedSteadyMode(final GetSupportedSteadyModeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedSteadyMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedSteadyModeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported still qualities.
     */
    @Override
    public int getSupportedStillQuality(final GetSupportedStillQualityCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedStillQuality", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Strict read. A non-array element 0 ends in illegalJSONFormat.
                        cb.onComplete(new SupportedStillQualityResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported still sizes.
     */
    @Override
    public int getSupportedStillSize(final GetSupportedStillSizeCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedStillSize", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Strict read. The inner array goes whole to SupportedStillSizeResult, and
                        // a non-array element 0 ends in illegalJSONFormat.
                        cb.onComplete(new SupportedStillSizeResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported tracking focus settings.
     */
    @Override
    public int getSupportedTrackingFocus(final GetSupportedTrackingFocusCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedTrackingFocus", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedTrackingFocusResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported TV color systems.
     */
    @Override
    public int getSupportedTvColorSystem(final GetSupportedTvColorSystemCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedTvColorSystem", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedTvColorSystemResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported view angles.
     */
    @Override
    public int getSupportedViewAngle(final GetSupportedViewAngleCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedViewAngle", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedViewAngleResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported white balance settings.
     */
    @Override
    public int getSupportedWhiteBalance(final GetSupportedWhiteBalanceCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedWhiteBalance", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Strict read. A non-array element 0 ends in illegalJSONFormat.
                        cb.onComplete(new SupportedWhiteBalanceResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported wind noise reduction settings.
     */
    @Override
    public int getSupportedWindNoiseReduction(final GetSupportedWindNoiseReductionCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedWindNoiseReduction", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedWindNoiseReductionResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Lists supported zoom settings.
     */
    @Override
    public int getSupportedZoomSetting(final GetSupportedZoomSettingCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedZoomSetting", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Lenient read. A non-array element 0 reaches the result as null.
                        cb.onComplete(new SupportedZoomSettingResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Reads the touch AF position as a string and a float taken from the first two entries of
     * element 0.
     */
    @Override
    public int getTouchAFPosition(final GetTouchAFPositionCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getTouchAFPosition", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Element 0 is read with optJSONArray, so a non-array value raises no
                        // JSONException here.
                        JSONArray array = resultsArray.optJSONArray(0);
                        // optString(0) gives "" when the entry is missing. optDouble(1) gives NaN
                        // when the entry is missing or not numeric, and NaN stays NaN through the
                        // float cast. A present value is narrowed, so 0.1 becomes the nearest
                        // float, 0.1f.
                        cb.onComplete(new TouchAFPositionResult(array.optString(0), (float)array.optDouble(1)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Reads the current tracking focus setting as a string.
     */
    @Override
    public int getTrackingFocus(final GetTrackingFocusCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getTrackingFocus", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Element 0 must be an array. A missing first entry completes with "".
                        cb.onComplete(new TrackingFocusResult(resultsArray.getJSONArray(0).optString(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    /**
     * Reads the current TV color system as a string.
     */
    @Override
    public int getTvColorSystem(final GetTvColorSystemCallback cb) {
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getTvColorSystem", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Element 0 must be an array. A missing first entry completes with "".
                        cb.onComplete(new TvColorSystemResult(resultsArray.getJSONArray(0).optString(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }
}
