/*
 * Keeps the agreed and latest privacy-policy version numbers aligned between this app and its
 * partner apps. This app keeps them as strings in the "DATA_SHARE" SharedPreferences, and each
 * partner in EnumImagingEdgeApps is read and written through its content provider. getLatestPPInfo
 * merges all sources by taking the maximum of each number, with -1 meaning unknown. updatePPInfo
 * writes a holder back to every store, but only when no store already holds a higher value, and
 * getPrivacyPolicyInfo chains the two.
 */
package jp.co.draratro.imagingedgemobile.library.datashare.accessor

import android.content.ContentValues
import android.content.Context
import android.net.Uri

import jp.co.draratro.imagingedgemobile.library.datashare.EnumImagingEdgeApps
import jp.co.draratro.imagingedgemobile.library.datashare.pojo.PPInfoHolder
import jp.co.draratro.imagingedgemobile.library.datashare.util.Consts

class PPVersionAccessor(appContext: Context) : AbstractContentProviderAccessor(appContext) {

    /**
     * 自アプリと他アプリに格納されているプライバシー・ポリシーのバージョン番号を取得する
     *
     * @param appInfo 自アプリの情報
     * @return 自アプリと他アプリのプライバシー・ポリシーバージョン番号情報
     */
    fun getLatestPPInfo(appInfo: EnumImagingEdgeApps): PPInfoHolder {

        val ppInfo = PPInfoHolder()

        // SharedPreferencesから自アプリのプライバシーポリシーバージョンを取得する
        var agreedNum = -1
        // -1 stands for "no version stored", so any real version from another app replaces it in
        // the maximum below.
        var latestNum = -1

        val strAgreedPPVer = mAppContext
                .getSharedPreferences("DATA_SHARE", Context.MODE_PRIVATE)
                .getString("AGREED_PP_VERSION", null)
        if (strAgreedPPVer != null) {
            agreedNum = Integer.parseInt(strAgreedPPVer)
        }
        ppInfo.agreedPPVersion = agreedNum

        val strLatestPPVer = mAppContext
                .getSharedPreferences("DATA_SHARE", Context.MODE_PRIVATE)
                .getString("LATEST_PP_VERSION", null)
        if (strLatestPPVer != null) {
            latestNum = Integer.parseInt(strLatestPPVer)
        }
        ppInfo.latestPPVersion = latestNum

        // ContentProviderから他アプリのプライバシーポリシーバージョンを取得する
        for (otherApps in EnumImagingEdgeApps.values()) {
            // 自アプリは除外する
            if (otherApps == appInfo) {
                continue
            }

            val otherAppUri = otherApps.contentProviderUri
            // Only partner apps are consulted, and each value is the maximum across sources. For
            // example, own agreed 2, one partner 4 and another -1 give 4.
            if (mPartnerChecker.isPartner(mAppContext, otherApps.packageName)) {
                val tempAgreedNum = getVersion(otherAppUri, "agreed_pp_version")
                val tempdLatestNum = getVersion(otherAppUri, "latest_pp_version")
                if (agreedNum < tempAgreedNum) {
                    agreedNum = tempAgreedNum
                }
                if (latestNum < tempdLatestNum) {
                    latestNum = tempdLatestNum
                }
            }
        }

        // The two maxima are computed independently, so agreed and latest may come from different
        // apps.
        return PPInfoHolder(agreedNum, latestNum)
    }

    /**
     * プライバシーポリシーの現在のバージョン番号に応じて必要な情報を取得する
     *
     * @param appInfo 自アプリの情報
     * @return プライバシーポリシーの情報
     */
    fun getPrivacyPolicyInfo(appInfo: EnumImagingEdgeApps): PPInfoHolder {

        // 自アプリと他アプリに格納されているプライバシーポリシーバージョンの最新値を調べる
        val ppInfo = getLatestPPInfo(appInfo)

        // 有効なバージョン番号が得られた場合は、最新値を自アプリと他アプリ両方に反映する
        if (ppInfo.agreedPPVersion > -1 || ppInfo.latestPPVersion > -1) {
            // This is skipped when both values are -1, so nothing is written when no store has any
            // version.
            updatePPInfo(appInfo, ppInfo)
        }

        return ppInfo
    }

    /**
     * 指定したカラムからバージョンを取得する
     *
     * @param uri 取得する他アプリのuri
     * @param key PPのタイプ
     * @return 取得したversion
     */
    fun getVersion(uri: Uri, key: String): Int {
        var versionNum = -1

        // A null cursor from query leaves -1, and use closes the cursor, also on the early return
        // below.
        query(uri, arrayOf(key))?.use { cursor ->
            val columnIdx = cursor.getColumnIndex(key)
            // カラム名が見つからなかった
            if (columnIdx < 0) {
                // A missing column, a null value and non-numeric text all give -1, the same result
                // as an absent version.
                return versionNum
            }

            val strVer = cursor.getString(columnIdx)
            try {
                if (strVer != null) {
                    versionNum = Integer.parseInt(strVer)
                }
            } catch (ne: NumberFormatException) {
                // 数値でない場合は-1のまま
            }
        }
        return versionNum
    }

    /**
     * 自アプリと他アプリに格納されているプライバシー・ポリシーのバージョン番号を更新する
     *
     * @param holder 保持しているバージョン番号情報
     */
    fun updatePPInfo(appInfo: EnumImagingEdgeApps, holder: PPInfoHolder) {
        // Rereads every store instead of trusting the holder. For example, stored agreed 3 and
        // latest 5 with a holder of agreed 3 and latest 4 returns without writing, so this method
        // never lowers a stored value.
        val latestPP = getLatestPPInfo(appInfo)
        // 保持しているバージョンより新しいバージョンが格納されている場合は更新しない
        if (latestPP.agreedPPVersion > holder.agreedPPVersion
            || latestPP.latestPPVersion > holder.latestPPVersion) {
            return
        }

        // 自アプリと他アプリのバージョン を更新する
        for (otherApps in EnumImagingEdgeApps.values()) {
            val otherAppUri = otherApps.contentProviderUri

            // 自アプリは SharedPreferences に保存する
            if (otherApps.appName == appInfo.appName) {
                // agreedPPVer
                val agreedPPVer = holder.agreedPPVersion.toString()
                mAppContext
                    .getSharedPreferences("DATA_SHARE", Context.MODE_PRIVATE)
                    .edit()
                    .putString("AGREED_PP_VERSION", agreedPPVer)
                    .apply()

                // latestPPVer
                val latestPPVer = holder.latestPPVersion.toString()
                mAppContext
                    .getSharedPreferences("DATA_SHARE", Context.MODE_PRIVATE)
                    .edit()
                    .putString("LATEST_PP_VERSION", latestPPVer)
                    .apply()
                continue
            }

            // 他アプリは ContentProvider に保存する
            if (mPartnerChecker.isPartner(mAppContext, otherApps.packageName)) {
                // The query acts only as a probe: a provider that returns no cursor is skipped,
                // and the cursor is closed at once because only its existence matters.
                val cursor = query(otherAppUri, Consts.PP_INFO_CURSOR_MAP.keys.toTypedArray()) ?: continue
                cursor.close()
                val values = ContentValues().apply {
                    put("agreed_pp_version", holder.agreedPPVersion.toString())
                    put("latest_pp_version", holder.latestPPVersion.toString())
                }
                // Both versions go as strings with no selection, and the partner's provider
                // decides which rows they update.
                mAppContext.getContentResolver().update(otherAppUri, values, null, null)
            }
        }
    }
}
