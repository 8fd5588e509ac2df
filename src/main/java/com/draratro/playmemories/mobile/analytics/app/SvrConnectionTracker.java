/*
 * Records Wi-Fi camera connection attempts in the shared Tracker. A caller sets sConnectionMethod,
 * then calls trackSvrConnectionRequest to remember a model name parsed from the SSID, then
 * trackSvrConnectionResult to count the outcome. The result call clears sConnectionMethod, so both
 * calls return early until it is set again. A model name is the SSID text after its first colon,
 * with slashes turned into underscores, and "UNKNOWN" stands in when none can be found.
 */
package com.draratro.playmemories.mobile.analytics.app;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.analytics.app.tracker.CountDown;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.device.EnumCameraCategory;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.wificonnection.WifiUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt__AppendableKt;

public final class SvrConnectionTracker
{
    /**
     * Acts as the in-progress marker: both track methods do nothing unless it is set, and its
     * toString becomes the ConnectionMethod parameter.
     */
    public static EnumConnectionMethodType sConnectionMethod;
    public static SvrConnection sSvrConnection;

    /**
     * A usable name is returned as is. An empty, null or "UNKNOWN" name is replaced by one parsed
     * from the current SSID when that parse gives a non-empty string; otherwise the input comes
     * back unchanged. For example, "UNKNOWN" with SSID "abc:Cam/X" gives "Cam_X".
     */
    public static String complementModelName(final String modelName) {
        String result = modelName;
        if (!TextUtils.isEmpty(modelName)) {
            if (!modelName.equals("UNKNOWN")) {
                return result;
            }
        }
        final String currentlyConnectedSsid = WifiUtil.getCurrentlyConnectedSsid(true);
        if (!TextUtils.isEmpty((CharSequence)currentlyConnectedSsid)) {
            final String extractModelName = extractModelName(currentlyConnectedSsid);
            result = modelName;
            if (!TextUtils.isEmpty((CharSequence)extractModelName)) {
                return extractModelName;
            }
        }
        return result;
    }

    /**
     * Takes the text after the first colon and swaps every '/' for '_', so "abc:Cam/X" gives
     * "Cam_X". Empty input or a missing colon gives null, and a trailing colon gives an empty
     * string.
     */
    public static String extractModelName(String substring) {
        String modelName = null;
        if (!TextUtils.isEmpty((CharSequence)substring)) {
            final int index = substring.indexOf(":");
            if (index >= 0) {
                substring = substring.substring(index + 1);
            }
            else {
                substring = null;
            }
            modelName = substring;
            if (!TextUtils.isEmpty((CharSequence)substring)) {
                modelName = substring;
                if (substring.contains("/")) {
                    modelName = substring.replace('/', '_');
                }
            }
        }
        return modelName;
    }

    public static void setSvrNameBySsid(final String ssid) {
        // Does nothing unless CameraManagerUtil.isSingleMode holds.
        if (!CameraManagerUtil.isSingleMode()) {
            return;
        }
        final String extractModelName = extractModelName(ssid);
        StringsKt__AppendableKt.trace$1();
        if (!AdbAssert.isNotNull(extractModelName)) {
            return;
        }
        Tracker sInstance = Tracker.Holder.sInstance;
        EnumVariable enumVariable = EnumVariable.SvrModel;
        sInstance.set(enumVariable, extractModelName);
        enumVariable = EnumVariable.SvrCategory;
        sInstance.set(enumVariable, EnumCameraCategory.getCategoryFromFriendlyName(extractModelName).name());
    }

    public static void trackSvrConnectionRequest(final String ssid) {
        StringsKt__AppendableKt.trace$1();
        if (!AdbAssert.isNotNull(SvrConnectionTracker.sConnectionMethod)) {
            return;
        }
        String modelName;
        // A null or empty ssid falls back to the SSID the phone is connected to now.
        if (TextUtils.isEmpty((CharSequence)ssid)) {
            modelName = WifiUtil.getCurrentlyConnectedSsid(true);
        }
        else {
            modelName = ssid;
        }
        modelName = extractModelName(modelName);
        final Tracker sInstance = Tracker.Holder.sInstance;
        // A name that cannot be parsed becomes "UNKNOWN", which complementModelName later treats
        // as missing.
        if (TextUtils.isEmpty((CharSequence)modelName)) {
            modelName = "UNKNOWN";
        }
        // mConnectModelName keeps this name for trackSvrConnectionResult, which reads it back even
        // if SvrModel changes in between.
        sInstance.mConnectModelName = modelName;
        sInstance.set(EnumVariable.SvrModel, modelName);
        // On Android 10 and later, a preliminary SvrConnectivityInfo count with result "Unknown"
        // is sent at request time; earlier versions only record the model.
        if (!BuildImage.isAndroid10OrLater()) {
            return;
        }
        final Map<EnumVariableParameter, String> variableParameterMap = new LinkedHashMap<EnumVariableParameter, String>();
        variableParameterMap.put(EnumVariableParameter.ConnectionMethod, SvrConnectionTracker.sConnectionMethod.toString());
        variableParameterMap.put(EnumVariableParameter.ConnectionResult, "Unknown");
        sInstance.count(EnumVariable.SvrConnectivityInfo, variableParameterMap);
        setSvrNameBySsid(null);
    }

    /**
     * The argument must be non-null, since its toString is called first and again for the
     * ConnectionResult parameter.
     */
    public static void trackSvrConnectionResult(final EnumConnectionResultType enumConnectionResultType) {
        enumConnectionResultType.toString();
        StringsKt__AppendableKt.trace$1();
        if (!AdbAssert.isNotNull(SvrConnectionTracker.sConnectionMethod)) {
            return;
        }
        final Tracker sInstance = Tracker.Holder.sInstance;
        final EnumVariable svrModel = EnumVariable.SvrModel;
        final String connectModelName = sInstance.mConnectModelName;
        if (BuildImage.isAndroid10OrLater()) {
            final Map<EnumVariableParameter, String> variableParameterMap = new LinkedHashMap<EnumVariableParameter, String>();
            variableParameterMap.put(EnumVariableParameter.ConnectionMethod, SvrConnectionTracker.sConnectionMethod.toString());
            variableParameterMap.put(EnumVariableParameter.ConnectionResult, "Unknown");
            // SvrModel is set back to the name saved at request time, so the "Unknown" record is
            // tagged with the requested camera rather than whatever is set now.
            sInstance.mConnectModelName = connectModelName;
            sInstance.set(svrModel, connectModelName);
            // Counted right away only when the privacy policy allows analytics
            if (Tracker.isPrivacyPolicyAgreedForAnalytics()) {
                new CountDown(sInstance, EnumVariable.SvrConnectivityInfo, variableParameterMap, sInstance.mStorage).run();
            }
            else {
                StringsKt__AppendableKt.debug();
            }
        }
        final Map<EnumVariableParameter, String> variableParameterMap2 = new LinkedHashMap<EnumVariableParameter, String>();
        variableParameterMap2.put(EnumVariableParameter.ConnectionMethod, SvrConnectionTracker.sConnectionMethod.toString());
        variableParameterMap2.put(EnumVariableParameter.ConnectionResult, enumConnectionResultType.toString());
        // The current SvrModel is preferred. If it is still empty or "UNKNOWN" after
        // complementModelName, the request-time name is used instead. For example, SvrModel
        // "UNKNOWN", an SSID without a colon and a saved name "Cam_X" give "Cam_X".
        final String set = complementModelName(sInstance.get(svrModel));
        sInstance.set(svrModel, sInstance.mConnectModelName = complementModelName(!TextUtils.isEmpty((CharSequence)set) && !"UNKNOWN".equals(set) ? set : connectModelName));
        sInstance.count(EnumVariable.SvrConnectivityInfo, variableParameterMap2);
        setSvrNameBySsid(null);
        // Cleared last because the lines above read it; a second result without a new request then
        // returns early.
        SvrConnectionTracker.sConnectionMethod = null;
    }
}
