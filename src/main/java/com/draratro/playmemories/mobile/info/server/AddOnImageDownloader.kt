package com.draratro.playmemories.mobile.info.server

import com.draratro.playmemories.mobile.database.realm.AddOnInfoObject

/**
 * 追加アプリ情報の画像を取得する
 */
class AddOnImageDownloader(downloadedAddOnList: ArrayList<IDownloadedInfo>, listener: NewsServerListener) {

    /**
     * ダウンロード状態を監視するインスタンス
     */
    val mCallback = AddOnImageDownloaderCallback(this)
    /**
     * アノンス取得状態を通知するインスタンス
     */
    val mListener = listener

    /**
     * ダウンロードするリソースURLをキーとする画像ハンドルのハッシュマップ
     */
    val mImages = HashMap<String, AddOnInfoObject>()
}
