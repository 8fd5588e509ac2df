package com.google.android.material

import com.draratro.playmemories.mobile.common.ObjectUtil

/**
 * The hex text helper that an optimizer merged into Material's generated R.string; R itself is generated at
 * build time, so the helper stands here and RSSUtils imports this object under the name R.
 */
object RStrings {
    object string {
        @JvmStatic
        fun toHexString(value: Int): String = ObjectUtil.toHexString(value)

        @JvmStatic
        fun toHexString(value: Long): String = ObjectUtil.toHexString(value)
    }
}
