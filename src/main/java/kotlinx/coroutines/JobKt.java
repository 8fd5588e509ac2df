package kotlinx.coroutines;

import io.realm.coroutines.RealmFlowFactory;

/**
 * The app's log-tag helper under the coroutines library's JobKt name, which an optimizer gave it (the
 * coroutines library itself is not on the class path).
 */
public final class JobKt {
    private JobKt() {
    }

    public static String trimTag(String tag) {
        return RealmFlowFactory.trimTag(tag);
    }
}
