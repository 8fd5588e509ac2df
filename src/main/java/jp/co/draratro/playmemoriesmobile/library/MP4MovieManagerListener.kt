package jp.co.draratro.playmemoriesmobile.library

import android.net.Uri

/**
 * MP4動画と音声をトリミングするI/Fです。
 *
 */
interface MP4MovieManagerListener {
    /**
     * スマートリモートのTrim 転送を中断します。
     * 本関数は trimRemoteVideo を実行中に別スレッドで実行されることを想定しています。
     */
    fun cancelTrimRemoteVideo()

    /**
     * スマートリモートの動画のメタデータを一時ファイルとしてローカルに保存します。
     * このメソッドはトリミングする前に呼ぶ必要があります。
     *
     * @param[videoClip]  VideoClip インスタンス
     * @return 成功した場合は true、失敗した場合は false
     */
    fun createMetadataCache(videoClip: IVideoClip): Boolean

    /**
     * ライブラリが保持する一時ファイルを削除します。
     * null の場合は全ての一時ファイルを削除します。
     *
     * @param[videoClip]  VideoClip インスタンス
     */
    fun deleteMetadataCache(videoClip: IVideoClip? = null)

    /**
     * ローカルの動画情報を取得します。
     *
     * @param[fileUri] 取得する動画ファイルのUri
     */
    fun getLocalVideoInfo(fileUri: Uri): VideoInfo

    /**
     * スマートリモートの VideoClip インスタンスに対応するローカル（Caché File）の動画情報を返します。
     *
     * @param[videoClip]  VideoClip インスタンス
     */
    fun getRemoteVideoInfo(videoClip: IVideoClip): VideoInfo

    /**
     * ローカルの動画ファイルをトリムします。
     *
     * @param[limitation] 出力動画のサイズ指定キーワード。
     * @param[inputFileUri]  入力ファイルのUri
     * @param[outputFileUri] 出力ファイルのUri
     * @param[startTime]  トリム開始位置 (ms)
     * @param[endTime]    トリム終了位置 (ms)
     * @param[length] 書き出すファイルサイズ指定
     * @param[uniqueId] Unique id set in extended header
     */
    fun trimLocalVideo(
        limitation: String,
        inputFileUri: Uri,
        outputFileUri: Uri,
        startTime: Int,
        endTime: Int,
        middleTime: Int,
        length: Int,
        uniqueId: Long
    ): String

    /**
     * ビデオクリップをトリムします。
     *
     * @param[limitation]  出力動画のサイズ指定キーワード。
     * @param[videoClip]  VideoClip インスタンス
     * @param[outputFileUri]  書き出し先を表すUri
     * @param[startTime]  トリム開始位置 (ms)
     * @param[endTime]    トリム終了位置 (ms)
     * @param[progressListener]   進捗状態リスナー
     * @param[length] 書き出すファイルサイズ指定
     * @param[uniqueId] Unique id set in extended header
     */
    fun trimRemoteVideo(
        limitation: String,
        videoClip: IVideoClip,
        outputFileUri: Uri,
        startTime: Int,
        endTime: Int,
        middleTime: Int,
        length: Int,
        progressListener: ITransferProgressListener,
        uniqueId: Long
    ): String
}
