/*
 * Lists the states a cached guide image check can report.
 */
package com.draratro.playmemories.mobile.guideimage

enum class EnumGuideImageCheckResult {
    CacheIsFresh,
    CacheIsValid,
    CacheMayBeStale,
    CacheIsStale,
    CacheIsUnavailable
}
