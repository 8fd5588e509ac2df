package okhttp3;

import com.draratro.playmemories.mobile.common.Serializer;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The app's Serializer and trace calls under a name an optimizer gave them. The file is named by the
 * unboxed Serializer.EnumFileName: 1 is its first constant (UserProfileSettingData), 9 its ninth.
 */
public final class EventListener$2 {
    private EventListener$2() {
    }

    public static Object deserialize(int fileName) {
        return Serializer.deserialize(Serializer.EnumFileName.values()[fileName - 1]);
    }

    public static void serialize(int fileName, Object object) {
        Serializer.serialize(object, Serializer.EnumFileName.values()[fileName - 1]);
    }

    public static void trace(Object... args) {
        StringsKt__AppendableKt.trace(args);
    }

    public static void trace$1() {
        StringsKt__AppendableKt.trace$1();
    }
}
