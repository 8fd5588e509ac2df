/*
 * Classifies cameras by the Wi-Fi SSID they broadcast and maps the result onto Consts.CameraType.
 * getDiscriminant pulls a two-character code out of the SSID. getDeviceType then uses the SSID
 * prefix and the code's first character to pick a family. When the isUseUxp flag is false, the
 * second character decides whether the result is that family or NOT_SUPPORTED_YET.
 * getDeviceTypeFromSsid, isUxpSupported, getDeviceTypeFromSsidLscIgnored and
 * isBtPowerOnCapableCamera call getDeviceType with a fixed flag. isNowConnected compares the SSID
 * of the camera that WifiControlUtil is connecting to against this constant.
 */
package com.draratro.playmemories.mobile.camera;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wificonnection.ConnectionInfo;

public enum EnumDeviceType {
    BLOGGIE,
    CYBER,
    LSC,
    CAM,
    PXC,
    E_MNT,
    A_MNT,
    RX0,
    NOT_SUPPORTED_YET,
    UNSUPPORTED,
    OTHER,
    MULTI,
    PC_REMOTE,
    USE_UXP_INSTEAD,;

    /**
     * Both a hyphen and a colon must appear somewhere, in either order; "DIRECT-abE3:x" passes,
     * "DIRECT-abE3" fails, and null or empty gives false.
     */
    public static boolean containsRequiredChar(final String ssid) {
        if ( TextUtils.isEmpty(ssid) ) {
            return false;
        }
        if ( !ssid.contains("-") || !ssid.contains(":") ) {
            return false;
        }
        return true;
    }

    /**
     * Exact, case-sensitive match: "DSC" gives CYBER, "ILCE" gives E_MNT, "ILCA" gives A_MNT, and
     * anything else, lowercase forms included, gives OTHER; a null argument throws
     * NullPointerException because a String switch calls hashCode.
     */
    public static EnumDeviceType getCameraTypeFromString(final String discriminant) {
        switch(discriminant) {
        case "RX0":
            return RX0;
        case "DSC":
            return CYBER;
        case "LSC":
            return LSC;
        case "CAM":
            return CAM;
        case "PXC":
            return PXC;
        case "ILCE":
            return E_MNT;
        case "ILCA":
            return A_MNT;
        default:
            return OTHER;
        }
    }

    /**
     * MULTI and USE_UXP_INSTEAD have no case and fall to the default, so they become
     * Consts.CameraType.OTHER; a null argument throws NullPointerException.
     */
    public static Consts.CameraType getCameraTypeFromEnumDeviceType(final EnumDeviceType enumDeviceType) {
        switch (enumDeviceType) {
        case BLOGGIE:
            return Consts.CameraType.BLOGGIE;
        case CYBER:
            return Consts.CameraType.CYBER;
        case LSC:
            return Consts.CameraType.LSC;
        case CAM:
            return Consts.CameraType.CAM;
        case PXC:
            return Consts.CameraType.PXC;
        case E_MNT:
            return Consts.CameraType.E_MNT;
        case A_MNT:
            return Consts.CameraType.A_MNT;
        case RX0:
            return Consts.CameraType.RX0;
        case NOT_SUPPORTED_YET:
            return Consts.CameraType.NOT_SUPPORTED_YET;
        case UNSUPPORTED:
            return Consts.CameraType.UNSUPPORTED;
        case PC_REMOTE:
            return Consts.CameraType.PC_REMOTE;
        case OTHER: // fall-through
        default:
            return Consts.CameraType.OTHER;
        }
    }

    /**
     * Checks run in order: the literal unknown-SSID marker gives UNSUPPORTED, then a missing
     * hyphen or colon or an empty code gives OTHER, then the prefix decides. For example,
     * "DIRECT-abE3:x" yields code "E3", the DIRECT prefix, family E and an allowed second
     * character 3, so the result is E_MNT. "DIRECT-abE9:x" gives NOT_SUPPORTED_YET with isUseUxp
     * false and E_MNT with it true.
     */
    public static EnumDeviceType getDeviceType(final String ssid, final boolean isUseUxp) {
        if ("<unknown ssid>".equals(ssid)) {
            return EnumDeviceType.UNSUPPORTED;
        }
        if (!containsRequiredChar(ssid)) {
            return EnumDeviceType.OTHER;
        }
        String discriminant = getDiscriminant(ssid);
        if (TextUtils.isEmpty(discriminant) || discriminant.length() != 2) {
            return EnumDeviceType.OTHER;
        }
        // Bloggie
        if (ssid.startsWith("BloggieLive")) {
            // Under that prefix, a code not starting with B is not returned here; the SSID cannot
            // also start with DIRECT, so it ends as OTHER.
            if (discriminant.charAt(0) == 'B') {
                return EnumDeviceType.BLOGGIE; // BLx
            }
        }
        // The prefix test is case-sensitive, so "direct-..." is not classified by code letter and
        // ends as OTHER.
        if (ssid.startsWith("DIRECT")) {
            // The first code character picks the family; with isUseUxp false, the second character
            // must be in that family's allowed set, and with it true any second character is
            // accepted.
            char sharp = discriminant.charAt(0);
            switch (sharp) {
            // PC Remote
            case 'Z':
                // Only '0' is allowed here, so "Z1" without the flag gives NOT_SUPPORTED_YET.
                if (!isUseUxp && discriminant.charAt(1) != '0') {
                    return EnumDeviceType.NOT_SUPPORTED_YET; // Zx
                } else {
                    return EnumDeviceType.PC_REMOTE; // Zx
                }
                // RX0
            case 'R':
                if (!isUseUxp && discriminant.charAt(1) != '0' && discriminant.charAt(1) != '1') {
                    return EnumDeviceType.NOT_SUPPORTED_YET; // Rx
                } else {
                    return EnumDeviceType.RX0; // Rx
                }
                // LSC
            case 'Q':
                if (!isUseUxp && discriminant.charAt(1) != '0' && discriminant.charAt(1) != '1') {
                    return EnumDeviceType.NOT_SUPPORTED_YET; // Qx
                } else {
                    return EnumDeviceType.LSC; // Qx
                }
            // Returned whatever the second character or the flag; isUxpSupported tests for exactly
            // this result.
            case 'U':
                return EnumDeviceType.USE_UXP_INSTEAD;
                // Multi
            case 'M':
                if (!isUseUxp && discriminant.charAt(1) != '0' && discriminant.charAt(1) != '1') {
                    return EnumDeviceType.NOT_SUPPORTED_YET; // Mx
                } else {
                    return EnumDeviceType.MULTI; // Mx
                }
                // CAM
            case 'H':
                // The allowed second characters here are 0 through 6, so "H7" without the flag
                // gives NOT_SUPPORTED_YET.
                if (!isUseUxp && discriminant.charAt(1) != '0'
                        && discriminant.charAt(1) != '1'
                        && discriminant.charAt(1) != '2'
                        && discriminant.charAt(1) != '3'
                        && discriminant.charAt(1) != '4'
                        && discriminant.charAt(1) != '5'
                        && discriminant.charAt(1) != '6') {
                    return EnumDeviceType.NOT_SUPPORTED_YET; // Hx
                } else {
                    return EnumDeviceType.CAM; // Hx
                }
                // PXC
            case 'X':
                if (!isUseUxp && discriminant.charAt(1) != '0') {
                    return EnumDeviceType.NOT_SUPPORTED_YET; // Xx
                } else {
                    return EnumDeviceType.PXC; // Xx
                }
                // E-mount
            case 'E':
                if (!isUseUxp && discriminant.charAt(1) != '0'
                        && discriminant.charAt(1) != '1'
                        && discriminant.charAt(1) != '2'
                        && discriminant.charAt(1) != '3') {
                    return EnumDeviceType.NOT_SUPPORTED_YET; // Ex
                } else {
                    return EnumDeviceType.E_MNT; // Ex
                }
                // A-mount
            case 'A':
                if (!isUseUxp && discriminant.charAt(1) != '0' && discriminant.charAt(1) != '1') {
                    return EnumDeviceType.NOT_SUPPORTED_YET; // Ax
                } else {
                    return EnumDeviceType.A_MNT; // Ax
                }
                // Cyber-shot
            case 'C':
                if (!isUseUxp && discriminant.charAt(1) != '0'
                        && discriminant.charAt(1) != '1'
                        && discriminant.charAt(1) != '2'
                        && discriminant.charAt(1) != '3'
                        && discriminant.charAt(1) != '4') {
                    return EnumDeviceType.NOT_SUPPORTED_YET; // Cx
                } else {
                    return EnumDeviceType.CYBER; // Cx
                }
                // others
            default:
                    // Any other first character under DIRECT, lowercase letters included, gives
                    // UNSUPPORTED rather than OTHER.
                    return EnumDeviceType.UNSUPPORTED;
            }
        }
        // Reached for well-formed SSIDs with neither prefix, and for BLOGGIE-prefixed ones whose
        // code does not start with B.
        return EnumDeviceType.OTHER;
    }

    /**
     * Uses the strict check, so a second character outside a family's allowed set gives
     * NOT_SUPPORTED_YET.
     */
    public static EnumDeviceType getDeviceTypeFromSsid(final String ssid) {
        return getDeviceType(ssid, false);
    }

    /**
     * True exactly when the SSID is well formed, starts with DIRECT and has a code beginning with
     * U, since no other path returns USE_UXP_INSTEAD.
     */
    public static boolean isUxpSupported(final String ssid) {
        return getDeviceType(ssid, true) == EnumDeviceType.USE_UXP_INSTEAD;
    }

    /**
     * Return EnumDeviceType from SSID.
     * If the SSID equals to LSC, then this method returns EnumDeviceType.CYBER.
     * @param ssid the SSID to examine
     * @return the device type, with LSC reported as CYBER
     */
    public static EnumDeviceType getDeviceTypeFromSsidLscIgnored(final String ssid) {
        EnumDeviceType type = getDeviceTypeFromSsid(ssid);
        if (type == EnumDeviceType.LSC) {
            type = EnumDeviceType.CYBER;
        }
        return type;
    }

    /**
     * True only for the code "E3": the strict check admits E0 to E3, and of those only '3' passes.
     * charAt(1) cannot fail because E_MNT is returned only after a two-character code was found.
     */
    public static boolean isBtPowerOnCapableCamera(final String ssid) {
        if ( TextUtils.isEmpty(ssid) ) {
            return false;
        }
        if ( getDeviceTypeFromSsid(ssid) != EnumDeviceType.E_MNT ) {
            return false;
        }
        String discriminant = getDiscriminant(ssid);
        return discriminant.charAt(1) == '3';
    }

    /**
     * Takes the text before the first colon, then the segment after its first hyphen, which must
     * be exactly four characters, and returns that segment's last two characters. For example,
     * "DIRECT-abE3:x" gives "DIRECT-abE3", then "abE3", then "E3". Every failed step returns an
     * empty string rather than null.
     */
    public static String getDiscriminant(final String ssid) {
        if ( !containsRequiredChar(ssid) ) {
            return "";
        }
        String frontPart = ssid.split(":")[0];
        if ( TextUtils.isEmpty(frontPart) || !frontPart.contains("-") ) {
            return "";
        } else {
            String[] twoParts = frontPart.split("-");
            // A front part such as "DIRECT-" splits to one element because String.split drops
            // trailing empty strings, so this guard prevents an index error.
            if (twoParts.length < 2) {
                return "";
            }
            String cameraNameAndSpace = twoParts[1];
            if ( TextUtils.isEmpty(cameraNameAndSpace) || cameraNameAndSpace.length() != 4 ) {
                return "";
            } else {
                String discriminant = cameraNameAndSpace.substring(2);
                if ( !TextUtils.isEmpty(discriminant) && discriminant.length() == 2 ) {
                    return discriminant;
                } else {
                    return "";
                }
            }
        }
    }

    /**
     * Only the three listed constants are incompatible, so MULTI, PC_REMOTE and USE_UXP_INSTEAD
     * all return true.
     */
    public boolean isCompatibleCamera() {
        switch (this) {
        case NOT_SUPPORTED_YET: // fall-through
        case OTHER: // fall-through
        case UNSUPPORTED:
            return false;
        default:
            return true;
        }
    }

    /**
     * With no connecting camera, the empty SSID is classified instead, which gives OTHER, so
     * OTHER.isNowConnected() is then true.
     */
    public boolean isNowConnected() {
        ConnectionInfo info = WifiControlUtil.getInstance().mConnectingCameraInfo;

        return getDeviceTypeFromSsid(info != null ? info.getSsid() : "") == this;

    }
}
