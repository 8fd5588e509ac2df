/*
 * Carries the flag telling the server whether the policy is requested in setting mode.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.context

import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext

class GetPrivacyPolicyContext(@JvmField val isSettingMode: Boolean) : WebRequestContext() {}
