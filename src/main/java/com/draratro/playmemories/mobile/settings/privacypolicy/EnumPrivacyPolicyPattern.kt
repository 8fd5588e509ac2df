package com.draratro.playmemories.mobile.settings.privacypolicy

/**
 * Where the privacy policy screen was opened from. PrivacyPolicyController works with the number
 * ordinal + 1: 1 at start-up (an update dialog first), 2 from the settings, 3 right after sign-in.
 */
enum class EnumPrivacyPolicyPattern {
    FROM_START_UP,
    FROM_SETTING_MENU,
    FROM_AFTER_SIGNIN;

    companion object {
        /** Whether the policy is asked for in settings mode: only when opened from the settings. */
        @JvmStatic
        fun getSettingMode(pattern: Int): Boolean = pattern == FROM_SETTING_MENU.ordinal + 1
    }
}
