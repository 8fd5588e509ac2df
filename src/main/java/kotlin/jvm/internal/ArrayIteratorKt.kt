/*
 * Finds the name of the Wi-Fi network interface to use, and offers byte-level helpers for strings
 * and UTF-8. getName tries sources in a fixed order: stored preferences, getprop output read
 * through findNameWithGetProp, the interface of the network whose SSID matches the camera being
 * connected to, the interface whose hardware address equals the device MAC, and then fixed names.
 * When nothing else answers, it falls back to "wlan0". The setters store interface names in shared
 * preferences. The buffer readers parse null-terminated UTF-8 and length-prefixed UTF-16LE
 * strings. partialIsValidUtf8 and incompleteStateFor check UTF-8 byte ranges, and formatTemplate
 * fills %s placeholders leniently.
 */
package kotlin.jvm.internal

import android.os.Build
import android.text.TextUtils

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil
import com.draratro.playmemories.mobile.wificonnection.ConnectionObserver
import com.draratro.playmemories.mobile.wificonnection.WifiUtil
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog

import io.realm.coroutines.RealmFlowFactory

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigInteger
import java.net.NetworkInterface
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.text.StringsKt__AppendableKt

object ArrayIteratorKt {

/**
 * Runs the given command and returns its trimmed output, or null if there is none.
 */
@JvmStatic fun findNameWithGetProp(str:String):String? {
    val bytes=""
    var builder = StringBuilder(bytes)

    var stream: InputStream? = null
    var p: Process? = null

    // Output lines are appended without separators, so a multi-line result becomes one joined
    // string.
    try {
        // run command
        p = Runtime.getRuntime().exec(str)

        // get output data of command
        stream = p!!.getInputStream()
        val bufferedReader = BufferedReader(InputStreamReader(stream))
        var line: String?
        while (true) {
            line = bufferedReader.readLine()
            if (line == null) {
                break
            } else {
                builder.append(line)
            }
        }
    } catch (e1: Exception) {
        e1.message
        RealmFlowFactory.trimTag("NetworkInterfaceUtil")
        // On failure the builder is reset, so any partial output is dropped and the method returns
        // null.
        builder = StringBuilder(bytes)
    } finally {
        try {
            p!!.destroy()
            if (stream != null) {
                stream.close()
            }
        } catch (e2: Exception) {
            e2.message
            RealmFlowFactory.trimTag("NetworkInterfaceUtil")
        }

    }

    val result = builder.toString().trim()
    // Emptiness is tested on the untrimmed text, so output made only of whitespace returns ""
    // rather than null. Callers use TextUtils.isEmpty, which treats both the same way.
    return if (!TextUtils.isEmpty(builder)) {
        RealmFlowFactory.trimTag("NetworkInterfaceUtil")
        result
    } else {
        null
    }
}

/**
 * Gets the name of the Wi-Fi network interface.
 *
 * @return the name
 */
@JvmStatic fun getName(): String? {
    StringsKt__AppendableKt.trace()

    var name: String?
    if (CameraManagerUtil.isTetheringMultiMode()) {
        // This is the tethering result when no lookup succeeds or the interfaces cannot be listed.
        name = "wlan0"
        // A stored tethering interface name wins over every probe below.
        val tetheringName =
                SharedPreferenceReaderWriter.getInstance(App.mInstance)
                        .getString("white_tethering_network_interface", "white_tethering_network_interface", "")
        if (!TextUtils.isEmpty(tetheringName)) {
            return tetheringName
        }
        // The softap property is consulted before the tethering property.
        var ret = findNameWithGetProp("getprop wifi.softap.interface")
        if (!TextUtils.isEmpty(ret)) {
            return ret
        }
        ret = findNameWithGetProp("getprop wifi.tethering.interface")
        if (!TextUtils.isEmpty(ret)) {
            return ret
        }
        val list: List<NetworkInterface?>
        try {
            list = Collections.list(NetworkInterface.getNetworkInterfaces());
        } catch (e3: Exception) {
            e3.message
            RealmFlowFactory.trimTag("NetworkInterfaceUtil")
            return name
        }
        // The manufacturer match is case-sensitive. On such devices an "swl" interface is
        // preferred, so with swlan0 and wlan0 both present, swlan0 is returned.
        if (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.contains("samsung")) {
            for (networkInterface in list) {
                if (networkInterface?.name?.startsWith("swl")==true) {
                    RealmFlowFactory.trimTag("NetworkInterfaceUtil")
                    return networkInterface?.name
                }
            }
        }
        // Returns the first interface, in enumeration order, whose name starts with "wl".
        for (networkInterface in list) {
            if (networkInterface?.name?.startsWith("wl")==true) {
                RealmFlowFactory.trimTag("NetworkInterfaceUtil")
                name = networkInterface?.name
                return name
            }
        }
        return name
    }

    var networkInterfaceName: String? = null
    var preference: String? = ""
    // On Android 12 or later the preference stays "", so the stored name is skipped. The search
    // then goes from the SSID mapping to the getprop and MAC steps.
    if (BuildImage.isAndroid12OrLater()) {
        if (CameraManagerUtil.isApMultiMode()) {
            return "wlan0"
        }
        val ssid = WifiControlUtil.getInstance().mConnectingCameraInfo?.ssid ?: ""
        if (TextUtils.isEmpty(ssid)) {
            return "wlan0"
        }
        StringsKt__AppendableKt.`trace$1`()
        AdbWifiLog.trace(ssid)
        // interface of the first network whose SSID matches
        synchronized(ConnectionObserver.mNetwork2SsidMap) {
            // Iterating while holding the map's monitor keeps writers that lock the same map from
            // changing it mid-loop.
            for (network in ConnectionObserver.mNetwork2SsidMap.keys) {
                if (ConnectionObserver.mNetwork2SsidMap[network] == ssid) {
                    AdbWifiLog.debug("${ConnectionObserver.mNetwork2SsidMap[network]} $ssid")
                    // getLinkProperties can return null, which leaves the name null and lets the
                    // search continue below.
                    networkInterfaceName =
                            ConnectionObserver.mConnectivityManager.getLinkProperties(network)?.interfaceName
                    break
                }
            }
        }
        if (networkInterfaceName != null) {
            return networkInterfaceName
        }
    } else {
        // Before Android 12, a non-empty stored name is returned right after this branch.
        preference =
                SharedPreferenceReaderWriter.getInstance(App.mInstance)
                        .getString("white_network_interface", "white_network_interface", "")
    }
    var str: String? = null

    if (!TextUtils.isEmpty(preference)) {
        return preference
    }

    // ■■■ 1.getpropコマンド ■■■
    str = findNameWithGetProp("getprop wifi.interface")
    if (!TextUtils.isEmpty(str)) {

        return str
    }

    // ■■■ 2.NetworkInterface からMac アドレス一致 ■■■
    var list: MutableList<NetworkInterface?>
    // If enumeration fails here, the search ends with "wlan0".
    try {
        list = Collections.list(NetworkInterface.getNetworkInterfaces())
    } catch (e: Exception) {
        e.message
        RealmFlowFactory.trimTag("NetworkInterfaceUtil")
        return "wlan0"
    }
    try {
        // The device MAC is split on colons, whitespace or hyphens, and each part is decoded as
        // hex. For example, "ab" becomes 171, and toByte keeps the low 8 bits, giving -85. More
        // than six parts throws, and the catch below moves on to step 3.
        val s = WifiUtil.getMacAddress().split("[:\\s-]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val macBytes = ByteArray(6)
        for (i in s.indices) {
            val hex = s[i]
            macBytes[i] = Integer.decode("0x$hex").toByte()
        }
        // Both addresses become BigIntegers, so they are compared by numeric value rather than by
        // array identity.
        val bigInt = BigInteger(macBytes)

        for (i in list) {
            val mac = i?.getHardwareAddress();
            if (mac!=null)
            {
                val iMacBigInt = BigInteger(mac)
                if (iMacBigInt == bigInt) {
                    RealmFlowFactory.trimTag("NetworkInterfaceUtil")
                    return i?.name
                }
            }

        }
    } catch (e: Exception) {
        // Any failure in parsing or matching the MAC skips to the "wlan0" scan.
        e.message
        RealmFlowFactory.trimTag("NetworkInterfaceUtil")
    }

    // ■■■ 3.NetworkInterface から”wlan0”を検索 ■■■
    if (TextUtils.isEmpty(str)) {
        // str is still empty here, because step 1 returned otherwise, so both fallback scans
        // always run.
        try {
            list = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (i in list) {
                if ("wlan0"==i?.getName()) {
                    RealmFlowFactory.trimTag("NetworkInterfaceUtil")
                    return "wlan0"
                }
            }
        } catch (e: Exception) {
            e.message
            RealmFlowFactory.trimTag("NetworkInterfaceUtil")
            // A second enumeration failure returns "wlan0" without trying "eth0".
            return "wlan0"
        }

        // ■■■ 4.NetworkInterface から"eth0"（イーサネット） を検索 ■■■
        if (TextUtils.isEmpty(str)) {
            try {
                list = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (i in list) {
                    if ("eth0"==i?.getName()) {
                        RealmFlowFactory.trimTag("NetworkInterfaceUtil")
                        return "eth0"
                    }
                }
            } catch (e: Exception) {
                // A failure in the "eth0" scan is swallowed, and the method falls through to the
                // "wlan0" default.
                e.message
                RealmFlowFactory.trimTag("NetworkInterfaceUtil")
            }

            if (TextUtils.isEmpty(str)) {
                str = "wlan0"
            }
        }
    }

    return str
}

@JvmStatic fun setRememberedName(str:String) {
    // Writes under an EnumSharedPreference key.
    SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.WifiInterfaceName, str)
}

@JvmStatic fun setRememberedTetheringName(str:String) {
    SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.WifiTetheringInterfaceName, str)
}

/**
 * Reads bytes up to a zero byte, and the terminator is consumed too. A buffer with no zero byte
 * ends in BufferUnderflowException.
 */
@JvmStatic fun readUTF8StringData(buffer: ByteBuffer): String {
    val lst = ArrayList<Byte>()
    var b = buffer.get()
    while (b.toInt() != 0) {
        lst.add(b)
        b = buffer.get()
    }
    // A zero first byte yields "" and consumes only that byte.
    if (lst.size==0) return ""
    AdbLog.traceDetail()
    val bytes=lst.toByteArray()
    val str = String(bytes, 0, bytes.size, Charset.forName("UTF-8"))
    AdbLog.information()
    return str
}

@JvmStatic fun readPtpStringData(buffer: ByteBuffer): String {
    // The length byte is read unsigned (0..255) and counts UTF-16 units including the terminator;
    // len 4 reads 8 bytes, which is 3 characters and the terminator.
    val len = (buffer.get().toInt() and 0x00ff)
    AdbLog.traceDetail()
    // A zero length consumes only the length byte.
    if (len ==0) return ""
    // The two terminator bytes are read with the characters and left out of the string, so len 1
    // yields an empty string.
    val bytes = ByteArray(len*2)
    // If fewer than len*2 bytes remain, the bulk get throws BufferUnderflowException and leaves
    // the position unchanged.
    buffer.get(bytes, 0, bytes.size)
    val str = String(bytes, 0, bytes.size - 2, Charset.forName("UTF-16LE"))
    AdbLog.information()
    return str
}

/**
 * Returns the state of an incomplete UTF-8 character ending with `bytes[index - 1..limit)`, or -1 if it cannot be completed.
 */
@JvmStatic fun incompleteStateFor(index: Int, limit: Int, bytes: ByteArray): Int {
    val b1 = bytes[index - 1]
    // limit - index is how many bytes follow the lead byte b1, which can be 0, 1 or 2.
    when (limit - index) {
        // A lead above 0xF4 (signed -12) can never begin a valid character, so it yields -1.
        // Otherwise the lead alone is the state.
        0 -> return if (b1 > -12) -1 else b1.toInt()
        1 -> return incompleteStateFor(b1.toInt(), bytes[index].toInt())
        2 -> {
            val b2 = bytes[index]
            val b3 = bytes[index + 1]
            // Continuation bytes must be at most 0xBF (signed -65). The state packs b1 into the
            // low byte, with b2 shifted by 8 and b3 by 16, combined by xor.
            return if (b1 <= -12 && b2 <= -65 && b3 <= -65) b1.toInt() xor (b2.toInt() shl 8) xor (b3.toInt() shl 16) else -1
        }
        else -> {
            // Callers only reach this with 0 to 2 trailing bytes.
            throw AssertionError()
        }
    }
}

@JvmStatic fun incompleteStateFor(b1: Int, b2: Int): Int {
    // This is the two-byte form of the state. It returns -1 if the lead exceeds 0xF4 or b2 is not
    // a continuation byte.
    val bo1 = if (b1 <= -12 && b2 <= -65) b1 xor (b2 shl 8) else -1
    return bo1
}


/**
 * Returns 0 if `bytes[index..limit)` is well-formed UTF-8, -1 if it is malformed, or the state of the incomplete character at its end otherwise.
 */
@JvmStatic fun partialIsValidUtf8(index: Int, limit: Int, bytes: ByteArray): Int {
    var i = index
    // Skips the ASCII prefix, since in signed bytes ASCII is exactly the non-negative values.
    while (i < limit && bytes[i] >= 0) {
        ++i
    }
    if (i >= limit) {
        return 0
    }
    while (i < limit) {
        val b1 = bytes[i++]
        if (b1 >= 0) {
            continue
        }
        // Values below -32 (0xE0) are two-byte leads or stray continuation bytes.
        if (b1 < -32) {
            // A two-byte lead at the very end is returned as its own state.
            if (i >= limit) {
                return b1.toInt()
            } else if (b1 < -62 || bytes[i++] > -65) {
                return -1
            }
        } else if (b1 < -16) {
            // A three-byte lead with fewer than two following bytes returns a state. The test
            // below rejects E0 followed by a byte under 0xA0, which is overlong, and ED followed
            // by a byte of 0xA0 or more, which is a surrogate.
            if (i >= limit - 1) {
                return incompleteStateFor(i, limit, bytes)
            } else if (bytes[i++] > -65
                        || (b1 == ((-32).toByte()) && bytes[i - 1] < -96)
                        || (b1 == ((-19).toByte()) && bytes[i - 1] >= -96)
                        || bytes[i++] > -65) {
                return -1
            }
        } else {
            // A four-byte lead with fewer than three following bytes returns a state instead.
            if (i >= limit - 2) {
                return incompleteStateFor(i, limit, bytes)
            } else if (bytes[i++] > -65
                        || (b1.toInt() shl 28) + (bytes[i - 1] + 112) shr 30 != 0
                        || bytes[i++] > -65
                        || bytes[i++] > -65) {
                // The shift test puts the lead's low nibble into bits 28 to 31 and adds the second
                // byte plus 112. A nonzero result after shr 30 rejects the sequence. For example,
                // F0 90 gives 0 and passes, F0 8F gives -1, and F4 90 gives 1.
                return -1
            }
        }
    }
    return 0
}

/**
 * The iterator walks a list view of the array, and its remove throws
 * UnsupportedOperationException.
 */
@JvmStatic fun <T> iterator(array: Array<T>): Iterator<T> = array.asList().iterator()

@JvmStatic fun formatTemplate(template: String, vararg args: Any?): String {
    // turn every argument into a string, tolerating failing toString() calls
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // Builds a class@hash fallback in the default Object.toString form, so one failing
                // argument cannot abort formatting.
                val objectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING,
                        "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        // Each placeholder takes one argument, and the search resumes after it. For example, "a %s
        // b %s" with the single argument 1 gives "a 1 b %s".
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template.substring(templateStart, placeholderStart))
        builder.append(args[i++])
        templateStart = placeholderStart + 2
    }
    // The rest of the template, including any unused placeholders, is appended verbatim.
    builder.append(template.substring(templateStart))

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        // Leftover arguments are listed in brackets, so "x=%s" with 1 and 2 gives "x=1 [2]".
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}
}
