/*
 * Shows the state of one memory-card slot in the remote-control settings table: a card icon, and
 * either a status text or a separate "no card" label. Each constructor finds the slot's views and
 * picks a normal and an orange error drawable for the slot. setIsEnable decides whether the slot
 * is shown or hidden. setMediaStatus swaps the icon and text when the card status changes. Every
 * public method first checks isViewAvailable, so a slot whose views were never found ignores all
 * calls.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.multi.wj.component.AbstractItem;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;

public final class MediaStatusLayout {
    public final int ORANGE_COLOR;
    public final int WHITE_COLOR;
    /**
     * Starts at 1, and setMediaStatus never stores 1, so the first status other than 1 always
     * counts as a change.
     */
    public int mCurrentStatus;
    public ImageView mImage;
    /**
     * Starts as Undefined so that the first real value passed to setIsEnable is never skipped as a
     * repeat.
     */
    public EnumIsEnable mIsEnable;
    public LinearLayout mLayout;
    /**
     * Only the AbstractItem constructor sets this field, and only the Activity constructor sets
     * mText, so each instance has at most one of the two text views.
     */
    public TextView mNoCardTextForMulti;
    /**
     * Drawable ids chosen by slot number and slot count; setMediaStatus switches mImage between
     * them.
     */
    public int mResIdError;
    public int mResIdNormal;
    public TextView mText;

    /**
     * Slot 1 always binds its views. Slot 2 binds them only when hasTwoSlots is true. Any other
     * input returns early and leaves the views null. For example, slot 2 with hasTwoSlots false
     * leaves mLayout null, so isViewAvailable is false and every later call does nothing.
     */
    public MediaStatusLayout(Activity activity, int slot, boolean hasTwoSlots) {
        this.ORANGE_COLOR = App.mInstance.getResources().getColor(R.color.orange);
        this.WHITE_COLOR = App.mInstance.getResources().getColor(R.color.white);
        this.mIsEnable = EnumIsEnable.Undefined;
        this.mCurrentStatus = 1;
        if (slot != 1) {
            if (slot != 2 || !hasTwoSlots) {
                return;
            }
            this.mLayout = (LinearLayout) activity.findViewById(R.id.remote_control_activity_setting_table_storage_slot2_layout);
            this.mImage = (ImageView) activity.findViewById(R.id.remote_control_activity_setting_table_storage_slot2_icon);
            TextView textView = (TextView) activity.findViewById(R.id.remote_control_activity_setting_table_storage_slot2_text);
            this.mText = textView;
            // The typeface is loaded from the asset file each time a layout is built.
            textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/SST-Roman.otf"));
            this.mResIdNormal = R.drawable.icon_memory_card_2;
            this.mResIdError = R.drawable.icon_memory_card_2_orange;
            return;
        }
        this.mLayout = (LinearLayout) activity.findViewById(R.id.remote_control_activity_setting_table_storage_slot1_layout);
        this.mImage = (ImageView) activity.findViewById(R.id.remote_control_activity_setting_table_storage_slot1_icon);
        TextView textView2 = (TextView) activity.findViewById(R.id.remote_control_activity_setting_table_storage_slot1_text);
        this.mText = textView2;
        textView2.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/SST-Roman.otf"));
        // With two slots, slot 1 gets the numbered card-1 icons. A single slot falls through to
        // the unnumbered record-target icons.
        if (hasTwoSlots) {
            this.mResIdNormal = R.drawable.icon_memory_card_1;
            this.mResIdError = R.drawable.icon_memory_card_1_orange;
            return;
        }
        this.mResIdNormal = R.drawable.icon_record_target_memory_card;
        this.mResIdError = R.drawable.icon_record_target_memory_card_orange;
    }

    public final void hide() {
        if (isViewAvailable()) {
            // The slot takes no space in the table.
            this.mLayout.setVisibility(View.GONE);
            this.mImage.setVisibility(View.GONE);
            TextView textView = this.mText;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            TextView textView2 = this.mNoCardTextForMulti;
            if (textView2 != null) {
                textView2.setVisibility(View.GONE);
            }
        }
    }

    public final boolean isViewAvailable() {
        // The text views are not checked here, so callers that touch mText or mNoCardTextForMulti
        // still null-check them.
        return (this.mLayout == null || this.mImage == null) ? false : true;
    }

    public final void setIsEnable(EnumIsEnable enumIsEnable) {
        // Repeating the current value, or calling before the views exist, changes nothing. Because
        // the field is not updated when views are missing, a later call with the same value is
        // still treated as new.
        if (this.mIsEnable == enumIsEnable || !isViewAvailable()) {
            return;
        }
        this.mIsEnable = enumIsEnable;
        // Branches on the enum's ordinal: ordinals 0 and 3 hide the slot, and 1 and 2 show it.
        // Reordering EnumIsEnable changes which constant does what.
        switch (this.mIsEnable.ordinal()) {
            case 0:
                hide();
                return;
            case 1:
            case 2:
                show();
                return;
            case 3:
                hide();
                return;
            default:
                return;
        }
    }

    public final void setMediaStatus(int status) {
        // A status equal to the stored one is ignored, so the views are only touched when the
        // status actually changes.
        if (status != this.mCurrentStatus && isViewAvailable()) {
            // Status 1 is dropped before it is stored, so the layout can never return to its
            // initial state through this method.
            if (status == 1) {
                return;
            }
            this.mCurrentStatus = status;
            // The slot becomes visible on a status change only when it is enabled for display. In
            // any other state, the icon and text below are updated while the layout stays as
            // setIsEnable left it.
            if (this.mIsEnable == EnumIsEnable.DispOnly || this.mIsEnable == EnumIsEnable.True) {
                show();
            }
            // The int status is converted to an index by the helper, and that index, not the raw
            // value, selects the branch. Index 5 and unknown indexes leave the views unchanged.
            switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(status)) {
                case 1:
                    // Normal card: normal icon, no-card label hidden. mText keeps whatever text it
                    // showed before.
                    this.mImage.setImageResource(this.mResIdNormal);
                    this.mImage.setVisibility(View.VISIBLE);
                    if (this.mNoCardTextForMulti != null) {
                        this.mNoCardTextForMulti.setVisibility(View.GONE);
                        return;
                    }
                    return;
                case 2:
                    // No card: the icon is removed and the label is shown instead. updateText has
                    // an effect only for Activity-built layouts, which have mText.
                    this.mImage.setVisibility(View.GONE);
                    if (this.mNoCardTextForMulti != null) {
                        this.mNoCardTextForMulti.setVisibility(View.VISIBLE);
                    }
                    updateText(this.ORANGE_COLOR, "NO CARD");
                    return;
                case 3:
                case 4:
                    // Indexes 3 and 4 share the orange icon and a dashed text. The image's
                    // visibility is left as it was.
                    this.mImage.setImageResource(this.mResIdError);
                    if (this.mNoCardTextForMulti != null) {
                        this.mNoCardTextForMulti.setVisibility(View.GONE);
                    }
                    updateText(this.ORANGE_COLOR, "----");
                    return;
                case 5:
                default:
                    return;
            }
        }
    }

    /**
     * Unlike hide, this never touches mNoCardTextForMulti; setMediaStatus controls that label
     * separately.
     */
    public final void show() {
        if (isViewAvailable()) {
            this.mLayout.setVisibility(View.VISIBLE);
            this.mImage.setVisibility(View.VISIBLE);
            TextView textView = this.mText;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void updateText(int color, String text) {
        // Layouts built from an AbstractItem have no mText, so text updates are skipped for them.
        if (this.mText == null) {
            return;
        }
        this.mText.setText(text);
        this.mText.setTextColor(color);
    }

    /**
     * Binds the views inside the item's layout instead of the activity. Only slot 1 gets the
     * no-card label, which is styled and filled in once here; no mText is bound, so the slot's
     * text is never updated.
     */
    public MediaStatusLayout(Activity activity, int slot, boolean hasTwoSlots, AbstractItem abstractItem) {
        this.ORANGE_COLOR = App.mInstance.getResources().getColor(R.color.orange);
        this.WHITE_COLOR = App.mInstance.getResources().getColor(R.color.white);
        this.mIsEnable = EnumIsEnable.Undefined;
        this.mCurrentStatus = 1;
        if (slot != 1) {
            if (slot != 2 || !hasTwoSlots) {
                return;
            }
            this.mLayout = (LinearLayout) abstractItem.mLayout.findViewById(R.id.remote_control_activity_setting_table_storage_slot2_layout);
            this.mImage = (ImageView) abstractItem.mLayout.findViewById(R.id.remote_control_activity_setting_table_storage_slot2_icon);
            this.mResIdNormal = R.drawable.icon_memory_card_2;
            this.mResIdError = R.drawable.icon_memory_card_2_orange;
            return;
        }
        this.mLayout = (LinearLayout) abstractItem.mLayout.findViewById(R.id.remote_control_activity_setting_table_storage_slot1_layout);
        this.mImage = (ImageView) abstractItem.mLayout.findViewById(R.id.remote_control_activity_setting_table_storage_slot1_icon);
        this.mNoCardTextForMulti = (TextView) abstractItem.mLayout.findViewById(R.id.remote_control_activity_setting_table_no_card_text);
        this.mNoCardTextForMulti.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/SST-Roman.otf"));
        this.mNoCardTextForMulti.setText("NO CARD");
        this.mNoCardTextForMulti.setTextColor(this.ORANGE_COLOR);
        if (hasTwoSlots) {
            this.mResIdNormal = R.drawable.icon_memory_card_1;
            this.mResIdError = R.drawable.icon_memory_card_1_orange;
            return;
        }
        this.mResIdNormal = R.drawable.icon_record_target_memory_card;
        this.mResIdError = R.drawable.icon_record_target_memory_card_orange;
    }
}
