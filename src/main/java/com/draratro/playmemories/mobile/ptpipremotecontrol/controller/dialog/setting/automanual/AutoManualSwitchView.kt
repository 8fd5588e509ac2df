package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The auto/manual switch of the setting dialogs: two choices side by side; the chosen one is
 * shown selected, and a tap on the other is handed to the callback (the dialog's controller sets
 * the camera and then the switch).
 */
class AutoManualSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val choices = EnumAutoManual.values().map { value ->
        TextView(context).apply {
            text = value.name.uppercase()
            setPadding(24, 12, 24, 12)
            setOnClickListener {
                if (autoManual != value) {
                    autoManualSelectionCallback?.onAutoManualSelected(value)
                }
            }
        }
    }

    var autoManualSelectionCallback: IAutoManualSelectionCallback? = null

    var autoManual: EnumAutoManual? = null
        set(value) {
            field = value
            choices.forEachIndexed { index, choice -> choice.isSelected = value?.ordinal == index }
        }

    init {
        orientation = HORIZONTAL
        choices.forEach { addView(it) }
    }

    fun setEnabled(enabled: Boolean, selected: EnumAutoManual?) {
        isEnabled = enabled
        choices.forEach { it.isEnabled = enabled }
        autoManual = selected
    }
}
