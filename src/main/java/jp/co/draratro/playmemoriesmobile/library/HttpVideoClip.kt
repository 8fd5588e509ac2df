/*
 * Fetches a video over HTTP with blocking HttpURLConnection calls on the caller's thread. getSize
 * sends a HEAD request for the length, and read streams an inclusive byte range to the callback in
 * chunks of at most 8192 bytes before reporting onComplete. Each call opens and disconnects its
 * own connection, and cancel sets a flag that a running read checks.
 */
package jp.co.draratro.playmemoriesmobile.library

import java.io.DataInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

class HttpVideoClip(private val contentUrl: URL) : IVideoClip {

    companion object {
        private const val TAG = "HttpVideoClip"
    }

    private val isCanceled = AtomicBoolean(false)

    override fun cancel() {
        isCanceled.set(true)
    }

    override fun getSize(callback: IVideoClip.IGetSizeCallback) {
        var conn: HttpURLConnection? = null
        var result: Result<Long>
        try {
            conn = contentUrl.openConnection() as HttpURLConnection
            conn.connectTimeout = 3000
            conn.requestMethod = "HEAD"
            conn.connect()
            val responseCode = conn.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // contentLengthLong is -1 when the server sends no length, and that -1 is still
                // passed on as a success.
                result = Result.Success(conn.contentLengthLong)
            } else {
                result = Result.Error(Exception("HTTP responseCode = ${responseCode}"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result = Result.Error(e)
        } finally {
            conn?.disconnect()
        }
        callback.onComplete(result)
    }

    override fun read(
        start: Long,
        end: Long,
        callback: IVideoClip.IReadCallback,
        completeToDownloadMdat: Boolean
    ) {
        callback.toString()
        // Clears the flag at every start, so a cancel made before read begins has no effect.
        isCanceled.set(false)
        var conn: HttpURLConnection? = null
        try {
            conn = contentUrl.openConnection() as HttpURLConnection
            conn.connectTimeout = 3000
            conn.setRequestProperty("Range", "bytes=${start}-${end}")
            conn.connect()
            val responseCode = conn.responseCode
            // A 206 is accepted for any range, but a 200 only when start is 0, because a 200 body
            // begins at byte 0. For example, start=4096 with a 200 fails.
            if ((responseCode != HttpURLConnection.HTTP_OK || start != 0L) &&
                responseCode != HttpURLConnection.HTTP_PARTIAL
            ) {
                callback.onComplete(Result.Error(Exception("HTTP responseCode = ${responseCode}")))
                return
            }
            val dis = DataInputStream(conn.inputStream)
            val buffer = ByteArray(8192)
            var readTotal = 0L
            var readSize = dis.read(buffer)
            while (readSize != -1) {
                // Checked after each chunk arrives, so the chunk in hand is dropped rather than
                // delivered.
                if (isCanceled.get()) {
                    dis.close()
                    callback.onComplete(jp.co.draratro.playmemoriesmobile.library.Result.Canceled())
                    return
                }
                val byteBuf = ByteBuffer.wrap(buffer, 0, readSize)
                // Copies the chunk because the next dis.read overwrites the shared buffer.
                val data = ByteArray(readSize)
                byteBuf.get(data)
                callback.onRead(readTotal, readSize.toLong(), data)
                readTotal += readSize
                readSize = dis.read(buffer)
            }
            // The range is inclusive, so bytes 0-1023 must total 1024. A 200 body longer than the
            // range lands in the error branch.
            if (readTotal == end - start + 1) {
                callback.onComplete(Result.Success(readTotal))
            } else {
                callback.onComplete(Result.Error(Exception("Invalid read size. Expected=${end - start}, Actual=${readTotal}")))
            }
            dis.close()
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onComplete(Result.Error(e))
        } finally {
            conn?.disconnect()
        }
    }
}
