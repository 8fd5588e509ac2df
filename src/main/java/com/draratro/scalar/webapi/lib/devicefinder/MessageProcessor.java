/*
 * Builds SSDP M-SEARCH requests and parses the header block of SSDP messages into a map from
 * lower-cased header name to every value seen for it. Helper methods then pull out single values,
 * the max-age from a Cache-Control value and the uuid part of a USN. All members are static, and
 * the fixed request prefix is built once at class load.
 */
package com.draratro.scalar.webapi.lib.devicefinder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MessageProcessor {
    private static final String FIXED_MESSAGE;
    private static final String TAG;

    static {
        TAG = "MessageProcessor";
    }

    static {
        // Request line plus fixed HOST and MAN headers, each ending in CRLF; createMessage adds
        // MX, ST and the blank line.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("M-SEARCH * HTTP/1.1");
        stringBuilder.append("\r\n");
        stringBuilder.append("HOST: 239.255.255.250:1900");
        stringBuilder.append("\r\n");
        stringBuilder.append("MAN: \"ssdp:discover\"");
        stringBuilder.append("\r\n");
        FIXED_MESSAGE = stringBuilder.toString();
    }

    private MessageProcessor() {
    }

    /**
     * A repeated header name gets another entry in its list, in arrival order, so no stored list
     * is ever empty.
     */
    private static void appendToHeaderContainer(String name, String value, Map<String, List<String>> map) {
        List<String> strList = (List) map.get(name);
        if (strList == null) {
            strList = new ArrayList<>();
            map.put(name, strList);
        }
        strList.add(value.trim());
    }

    public static byte[] createMessage(int mx, String st) throws UnsupportedEncodingException {
        // For mx=3 and st="ssdp:all" this ends with "MX: 3\r\nST: ssdp:all\r\n\r\n"; the empty
        // line closes the request.
        String message = FIXED_MESSAGE + "MX: " + mx + "\r\n" + "ST: " + st + "\r\n" + "\r\n";
        DFLogger.v("message: " + message);
        return message.getBytes("UTF-8");
    }

    /**
     * Matches names case-insensitively and returns the first value of the first matching entry, or
     * null if none matches.
     */
    public static String findFirstValue(Map<String, List<String>> fields, String key) {
        for (Map.Entry<String, List<String>> entry : fields.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) {
                return (String) ((List) entry.getValue()).get(0);
            }
        }
        return null;
    }

    /**
     * Recognises only a value that begins with max-age=, in any case. "MAX-AGE=30" gives 30, while
     * "no-cache, max-age=5" and "max-age= 30" both give -1.
     */
    public static int findMaxAgeFromCacheControl(String cacheControl) {
        int maxAge = -1;
        if (cacheControl == null) {
            return -1;
        }
        String field = cacheControl.toLowerCase(Locale.US);
        if (field.startsWith("max-age=")) {
            String maxAgeValue = cacheControl.substring("max-age=".length());
            try {
                maxAge = Integer.parseInt(maxAgeValue);
            } catch (NumberFormatException e) {
                DFLogger.w("Number format exception: " + cacheControl);
                return -1;
            }
        }
        return maxAge;
    }

    /**
     * Keeps the "uuid:" prefix and original case: "uuid:AB12::urn:x" gives "uuid:AB12". A USN not
     * starting with uuid: gives null.
     */
    public static String findUuidFromUSN(String usn) {
        if (usn == null) {
            return null;
        }
        String val = usn.toLowerCase(Locale.US);
        if (!val.startsWith("uuid:")) {
            return null;
        }
        String[] strArray = usn.split("::");
        if (strArray.length == 0) {
            return null;
        }
        return strArray[0];
    }

    /**
     * Skips the first line, which is the request or status line, and reads only up to the first
     * blank line; any body after it is ignored.
     */
    public static Map<String, List<String>> parseMessageHeaderFields(String message) {
        if (message == null) {
            return null;
        }
        Map<String, List<String>> headerMap = new HashMap();
        StringBuilder sb = new StringBuilder();
        String currentField = null;
        int headerLineStart = message.indexOf("\r\n");
        int headerBlockEnd = message.indexOf("\r\n\r\n");
        // No CRLF, no blank line, or a blank line right after the first line (as in "X\r\n\r\n")
        // gives an empty map rather than null.
        if (headerLineStart < 0 || headerBlockEnd < 0 || headerBlockEnd < headerLineStart + 2) {
            return headerMap;
        }
        // A folded line is joined to its field with its CRLF kept, and only the ends are trimmed
        // when it is stored. So "A: 1" followed by " 2" stores "1\r\n 2" under "a".
        for (String msgLine : message.substring(headerLineStart + 2, headerBlockEnd).split("\r\n")) {
            if (currentField != null) {
                // Folded continuation line belongs to the current field
                if (msgLine.startsWith(" ") || msgLine.startsWith("\t")) {
                    sb.append("\r\n");
                    sb.append(msgLine);
                    continue;
                } else {
                    appendToHeaderContainer(currentField, sb.toString(), headerMap);
                    sb.setLength(0);
                    currentField = null;
                }
            }
            if (!msgLine.startsWith(" ") && !msgLine.startsWith("\t")) {
                int index = msgLine.indexOf(":");
                // A line with no colon, or one starting with a colon, has no name and is skipped.
                // An indented line with no open field is dropped without a log.
                if (index <= 0) {
                    DFLogger.d(TAG, "Ignore invalid line - " + msgLine);
                } else {
                    currentField = msgLine.substring(0, index).toLowerCase(Locale.US);
                    sb.append(msgLine.substring(index + 1));
                }
            }
        }
        // Flushes the last field, which no following line closes.
        if (currentField != null) {
            appendToHeaderContainer(currentField, sb.toString(), headerMap);
        }
        return headerMap;
    }
}
