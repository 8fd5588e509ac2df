/*
 * Both handlers are empty, so calling getPrivacyPolicy with this callback only pushes the fetched
 * version into DataShare.
 */
package com.draratro.playmemories.mobile.settings.privacypolicy

class UpdateLatestPrivacyPolicyVersionCallback : PrivacyPolicyFromOnline.IPrivacyPolicyInfoCallback {
    // プライバシーポリシーの最新バージョンをDataShareへ反映する関数を用意しているので、
    // ここでは何もしない
    override fun failureGetPrivacyPolicy(errorType: PrivacyPolicyFromOnline.EnumPPErrorType) {}
    override fun successGetPrivacyPolicy(url: String, version: Int) {}
}
