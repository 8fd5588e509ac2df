/*
 * Holds one NFC discovery intent in a lazily created singleton and reads named fields from the
 * first record of its first NDEF message. setNfcIntent checks the intent in a fixed order (NFC
 * support and action, single-camera mode, version, Wi-Fi setting, SSID, password), stores it,
 * shows a toast and sets mNfcTouched. Each getter re-parses the stored intent through
 * getValueFromNfcIntent, which walks the payload as entries of a two-byte tag, a two-byte
 * big-endian length and a value. It then formats the value according to the key.
 * isWifiDirectInfoAvailable combines several getters to decide whether a PIN-displayed WPS
 * connection can be attempted.
 */
package com.draratro.playmemories.mobile.common.device;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.EnumDeviceType;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.UnsupportedEncodingException;

public final class NdefDescription {

    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static NdefDescription sNdefDescription;
    /**
     * The intent every getter parses. It is set only by setNfcIntent, once the mode check has
     * passed, and cleared by destroy.
     */
    public Intent mNfcIntent = null;
    /**
     * True only after setNfcIntent has passed every check; destroy resets it.
     */
    public boolean mNfcTouched = false;
    /**
     * The last toast shown, kept so the next showNfcToast call can cancel it before showing a new
     * one.
     */
    private android.widget.Toast mNfcToast = null;

    /**
     * Each constant names one payload field and carries the tag matched against the first two
     * bytes of each payload entry. getValueFromNfcIntent returns null for any key whose tag is not
     * exactly two bytes long.
     */
    public enum EnumNdefInfo {
        Version(new byte[] { (byte) 0x00, (byte) 0x01, }),
        SSID(new byte[] {}),
        Password(new byte[] {}),
        IPAddress(new byte[] {}),
        SubnetMask(new byte[] {}),
        PrefixLength(new byte[] {}),
        DefaultGateway(new byte[] {}),
        MACAddress(new byte[] {}),
        WPSSetupInfo(new byte[] {}),
        GOFrequency(new byte[] {}),
        GOChannel(new byte[] {}),
        WPSPIN(new byte[] {}),
        DeviceDescriptionURL(new byte[] {}),
        WifiSetting(new byte[] {});

        private final byte[] tag;

        EnumNdefInfo(final byte[] bytes) {
            tag = bytes;
        }
    }

    /**
     * Payload strings compared with the value read for WifiSetting; setNfcIntent accepts only
     * Single's.
     */
    private enum EnumWifiSetting {
        NA(""),
        Off("00"),
        Single("01"),
        Multi("02"),
        Live("03");

        private final String payload;

        EnumWifiSetting(final String string) {
            payload = string;
        }
    }

    private NdefDescription() {
    };

    public static NdefDescription getInstance() {
        if (sNdefDescription == null) {
            sNdefDescription = new NdefDescription();
        }
        return sNdefDescription;
    }

    /**
     * Clears the stored intent and flag so every getter returns null; mNfcToast is left as it is.
     */
    public void destroy() {
        mNfcIntent = null;
        mNfcTouched = false;
    }

    /**
     * A null intent clears state. A wrong action, or an intent on a device without NFC support,
     * returns false and leaves any earlier intent in place. Every later failure clears state and
     * shows a toast before returning false.
     */
    public boolean setNfcIntent(final Intent intent) {
        if (intent == null) {
            destroy();
            return false;
        }
        if (!NfcUtil.isNfcCompatible() || intent.getAction() == null || !intent.getAction().equals(NfcAdapter.ACTION_NDEF_DISCOVERED)) {
            AdbLog.debug("NdefDescription");
            return false;
        }
        if (!CameraManagerUtil.isSingleMode()) {
            destroy();
            NfcUtil.showNfcToast(App.getInstance().getApplicationContext());
            return false;
        }
        // Stored before the version check because getVersion and the other getters read mNfcIntent
        // rather than the argument.
        mNfcIntent = intent;
        // Calling equals on the literal also treats a missing version (null) as a mismatch.
        if (!"10".equals(getVersion())) {
            AdbLog.warning("NdefDescription");
            destroy();
            showNfcToast(App.getInstance().getApplicationContext().getResources().getString(R.string.STRID_TOAST_NFC_NO_CAMERA_FOUND));
            return false;
        }
        // A missing WifiSetting entry (null) passes; only a present value that differs from
        // Single's payload rejects the tag.
        if (getWifiSetting() != null && !getWifiSetting().equals(EnumWifiSetting.Single.payload)) {
            AdbLog.warning("NdefDescription");
            destroy();
            showNfcToast(App.getInstance().getApplicationContext().getResources().getString(R.string.STRID_TOAST_NFC_CHECK_CAMERA_SETTING));
            return false;
        }

        if (getSSID() == null) {
            AdbLog.warning("NdefDescription");
            destroy();
            showNfcToast(App.getInstance().getApplicationContext().getResources().getString(R.string.STRID_TOAST_NFC_NO_CAMERA_FOUND));
            return false;
        }
        if (getPassword() == null) {
            AdbLog.warning("NdefDescription");
            destroy();
            showNfcToast(App.getInstance().getApplicationContext().getResources().getString(R.string.STRID_TOAST_NFC_NO_CAMERA_FOUND));
            return false;
        }

        final StringBuffer tmp = new StringBuffer();
        tmp.append("NFC related tag is touched").append("\n");
        tmp.append(getVersion()).append("\n");
        tmp.append(getSSID()).append("\n");
        tmp.append(getPassword());
        AdbLog.debug("NdefDescription");
        // Runs while mNfcIntent is set, which the debug dump relies on.
        showNdefInformationForDebug();
        showNfcToast(App.getInstance().getResources().getString(R.string.STRID_TOAST_CAMERA_FOUND));

        // Reached only after every check above has passed.
        mNfcTouched = true;
        return true;
    }

    /**
     * Cancelling first means a second call replaces the visible toast instead of queueing behind
     * it.
     */
    public void showNfcToast(final String msg) {
        if (mNfcToast != null) {
            mNfcToast.cancel();
        }
        AdbLog.trace();
        mNfcToast = android.widget.Toast.makeText(App.getInstance().getApplicationContext(), msg, android.widget.Toast.LENGTH_LONG);
        mNfcToast.show();
        AdbLog.trace();
    }

    /** As showNfcToast(String), shown from the context its callers hand in. */
    public void showNfcToast(final android.content.Context context, final String msg) {
        if (mNfcToast != null) {
            mNfcToast.cancel();
        }
        mNfcToast = android.widget.Toast.makeText(context.getApplicationContext(), msg, android.widget.Toast.LENGTH_LONG);
        mNfcToast.show();
    }

    /**
     * The getters cache nothing. Each call re-parses mNfcIntent from scratch and yields null while
     * no intent is stored.
     */
    private String getVersion() {
        return getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.Version);
    }

    public String getSSID() {
        return getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.SSID);
    }

    public String getPassword() {
        return getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.Password);
    }

    public String getIPAddress() {
        return getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.IPAddress);
    }

    public String getPrefixLength() {
        return getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.PrefixLength);
    }

    public String getDefaultGateway() {
        return getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.DefaultGateway);
    }

    public String getMACAddress() {
        return getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.MACAddress);
    }

    private String getWPSSetupInfo() {
        return getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.WPSSetupInfo);
    }

    private String getGOFrequency() {
        return getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.GOFrequency);
    }

    public String getGOChannel() {
        return getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.GOChannel);
    }

    public String getWPSPIN() {
        return getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.WPSPIN);
    }

    public String getDeviceDescriptionURL() {
        return getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.DeviceDescriptionURL);
    }

    private String getWifiSetting() {
        return getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.WifiSetting);
    }

    /**
     * Intent の NDEF レコードから key に対応する値を取り出す。
     */
    public static String getValueFromNfcIntent(final Intent intent, final EnumNdefInfo key) {
        // Only messages[0] and its records[0] are examined, and only if the record type decodes to
        // the expected MIME string. A second message or record is never read.
        final byte[] ndef_key = key.tag;
        if (intent == null) {
            return null;
        }

        // 一回目の解析
        final NdefMessage ndef_msg;
        final NdefRecord nf_rec;
        try {
            final Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if (messages == null || messages.length == 0 || !(messages[0] instanceof NdefMessage)) {
                AdbLog.debug("NdefDescription");
                return null;
            }
            ndef_msg = (NdefMessage) messages[0];
            if (ndef_msg.getRecords().length == 0) {
                AdbLog.debug("NdefDescription");
                return null;
            }
            // The catch below is needed only because this String constructor declares
            // UnsupportedEncodingException; Java guarantees US-ASCII support.
            final String type = new String(ndef_msg.getRecords()[0].getType(), 0, ndef_msg.getRecords()[0].getType().length, "US-ASCII");
            if (!type.equals("application/x-sony-pmm")) {
                // ndef_msg.records[0]が "application/x-sony-pmm"かを確認
                AdbLog.debug("NdefDescription");
                return null;
            }
            nf_rec = ndef_msg.getRecords()[0];
        } catch (final UnsupportedEncodingException e) {
            AdbLog.debug("NdefDescription");
            return null;
        }

        // 二回目の解析
        if (nf_rec == null || ndef_key == null || ndef_key.length != 2) {
            AdbLog.debug("NdefDescription");
            return null;
        }

        final byte[] payload = nf_rec.getPayload();
        if (payload == null) {
            AdbLog.debug("NdefDescription");
            return null;
        }

        // payload から読み込んだ key値に対応する value値を get
        int i = 0;
        // Each entry is 2 tag bytes, 2 length bytes and the value. Requiring i + 3 < length keeps
        // the four header bytes readable. For example, length bytes 0x01 0x02 give 258, so the
        // next entry starts at i + 4 + 258. A value that runs past the payload end is caught by
        // the formatters, which return null.
        while (i + 3 < payload.length) {
            // Masking with 0xFF reads each length byte as unsigned; without it, 0x80 would add
            // -128 and make the length wrong or negative.
            final int tmp_length = (payload[i + 2] & 0xFF) * 256 + (payload[i + 3] & 0xFF);
            if (payload[i] == ndef_key[0] && payload[i + 1] == ndef_key[1]) {
                // split する代わりに substring の位置の決定をここでする
                final String rst;
                // Structured keys are parsed from fixed positions inside their value block, SSID
                // and Password are decoded as text, and Version and WifiSetting are built byte by
                // byte.
                switch (key) {
                case IPAddress: // xxx.xxx.xxx.xxx
                case SubnetMask:
                case PrefixLength:
                case DefaultGateway: // xxx.xxx.xxx.xxx
                case MACAddress:
                case WPSSetupInfo:
                case GOFrequency:
                case GOChannel:
                case WPSPIN:
                case DeviceDescriptionURL:
                    rst = parseByteSequence(key, payload, i + 4, i + 4 + tmp_length);
                    break;
                case SSID:
                case Password:
                    rst = getAscii(payload, i + 4, i + 4 + tmp_length);
                    break;
                case Version:
                    rst = getRawString(payload, i + 4, i + 4 + tmp_length);
                    break;
                case WifiSetting:
                    rst = getRawString(payload, i + 4, i + 4 + tmp_length);
                    break;
                default:
                    rst = null;
                    break;
                }
                // Returns on the first matching tag even when the formatter yields null, so a
                // later entry with the same tag is never consulted.
                return rst;
            }
            i += 4 + tmp_length;
        }
        return null;
    }

    /**
     * 指定された範囲のバイト列を String に変換して return。
     *
     * @return 全て 0 の場合や、指定された範囲外の場合に null
     */
    private static String getAscii(final byte[] raw_data, final int offset, final int destlen) {
        // destlen is used as an exclusive end index, not a length: offset 8 and destlen 13 copy 5
        // bytes. An end beyond the array gives null.
        if (destlen > raw_data.length) {
            return null;
        } else {
            final byte[] dest = new byte[destlen - offset];
            System.arraycopy(raw_data, offset, dest, 0, dest.length);
            // An empty range counts as all zero too, so a zero-length value reads as absent.
            if (isAllZeroData(dest)) {
                return null;
            }
            // Decoded with the platform default charset, since no charset is given.
            final String tmp = new String(dest);
            return tmp;
        }
    }

    /**
     * Same range and all-zero checks as getAscii, then formats each copied byte in turn and
     * concatenates the results.
     */
    private static String getRawString(final byte[] raw_data, final int offset, final int destlen) {
        if (destlen > raw_data.length) {
            return null;
        }
        final byte[] dest = new byte[destlen - offset];
        System.arraycopy(raw_data, offset, dest, 0, dest.length);
        if (isAllZeroData(dest)) {
            return null;
        }
        String tmp = "";
        for (final byte element : dest) {
            tmp += String.format("", element);
        }
        return tmp;
    }

    /**
     * Reads bytes 5 and 6 as an unsigned big-endian number, e.g. 0x1F 0x90 gives 31 * 256 + 144 =
     * 8080. Arrays shorter than 7 bytes give null.
     */
    private static String getIntString(final byte[] raw_data) {
        if (7 > raw_data.length) {
            return null;
        }
        final byte[] dest = new byte[2];
        System.arraycopy(raw_data, 5, dest, 0, 2);
        int tmp = 0;
        for (int i = 0; i < 2; i++) {
            tmp = (tmp << 8) + (dest[i] & 0xff);
        }
        return String.valueOf(tmp);
    }

    /**
     * Treats bytes 21 up to destlen - 1 as one unsigned big-endian integer; with more than four
     * bytes, the earliest are shifted out of the int. destlen of exactly 21 gives an empty range
     * and a value of 0.
     */
    @android.annotation.SuppressLint("DefaultLocale")
    private static String getPinString(final byte[] raw_data, final int destlen) {
        if (destlen > raw_data.length || destlen < 21) {
            return null;
        }
        final byte[] dest = new byte[destlen - 21];
        System.arraycopy(raw_data, 21, dest, 0, dest.length);
        int tmp = 0;
        for (final byte element : dest) {
            tmp = (tmp << 8) + (element & 0xff);
        }
        return String.format("", tmp);
    }

    /**
     * The value block has a fixed layout: bytes 0-3 IP address, 4-7 subnet mask, 8-11 gateway,
     * 12-17 MAC, 18 WPS setup, 19 GO frequency code, 20 GOChannel, 21 onward PIN.
     * DeviceDescriptionURL has its own layout. The ranged isAllZeroData reports a block too short
     * for its field as all zero, so short blocks yield null instead of an index exception.
     */
    private static String parseByteSequence(final EnumNdefInfo key, final byte[] raw_data, final int offset, final int destlen) {
        // 範囲設定
        if (destlen > raw_data.length) {
            return null;
        } else {
            final byte[] dest = new byte[destlen - offset];
            System.arraycopy(raw_data, offset, dest, 0, dest.length);
            final String mesg;
            switch (key) {
            case IPAddress: { /* xxx.xxx.xxx.xxx */
                if (isAllZeroData(dest, 0, 3)) {
                    return null;
                }
                // Each byte is masked to print unsigned, so 0xC8 appears as 200 rather than -56.
                mesg = (dest[0] & 0xff) + "." + (dest[1] & 0xff) + "."
                        + (dest[2] & 0xff) + "." + (dest[3] & 0xff);
                break;
            }
            case MACAddress: {
                if (isAllZeroData(dest, 12, 17)) {
                    return null;
                }
                mesg = String.format("", dest[12], dest[13], dest[14],
                        dest[15], dest[16], dest[17]);
                break;
            }
            case DefaultGateway: { /* xxx.xxx.xxx.xxx */
                if (isAllZeroData(dest, 8, 11)) {
                    return null;
                }
                mesg = (dest[8] & 0xff) + "." + (dest[9] & 0xff) + "."
                        + (dest[10] & 0xff) + "." + (dest[11] & 0xff);
                break;
            }
            case PrefixLength:
                if (isAllZeroData(dest, 4, 7)) {
                    return null;
                }
                // Counts the set bits in the mask bytes, e.g. FF FF FF 00 gives 24. Contiguity of
                // the bits is not checked.
                int num_of_bits = 0;
                for (int j = 4; j < 8; j++) {
                    int sum = dest[j] & 0xFF;
                    for (int k = 0; k < 8; k++) {
                        final int bits = sum & 0x1;
                        num_of_bits += bits;
                        sum >>= 1;
                    }
                }
                mesg = String.valueOf(num_of_bits);
                break;
            case SubnetMask: {
                if (isAllZeroData(dest, 4, 7)) {
                    return null;
                }
                mesg = (dest[4] & 0xff) + "." + (dest[5] & 0xff) + "."
                        + (dest[6] & 0xff) + "." + (dest[7] & 0xff);
                break;
            }
            case GOChannel: {
                if (isAllZeroData(dest, 20, 20)) {
                    return null;
                }
                mesg = "" + (dest[20] & 0xff);
                break;
            }
            case GOFrequency: {
                if (isAllZeroData(dest, 19, 19)) {
                    return null;
                }
                // Only codes 1 and 2 are mapped; any other nonzero code gives null.
                switch (dest[19]) {
                case 1:
                    mesg = "";
                    break;
                case 2:
                    mesg = "";
                    break;
                default:
                    mesg = null;
                }
                break;
            }
            case WPSSetupInfo: {
                if (isAllZeroData(dest, 18, 18)) {
                    return null;
                }
                // Code 2 gives the text that isWifiDirectInfoAvailable requires.
                switch (dest[18]) {
                case 1:
                    mesg = "";
                    break;
                case 2:
                    mesg = "WPS_SETUP_PIN_DISPLAY";
                    break;
                case 3:
                    mesg = "WPS_SETUP_PIN_INPUT";
                    break;
                default:
                    mesg = null;
                    break;
                }
                break;
            }
            case WPSPIN: {
                // Covers byte 21 to the end; a block of 21 bytes or fewer fails the range test and
                // gives null.
                if (isAllZeroData(dest, 21, dest.length - 1)) {
                    return null;
                }
                mesg = getPinString(dest, dest.length);
                break;
            }
            case DeviceDescriptionURL: {
                if (dest.length < 8 || isAllZeroData(dest, 0, dest.length -1)) {
                    return null;
                }
                String url_scheme = null;
                switch (dest[0]) {
                case 1:
                    url_scheme = "http://";
                    break;
                case 2:
                    url_scheme = "https://";
                    break;
                default:
                    return null;
                }
                mesg = url_scheme + (dest[1] & 0xff) + "." + (dest[2] & 0xff) + "."
                        + (dest[3] & 0xff) + "." + (dest[4] & 0xff) + ":"
                        + getIntString(dest) + "/"
                        + getAscii(dest, 8, (dest[7] & 0xff) + 8)
                        + ".xml";
                break;
            }
            default:
                return null;
            }
            return mesg;
        }
    }

    /**
     * An empty array counts as all zero.
     */
    private static boolean isAllZeroData(final byte[] data) {
        if (data.length == 0) {
            return true;
        }
        for (final byte element : data) {
            final int tmp = element & 0xFF;
            if (tmp != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * head and tail are inclusive. An empty array, a negative head or a tail past the end returns
     * true, and so does head greater than tail, because the loop never runs.
     */
    private static boolean isAllZeroData(final byte[] data, final int head, final int tail) {
        if (data.length == 0 || head < 0 || tail >= data.length) {
            return true;
        }
        for (int i = head; i <= tail; i++) {
            final int tmp = data[i] & 0xFF;
            if (tmp != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each check re-reads the singleton's stored intent, so it is parsed once per call below. All
     * of MAC, GOChannel, GOFrequency and PIN must be non-empty, the WPS setup must be the
     * PIN-display value, and the discriminant derived from the SSID must not be the empty string.
     */
    public static boolean isWifiDirectInfoAvailable() {
        if (TextUtils.isEmpty(NdefDescription.getInstance().getMACAddress())) {
            return false;
        }
        if (TextUtils.isEmpty(NdefDescription.getInstance().getGOChannel())) {
            return false;
        }
        if (TextUtils.isEmpty(NdefDescription.getInstance().getGOFrequency())) {
            return false;
        }
        if (TextUtils.isEmpty(NdefDescription.getInstance().getWPSSetupInfo())) {
            return false;
        }
        if (!"WPS_SETUP_PIN_DISPLAY".equals(NdefDescription.getInstance().getWPSSetupInfo())) {
            return false;
        }
        if (TextUtils.isEmpty(NdefDescription.getInstance().getWPSPIN())) {
            return false;
        }
        if ("".equals(EnumDeviceType.getDiscriminant(NdefDescription.getInstance().getSSID()))) {
            return false;
        }

        return true;
    }

    /**
     * Repeats the record checks of getValueFromNfcIntent on mNfcIntent, then formats the raw
     * payload and reads every field in turn, replacing each null with the text null.
     */
    private void showNdefInformationForDebug() {
        final NdefMessage ndef_msg;
        final NdefRecord nf_rec;
        try {
            final Parcelable[] messages = mNfcIntent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if (messages == null || messages.length == 0 || !(messages[0] instanceof NdefMessage)) {
                AdbLog.debug("NdefDescription");
                return;
            }
            ndef_msg = (NdefMessage) messages[0];
            if (ndef_msg.getRecords().length == 0) {
                AdbLog.debug("NdefDescription");
                return;
            }
            final String type = new String(ndef_msg.getRecords()[0].getType(), 0, ndef_msg.getRecords()[0].getType().length, "US-ASCII");
            if (!type.equals("application/x-sony-pmm")) {
                // ndef_msg.records[0]が "application/x-sony-pmm"かを確認
                AdbLog.debug("NdefDescription");
                return;
            }
            nf_rec = ndef_msg.getRecords()[0];
        } catch (final UnsupportedEncodingException e) {
            AdbLog.debug("NdefDescription");
            return;
        }

        final byte[] payload = nf_rec.getPayload();
        if (payload == null) {
            AdbLog.debug("NdefDescription");
            return;
        }
        String mesg = "" + "";
        for (int i = 0; i < payload.length; i++) {
            mesg += String.format("", payload[i]);
            // Starts a new line after every tenth byte (indices 9, 19, ...).
            if (i % 10 == 9) {
                mesg += "\n* ";
            }
        }
        mesg += "";
        AdbLog.debug("NdefDescription");

        String version = getVersion();
        if (version == null) {
            version = "null";
        }
        mesg = "" + "* version : " + version;
        AdbLog.debug("NdefDescription");

        String ssid = getSSID();
        if (ssid == null) {
            ssid = "null";
        }
        mesg = "" + "* ssid : " + ssid;
        AdbLog.debug("NdefDescription");

        String pass = getPassword();
        if (pass == null) {
            pass = "null";
        }
        mesg = "" + "* password : " + pass;
        AdbLog.debug("NdefDescription");

        String ipaddr = getIPAddress();
        if (ipaddr == null) {
            ipaddr = "null";
        }
        mesg = "" + "* ip addr : " + ipaddr;
        AdbLog.debug("NdefDescription");

        String submask = getValueFromNfcIntent(mNfcIntent, EnumNdefInfo.SubnetMask);
        if (submask == null) {
            submask = "null";
        }
        mesg = "" + "* subnet : " + submask;
        AdbLog.debug("NdefDescription");

        String prefix = getPrefixLength();
        if (prefix == null) {
            prefix = "null";
        }
        mesg = "" + "* prefix : " + prefix;
        AdbLog.debug("NdefDescription");

        String gw = getDefaultGateway();
        if (gw == null) {
            gw = "null";
        }
        mesg = "" + "* default gw : " + gw;
        AdbLog.debug("NdefDescription");

        String macaddr = getMACAddress();
        if (macaddr == null) {
            macaddr = "null";
        }
        mesg = "" + "* mac addr : " + macaddr;
        AdbLog.debug("NdefDescription");

        String wps_setup_info = getWPSSetupInfo();
        if (wps_setup_info == null) {
            wps_setup_info = "null";
        }
        mesg = "" + "* wps setup : " + wps_setup_info;
        AdbLog.debug("NdefDescription");

        String gofreq = getGOFrequency();
        if (gofreq == null) {
            gofreq = "null";
        }
        mesg = "" + "* go freq : " + gofreq;
        AdbLog.debug("NdefDescription");

        String goch = getGOChannel();
        if (goch == null) {
            goch = "null";
        }
        mesg = "" + "" + goch;
        AdbLog.debug("NdefDescription");

        String wpspin = getWPSPIN();
        if (wpspin == null) {
            wpspin = "null";
        }
        mesg = "" + "" + wpspin;
        AdbLog.debug("NdefDescription");

        String ddurl = getDeviceDescriptionURL();
        if (ddurl == null) {
            ddurl = "null";
        }
        mesg = "" + "* dd url : " + ddurl;
        AdbLog.debug("NdefDescription");
    }
}
