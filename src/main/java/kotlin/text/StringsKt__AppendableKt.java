package kotlin.text;

import com.draratro.playmemories.mobile.utility.AdbLogFormat;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * The base of the standard library's StringsKt facade, into which an optimizer merged the app's trace
 * logging. It stands first on the class path, so it keeps the library's members that StringsKt's callers
 * reach through inheritance. The logging calls only work out their tag: this build writes no log.
 */
public class StringsKt__AppendableKt {
    public StringsKt__AppendableKt() {
    }

    public static <T extends Appendable> T appendRange(T appendable, CharSequence value, int startIndex, int endIndex) {
        try {
            appendable.append(value, startIndex, endIndex);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return appendable;
    }

    public static <T extends Appendable> T append(T appendable, CharSequence... value) {
        try {
            for (CharSequence item : value) {
                appendable.append(item);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return appendable;
    }

    public static <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) {
        try {
            if (transform != null) {
                appendable.append(transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                appendable.append((CharSequence) element);
            } else if (element instanceof Character) {
                appendable.append((Character) element);
            } else {
                appendable.append(String.valueOf(element));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void trace(Object... args) {
        tag();
    }

    public static void trace$1() {
        tag();
    }

    public static void trace1() {
        tag();
    }

    public static void anonymousTrace$1(String text) {
        tag();
    }

    public static void anonymousTrace(String text) {
        tag();
    }

    public static void debug() {
        tag();
    }

    public static void information() {
        tag();
    }

    public static void verbose() {
        tag();
    }

    public static void warning() {
        tag();
    }

    /** The tag of the class that called the logging method: the frame after this one and the caller's. */
    private static String tag() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        int index = 0;
        while (index < stack.length && !stack[index].getClassName().equals(StringsKt__AppendableKt.class.getName())) {
            index++;
        }
        // the first frame of this class is tag(), the second the logging method; the one after is its caller
        return index + 2 < stack.length ? AdbLogFormat.trimTag(AdbLogFormat.getClassName(stack[index + 2])) : "";
    }
}
