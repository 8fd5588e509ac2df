@file:JvmName("SetsKt")

package kotlin.collections

import android.os.Debug
import com.google.zxing.oned.rss.RSSUtils

/**
 * Checks that [i] is not negative.
 */
fun isAtLeast0(i:Int){
    // Only a negative value reaches the trimTag call; nothing is thrown and nothing is returned
    // either way.
    if(i>=0){
        return
    }
    RSSUtils.trimTag(RSSUtils.getClassName())
}
/**
 * Returns whether [b] is false.
 */
fun isFalse(b: Boolean):Boolean{
    if(!b){
        return true
    }
    RSSUtils.trimTag(RSSUtils.getClassName())
    return false
}
/**
 * Checks that [i] is positive.
 */
fun isPositive(i:Int):Unit{
    if(i>0){
        return
    }
    RSSUtils.trimTag(RSSUtils.getClassName())
}
/**
 * Returns whether [b] is true.
 */
fun isTrue(b: Boolean):Boolean{
    if(b){
        return true
    }
    RSSUtils.trimTag(RSSUtils.getClassName())
    return false
}
/**
 * Returns whether [obj] is not null; otherwise passes [tag] on.
 */
fun isNotNull(obj:Any?,tag:String):Boolean {
    if(obj!=null){
        return true
    }
    RSSUtils.trimTag(tag)
    return false
}

/**
 * Returns a set containing all elements of this set and the given [element].
 */
fun <T : Any?> Set<T>.plus(element: T): LinkedHashSet<T> {
    // Capacity is requested for one more than the current size, and the new element iterates last;
    // a duplicate element leaves the result the same size as this set.
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}

/**
 * Returns whether [obj] is null.
 */
fun isNull(obj:Any?):Boolean {
    if (obj==null){
        return true
    }
    RSSUtils.trimTag(RSSUtils.getClassName())
    return false
}

/**
 * Returns whether [obj] is not null.
 */
fun isNotNull(obj:Any?):Boolean {
    if(obj!=null){
        return true
    }
    RSSUtils.trimTag(RSSUtils.getClassName())
    return false
}
/**
 * Checks that [obj] is not null.
 */
fun isNotNullThrow(obj:Any?){
    if(obj!=null){
        return
    }
    RSSUtils.trimTag(RSSUtils.getClassName())
    // This throws only while a debugger is attached, so without one a null argument simply
    // returns.
    throwAssertionError()
}

/**
 * Returns a set containing all elements of this set and the given [elements].
 *
 * The returned set preserves the element iteration order of the original collection.
 */
public fun <T : Any?> Set<T>.plus(elements: Iterable<T>): LinkedHashSet<T> {
    // A plain Iterable has no known size, so twice this size is reserved instead; for example 3
    // elements plus a 4-element list reserve room for 7.
    val result = LinkedHashSet<T>(mapCapacity(if (elements is Collection<T>) this.size + elements.size else this.size * 2))

    result.addAll(this)
    result.addAll(elements)
    return result
}

/**
 * Marks a place that should never be reached.
 */
fun shouldNeverReachHere(){
    RSSUtils.trimTag(RSSUtils.getClassName())
}

/**
 * Marks a place that should never be reached, with assertion.
 */
fun shouldNeverReachHereWithAssertion() {
    RSSUtils.trimTag(RSSUtils.getClassName())
    throwAssertionError()
}

/**
 * Throws an assertion error while a debugger is connected.
 */
fun throwAssertionError(){
    // With no debugger attached this returns normally, and callers carry on past the failed check.
    if(Debug.isDebuggerConnected()) {
        throw AssertionError("Unfortunately, an error has occurred. See the stack trace for details.")
    }
}

/**
 * Returns a set containing only the specified element.
 */
public fun <T> setOf(element: T): Set<T> = java.util.Collections.singleton(element)
