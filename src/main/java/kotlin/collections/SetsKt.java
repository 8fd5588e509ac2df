package kotlin.collections;

import android.os.Debug;

import io.realm.coroutines.RealmFlowFactory;

/**
 * The standard library's SetsKt facade, into which an optimizer merged the app's assertion helpers. It
 * stands first on the class path, so it extends the library's chain of parts (SetsKt___SetsKt) and keeps
 * every library member that the library and the program call through SetsKt (plus, setOf, ...: the
 * library's own, which the first commit's copy repeated).
 */
public class SetsKt extends SetsKt___SetsKt {
    public SetsKt() {
    }

    /**
     * Checks that [i] is not negative.
     */
    public static void isAtLeast0(int i) {
        // Only a negative value reaches the trimTag call; nothing is thrown and nothing is returned
        // either way.
        if (i >= 0) {
            return;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    /**
     * Returns whether [b] is false.
     */
    public static boolean isFalse(boolean b) {
        if (!b) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        return false;
    }

    /**
     * Checks that [i] is positive.
     */
    public static void isPositive(int i) {
        if (i > 0) {
            return;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    /**
     * Returns whether [b] is true.
     */
    public static boolean isTrue(boolean b) {
        if (b) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        return false;
    }

    /**
     * Returns whether [obj] is not null; otherwise passes [tag] on.
     */
    public static boolean isNotNull(Object obj, String tag) {
        if (obj != null) {
            return true;
        }
        RealmFlowFactory.trimTag(tag);
        return false;
    }


    /**
     * Returns whether [obj] is null.
     */
    public static boolean isNull(Object obj) {
        if (obj == null) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        return false;
    }

    /**
     * Returns whether [obj] is not null.
     */
    public static boolean isNotNull(Object obj) {
        if (obj != null) {
            return true;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        return false;
    }

    /**
     * Checks that [obj] is not null.
     */
    public static void isNotNullThrow(Object obj) {
        if (obj != null) {
            return;
        }
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        // This throws only while a debugger is attached, so without one a null argument simply
        // returns.
        throwAssertionError();
    }


    /**
     * Marks a place that should never be reached.
     */
    public static void shouldNeverReachHere() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    /**
     * Marks a place that should never be reached; the form that SignInActivity calls.
     */
    public static void shouldNeverReachHere$1() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    /**
     * Marks a place that should never be reached, with assertion.
     */
    public static void shouldNeverReachHereWithAssertion() {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
        throwAssertionError();
    }

    /**
     * Throws an assertion error while a debugger is connected.
     */
    public static void throwAssertionError() {
        // With no debugger attached this returns normally, and callers carry on past the failed check.
        if (Debug.isDebuggerConnected()) {
            throw new AssertionError("Unfortunately, an error has occurred. See the stack trace for details.");
        }
    }

}
