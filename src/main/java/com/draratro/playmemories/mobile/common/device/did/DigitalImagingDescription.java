/*
 * Builds a model of a device description XML by fetching it over the P2P network and walking it
 * with one shared pull parser. The entry method opens the URL and passes the stream to a scanner
 * that looks for X_DigitalImagingDeviceInfo. From there, a chain of nested parse methods each
 * consumes one element: it starts on that element's start tag and returns on its matching end tag,
 * so the caller's next() call resumes right after the element. Results are stored in the public
 * fields: per-service version and method tables, application and event info, Bluetooth functions,
 * device restrictions, PTP settings and the device info object. Parse errors are caught and logged
 * at each level, so whatever was read before a failure stays in place, and Bluetooth findings are
 * also written as true flags to shared preferences.
 */
package com.draratro.playmemories.mobile.common.device.did;

import android.text.TextUtils;
import android.util.Xml;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFNumber$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.qr.data.EnumQrDataComponent$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.cache.GetApplicationInfo;
import com.draratro.playmemories.mobile.webapi.cache.GetEvent;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.cache.GetVersions;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DigitalImagingDescription {
    /**
     * Null until an X_ScalarWebAPI_GetApplicationInfo element inside the camera service reaches
     * its end tag; each such element replaces the previous object.
     */
    public GetApplicationInfo mGetApplicationInfo;
    /**
     * Null until an X_ScalarWebAPI_GetEvent element inside the camera service reaches its end tag;
     * a later one replaces the earlier object.
     */
    public GetEvent mGetEvent;
    /**
     * Returns null for a service that had no completed X_ScalarWebAPI_Method element, because the
     * map entry is only created in parseMethod.
     */
    public final GetMethodTypes getGetMethodTypes(final EnumService enumService) {
        return this.mGetMethodTypes.get(enumService);
    }
    /**
     * Only the 1.0 entry counts here: a WifiPowerControl function with any other version is stored
     * as WifiPowerControl_Unsupported, and this method then returns false.
     */
    public final boolean isWifiPowerControlCapable() {
        return this.mBluetoothFunctions.contains(EnumBluetoothFunction.WifiPowerControl_1_0);
    }
    /**
     * Records Bluetooth findings as preference flags. The WifiPowerControl_1_0 check comes first
     * and returns, so a set that holds it writes nothing, even if it also holds location or remote
     * power entries. Flags are only ever set to true, never cleared. Example:
     * {LocationInfoFromSmartPhone_1_1, RemotePowerControl_1_0} sets both
     * LocationInfoTransferEnabled and RemotePowerOnOffEnabled, while the same set plus
     * WifiPowerControl_1_0 sets neither.
     */
    public static void rememberBluetoothDeviceConnected(final EnumSet<EnumBluetoothFunction> functions) {
        if (functions.contains(EnumBluetoothFunction.WifiPowerControl_1_0)) {
            AdbLog.trace$1();
            return;
        }
        if (functions.contains(EnumBluetoothFunction.LocationInfoFromSmartPhone_1_0) || functions.contains(EnumBluetoothFunction.LocationInfoFromSmartPhone_1_1)) {
            AdbLog.trace$1();
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.LocationInfoTransferEnabled, true);
        }
        if (functions.contains(EnumBluetoothFunction.RemotePowerControl_1_0)) {
            AdbLog.trace$1();
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.RemotePowerOnOffEnabled, true);
        }
    }
    /**
     * Set by parse(String, String) before parsing starts and handed to DeviceInfo.parse when
     * X_DeviceInfo is met.
     */
    public String mMacAddress;
    /**
     * Becomes true once a parse leaves DeviceInfo with a model name; parsing never sets it back to
     * false.
     */
    public boolean mIsAvailable;
    /**
     * Keyed by the service element the version block sat in; a repeated block for the same service
     * replaces the earlier entry.
     */
    public final HashMap<EnumService, GetVersions> mGetVersions;
    /**
     * Holds one GetMethodTypes per service, created lazily by parseMethod when a method element
     * closes.
     */
    public final HashMap<EnumService, GetMethodTypes> mGetMethodTypes;
    public final DeviceInfo mDeviceInfo;
    /**
     * Set to true just because X_AppSpecificInfo is present; the element's content is not kept.
     */
    public boolean mIsPlayMemoriesCameraApps;
    /**
     * Filled from X_Function attributes. EnumSet drops duplicates, Unknown is never added and
     * nothing is removed, so entries build up across parses.
     */
    public final EnumSet<EnumBluetoothFunction> mBluetoothFunctions;
    public final EnumSet<EnumDeviceRestriction> mDeviceRestrictions;
    public final CurrentContentUrl mCurrentContentUrl;
    /**
     * Raw text of X_PTP_Versions. parse(String, String) resets it to null so that a description
     * without that element does not keep an earlier value.
     */
    public String mPtpVersions;
    public int mPairingNecessity;
    public EnumMediaServerSupport mMediaServerSupport;
    public EnumRemoteControlSupport mRemoteControlSupport;
    /**
     * The three PTP fields start at their first value and keep it when their X_PTP_ element is absent.
     */
    public DigitalImagingDescription() {
        this.mGetVersions = new HashMap<EnumService, GetVersions>();
        this.mGetMethodTypes = new HashMap<EnumService, GetMethodTypes>();
        this.mDeviceInfo = new DeviceInfo();
        this.mBluetoothFunctions = EnumSet.noneOf(EnumBluetoothFunction.class);
        this.mDeviceRestrictions = EnumSet.noneOf(EnumDeviceRestriction.class);
        this.mCurrentContentUrl = new CurrentContentUrl(this);
        this.mPairingNecessity = 1;
        this.mMediaServerSupport = EnumMediaServerSupport.DISABLE;
        this.mRemoteControlSupport = EnumRemoteControlSupport.DISABLE;
    }
    /**
     * Logging only. It is skipped when the current event has no name, as for text or document
     * start events.
     */
    public static void verbose(final XmlPullParser xmlPullParser) {
        if (xmlPullParser.getName() == null) {
            return;
        }
        AdbLog.information();
    }
    /**
     * Event types follow the XmlPullParser constants: 2 is START_TAG and 3 is END_TAG. Other
     * events are not logged.
     */
    public static void verbose(final int eventType, final XmlPullParser xmlPullParser) {
        if (xmlPullParser.getName() == null) {
            return;
        }
        if (eventType == 2) {
            AdbLog.information();
            return;
        }
        if (eventType == 3) {
            AdbLog.information();
        }
    }
    /**
     * Fetches the description from urlString over the P2P network and parses it. The MAC address is
     * stored before parsing because DeviceInfo.parse receives it. Any exception, including a
     * malformed URL, is caught, and the fields filled so far are kept.
     */
    public final void parse(final String urlString, final String mMacAddress) {
        AdbLog.trace$1();
        try {
            final URL url = new URL(urlString);
            // Cleared only after the URL has been built, so a malformed URL leaves the previous
            // value in place.
            this.mPtpVersions = null;
            this.mMacAddress = mMacAddress;
            final URLConnection openConnection = NetworkUtil.openConnection(EnumNetwork.P2P, url);
            // A null connection ends the call with nothing parsed and mIsAvailable unchanged.
            if (!zzcs.isNotNull(openConnection)) {
                return;
            }
            this.parse(openConnection.getInputStream());
            // The model name is the availability test: a description without it still fills the
            // other fields but is not marked available.
            if (this.mDeviceInfo.mModelName != null) {
                this.mIsAvailable = true;
            }
        }
        catch (Exception ex) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * Scans the whole document for X_DigitalImagingDeviceInfo start tags and hands each one to
     * parseDigitalImagingDeviceInfo, which returns with the cursor on that element's end tag.
     * Scanning then goes on, so a second such element would be parsed into the same fields. The
     * stream is closed in every case, including after a parse error that ends the scan.
     */
    public final void parse(final InputStream inputStream) {
        final XmlPullParser newPullParser = Xml.newPullParser();
        try {
            // Passing an explicit encoding makes the parser decode as UTF-8 instead of detecting
            // the encoding from the stream.
            newPullParser.setInput(inputStream, "UTF-8");
            int eventType = newPullParser.getEventType();
            // Because this is a do-while, the initial event is checked once before next() is
            // called. The loop ends at END_DOCUMENT, which is 1.
            do {
                if (eventType == 2 && newPullParser.getName().equals("X_DigitalImagingDeviceInfo")) {
                    verbose(eventType, newPullParser);
                    this.parseDigitalImagingDeviceInfo(newPullParser);
                }
                eventType = newPullParser.next();
            } while (eventType != 1);
        }
        catch (XmlPullParserException ex) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException ex3) {
                    zzcs.shouldNeverReachHere$1();
                }
            }
        }
    }
    /**
     * Dispatches each child of X_DigitalImagingDeviceInfo to its own parser. It is entered with
     * the cursor on the X_DigitalImagingDeviceInfo start tag, which matches no branch, and it
     * returns on that element's end tag. Every child parser stops on its own end tag, so the
     * next() in the loop condition moves past the child. A continue in this do-while jumps to that
     * condition, so unmatched tags are simply stepped over.
     */
    public final void parseDigitalImagingDeviceInfo(final XmlPullParser xmlPullParser) {
        AdbLog.trace();
        try {
            int eventType = xmlPullParser.getEventType();
            do {
                if (eventType != 2) {
                    if (eventType != 3 || !xmlPullParser.getName().equals("X_DigitalImagingDeviceInfo")) {
                        continue;
                    }
                    verbose(eventType, xmlPullParser);
                    return;
                }
                else if (xmlPullParser.getName().equals("X_ScalarWebAPI_CurrentInformation")) {
                    verbose(eventType, xmlPullParser);
                    this.parseCurrentInformation(xmlPullParser);
                }
                else if (xmlPullParser.getName().equals("X_CurrentContent_URL")) {
                    verbose(eventType, xmlPullParser);
                    this.mCurrentContentUrl.parse(xmlPullParser);
                }
                else if (xmlPullParser.getName().equals("X_DeviceInfo")) {
                    verbose(eventType, xmlPullParser);
                    // DeviceInfo receives the MAC address stored by parse(String, String); if only
                    // parse(InputStream) is called, it gets whatever mMacAddress already holds,
                    // which is null on a new object.
                    this.mDeviceInfo.parse(xmlPullParser, this.mMacAddress);
                }
                else if (xmlPullParser.getName().equals("X_DeviceCapability")) {
                    verbose(eventType, xmlPullParser);
                    this.parseDeviceCapability(xmlPullParser);
                }
                else if (xmlPullParser.getName().equals("X_DeviceRestriction")) {
                    verbose(eventType, xmlPullParser);
                    this.parseDeviceRestriction(xmlPullParser);
                }
                else if (xmlPullParser.getName().equals("X_AppSpecificInfo")) {
                    this.mIsPlayMemoriesCameraApps = true;
                    verbose(eventType, xmlPullParser);
                    parseAppSpecificInfo(xmlPullParser);
                }
                else {
                    if (xmlPullParser.getName().equals("X_PTP_Information")) {
                        verbose(eventType, xmlPullParser);
                        this.parsePtpInformation(xmlPullParser);
                        continue;
                    }
                    continue;
                }
            } while ((eventType = xmlPullParser.next()) != 1);
        }
        catch (XmlPullParserException ex) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * For each start tag, the loop over services picks the parser. The camera check runs on the
     * first pass, where enumService is X_ScalarWebAPI_CameraService because that constant is
     * declared first, so the camera element always goes to parseCameraService with its own key.
     * Any other tag whose name equals a service name goes to parseMiscService:
     * X_ScalarWebAPI_AvContentService, for example, is matched on the third pass. Names that match
     * no service are skipped.
     */
    public final void parseCurrentInformation(final XmlPullParser xmlPullParser) {
        AdbLog.trace();
        try {
            int eventType = xmlPullParser.getEventType();
            do {
                if (eventType == 2) {
                    for (final EnumService enumService : EnumService.values()) {
                        final String name = xmlPullParser.getName();
                        if (name.equals("X_ScalarWebAPI_CameraService")) {
                            verbose(eventType, xmlPullParser);
                            this.parseCameraService(enumService, xmlPullParser);
                            break;
                        }
                        if (name.equals(enumService.name())) {
                            verbose(eventType, xmlPullParser);
                            this.parseMiscService(enumService, xmlPullParser);
                            break;
                        }
                    }
                }
                else if (eventType == 3 && xmlPullParser.getName().equals("X_ScalarWebAPI_CurrentInformation")) {
                    verbose(eventType, xmlPullParser);
                    return;
                }
            } while ((eventType = xmlPullParser.next()) != 1);
        }
        catch (XmlPullParserException ex) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * Handles the four Web API blocks a camera service can carry. Versions and method types are
     * stored under enumService, while application info and event info go into single fields shared
     * by the whole description.
     */
    public final void parseCameraService(final EnumService enumService, final XmlPullParser xmlPullParser) {
        AdbLog.trace$1();
        try {
            int eventType = xmlPullParser.getEventType();
            do {
                if (eventType != 2) {
                    // The end tag is matched by the enum constant's name, so the element being
                    // parsed must be the one named enumService.name(); parseCurrentInformation
                    // guarantees this.
                    if (eventType != 3 || !xmlPullParser.getName().equals(enumService.name())) {
                        continue;
                    }
                    verbose(eventType, xmlPullParser);
                    return;
                }
                else if (xmlPullParser.getName().equals("X_ScalarWebAPI_GetVersions")) {
                    verbose(eventType, xmlPullParser);
                    this.parseGetVersions(enumService, xmlPullParser);
                }
                else if (xmlPullParser.getName().equals("X_ScalarWebAPI_GetApplicationInfo")) {
                    verbose(eventType, xmlPullParser);
                    this.parseGetApplicationInfo(xmlPullParser);
                }
                else if (xmlPullParser.getName().equals("X_ScalarWebAPI_GetMethodTypes")) {
                    verbose(eventType, xmlPullParser);
                    this.parseGetMethodTypes(enumService, xmlPullParser);
                }
                else {
                    if (!xmlPullParser.getName().equals("X_ScalarWebAPI_GetEvent")) {
                        continue;
                    }
                    verbose(eventType, xmlPullParser);
                    this.parseGetEvent(xmlPullParser);
                }
            } while ((eventType = xmlPullParser.next()) != 1);
        }
        catch (XmlPullParserException ex) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * Works like parseCameraService but reads only versions and method types. GetApplicationInfo
     * or GetEvent elements inside a non-camera service are stepped over.
     */
    public final void parseMiscService(final EnumService enumService, final XmlPullParser xmlPullParser) {
        AdbLog.trace$1();
        try {
            int eventType = xmlPullParser.getEventType();
            do {
                if (eventType != 2) {
                    if (eventType != 3 || !xmlPullParser.getName().equals(enumService.name())) {
                        continue;
                    }
                    verbose(eventType, xmlPullParser);
                    return;
                }
                else if (xmlPullParser.getName().equals("X_ScalarWebAPI_GetVersions")) {
                    verbose(eventType, xmlPullParser);
                    this.parseGetVersions(enumService, xmlPullParser);
                }
                else {
                    if (!xmlPullParser.getName().equals("X_ScalarWebAPI_GetMethodTypes")) {
                        continue;
                    }
                    verbose(eventType, xmlPullParser);
                    this.parseGetMethodTypes(enumService, xmlPullParser);
                }
            } while ((eventType = xmlPullParser.next()) != 1);
        }
        catch (XmlPullParserException ex) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * Keeps the text of the last X_ScalarWebAPI_Version seen, so with two Version children only
     * the second survives. The map entry is written only on the closing X_ScalarWebAPI_GetVersions
     * tag. It holds null text when no Version child appeared, and nothing is stored if the
     * document ends or fails before that tag.
     */
    public final void parseGetVersions(final EnumService enumService, final XmlPullParser xmlPullParser) {
        AdbLog.trace$1();
        try {
            int eventType = xmlPullParser.getEventType();
            String nextText = null;
            do {
                if (eventType != 2) {
                    if (eventType != 3 || !xmlPullParser.getName().equals("X_ScalarWebAPI_GetVersions")) {
                        continue;
                    }
                    verbose(eventType, xmlPullParser);
                    this.mGetVersions.put(enumService, new GetVersions(nextText));
                    AdbLog.verbose();
                    return;
                }
                else {
                    if (!xmlPullParser.getName().equals("X_ScalarWebAPI_Version")) {
                        continue;
                    }
                    verbose(xmlPullParser);
                    // nextText leaves the cursor on the Version end tag, so the following next()
                    // moves on without reading that element again.
                    nextText = xmlPullParser.nextText();
                }
            } while ((eventType = xmlPullParser.next()) != 1);
        }
        catch (XmlPullParserException ex) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * Only scans for X_ScalarWebAPI_Method children and stops on its own end tag; each method
     * child is parsed in place by parseMethod.
     */
    public final void parseGetMethodTypes(final EnumService enumService, final XmlPullParser xmlPullParser) {
        AdbLog.trace$1();
        try {
            int eventType = xmlPullParser.getEventType();
            do {
                if (eventType != 2) {
                    if (eventType != 3 || !xmlPullParser.getName().equals("X_ScalarWebAPI_GetMethodTypes")) {
                        continue;
                    }
                    verbose(eventType, xmlPullParser);
                    return;
                }
                else {
                    if (!xmlPullParser.getName().equals("X_ScalarWebAPI_Method")) {
                        continue;
                    }
                    verbose(eventType, xmlPullParser);
                    this.parseMethod(enumService, xmlPullParser);
                }
            } while ((eventType = xmlPullParser.next()) != 1);
        }
        catch (XmlPullParserException ex) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * Both values start as null, so a missing name or version child gives a GetApplicationInfo
     * with that part null. The object replaces mGetApplicationInfo only when the end tag is
     * reached.
     */
    public final void parseGetApplicationInfo(final XmlPullParser xmlPullParser) {
        AdbLog.trace();
        try {
            int eventType = xmlPullParser.getEventType();
            String applicationName = null;
            String applicationVersion = null;
            do {
                if (eventType != 2) {
                    if (eventType != 3 || !xmlPullParser.getName().equals("X_ScalarWebAPI_GetApplicationInfo")) {
                        continue;
                    }
                    verbose(eventType, xmlPullParser);
                    this.mGetApplicationInfo = new GetApplicationInfo(applicationName, applicationVersion);
                    AdbLog.verbose();
                    AdbLog.verbose();
                    return;
                }
                else if (xmlPullParser.getName().equals("X_ScalarWebAPI_ApplicationName")) {
                    verbose(xmlPullParser);
                    applicationName = xmlPullParser.nextText();
                }
                else if (xmlPullParser.getName().equals("X_ScalarWebAPI_ApplicationVersion")) {
                    verbose(xmlPullParser);
                    applicationVersion = xmlPullParser.nextText();
                }
            } while ((eventType = xmlPullParser.next()) != 1);
        }
        catch (XmlPullParserException ex) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * Collects three texts and builds the GetEvent only on the closing tag, replacing any earlier
     * one; any child that is absent stays null.
     */
    public final void parseGetEvent(final XmlPullParser xmlPullParser) {
        AdbLog.trace();
        try {
            int eventType = xmlPullParser.getEventType();
            String availableApiList = null;
            String cameraStatus = null;
            String shootMode = null;
            do {
                if (eventType != 2) {
                    if (eventType == 3 && xmlPullParser.getName().equals("X_ScalarWebAPI_GetEvent")) {
                        verbose(eventType, xmlPullParser);
                        this.mGetEvent = new GetEvent(availableApiList, cameraStatus, shootMode);
                        AdbLog.verbose();
                        AdbLog.verbose();
                        AdbLog.verbose();
                        return;
                    }
                }
                else if (xmlPullParser.getName().equals("X_ScalarWebAPI_AvailableApiList")) {
                    verbose(xmlPullParser);
                    availableApiList = xmlPullParser.nextText();
                }
                else if (xmlPullParser.getName().equals("X_ScalarWebAPI_CameraStatus")) {
                    verbose(xmlPullParser);
                    cameraStatus = xmlPullParser.nextText();
                }
                else if (xmlPullParser.getName().equals("X_ScalarWebAPI_CurrentShootMode")) {
                    verbose(xmlPullParser);
                    shootMode = xmlPullParser.nextText();
                }
            } while ((eventType = xmlPullParser.next()) != 1);
        }
        catch (XmlPullParserException ex) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * Walks an X_Bluetooth_4.0 element and returns on its end tag. Functions found are added to
     * mBluetoothFunctions, which is never cleared, so repeated elements accumulate.
     */
    public final void parseBluetoothFunction(final XmlPullParser xmlPullParser) {
        AdbLog.trace();
        try {
            int eventType = xmlPullParser.getEventType();
            do {
                if (eventType != 2) {
                    if (eventType != 3 || !xmlPullParser.getName().equals("X_Bluetooth_4.0")) {
                        continue;
                    }
                    verbose(xmlPullParser);
                    this.mBluetoothFunctions.toString();
                    AdbLog.verbose();
                    return;
                }
                else {
                    if (!xmlPullParser.getName().equals("X_Function")) {
                        continue;
                    }
                    verbose(eventType, xmlPullParser);
                    // Every known function parser is tried on each X_Function element
                    this.parseRemotePowerControlFunction(xmlPullParser);
                    this.parseLocationInfoFunction(xmlPullParser);
                    this.parseWifiPowerControlFunction(xmlPullParser);
                }
            } while ((eventType = xmlPullParser.next()) != 1);
        }
        catch (XmlPullParserException ex) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * Reads the name and version attributes of the current X_Function start tag, and both must be
     * non-empty. Name RemotePowerControl with version 1.0 gives RemotePowerControl_1_0; any other
     * version gives RemotePowerControl_Unsupported, which is still added. Another name or a
     * missing attribute yields Unknown and adds nothing, which is how elements meant for the other
     * two function parsers are ignored here.
     */
    public final void parseRemotePowerControlFunction(final XmlPullParser xmlPullParser) {
        if (!zzcs.isNotNull(xmlPullParser)) {
            return;
        }
        final String functionName = xmlPullParser.getAttributeValue((String)null, "name");
        final String functionVersion = xmlPullParser.getAttributeValue((String)null, "version");
        final EnumBluetoothFunction unknown = EnumBluetoothFunction.Unknown;
        EnumBluetoothFunction enumBluetoothFunction;
        if (zzcs.isFalse(TextUtils.isEmpty(functionName)) && zzcs.isFalse(TextUtils.isEmpty(functionVersion))) {
            enumBluetoothFunction = EnumBluetoothFunction.RemotePowerControl_1_0;
            if (functionName.equals("RemotePowerControl")) {
                if (!functionVersion.equals("1.0")) {
                    enumBluetoothFunction = EnumBluetoothFunction.RemotePowerControl_Unsupported;
                }
            }
            else {
                zzcs.shouldNeverReachHere();
                enumBluetoothFunction = unknown;
            }
        }
        else {
            enumBluetoothFunction = unknown;
        }
        if (enumBluetoothFunction != unknown) {
            this.mBluetoothFunctions.add(enumBluetoothFunction);
        }
    }
    /**
     * Follows the same scheme but supports two versions. For name LocationInfoFromSmartPhone, 1.0
     * maps to _1_0, 1.1 maps to _1_1, and any other value, such as 2.0, maps to _Unsupported. The
     * _1_0 value set first is kept only when the name matches and the version is 1.0.
     */
    public final void parseLocationInfoFunction(final XmlPullParser xmlPullParser) {
        if (!zzcs.isNotNull(xmlPullParser)) {
            return;
        }
        final String functionName = xmlPullParser.getAttributeValue((String)null, "name");
        final String functionVersion = xmlPullParser.getAttributeValue((String)null, "version");
        final EnumBluetoothFunction unknown = EnumBluetoothFunction.Unknown;
        EnumBluetoothFunction enumBluetoothFunction;
        if (zzcs.isFalse(TextUtils.isEmpty(functionName)) && zzcs.isFalse(TextUtils.isEmpty(functionVersion))) {
            enumBluetoothFunction = EnumBluetoothFunction.LocationInfoFromSmartPhone_1_0;
            if (functionName.equals("LocationInfoFromSmartPhone")) {
                if (!functionVersion.equals("1.0")) {
                    if (!functionVersion.equals("1.1")) {
                        enumBluetoothFunction = EnumBluetoothFunction.LocationInfoFromSmartPhone_Unsupported;
                    }
                    else {
                        enumBluetoothFunction = EnumBluetoothFunction.LocationInfoFromSmartPhone_1_1;
                    }
                }
            }
            else {
                zzcs.shouldNeverReachHere();
                enumBluetoothFunction = unknown;
            }
        }
        else {
            enumBluetoothFunction = unknown;
        }
        if (enumBluetoothFunction != unknown) {
            this.mBluetoothFunctions.add(enumBluetoothFunction);
        }
    }
    /**
     * Follows the same scheme as the remote power parser, for name WifiPowerControl. Only version
     * 1.0 makes isWifiPowerControlCapable return true.
     */
    public final void parseWifiPowerControlFunction(final XmlPullParser xmlPullParser) {
        if (!zzcs.isNotNull(xmlPullParser)) {
            return;
        }
        final String functionName = xmlPullParser.getAttributeValue((String)null, "name");
        final String functionVersion = xmlPullParser.getAttributeValue((String)null, "version");
        final EnumBluetoothFunction unknown = EnumBluetoothFunction.Unknown;
        EnumBluetoothFunction enumBluetoothFunction;
        if (zzcs.isFalse(TextUtils.isEmpty(functionName)) && zzcs.isFalse(TextUtils.isEmpty(functionVersion))) {
            enumBluetoothFunction = EnumBluetoothFunction.WifiPowerControl_1_0;
            if (functionName.equals("WifiPowerControl")) {
                if (!functionVersion.equals("1.0")) {
                    enumBluetoothFunction = EnumBluetoothFunction.WifiPowerControl_Unsupported;
                }
            }
            else {
                zzcs.shouldNeverReachHere();
                enumBluetoothFunction = unknown;
            }
        }
        else {
            enumBluetoothFunction = unknown;
        }
        if (enumBluetoothFunction != unknown) {
            this.mBluetoothFunctions.add(enumBluetoothFunction);
        }
    }
    /**
     * Reads only X_Bluetooth_4.0 children. After each one, rememberBluetoothDeviceConnected sees
     * the whole accumulated function set, including functions from earlier elements and earlier
     * parses.
     */
    public final void parseDeviceCapability(final XmlPullParser xmlPullParser) {
        AdbLog.trace();
        try {
            int eventType = xmlPullParser.getEventType();
            do {
                if (eventType != 2) {
                    if (eventType != 3 || !xmlPullParser.getName().equals("X_DeviceCapability")) {
                        continue;
                    }
                    verbose(xmlPullParser);
                    this.mDeviceRestrictions.toString();
                    AdbLog.verbose();
                    return;
                }
                else {
                    if (!xmlPullParser.getName().equals("X_Bluetooth_4.0")) {
                        continue;
                    }
                    verbose(eventType, xmlPullParser);
                    this.parseBluetoothFunction(xmlPullParser);
                    rememberBluetoothDeviceConnected(this.mBluetoothFunctions);
                }
            } while ((eventType = xmlPullParser.next()) != 1);
        }
        catch (XmlPullParserException ex) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * Each listed child tag adds its restriction by its presence alone, and its content is not
     * read. Repeats change nothing because the set ignores duplicates, and nothing is ever
     * removed.
     */
    public final void parseDeviceRestriction(final XmlPullParser xmlPullParser) {
        AdbLog.trace();
        try {
            int eventType = xmlPullParser.getEventType();
            do {
                if (eventType != 2) {
                    if (eventType != 3 || !xmlPullParser.getName().equals("X_DeviceRestriction")) {
                        continue;
                    }
                    verbose(eventType, xmlPullParser);
                    this.mDeviceRestrictions.toString();
                    AdbLog.verbose();
                    return;
                }
                else if (xmlPullParser.getName().equals("X_PostViewShotByBody")) {
                    verbose(eventType, xmlPullParser);
                    this.mDeviceRestrictions.add(EnumDeviceRestriction.PostViewShotByBody);
                }
                else if (xmlPullParser.getName().equals("X_PostViewOnBulbShooting")) {
                    verbose(eventType, xmlPullParser);
                    this.mDeviceRestrictions.add(EnumDeviceRestriction.PostViewOnBulbShooting);
                }
                else {
                    if (!xmlPullParser.getName().equals("X_PostViewOnContinuousShooting")) {
                        continue;
                    }
                    verbose(eventType, xmlPullParser);
                    this.mDeviceRestrictions.add(EnumDeviceRestriction.PostViewOnContinuousShooting);
                }
            } while ((eventType = xmlPullParser.next()) != 1);
        }
        catch (XmlPullParserException ex) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * Static because it stores nothing: the X_InitialFunction text is read and discarded, which
     * also moves the cursor to that child's end tag. For the caller, its job is to consume the
     * element up to the X_AppSpecificInfo end tag.
     */
    public static void parseAppSpecificInfo(final XmlPullParser xmlPullParser) {
        AdbLog.trace();
        try {
            int eventType = xmlPullParser.getEventType();
            do {
                if (eventType != 2) {
                    if (eventType != 3 || !xmlPullParser.getName().equals("X_AppSpecificInfo")) {
                        continue;
                    }
                    verbose(xmlPullParser);
                    AdbLog.verbose();
                    return;
                }
                else {
                    if (!xmlPullParser.getName().equals("X_InitialFunction")) {
                        continue;
                    }
                    verbose(xmlPullParser);
                    xmlPullParser.nextText();
                }
            } while ((eventType = xmlPullParser.next()) != 1);
        }
        catch (XmlPullParserException ex) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * Each X_PTP_ child overwrites its field, and the three value children are converted by _parse
     * helpers from other classes. A field whose element is missing keeps its previous value.
     */
    public final void parsePtpInformation(final XmlPullParser xmlPullParser) {
        AdbLog.trace();
        try {
            int eventType = xmlPullParser.getEventType();
            do {
                if (eventType != 2) {
                    if (eventType != 3 || !xmlPullParser.getName().equals("X_PTP_Information")) {
                        continue;
                    }
                    verbose(xmlPullParser);
                    AdbLog.verbose();
                    return;
                }
                else if (xmlPullParser.getName().equals("X_PTP_Versions")) {
                    verbose(xmlPullParser);
                    this.mPtpVersions = xmlPullParser.nextText();
                }
                else if (xmlPullParser.getName().equals("X_PTP_PairingNecessity")) {
                    verbose(xmlPullParser);
                    this.mPairingNecessity = EnumFNumber$EnumUnboxingLocalUtility._parse(xmlPullParser.nextText());
                }
                else if (xmlPullParser.getName().equals("X_PTP_MediaServerSupport")) {
                    verbose(xmlPullParser);
                    this.mMediaServerSupport = EnumMediaServerSupport$EnumUnboxingLocalUtility._parse(xmlPullParser.nextText());
                }
                else {
                    if (!xmlPullParser.getName().equals("X_PTP_RemoteControlSupport")) {
                        continue;
                    }
                    verbose(xmlPullParser);
                    this.mRemoteControlSupport = EnumQrDataComponent$EnumUnboxingLocalUtility._parse(xmlPullParser.nextText());
                }
            } while ((eventType = xmlPullParser.next()) != 1);
        }
        catch (XmlPullParserException ex) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * Pairs one API name with its version list. The name goes through EnumWebApi.valueOf, and a
     * name with no matching constant becomes EnumWebApi.Unknown. On the closing
     * X_ScalarWebAPI_Method tag, the service's GetMethodTypes is created if absent, so the service
     * gets an entry even when no version text was read. Version text is split on commas: "1.0,1.1"
     * becomes {"1.0", "1.1"}.
     */
    public final void parseMethod(final EnumService enumService, final XmlPullParser xmlPullParser) {
        AdbLog.trace$1();
        try {
            int eventType = xmlPullParser.getEventType();
            String nextText = null;
            EnumWebApi enumWebApi = null;
            do {
                if (eventType != 2) {
                    if (eventType != 3 || !xmlPullParser.getName().equals("X_ScalarWebAPI_Method")) {
                        continue;
                    }
                    verbose(eventType, xmlPullParser);
                    if (!this.mGetMethodTypes.containsKey(enumService)) {
                        this.mGetMethodTypes.put(enumService, new GetMethodTypes());
                    }
                    final GetMethodTypes getMethodTypes = this.mGetMethodTypes.get(enumService);
                    // Without an APIVersion child, no versions are stored for this API, although
                    // the service's GetMethodTypes entry now exists.
                    if (zzcs.isNotNull(nextText)) {
                        getMethodTypes.mVersins.put(enumWebApi, nextText.split(","));
                    }
                    Objects.toString(enumWebApi);
                    AdbLog.verbose();
                    AdbLog.verbose();
                    return;
                }
                else if (xmlPullParser.getName().equals("X_ScalarWebAPI_APIName")) {
                    verbose(xmlPullParser);
                    final String apiName = xmlPullParser.nextText();
                    try {
                        enumWebApi = EnumWebApi.valueOf(apiName);
                    }
                    catch (IllegalArgumentException ex) {
                        zzcs.shouldNeverReachHere$1();
                        enumWebApi = EnumWebApi.Unknown;
                    }
                }
                else {
                    if (!xmlPullParser.getName().equals("X_ScalarWebAPI_APIVersion")) {
                        continue;
                    }
                    verbose(xmlPullParser);
                    nextText = xmlPullParser.nextText();
                }
            } while ((eventType = xmlPullParser.next()) != 1);
        }
        catch (XmlPullParserException ex2) {
            zzcs.shouldNeverReachHere$1();
        }
        catch (IOException ex3) {
            zzcs.shouldNeverReachHere$1();
        }
    }
    /**
     * Constant names double as XML element names: parseCurrentInformation compares tags to name(),
     * and the service parsers use it to find their end tag. Order matters, because
     * X_ScalarWebAPI_CameraService must stay first for the camera branch in
     * parseCurrentInformation to get its own key.
     */
    public static enum EnumService
    {
        X_ScalarWebAPI_CameraService, X_ScalarWebAPI_SystemService, X_ScalarWebAPI_AvContentService, X_ScalarWebAPI_AccessControlService, X_ScalarWebAPI_AppControlService;
    }
}
