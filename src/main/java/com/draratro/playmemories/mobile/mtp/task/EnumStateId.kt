/*
 * Identifiers for the app's MTP screens and the download state.
 */
package com.draratro.playmemories.mobile.mtp.task

enum class EnumStateId {
    LIST_VIEW, GRID_VIEW, DETAIL_VIEW, DOWNLOAD
}
