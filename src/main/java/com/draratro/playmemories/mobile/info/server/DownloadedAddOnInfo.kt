/*
 * Builds one AddOnInfoObject from items parsed out of an announcement, and get() hands it out. One
 * setValue overload maps item keys to fields and the other maps options to fields. Both ignore
 * null values, send any value that is not a String to AdbAssert.shouldNeverReachHere, and only
 * write debug output for keys or options they do not handle.
 */
package com.draratro.playmemories.mobile.info.server

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.database.realm.AddOnInfoObject

import java.io.Serializable

/**
 * ダウンロードしたアプリの情報（マルチプル）を保持するクラス
 */
class DownloadedAddOnInfo: IDownloadedInfo {

    /**
     * AddOnInfoObjectのインスタンスを返す。
     * @return AddOnInfoObjectのインスタンス
     */
    override fun get(): Any {
        // Each call returns the same instance, so setValue calls made after get still change the
        // object the caller holds.
        return mAddOnInfo
    }

    /**
     * 追加アプリ情報から抽出したアイテムをRealmに設定する
     * @param key アノンス解析により抽出したキー
     * @param value Key型の値に対応した独自型
     */
    override fun setValue(key: EnumAnnounceItemKey?, value: Any?) {
        trace()
        // A null value leaves the field as it was; a repeated key with a non-null value overwrites
        // the earlier one.
        if (value == null) return
        // A null key falls through to the else branch, which logs the text null, because toString
        // on a nullable receiver yields that string.
        when (key) {
            EnumAnnounceItemKey.Title -> if (value is String) mAddOnInfo.apply { title = value } else AdbAssert.shouldNeverReachHere(value.toString())
            EnumAnnounceItemKey.ContentURL -> if (value is String) mAddOnInfo.apply { contentUrl = value } else AdbAssert.shouldNeverReachHere(value.toString())
            EnumAnnounceItemKey.Description -> if (value is String) mAddOnInfo.apply { description = value } else AdbAssert.shouldNeverReachHere(value.toString())
            EnumAnnounceItemKey.ImageURL -> if (value is String) mAddOnInfo.apply { imageUrl = value } else AdbAssert.shouldNeverReachHere(value.toString())
            else -> key.toString().debug()
        }
    }

    /**
     * 追加アプリ情報から抽出したアイテムをRealmに設定する
     * @param option アノンス解析により抽出したオプション
     * @param value Option型の値に対応した独自型
     */
    override fun setValue(option: EnumAnnounceOption?, value: Serializable?) {
        trace()
        // As with item keys, a null value changes nothing, and a later non-null value for the same
        // option replaces the earlier one.
        if (value == null) return
        when (option) {
            // The AddonImageURL option fills addOnImageUrl, which is separate from the ImageURL key
            // that fills imageUrl. The image callback tells the two apart by these fields.
            EnumAnnounceOption.AddonImageURL -> if (value is String) mAddOnInfo.apply { addOnImageUrl = value } else AdbAssert.shouldNeverReachHere(value.toString())
            EnumAnnounceOption.StoreURL -> if (value is String) mAddOnInfo.apply { storeUrl = value } else AdbAssert.shouldNeverReachHere(value.toString())
            EnumAnnounceOption.SchemeOrPackage -> if (value is String) mAddOnInfo.apply { schemeOrPackage = value } else AdbAssert.shouldNeverReachHere(value.toString())
            else -> option.toString().debug()
        }
    }

    /**
     * ダウンロードした追加アプリの情報
     */
    private val mAddOnInfo = AddOnInfoObject()
}
