@file:JvmName("ShouldNeverReachHereKt")

package kotlin.collections

import io.realm.coroutines.RealmFlowFactory

/**
 * SetsKt.shouldNeverReachHere in the top-level form that Kotlin callers import
 * (`import kotlin.collections.shouldNeverReachHere`); a Java static of SetsKt can't be imported that way.
 */
fun shouldNeverReachHere() {
    RealmFlowFactory.trimTag(RealmFlowFactory.getClassName())
}

/** The same, in the form called on the message (`e.toString().shouldNeverReachHere()`). */
fun String.shouldNeverReachHere() {
    RealmFlowFactory.trimTag(RealmFlowFactory.getClassName())
}

/** The same, with the message its caller gives. */
@JvmName("shouldNeverReachHereWithMessage")
fun shouldNeverReachHere(message: String) {
    RealmFlowFactory.trimTag(RealmFlowFactory.getClassName())
}
