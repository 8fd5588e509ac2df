/*
 * Holds sign-in state as plain mutable fields: the access and refresh tokens with their TTL
 * strings, three Long timestamps, and the user's ID and account. Strings start empty and the times
 * start at -1, so two untouched instances compare equal. Equality, hashing and the text form all
 * cover the same nine fields.
 */
package jp.co.draratro.imagingedgemobile.library.datashare.pojo

/**
 * 認証情報を保持するためのデータクラスです.
 */
class AuthInfoHolder {
    /**  アクセストークン */
    var accessToken = ""

    /**  アクセストークンの有効期限 */
    var accessTokenTTL = ""

    /**  リフレッシュトークン */
    var refreshToken = ""

    /**  リフレッシュトークンの有効期限 */
    var refreshTokenTTL = ""

    /**  最後にアクセストークンが有効と確認した時刻 */
    var accessTokenLastValidityTime: Long = -1

    /**  認証処理を最後に飛ばした時刻 */
    var signInLastSkipTime: Long = -1

    /** (内部的に)最後に認証情報を得た・更新した時刻 */
    var lastUpdateTime = -1L

    /** ユーザID */
    var userId = ""

    /** ユーザアカウント */
    var userAccount = ""

    /**
     * Returns true at once for the same reference and false for null or any other type. Otherwise
     * it returns false at the first of the nine fields that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthInfoHolder) return false

        if (accessToken != other.accessToken) return false
        if (accessTokenTTL != other.accessTokenTTL) return false
        if (refreshToken != other.refreshToken) return false
        if (refreshTokenTTL != other.refreshTokenTTL) return false
        if (accessTokenLastValidityTime != other.accessTokenLastValidityTime) return false
        if (signInLastSkipTime != other.signInLastSkipTime) return false
        if (lastUpdateTime != other.lastUpdateTime) return false
        if (userId != other.userId) return false
        if (userAccount != other.userAccount) return false

        return true
    }

    /**
     * Combines the same nine fields that equals checks, using the multiply-by-31 scheme, so equal
     * holders hash alike. Changing any field after the holder is stored in a hash set or map
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + accessTokenTTL.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + refreshTokenTTL.hashCode()
        result = 31 * result + accessTokenLastValidityTime.hashCode()
        result = 31 * result + signInLastSkipTime.hashCode()
        result = 31 * result + lastUpdateTime.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + userAccount.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthInfoHolder(" +
                "accessToken=$accessToken, " +
                "accessTokenTTL=$accessTokenTTL, " +
                "refreshToken=$refreshToken, " +
                "refreshTokenTTL=$refreshTokenTTL, " +
                "accessTokenLastValidityTime=$accessTokenLastValidityTime, " +
                "signInLastSkipTime=$signInLastSkipTime, " +
                "lastUpdateTime=$lastUpdateTime, " +
                "userId=$userId, " +
                "userAccount=$userAccount)"
    }
}
