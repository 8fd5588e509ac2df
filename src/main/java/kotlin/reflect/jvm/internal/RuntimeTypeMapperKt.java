package kotlin.reflect.jvm.internal;

import java.util.regex.Pattern;

/**
 * The camera-application check of the WebAPI version handshake, under the name an optimizer gave its class.
 */
public final class RuntimeTypeMapperKt {
    private static final Pattern APPLICATION_TAG = Pattern.compile("^[A-Za-z]+/[0-9.]+$");

    private RuntimeTypeMapperKt() {
    }

    /** True when one word of the name the camera reports is an application tag with its version, such as "SR/2.0". */
    public static boolean isSupportedApplicationName(String name) {
        if (name == null) {
            return false;
        }
        for (String word : name.split(" ")) {
            if (APPLICATION_TAG.matcher(word).find()) {
                return true;
            }
        }
        return false;
    }
}
