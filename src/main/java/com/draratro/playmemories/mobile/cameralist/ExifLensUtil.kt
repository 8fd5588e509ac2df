/*
 * Holds a process-wide nullable ClientDb, exposed to Java as a static field.
 */
package com.draratro.playmemories.mobile.cameralist

import com.draratro.playmemories.mobile.database.ClientDb

object ExifLensUtil {
    @JvmField
    var clientDb: ClientDb? = null
}
