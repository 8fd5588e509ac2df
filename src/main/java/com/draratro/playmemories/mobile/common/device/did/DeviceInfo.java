/*
 * Holds the device details read from an X_DeviceInfo element of a camera's device description and
 * answers capability questions from them. parse walks an XmlPullParser from its current event and
 * stores the text of each recognised child element in a string field. It hands the installed-apps
 * and function-launch elements to helper methods that work on the same parser position. On the
 * X_DeviceInfo end tag it builds a CameraLogDownloader from the MAC address, model name, device
 * number and device file, and queues its download on the thread pool when the downloader's three
 * checked fields are set. The version predicates read mServerVersion as a decimal number.
 */
package com.draratro.playmemories.mobile.common.device.did;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.analytics.camera.CameraLogDownloader;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.InstalledPlayMemoriesCameraApps;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DeviceInfo {
    /**
     * Each String field stays null until parse meets its element, and a repeated element
     * overwrites the earlier value.
     */
    public String mCameraAppsPlatformVersion;
    public String mCategory;
    public String mDeviceFile;
    public String mDeviceNumber;
    public String mFirmwareVersion;
    /**
     * Taken from the name attribute of X_FunctionLaunchFrom rather than from its text, so it is
     * null when that attribute is absent.
     */
    public String mFunctionLaunchFrom;
    /**
     * Created on the first completed App element, so it stays null when no app is listed.
     */
    public ArrayList<InstalledPlayMemoriesCameraApps> mInstalledCameraAppsList;
    public String mLensFirmwareVersion;
    public String mLensModelName;
    public String mLensModelNumber;
    public String mModelName;
    public String mServerType;
    /**
     * Kept as text and compared numerically by isUxpSupported and isXAVCSProxySupported.
     */
    public String mServerVersion;

    public DeviceInfo() {
    }

    public final boolean isSendToSmartphone() {
        // An exact, case-sensitive match. The emptiness check also covers null.
        return !TextUtils.isEmpty(this.mServerType) && this.mServerType.equals("Send to Smartphone");
    }

    public final boolean isUxpSupported() {
        boolean supported;
        StringsKt__AppendableKt.trace$1();
        try {
            // Parsed as a double, so 3.01 and 3.10 (read as 3.1) pass while 3.0 fails. A string
            // such as 3.1.2 throws NumberFormatException and yields false through the catch.
            if (TextUtils.isEmpty(this.mServerVersion) || Double.parseDouble(this.mServerVersion) < 3.01d) {
                supported = false;
            } else {
                supported = true;
            }
            return supported;
        } catch (NumberFormatException unused) {
            AdbAssert.shouldNeverReachHere$1();
            return false;
        }
    }

    public final boolean isXAVCSProxySupported() {
        boolean supported;
        StringsKt__AppendableKt.trace$1();
        try {
            // Requires both the Send to Smartphone server type and a version of at least 2.0. For
            // example, that type with version 1.9 gives false, and with 2.0 gives true.
            if (TextUtils.isEmpty(this.mServerVersion) || !isSendToSmartphone() || Double.parseDouble(this.mServerVersion) < 2.0d) {
                supported = false;
            } else {
                supported = true;
            }
            return supported;
        } catch (NumberFormatException unused) {
            AdbAssert.shouldNeverReachHere$1();
            return false;
        }
    }

    public final void parse(XmlPullParser xmlPullParser, String macAddress) {
        StringsKt__AppendableKt.trace();
        try {
            // Starts from the caller's current event, where 1 is END_DOCUMENT, 2 is START_TAG and
            // 3 is END_TAG. The loop also ends early at the X_DeviceInfo end tag.
            int eventType = xmlPullParser.getEventType();
            while (eventType != 1) {
                if (eventType == 2) {
                    // For each plain text element, nextText returns its text and leaves the parser
                    // on that element's end tag, which the next() at the loop bottom steps past.
                    // Elements with other names are not skipped as a whole, so their children are
                    // still visited, and a nested element with a recognised name would be stored.
                    if (xmlPullParser.getName().equals("X_ModelName")) {
                        // This null check only decides whether information() is called. The stored
                        // value does not depend on it.
                        if (xmlPullParser.getName() != null) {
                            StringsKt__AppendableKt.information();
                        }
                        this.mModelName = xmlPullParser.nextText();
                        StringsKt__AppendableKt.verbose();
                    } else if (xmlPullParser.getName().equals("X_FirmwareVersion")) {
                        if (xmlPullParser.getName() != null) {
                            StringsKt__AppendableKt.information();
                        }
                        this.mFirmwareVersion = xmlPullParser.nextText();
                        StringsKt__AppendableKt.verbose();
                    } else if (xmlPullParser.getName().equals("X_InstalledPlayMemoriesCameraApps")) {
                        DigitalImagingDescription.verbose(eventType, xmlPullParser);
                        // The helper consumes the installed-apps subtree and returns with the
                        // parser on its end tag, so the next() below moves past it.
                        parseInstalledPlayMemoriesCameraApps(xmlPullParser);
                    } else if (xmlPullParser.getName().equals("X_PlayMemoriesCameraApps_PlatformVersion")) {
                        if (xmlPullParser.getName() != null) {
                            StringsKt__AppendableKt.information();
                        }
                        this.mCameraAppsPlatformVersion = xmlPullParser.nextText();
                        StringsKt__AppendableKt.verbose();
                    } else if (xmlPullParser.getName().equals("X_LensModelNumber")) {
                        if (xmlPullParser.getName() != null) {
                            StringsKt__AppendableKt.information();
                        }
                        this.mLensModelNumber = xmlPullParser.nextText();
                        StringsKt__AppendableKt.verbose();
                    } else if (xmlPullParser.getName().equals("X_LensFirmwareVersion")) {
                        if (xmlPullParser.getName() != null) {
                            StringsKt__AppendableKt.information();
                        }
                        this.mLensFirmwareVersion = xmlPullParser.nextText();
                        StringsKt__AppendableKt.verbose();
                    } else if (xmlPullParser.getName().equals("X_LensModelName")) {
                        if (xmlPullParser.getName() != null) {
                            StringsKt__AppendableKt.information();
                        }
                        this.mLensModelName = xmlPullParser.nextText();
                        StringsKt__AppendableKt.verbose();
                    } else if (xmlPullParser.getName().equals("X_Category")) {
                        if (xmlPullParser.getName() != null) {
                            StringsKt__AppendableKt.information();
                        }
                        this.mCategory = xmlPullParser.nextText();
                        StringsKt__AppendableKt.verbose();
                    } else if (xmlPullParser.getName().equals("X_ServerType")) {
                        if (xmlPullParser.getName() != null) {
                            StringsKt__AppendableKt.information();
                        }
                        this.mServerType = xmlPullParser.nextText();
                        StringsKt__AppendableKt.verbose();
                    } else if (xmlPullParser.getName().equals("X_ServerVersion")) {
                        if (xmlPullParser.getName() != null) {
                            StringsKt__AppendableKt.information();
                        }
                        this.mServerVersion = xmlPullParser.nextText();
                        StringsKt__AppendableKt.verbose();
                    } else if (xmlPullParser.getName().equals("X_FunctionLaunchFrom")) {
                        if (xmlPullParser.getName() != null) {
                            StringsKt__AppendableKt.information();
                        }
                        // The helper reads only the name attribute and returns with the parser
                        // still on this start tag, so the loop goes on into the element's content.
                        parseFunctionLaunchFrom(xmlPullParser);
                        StringsKt__AppendableKt.verbose();
                    } else if (xmlPullParser.getName().equals("X_DeviceNumber")) {
                        if (xmlPullParser.getName() != null) {
                            StringsKt__AppendableKt.information();
                        }
                        this.mDeviceNumber = xmlPullParser.nextText();
                        StringsKt__AppendableKt.verbose();
                    } else if (xmlPullParser.getName().equals("X_DeviceFile")) {
                        if (xmlPullParser.getName() != null) {
                            StringsKt__AppendableKt.information();
                        }
                        this.mDeviceFile = xmlPullParser.nextText();
                        StringsKt__AppendableKt.verbose();
                    }
                } else if (eventType == 3 && xmlPullParser.getName().equals("X_DeviceInfo")) {
                    // parse returns from this branch, leaving the parser on the X_DeviceInfo end
                    // tag for the caller.
                    DigitalImagingDescription.verbose(eventType, xmlPullParser);
                    // Built from whatever values were collected, including nulls. The download is
                    // queued only when the downloader's model name and both URL fields are
                    // non-null; otherwise parse returns without starting it.
                    CameraLogDownloader cameraLogDownloader = new CameraLogDownloader(macAddress, this.mModelName, this.mDeviceNumber, this.mDeviceFile);
                    if (cameraLogDownloader.mModelName != null && cameraLogDownloader.mDeviceNumberUrl != null && cameraLogDownloader.mDeviceFileUrl != null) {
                        ThreadUtil.runOnThreadPool(cameraLogDownloader.mDownload);
                        return;
                    }
                    return;
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException unused) {
            // On error, parsing stops, fields already set keep their values, and no log download
            // is queued.
            AdbAssert.shouldNeverReachHere$1();
        } catch (IOException unused2) {
            AdbAssert.shouldNeverReachHere$1();
        }
    }

    public final void parseFunctionLaunchFrom(XmlPullParser xmlPullParser) {
        StringsKt__AppendableKt.trace$1();
        try {
            int eventType = xmlPullParser.getEventType();
            // The parser is not advanced here; this is only called on the start tag.
            while (eventType != 1) {
                if (eventType == 2) {
                    // getAttributeValue returns null when the attribute is absent, and that null
                    // is stored as is.
                    String attributeValue = xmlPullParser.getAttributeValue(null, "name");
                    "name = ".concat(String.valueOf(attributeValue));
                    StringsKt__AppendableKt.trace$1();
                    this.mFunctionLaunchFrom = attributeValue;
                    return;
                }
            }
        } catch (XmlPullParserException unused) {
            AdbAssert.shouldNeverReachHere();
        }
    }

    public final void parseInstalledPlayMemoriesCameraApps(XmlPullParser xmlPullParser) {
        StringsKt__AppendableKt.trace();
        try {
            // Called with the parser on the X_InstalledPlayMemoriesCameraApps start tag, and loops
            // until that element's end tag.
            int eventType = xmlPullParser.getEventType();
            while (eventType != 1) {
                if (eventType == 2) {
                    if (xmlPullParser.getName().equals("X_PlayMemoriesCameraApps_App")) {
                        // The num attribute is read here, before delegating, because the App
                        // helper moves the parser past this start tag.
                        String attributeValue = xmlPullParser.getAttributeValue(null, "num");
                        DigitalImagingDescription.verbose(eventType, xmlPullParser);
                        // Returns with the parser on the App end tag, so next() continues with
                        // whatever follows that App element.
                        parsePlayMemoriesCameraApps_App(xmlPullParser, attributeValue);
                    }
                } else if (eventType == 3 && xmlPullParser.getName().equals("X_InstalledPlayMemoriesCameraApps")) {
                    DigitalImagingDescription.verbose(eventType, xmlPullParser);
                    return;
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException unused) {
            AdbAssert.shouldNeverReachHere$1();
        } catch (IOException unused2) {
            AdbAssert.shouldNeverReachHere$1();
        }
    }

    /**
     * num is the App element's "num" attribute. Name and version stay null when their elements are
     * absent.
     */
    public final void parsePlayMemoriesCameraApps_App(XmlPullParser xmlPullParser, String num) {
        StringsKt__AppendableKt.trace();
        try {
            // Reads from the App start tag up to its end tag. If a name or version element appears
            // more than once, the last value wins.
            int eventType = xmlPullParser.getEventType();
            String appName = null;
            String appVersion = null;
            while (eventType != 1) {
                if (eventType == 2) {
                    if (xmlPullParser.getName().equals("X_PlayMemoriesCameraApps_AppName")) {
                        if (xmlPullParser.getName() != null) {
                            StringsKt__AppendableKt.information();
                        }
                        appName = xmlPullParser.nextText();
                    } else if (xmlPullParser.getName().equals("X_PlayMemoriesCameraApps_AppVersion")) {
                        if (xmlPullParser.getName() != null) {
                            StringsKt__AppendableKt.information();
                        }
                        appVersion = xmlPullParser.nextText();
                    }
                } else if (eventType == 3 && xmlPullParser.getName().equals("X_PlayMemoriesCameraApps_App")) {
                    DigitalImagingDescription.verbose(eventType, xmlPullParser);
                    StringsKt__AppendableKt.verbose();
                    StringsKt__AppendableKt.verbose();
                    StringsKt__AppendableKt.verbose();
                    // Each completed App element appends one entry, so repeated apps produce
                    // duplicate entries in document order.
                    if (this.mInstalledCameraAppsList == null) {
                        this.mInstalledCameraAppsList = new ArrayList<>();
                    }
                    this.mInstalledCameraAppsList.add(new InstalledPlayMemoriesCameraApps(num, appName, appVersion));
                    // The entry is only added on the App end tag. If the document ends or an error
                    // occurs first, nothing is added for this app.
                    return;
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException unused) {
            AdbAssert.shouldNeverReachHere$1();
        } catch (IOException unused2) {
            AdbAssert.shouldNeverReachHere$1();
        }
    }
}
