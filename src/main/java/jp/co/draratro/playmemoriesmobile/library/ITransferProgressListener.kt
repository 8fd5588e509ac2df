/*
 * Receives copy progress for a destination Uri as transferred and total counts.
 */
package jp.co.draratro.playmemoriesmobile.library

import android.net.Uri

interface ITransferProgressListener {
    fun onProgress(dstUri: Uri, transferred: Long, total: Long)
}
