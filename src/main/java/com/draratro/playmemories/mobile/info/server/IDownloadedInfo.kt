package com.draratro.playmemories.mobile.info.server

import java.io.Serializable

/**
 * 追加アプリ情報などを保持するクラス
 */
interface IDownloadedInfo {

    /**
     * 追加アプリ情報本体を返す
     */
    fun get(): Any

    /**
     * アイテムを設定する。
     * @param key アノンス解析により抽出したキー
     * @param value Key型の値に対応した独自型
     */
    fun setValue(key: EnumAnnounceItemKey?, value: Any?)

    /**
     * アイテムを設定する。
     * @param option アノンス解析により抽出したオプション
     * @param value Option型の値に対応した独自型
     */
    fun setValue(option: EnumAnnounceOption?, value: Serializable?)
}
