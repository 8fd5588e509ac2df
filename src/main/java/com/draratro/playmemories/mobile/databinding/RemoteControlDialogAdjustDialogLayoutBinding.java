package com.draratro.playmemories.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.AutoManualSwitchView;

/**
 * Holds the views of the adjust dialog layout. Every field is final and set once in the
 * constructor, so the binding always points at the same views.
 */
public final class RemoteControlDialogAdjustDialogLayoutBinding implements ViewBinding {
    /**
     * This is the outer container, and getRoot() returns this same instance.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView adjustDialogFastMinus;
    @NonNull
    public final ImageView adjustDialogFastPlus;
    @NonNull
    public final TextView adjustDialogFlickerScan;
    @NonNull
    public final LinearLayout adjustDialogFlickerScanArea;
    @NonNull
    public final TextView adjustDialogFlickerScanStop;
    @NonNull
    public final ImageView adjustDialogMinus;
    @NonNull
    public final ImageView adjustDialogPlus;
    @NonNull
    public final TextView adjustDialogText;
    @NonNull
    public final AutoManualSwitchView autoManualButton;

    /**
     * Arguments are matched by position only. Four are ImageView, three are TextView and two are
     * LinearLayout, so swapping two of the same type still compiles but attaches a field to the
     * wrong view.
     */
    public RemoteControlDialogAdjustDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView adjustDialogFastMinus, @NonNull ImageView adjustDialogFastPlus, @NonNull TextView adjustDialogFlickerScan, @NonNull LinearLayout adjustDialogFlickerScanArea, @NonNull TextView adjustDialogFlickerScanStop, @NonNull ImageView adjustDialogMinus, @NonNull ImageView adjustDialogPlus, @NonNull TextView adjustDialogText, @NonNull AutoManualSwitchView autoManualButton, @NonNull RemoteControlDialogIconSelectionTitleLayoutBinding remoteControlAdjustDialogTitle) {
        this.rootView = rootView;
        this.adjustDialogFastMinus = adjustDialogFastMinus;
        this.adjustDialogFastPlus = adjustDialogFastPlus;
        this.adjustDialogFlickerScan = adjustDialogFlickerScan;
        this.adjustDialogFlickerScanArea = adjustDialogFlickerScanArea;
        this.adjustDialogFlickerScanStop = adjustDialogFlickerScanStop;
        this.adjustDialogMinus = adjustDialogMinus;
        this.adjustDialogPlus = adjustDialogPlus;
        this.adjustDialogText = adjustDialogText;
        this.autoManualButton = autoManualButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
