package kotlin;

import com.draratro.playmemories.mobile.analytics.app.TetheringMultiTracker;
import com.draratro.playmemories.mobile.common.DisplayMetrixes;

import kotlin.jvm.functions.Function0;

/**
 * The base of the standard library's LazyKt facade, into which an optimizer merged the app's tethering
 * multi-camera tracker and display metrics. It stands first on the class path, so it keeps the library's
 * lazy() members that LazyKt's callers reach through inheritance; the tracker's session and
 * endMultiSession() it inherits from TetheringMultiTracker, and the display metrics are DisplayMetrixes'.
 */
public class LazyKt__LazyJVMKt extends TetheringMultiTracker {
    public LazyKt__LazyJVMKt() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazyImpl<>(initializer, null);
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        switch (mode) {
            case SYNCHRONIZED:
                return new SynchronizedLazyImpl<>(initializer, null);
            case PUBLICATION:
                return new SafePublicationLazyImpl<>(initializer);
            case NONE:
                return new UnsafeLazyImpl<>(initializer);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static <T> Lazy<T> lazy(Object lock, Function0<? extends T> initializer) {
        return new SynchronizedLazyImpl<>(initializer, lock);
    }

    public static boolean isPhone() {
        return DisplayMetrixes.isPhone();
    }

    public static float getDensity() {
        return DisplayMetrixes.getDensity();
    }

    public static int dpToPixel(int dp) {
        return DisplayMetrixes.dpToPixel(dp);
    }
}
