package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual

/**
 * Whether a setting dialog's auto/manual switch stands on automatic or manual.
 */
enum class EnumAutoManual {
    Auto,
    Manual,
}
