/*
 * Reads and writes the OAuth2 sign-in data shared among the apps in EnumImagingEdgeApps, using
 * this app's shared preferences for its own copy and partner apps' content providers for theirs.
 * getAuthInfo finds which account-enabled partner holds the newest last_update_time and takes that
 * app's data, or falls back to the local copy. It then passes the result to updateAuthInfo, which
 * writes it locally and to every reachable partner. Time fields use -1 to mean absent or
 * unreadable throughout.
 */
package jp.co.draratro.imagingedgemobile.library.datashare.accessor

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import jp.co.draratro.imagingedgemobile.library.datashare.EnumImagingEdgeApps
import jp.co.draratro.imagingedgemobile.library.datashare.pojo.AuthInfoHolder
import jp.co.draratro.imagingedgemobile.library.datashare.util.Consts
import jp.co.draratro.imagingedgemobile.library.datashare.util.SharedPreferenceUtil

/**
 * Provide the common interface to get/put information of OAuth2
 */
class AuthInfoAccessor(context: Context) : AbstractContentProviderAccessor(context) {

    /**
     * Get latest [AuthInfoHolder].
     *
     * @param appInfo Own value of [EnumImagingEdgeApps].
     * @return [AuthInfoHolder] instance.
     */
    fun getAuthInfo(appInfo: EnumImagingEdgeApps): AuthInfoHolder {
        // Get latest info
        val latestInfo = EnumImagingEdgeApps.values().filter {
            // Each candidate must both allow accounts and pass the partner check; the fold starts
            // from this app with time -1, so this app is kept when every lookup yields -1.
            it.isAccountAvailable && mPartnerChecker.isPartner(mAppContext, it.packageName)
        }.fold(Pair(appInfo, -1L)) { latest, nextApp ->
            val nextTime = getTimeData(nextApp.contentProviderUri, "last_update_time")
            // Only a strictly newer time replaces the current pick, so on a tie the earlier app in
            // the values() order wins; for times 100, 250, 250 the first 250 is chosen.
            if (latest.second < nextTime) Pair(nextApp, nextTime) else latest
        }.first

        // This compares enum values, so a remote read happens only when some other app reported a
        // newer time.
        val holder = if (latestInfo != appInfo) {
            // When another app has more latest info, get AuthInfo from another app
            val authInfo = latestInfo.contentProviderUri.let { uri ->
                val projection = Consts.AUTH_INFO_CURSOR_MAP.keys.toTypedArray()
                // A null cursor from the partner falls through to the elvis branch and the local
                // copy is used instead.
                query(uri, projection)?.use { cursor ->
                    AuthInfoHolder().apply {
                        // Each entry maps a provider column name (key) to the holder field tag
                        // (value) handled in the when below.
                        Consts.AUTH_INFO_CURSOR_MAP.entries.forEach { entry: MutableMap.MutableEntry<String, String> ->
                            val columnIndex = cursor.getColumnIndex(entry.key)
                            // Returning from use discards the partly filled holder, so a partner's
                            // data is used only when every mapped column exists.
                            if (columnIndex < 0) {
                                // When a column is missing, use own AuthInfo.
                                return@use getMyAuthInfo()
                            }
                            val content = cursor.getString(columnIndex)
                            when (entry.value) {
                                "ACCESS_TOKEN" -> accessToken = content
                                "REFRESH_TOKEN" -> refreshToken = content
                                "ACCESS_TOKEN_TTL" -> accessTokenTTL = content
                                "REFRESH_TOKEN_TTL" -> refreshTokenTTL = content
                                "LAST_UPDATE_TIME" -> lastUpdateTime = content.toLong()
                                "SIGN_IN_LAST_SKIP_TIME" -> signInLastSkipTime = content.toLong()
                                "ACCESS_TOKEN_LAST_VALIDITY_TIME" -> accessTokenLastValidityTime = content.toLong()
                                "USER_ID" -> userId = content
                                "USER_ACCOUNT" -> userAccount = content
                            }
                        }
                    }
                } ?: getMyAuthInfo()
            }
            authInfo
        } else {
            getMyAuthInfo()
        }
        // A value of -1 means nothing was ever stored or fetched, so there is nothing to spread to
        // the other apps.
        if (holder.lastUpdateTime > -1) {
            // Update newest AuthInfoHolder to MyApp and other apps.
            updateAuthInfo(appInfo, holder)
        }
        // updateAuthInfo may have changed lastUpdateTime on this same holder, so the caller sees
        // the new timestamp.
        return holder
    }

    /**
     * Get MyApp's [AuthInfoHolder].
     *
     * @return [AuthInfoHolder] instance.
     */
    fun getMyAuthInfo(): AuthInfoHolder {
        // Missing string entries become "" and missing time entries become -1, matching the
        // sentinel that getAuthInfo and updateAuthInfo test for.
        return AuthInfoHolder().apply {
            SharedPreferenceUtil(mAppContext).let {
                accessToken = it.get("ACCESS_TOKEN") ?: ""
                accessTokenTTL = it.get("ACCESS_TOKEN_TTL") ?: ""
                refreshToken = it.get("REFRESH_TOKEN") ?: ""
                refreshTokenTTL = it.get("REFRESH_TOKEN_TTL") ?: ""
                accessTokenLastValidityTime = it.get("ACCESS_TOKEN_LAST_VALIDITY_TIME")?.toLong()
                        ?: -1
                signInLastSkipTime = it.get("SIGN_IN_LAST_SKIP_TIME")?.toLong() ?: -1
                lastUpdateTime = it.get("LAST_UPDATE_TIME")?.toLong() ?: -1
                userId = it.get("USER_ID") ?: ""
                userAccount = it.get("USER_ACCOUNT") ?: ""
            }
        }
    }

    /**
     * Get time data.
     *
     * @param uri     Uri.
     * @param dataKey The key of data to read.
     * @return Data Value.
     */
    fun getTimeData(uri: Uri, dataKey: String): Long {
        // Every failure path ends in -1L: a null cursor, a missing column, a null cell, or text
        // that is not a number such as "abc".
        return query(uri, arrayOf(dataKey))?.use { cursor ->
            val columnIndex = cursor.getColumnIndex(dataKey)
            if (columnIndex < 0) {
                -1L
            } else {
                val content = cursor.getString(columnIndex)
                try {
                    content?.toLong() ?: -1L
                } catch (e: NumberFormatException) {
                    -1L
                }
            }
        } ?: -1L
    }

    /**
     * Update [AuthInfoHolder] to MyApp and partner apps.
     *
     * @param appInfo Own value of [EnumImagingEdgeApps]
     * @param holder  [AuthInfoHolder]
     */
    fun updateAuthInfo(appInfo: EnumImagingEdgeApps, holder: AuthInfoHolder) {
        // Finds the largest access_token_last_validity_time that any account-enabled partner
        // reports; with no readable partner it stays -1.
        val latestTime = EnumImagingEdgeApps.values().filter {
            it.isAccountAvailable && mPartnerChecker.isPartner(mAppContext, it.packageName)
        }.fold(-1L) { maxTime, nextApp ->
            val accessTokenLastValidityTime = getTimeData(nextApp.contentProviderUri, "access_token_last_validity_time")
            if (maxTime < accessTokenLastValidityTime) accessTokenLastValidityTime else maxTime
        }

        // Writes only when the holder is at least as current as every partner. With partners at
        // 500 and 800, a holder at 800 is written and a holder at 700 is dropped, so older tokens
        // never overwrite newer ones.
        if (latestTime <= holder.accessTokenLastValidityTime) {
            // One timestamp is taken before the loop so that the local copy and every partner copy
            // get the same lastUpdateTime.
            val timeStamp = System.currentTimeMillis()
            // This loop does not apply the partner filter up front; this app is matched by appName
            // and written to preferences, while other apps must pass the partner check.
            EnumImagingEdgeApps.values().filter { it.isAccountAvailable }.forEach { partner ->
                val contentProviderUri = partner.contentProviderUri
                if (partner.appName == appInfo.appName) {
                    holder.lastUpdateTime = timeStamp
                    SharedPreferenceUtil(mAppContext).let {
                        // Null string fields are skipped, so values stored earlier under those
                        // keys stay in place.
                        holder.accessToken?.let { accessToken -> it.put("ACCESS_TOKEN", accessToken) }
                        holder.accessTokenTTL?.let { accessTokenTTL -> it.put("ACCESS_TOKEN_TTL", accessTokenTTL) }
                        holder.refreshToken?.let { refreshToken -> it.put("REFRESH_TOKEN", refreshToken) }
                        holder.refreshTokenTTL?.let { refreshTokenTTL -> it.put("REFRESH_TOKEN_TTL", refreshTokenTTL) }
                        it.put("ACCESS_TOKEN_LAST_VALIDITY_TIME", holder.accessTokenLastValidityTime.toString())
                        it.put("SIGN_IN_LAST_SKIP_TIME", holder.signInLastSkipTime.toString())
                        it.put("LAST_UPDATE_TIME", holder.lastUpdateTime.toString())
                        holder.userId?.let { userId -> it.put("USER_ID", userId) }
                        holder.userAccount?.let { userAccount -> it.put("USER_ACCOUNT", userAccount) }
                    }
                } else if (mPartnerChecker.isPartner(mAppContext, partner.packageName)) {
                    val projection = Consts.AUTH_INFO_CURSOR_MAP.keys.toTypedArray()
                    // Skip partners whose provider cannot be queried
                    val cursor = query(contentProviderUri, projection) ?: return@forEach
                    cursor.close()
                    holder.lastUpdateTime = timeStamp
                    val cr = mAppContext.contentResolver
                    val ctv = ContentValues()
                    // Provider columns use the lowercase names, while the preference keys above
                    // use uppercase tags.
                    holder.accessToken?.let { ctv.put("access_token", it) }
                    holder.accessTokenTTL?.let { ctv.put("access_token_ttl", it) }
                    holder.refreshToken?.let { ctv.put("refresh_token", it) }
                    holder.refreshTokenTTL?.let { ctv.put("refresh_token_ttl", it) }
                    ctv.put("access_token_last_validity_time", holder.accessTokenLastValidityTime.toString())
                    ctv.put("sign_in_last_skip_time", holder.signInLastSkipTime.toString())
                    ctv.put("last_update_time", holder.lastUpdateTime.toString())
                    holder.userId?.let { ctv.put("user_id", it) }
                    holder.userAccount?.let { ctv.put("user_account", it) }
                    cr.update(contentProviderUri, ctv, null, null)
                }
            }
        }
    }
}
