/*
 * Reads video information from MP4 files and trims them through native functions in a JNI library,
 * handing them raw file descriptors from content Uris or from a per-clip cache file. For remote
 * clips, createMetadataCache must run first: native fetchMetaData writes into a new file in the
 * app cache directory, and on success its path goes into tempFileMap. getRemoteVideoInfo and
 * trimRemoteVideo later reopen that file read-only. Video info is built from two ints from
 * getMovieInformation, plus shot marks read from the non-real-time XML metadata, with their frame
 * counts converted natively to milliseconds. Remote trimming passes its state through
 * TransportManager fields, which are set before the native trim and cleared in finally.
 */
package jp.co.draratro.playmemoriesmobile.library

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import jp.co.draratro.playmemoriesmobile.library.common.models.NonRealTimeMetadata
import jp.co.draratro.playmemoriesmobile.library.common.utilities.NrtMetadataEditor
import jp.co.draratro.playmemoriesmobile.library.common.utilities.XmlParser

/**
 * MP4動画と音声をトリミングするクラスです。
 *
 * @param context アプリケーションコンテキスト
 */
class MP4MovieManager(private val context: Context) : MP4MovieManagerListener {
    /**
     * Runs when the class is initialized, so the native library is loaded before any external
     * function below can be called.
     */
    companion object {
        init {
            System.loadLibrary("native-lib")
        }

        /**
         * Mode strings passed to ContentResolver.openFileDescriptor: read-only for inputs,
         * read-write for trim outputs.
         */
        private const val FileRead = "r"
        private const val FileReadWrite = "rw"
    }

    /**
     * Maps each clip to the absolute path of its cache file, matching clips by their equals and
     * hashCode. An entry is added only after fetchMetaData succeeds.
     */
    private val tempFileMap = hashMapOf<IVideoClip, String>()

    /**
     * ライブラリが保持する一時ファイルを全て削除します。
     */
    private fun deleteAllTempFiles() {
        // Delete results are ignored, and the map is emptied even if some files could not be
        // removed.
        for (filePath in tempFileMap.values) {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
        }
        tempFileMap.clear()
    }

    /**
     * ライブラリが保持する一時ファイルを削除します。
     *
     * @param[videoClip]  VideoClip インスタンス
     * @return 成功した場合は true、失敗した場合は false
     */
    private fun deleteTempFile(videoClip: IVideoClip): Boolean {
        // The entry is removed before the file check, so a path whose file is already gone is
        // still dropped and the call returns false.
        val filePath = tempFileMap.remove(videoClip)
        return if (filePath != null) {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * すでに VideoClip に対する一時ファイルが生成されているか調べます。
     *
     * @param[videoClip]  VideoClip インスタンス
     * @return 一時ファイルが存在する場合はtrue、それ以外は false
     */
    private fun existsTempFileFor(videoClip: IVideoClip): Boolean {
        // Returns false for a stale entry whose file has been deleted from disk.
        val filePath = tempFileMap[videoClip]
        return if (filePath != null) {
            val file = File(filePath)
            file.exists()
        } else {
            false
        }
    }

    /**
     * Returns a raw descriptor detached from its ParcelFileDescriptor, so the caller owns it and
     * must pass it to closeFd. Returns -1 when the resolver is null, openFileDescriptor returns
     * null, or an IOException (including FileNotFoundException) is thrown.
     */
    private fun getFd(uri: Uri, mode: String): Int {
        try {
            context.contentResolver?.apply {
                return openFileDescriptor(uri, mode)?.detachFd() ?: -1
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * adoptFd wraps the raw descriptor again so that close releases it. Negative values such as -1
     * from getFd are skipped.
     */
    private fun closeFd(fd: Int) {
        if (fd >= 0) {
            ParcelFileDescriptor.adoptFd(fd).close()
        }
    }

    /**
     * Keeps only essence marks flagged as shot mark 1 or 2 that have a non-null value. All frame
     * counts are then converted in one native call, so the result has either every time filled in
     * or, on failure, no marks at all. With no KLV packet table the list is empty.
     */
    private fun getShotMarkList(fd: Int, nrt: NonRealTimeMetadata): MutableList<ShotMarkInfo> {
        val shotMarkList = mutableListOf<ShotMarkInfo>()
        nrt.klvPacketTable?.let { klvPacketTable ->
            for (essenceMark in klvPacketTable.essenceMarkList) {
                if (essenceMark.isShotMark1 || essenceMark.isShotMark2) {
                    essenceMark.value?.let { shotMarkList.add(ShotMarkInfo(it, essenceMark.frameCount)) }
                }
            }
            // Parallel arrays: marks at frames 30 and 90 give frameCountList [30, 90], and the
            // native call fills timeList at the same indices.
            val frameCountList = IntArray(shotMarkList.size) { i -> shotMarkList[i].frameCount }
            val timeList = IntArray(frameCountList.size)
            if (convertFrameToTime(fd, frameCountList, timeList)) {
                for (i in shotMarkList.indices) {
                    shotMarkList[i].timeMillis = timeList[i]
                }
            } else {
                shotMarkList.clear()
            }
        }
        return shotMarkList
    }

    private fun getVideoInfo(fd: Int): VideoInfo {
        val movieInfo = IntArray(2)
        // The returned String is ignored; only the two ints written into movieInfo are used.
        getMovieInformation("", "", fd, movieInfo)
        return VideoInfo(movieInfo[0], movieInfo[1])
    }

    /**
     * Returns null when the clip has no entry, and throws FileNotFoundException when a path is
     * recorded but the file is gone. The caller closes the returned descriptor.
     */
    @Throws(FileNotFoundException::class)
    private fun openTempFile(videoClip: IVideoClip): ParcelFileDescriptor? {
        val filePath = tempFileMap[videoClip] ?: return null
        return ParcelFileDescriptor.open(File(filePath), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    private fun readNrtMetadata(fd: Int): NonRealTimeMetadata? {
        val nrtXml = getNrtMetaData(fd)
        val doc = XmlParser.readXml(nrtXml) ?: return null
        return NonRealTimeMetadata(doc)
    }

    /**
     * srcVideoClip is set by createMetadataCache and trimRemoteVideo. After a remote trim finishes
     * it is null, and this call does nothing.
     */
    override fun cancelTrimRemoteVideo() {
        TransportManager.srcVideoClip?.cancel()
    }

    override fun createMetadataCache(videoClip: IVideoClip): Boolean {
        // An existing cache file for the clip is deleted first, so each call starts from an empty
        // file.
        if (existsTempFileFor(videoClip)) {
            deleteMetadataCache(videoClip)
        }

        var isSucceeded = false
        try {
            val tempFilePath = "${context.cacheDir.absolutePath}/${System.currentTimeMillis()}.mp4"
            FileOutputStream(tempFilePath).use { fos ->
                TransportManager.cacheFileFd = ParcelFileDescriptor.dup(fos.fd).detachFd()
                TransportManager.srcVideoClip = videoClip
                isSucceeded = fetchMetaData(videoClip)
                if (isSucceeded) {
                    tempFileMap[videoClip] = tempFilePath
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return isSucceeded
        }

        return isSucceeded
    }

    override fun deleteMetadataCache(videoClip: IVideoClip?) {
        if (videoClip == null) {
            deleteAllTempFiles()
        } else {
            if (tempFileMap.containsKey(videoClip)) {
                deleteTempFile(videoClip)
            }
        }
    }

    /**
     * One descriptor serves all three native reads in turn. finally closes it even if a read
     * throws.
     */
    override fun getLocalVideoInfo(fileUri: Uri): VideoInfo {
        val fd = getFd(fileUri, FileRead)
        try {
            val videoInfo = getVideoInfo(fd)
            val nrt = readNrtMetadata(fd)
            if (nrt != null) {
                val shotMarkList = getShotMarkList(fd, nrt)
                videoInfo.shotMarkList.addAll(shotMarkList)
            }
            return videoInfo
        } finally {
            closeFd(fd)
        }
    }

    /**
     * it.fd is read without detaching, so it.close() releases the descriptor. With no cache entry
     * the result is VideoInfo(-1, -1), while a missing cache file makes openTempFile throw
     * FileNotFoundException.
     */
    override fun getRemoteVideoInfo(videoClip: IVideoClip): VideoInfo {
        openTempFile(videoClip)?.let {
            val videoInfo = getVideoInfo(it.fd)
            val nrt = readNrtMetadata(it.fd)
            if (nrt != null) {
                val shotMarkList = getShotMarkList(it.fd, nrt)
                videoInfo.shotMarkList.addAll(shotMarkList)
            }
            it.close()
            return videoInfo
        }
        return VideoInfo(-1, -1)
    }

    override fun trimLocalVideo(
        limitation: String,
        inputFileUri: Uri,
        outputFileUri: Uri,
        startTime: Int,
        endTime: Int,
        middleTime: Int,
        length: Int,
        uniqueId: Long
    ): String {
        // Set on the shared editor before trimVideo runs, so the trim uses this call's id.
        NrtMetadataEditor.uniqueId = uniqueId
        val inFd = getFd(inputFileUri, FileRead)
        val outFd = getFd(outputFileUri, FileReadWrite)
        try {
            return trimVideo(limitation, startTime, endTime, middleTime, length,
                inFd,
                outFd,
                false)
        } finally {
            // As in trimRemoteVideo, outFd is left open here.
            closeFd(inFd)
        }
    }

    override fun trimRemoteVideo(
        limitation: String,
        videoClip: IVideoClip,
        outputFileUri: Uri,
        startTime: Int,
        endTime: Int,
        middleTime: Int,
        length: Int,
        progressListener: ITransferProgressListener,
        uniqueId: Long
    ): String {
        // Placed before the try, so a FileNotFoundException here reaches the caller instead of
        // being turned into text.
        val tempFd = openTempFile(videoClip) ?: return "Failed to open temp file."
        try {
            // If the resolver returns null, !! throws, and the catch below returns that exception
            // as text.
            val outFd = context.contentResolver.openFileDescriptor(outputFileUri, FileReadWrite)!!.detachFd()

            TransportManager.dstFileFd = outFd
            TransportManager.dstFileUri = outputFileUri
            TransportManager.progressListener = progressListener
            TransportManager.srcVideoClip = videoClip
            NrtMetadataEditor.uniqueId = uniqueId

            var result = trimVideo(limitation, startTime, endTime, middleTime, length, tempFd.fd, outFd, true)
            // Strips a single trailing newline, so "OK\n" becomes "OK". An empty result makes
            // lastIndex -1, and the resulting exception is returned as text by the catch.
            if (result[result.lastIndex] == '\n') {
                result = result.substring(0, result.lastIndex)
            }
            return result
        } catch (e: Exception) {
            return "$e"
        } finally {
            // Reset on every exit path, so a later cancel or trim never sees this call's
            // descriptor, Uri, listener or clip.
            TransportManager.dstFileFd = -1
            TransportManager.dstFileUri = null
            TransportManager.progressListener = null
            TransportManager.srcVideoClip = null
            tempFd.close()
        }
    }


    /**
     * Fills timeList index for index from frameCountList and returns false on failure.
     */
    private external fun convertFrameToTime(fd: Int, frameCountList: IntArray, timeList: IntArray): Boolean

    private external fun fetchMetaData(videoClip: IVideoClip): Boolean

    private external fun getMovieInformation(inFileUrl: String, inFilePath: String, fd: Int, movieInfo: IntArray): String

    private external fun getNrtMetaData(fd: Int): String

    private external fun trimVideo(
        limit: String,
        startTime: Int,
        endTime: Int,
        middleTime: Int,
        specifiedSize: Int,
        inFd: Int,
        outFd: Int,
        isRemote: Boolean
    ): String
}
