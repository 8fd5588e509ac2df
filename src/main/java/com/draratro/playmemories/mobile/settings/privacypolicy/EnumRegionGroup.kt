package com.draratro.playmemories.mobile.settings.privacypolicy

/**
 * The region groups the privacy policy is agreed for. The server names the group with each policy
 * (GetPrivacyPolicyResult.regionGroup) and the one agreed is stored as agreedPpRegionGroup.
 */
enum class EnumRegionGroup {
    ;

    companion object {
        /**
         * Policies that know region groups are the minimum version that counts as agreed: an agreement
         * stored with a group is one to such a policy; an older one, or none, stores no group.
         */
        fun isAgreedMinimumVersion(agreedRegionGroup: String?): Boolean = !agreedRegionGroup.isNullOrEmpty()
    }
}
