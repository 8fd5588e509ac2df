/*
 * Callback that receives the EnumAutoManual value the user selected.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual

interface IAutoManualSelectionCallback {
    fun onAutoManualSelected(autoManual: EnumAutoManual)
}
