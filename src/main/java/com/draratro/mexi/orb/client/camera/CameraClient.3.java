package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAvailableAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetAvailableAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetAvailableBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetAvailableBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetAvailableBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetAvailableCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetAvailableColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FocalDirectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.PositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetAvailableContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetAvailableContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActShiftFocalPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.formatstorage.ActFormatStorageCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.ActHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.CancelHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetAvailableApiListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecBufferingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.CancelSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.ActTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.AwaitTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.CancelTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.ActTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.CancelTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.ActZoomCallback;

import org.json.JSONArray;

/**
 * Client for the camera web API. Each method validates its callback, sends the
 * request through the inherited call method, and checks the length of the
 * response before handing the result to the callback.
 */
public class CameraClient extends OrbClient {

  /**
   * Sends actFormatStorage with formatType as its only parameter. The callback receives one int
   * read from element 0 of the response.
   */
  public Status actFormatStorage(String formatType,
      ActFormatStorageCallback cb, int timeout) {
    // The callback is checked before the request is built, so a null callback throws
    // IllegalArgumentException and no request is sent. formatType is not checked here and is put
    // as given.
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    JsonUtil.put(params, formatType);
    // The method name and the version string "1.0" are sent together with the params. The proxy
    // below captures cb, so cb must stay effectively final in this method.
    return call("actFormatStorage",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // The length must be exactly one. An empty result and a result with extra elements are
            // both reported as ILLEGAL_RESPONSE, and only element 0 is ever read.
            if (results != null && results.length() == 1) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getInt(results, 0));
            } else {
              // A malformed response is passed to the callback's status path as ILLEGAL_RESPONSE
              // rather than thrown, so the caller must handle it in handleStatus.
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status actHalfPressShutter(ActHalfPressShutterCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    // Methods without arguments still send an empty params array rather than null.
    JSONArray params = new JSONArray();
    return call("actHalfPressShutter",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // An action with no return values still requires an empty array. A null or non-empty
            // result goes to handleStatus instead of returnCb.
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Sends one converted FocalDirectionParams element and expects an empty result.
   */
  public Status actShiftFocalPosition(FocalDirectionParams focalDirection,
      ActShiftFocalPositionCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    // The struct is converted to JSON before it is appended, so the request carries exactly one
    // element: the converted object.
    JsonUtil.put(params, FocalDirectionParams.Converter.REF.toJson(focalDirection));
    return call("actShiftFocalPosition",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status actSuperSlowRecBuffering(ActSuperSlowRecBufferingCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("actSuperSlowRecBuffering",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Only an empty array counts as success. Null is rejected as well.
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status actSuperSlowRecRecording(ActSuperSlowRecRecordingCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("actSuperSlowRecRecording",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Only an empty array counts as success. Null is rejected as well.
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Takes no parameters. The callback receives the string array found at element 0.
   */
  public Status actTakePicture(ActTakePictureCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("actTakePicture",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Element 0 is read as a string array, so the callback gets a list of strings and not
            // a single string.
            if (results != null && results.length() == 1) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getStringArray(results, 0));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Sends one converted PositionParams element and expects an empty result.
   */
  public Status actTrackingFocus(PositionParams trackingOn,
      ActTrackingFocusCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    // As in actShiftFocalPosition, the struct is sent as one converted JSON element.
    JsonUtil.put(params, PositionParams.Converter.REF.toJson(trackingOn));
    return call("actTrackingFocus",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Sends two string parameters in the order direction, movement. The callback receives a single
   * int.
   */
  public Status actZoom(String direction,
      String movement,
      ActZoomCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    // Parameters are positional, so direction must be put before movement. Swapping these two
    // lines would send each value in the other's slot, with no local error to show it.
    JsonUtil.put(params, direction);
    JsonUtil.put(params, movement);
    return call("actZoom",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // actZoom returns one int at element 0. The two string arguments are not echoed back.
            if (results != null && results.length() == 1) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getInt(results, 0));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Takes no parameters and returns the same response shape as actTakePicture.
   */
  public Status awaitTakePicture(AwaitTakePictureCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("awaitTakePicture",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Same response shape as actTakePicture: exactly one element, read as a string array.
            if (results != null && results.length() == 1) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getStringArray(results, 0));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status cancelHalfPressShutter(CancelHalfPressShutterCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("cancelHalfPressShutter",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Like the other no-value actions, only an empty array counts as success.
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status cancelSuperSlowRecRecording(CancelSuperSlowRecRecordingCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("cancelSuperSlowRecRecording",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Only an empty array counts as success. Null is rejected as well.
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status cancelTouchAFPosition(CancelTouchAFPositionCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("cancelTouchAFPosition",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Only an empty array counts as success. Null is rejected as well.
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status cancelTrackingFocus(CancelTrackingFocusCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("cancelTrackingFocus",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Only an empty array counts as success. Null is rejected as well.
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Takes no parameters. The callback receives two strings, in response order.
   */
  public Status getApplicationInfo(GetApplicationInfoCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getApplicationInfo",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Both elements are read as strings. Element 0 becomes the first callback argument and
            // element 1 the second, so the argument order follows the response order.
            if (results != null && results.length() == 2) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getString(results, 0),
                com.draratro.mexi.webapi.json.JsonUtil.getString(results, 1));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAudioRecording(GetAudioRecordingCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAudioRecording",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Element 0 must be a JSON object. It is converted through AudioRecordingParams'
              // converter before the callback sees it.
              cb.returnCb(
                AudioRecordingParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAutoPowerOff(GetAutoPowerOffCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAutoPowerOff",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Element 0 is read as an object and converted with AutoPowerOffParams' converter.
              // Any other length is rejected.
              cb.returnCb(
                AutoPowerOffParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Takes no parameters. The callback receives one string array.
   */
  public Status getAvailableApiList(GetAvailableApiListCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableApiList",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // The list arrives as a single string array in element 0, not as separate top-level
            // elements. A response that spreads the names over several elements fails the length
            // check.
            if (results != null && results.length() == 1) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getStringArray(results, 0));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAvailableAudioRecording(GetAvailableAudioRecordingCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableAudioRecording",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Same single-object shape, converted with the AudioRecordingAvailableParams
              // converter.
              cb.returnCb(
                AudioRecordingAvailableParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAvailableAutoPowerOff(GetAvailableAutoPowerOffCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableAutoPowerOff",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Same single-object shape, converted with the AutoPowerOffAvailableParams
              // converter.
              cb.returnCb(
                AutoPowerOffAvailableParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Takes no parameters. The callback receives a string and a string array.
   */
  public Status getAvailableBeepMode(GetAvailableBeepModeCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableBeepMode",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Element 0 is read as a single string and element 1 as a string array. A response of
            // any other length, such as 1 or 3, is rejected before either element is read.
            if (results != null && results.length() == 2) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getString(results, 0),
                com.draratro.mexi.webapi.json.JsonUtil.getStringArray(results, 1));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAvailableBeepVolume(GetAvailableBeepVolumeCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableBeepVolume",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Same single-object shape, converted with the BeepVolumeAvailableParams converter.
              cb.returnCb(
                BeepVolumeAvailableParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAvailableBluetoothRemotePowerMode(GetAvailableBluetoothRemotePowerModeCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableBluetoothRemotePowerMode",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Same single-object shape, converted with the
              // BluetoothRemotePowerModeAvailableParams converter.
              cb.returnCb(
                BluetoothRemotePowerModeAvailableParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Takes no parameters. The callback receives a string and a string array, as
   * getAvailableBeepMode does.
   */
  public Status getAvailableCameraFunction(GetAvailableCameraFunctionCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableCameraFunction",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Same shape as the beep mode response: a string at element 0, then a string array at
            // element 1, and exactly two elements.
            if (results != null && results.length() == 2) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getString(results, 0),
                com.draratro.mexi.webapi.json.JsonUtil.getStringArray(results, 1));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAvailableColorSetting(GetAvailableColorSettingCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableColorSetting",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Same single-object shape, converted with the ColorSettingAvailableParams
              // converter.
              cb.returnCb(
                ColorSettingAvailableParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAvailableContShootingMode(GetAvailableContShootingModeCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableContShootingMode",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Same single-object shape, converted with the ContShootingModeAvailableParams
              // converter.
              cb.returnCb(
                ContShootingModeAvailableParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAvailableContShootingSpeed(GetAvailableContShootingSpeedCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableContShootingSpeed",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Same single-object shape, converted with the ContShootingSpeedAvailableParams
              // converter.
              cb.returnCb(
                ContShootingSpeedAvailableParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

}
