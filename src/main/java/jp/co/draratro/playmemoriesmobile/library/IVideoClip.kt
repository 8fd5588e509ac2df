/*
 * Abstracts a video source with cancellation, a size query and a ranged read that streams chunks
 * to onRead, all reporting results through callbacks.
 */
package jp.co.draratro.playmemoriesmobile.library

interface IVideoClip {

    interface IGetSizeCallback {
        fun onComplete(result: Result<Long>)
    }

    interface IReadCallback {
        fun onComplete(result: Result<Long>)
        fun onRead(offset: Long, readSize: Long, data: ByteArray)
    }

    fun cancel()
    fun getSize(callback: IGetSizeCallback)
    fun read(start: Long, end: Long, callback: IReadCallback,completeToDownloadMdat: Boolean)
}
