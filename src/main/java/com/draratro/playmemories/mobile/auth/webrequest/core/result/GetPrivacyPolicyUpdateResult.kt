package com.draratro.playmemories.mobile.auth.webrequest.core.result

import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestResult

/**
 * The update answer's body is not read, so the result carries no data.
 */
class GetPrivacyPolicyUpdateResult : WebRequestResult()
