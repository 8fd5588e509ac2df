@file:JvmName("XmpRatingKt")

package kotlin.collections

import com.adobe.internal.xmp.XMPConst
import com.adobe.internal.xmp.impl.XMPMetaImpl

/**
 * The picture's rating (xmp:Rating), in the property form the app's Kotlin files read it from the
 * XMP metadata (`xmpMeta.propertyInteger`). Without one it throws NullPointerException, as the
 * library's Integer unboxed would; the callers catch it.
 */
val XMPMetaImpl.propertyInteger: Int
    get() = getPropertyInteger(XMPConst.NS_XMP, "Rating")
