/*
 * Inflates the adjust dialog layout and exposes its root LinearLayout plus ten child views as
 * final fields. inflate loads the layout with no parent, confirms that each of the ten ids
 * resolves to a descendant, and throws NullPointerException naming the first missing one before
 * any cast runs. It then looks every view up again, casts it to its declared widget type, and
 * hands the title area to the title binding's bind, which checks its own ids. getRoot returns the
 * same LinearLayout the constructor stored.
 */
package com.draratro.playmemories.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draratro.playmemories.mobile.R;

import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.AutoManualSwitchView;

public final class RemoteControlDialogAdjustDialogLayoutBinding implements ViewBinding {
    /**
     * Top of the inflated tree; getRoot returns this reference.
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
     * Nested binding built by the title binding's bind from the view found under ids[9].
     */
    @NonNull
    public final RemoteControlDialogIconSelectionTitleLayoutBinding remoteControlDialogIconSelectionTitleLayout;

    /**
     * Stores the references as given and checks nothing; inflate is the path that verifies every
     * view exists first.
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
        this.remoteControlDialogIconSelectionTitleLayout = remoteControlAdjustDialogTitle;
    }

    @NonNull
    public static RemoteControlDialogAdjustDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root detached, so the caller is
        // responsible for attaching it.
        View view = inflater.inflate(R.layout.remote_control_dialog_adjust_dialog_layout, null, false);
        // Order matters: the return statement reads these by index, so inserting or moving an id
        // shifts every later cast, e.g. ids[8] must stay the AutoManualSwitchView.
        int[] ids = {R.id.adjust_dialog_fast_minus, R.id.adjust_dialog_fast_plus, R.id.adjust_dialog_flicker_scan,
                R.id.adjust_dialog_flicker_scan_area, R.id.adjust_dialog_flicker_scan_stop, R.id.adjust_dialog_minus,
                R.id.adjust_dialog_plus, R.id.adjust_dialog_text, R.id.auto_manual_button, R.id.remote_control_dialog_icon_selection_title_layout};
        // Checks all ids before building anything, so a layout lacking one fails here with its
        // name instead of leaving null in a @NonNull field.
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                // getResourceName turns the int id into its full resource name, e.g. one ending in
                // id/adjust_dialog_plus when that view is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // The root is cast to LinearLayout, so the layout's root element must be one or this
        // throws ClassCastException; each child is found again and cast in ids order.
        return new RemoteControlDialogAdjustDialogLayoutBinding((LinearLayout) view, (ImageView) view.findViewById(ids[0]),
                (ImageView) view.findViewById(ids[1]), (TextView) view.findViewById(ids[2]), (LinearLayout) view.findViewById(ids[3]),
                (TextView) view.findViewById(ids[4]), (ImageView) view.findViewById(ids[5]), (ImageView) view.findViewById(ids[6]),
                (TextView) view.findViewById(ids[7]), (AutoManualSwitchView) view.findViewById(ids[8]),
                RemoteControlDialogIconSelectionTitleLayoutBinding.bind(view.findViewById(ids[9])));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
