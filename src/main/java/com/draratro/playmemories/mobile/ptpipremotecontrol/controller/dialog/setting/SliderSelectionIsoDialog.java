/*
 * Specialises the slider dialog for ISO sensitivity, adding a unit icon and a border that marks
 * extended values. Two lists run in parallel with the base class's display strings: mCurrentValues
 * is read when the auto/manual switch is on its first constant, and mCandidates when it is on its
 * second. Each seek bar move picks the entry at the same position, then sets the icon from bits
 * 24–27 of its value and the border from its extended flag. updateIsoView sets the strings,
 * candidates and index together.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOCurrentSensitivity;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOSensitivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.AutoManualSwitchView;

import java.util.ArrayList;
import java.util.List;

public final class SliderSelectionIsoDialog extends SliderSelectionDialog
{
    public ImageView mIcon;
    /**
     * Entry i must describe the same value as display string i, because one progress index is used
     * for both.
     */
    public List<EnumISOSensitivity> mCandidates = new ArrayList<EnumISOSensitivity>();
    /**
     * Raw list whose entries are cast to EnumISOCurrentSensitivity on read; indexed by the same
     * progress as mValueList.
     */
    public ArrayList mCurrentValues;
    
    public SliderSelectionIsoDialog(final Activity activity, final ISelectionDialogCallback selectionDialogCallback) {
        super(activity, activity.getResources().getString(R.string.STRID_cmd_iso_speed_rate), selectionDialogCallback);
        this.mCurrentValues = new ArrayList();
    }
    
    @Override
    public final void createView() {
        // Runs from the superclass constructor, before the mCandidates initializer and the
        // mCurrentValues assignment, so it must not touch those fields.
        this.mView = LayoutInflater.from(this.mActivity).inflate(R.layout.ptpip_remote_control_iso_dialog_layout, (ViewGroup)null);
        this.mSeekBar = (SeekBar)this.mView.findViewById(R.id.slider_dialog_seekbar);
        this.mPlus = (ImageView)this.mView.findViewById(R.id.slider_dialog_plus);
        this.mMinus = (ImageView)this.mView.findViewById(R.id.slider_dialog_minus);
        this.mIcon = (ImageView)this.mView.findViewById(R.id.slider_dialog_icon);
        this.mTextView = (TextView)this.mView.findViewById(R.id.slider_dialog_text);
        this.mAutoManualSwitch = (AutoManualSwitchView)this.mView.findViewById(R.id.auto_manual_button);
    }
    
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // The switch ordinal chooses which parallel list supplies the icon and the extension
        // state; any other ordinal closes the dialog.
        switch (super.mAutoManualSwitch.getAutoManual().ordinal()) {
            default: {
                AdbAssert.shouldNeverReachHere();
                this.dismiss();
                break;
            }
            case 0: {
                this.setUnitIcon((EnumISOCurrentSensitivity)this.mCurrentValues.get(progress));
                this.mTextView.setText((CharSequence)super.mValueList.get(progress));
                // The top nibble marks an extended ISO value.
                boolean isExtended;
                // Masks bits 28–31; for example, a value whose top four bits are 0001 gives
                // 0x10000000 and counts as extended, while a top nibble of 0000 or 0010 does not.
                if ((((EnumISOCurrentSensitivity)this.mCurrentValues.get(progress)).value & 0xF0000000L) == 0x10000000L) {
                    isExtended = true;
                }
                else {
                    isExtended = false;
                }
                this.updateExtensionLine(isExtended);
                break;
            }
            case 1: {
                this.setUnitIcon(this.mCandidates.get(progress));
                this.mTextView.setText((CharSequence)super.mValueList.get(progress));
                this.updateExtensionLine(this.mCandidates.get(progress).isExtended());
                break;
            }
        }
    }
    
    public final void setUnitIcon(final EnumISOCurrentSensitivity enumISOCurrentSensitivity) {
        // Bits 24–27 choose the icon: 2 selects the hi variant, 1 the plain one, and any other
        // value hides it. A value with 0x01000000 in those bits, whatever its low bits, shows
        // icon_iso_ms_nr.
        if ((enumISOCurrentSensitivity.value & 0xF000000L) == 0x2000000L) {
            this.mIcon.setVisibility(View.VISIBLE);
            this.mIcon.setImageResource(R.drawable.icon_iso_ms_nr_hi);
            return;
        }
        if ((enumISOCurrentSensitivity.value & 0xF000000L) == 0x1000000L) {
            this.mIcon.setVisibility(View.VISIBLE);
            this.mIcon.setImageResource(R.drawable.icon_iso_ms_nr);
            return;
        }
        this.mIcon.setVisibility(View.GONE);
    }
    
    /**
     * Same bit rule applied to the candidate type's mValue; the two overloads must stay in step to
     * show the same icon for matching values.
     */
    public final void setUnitIcon(final EnumISOSensitivity enumISOSensitivity) {
        if ((enumISOSensitivity.mValue & 0xF000000L) == 0x2000000L) {
            this.mIcon.setVisibility(View.VISIBLE);
            this.mIcon.setImageResource(R.drawable.icon_iso_ms_nr_hi);
            return;
        }
        if ((enumISOSensitivity.mValue & 0xF000000L) == 0x1000000L) {
            this.mIcon.setVisibility(View.VISIBLE);
            this.mIcon.setImageResource(R.drawable.icon_iso_ms_nr);
            return;
        }
        this.mIcon.setVisibility(View.GONE);
    }
    
    public final void updateExtensionLine(final boolean extended) {
        // Extended values get a border behind the text; others get a transparent background, which
        // clears any earlier border.
        if (extended) {
            this.mTextView.setBackgroundResource(R.drawable.border_extension_iso);
            return;
        }
        this.mTextView.setBackgroundResource(R.color.transparent);
    }
    
    public final void updateIsoView(final int index, final ArrayList mCandidates, final ArrayList list) {
        // The base class validates the strings and index and sets the bar and text first;
        // mCandidates must match list in length and order, since index reads both.
        super.updateView(list, index);
        this.mCandidates = (List<EnumISOSensitivity>)mCandidates;
        // With no current value the icon is hidden, and the extension background keeps whatever
        // state it already had.
        if (index == -1) {
            GUIUtil.setVisibility(View.GONE, this.mIcon);
            return;
        }
        this.setUnitIcon((EnumISOSensitivity)mCandidates.get(index));
        this.updateExtensionLine(((EnumISOSensitivity)mCandidates.get(index)).isExtended());
    }
}
