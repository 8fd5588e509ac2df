/*
 * Builds a connection-guide AlertDialog from a scrollable layout. It has an optional "do not show
 * again" checkbox, an OK button and a settings button that opens the system Wi-Fi settings and
 * then finishes the activity. The checkbox state lives in mDoNotShowAgain and is written to shared
 * preferences only when the checkbox was shown and OK is pressed. Each call to create reuses that
 * same flag.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.app.Activity;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ApMultiGuideDialog {
    public final Activity mActivity;
    /**
     * Holds the latest checkbox state. It starts false and keeps its value across create calls on
     * the same instance.
     */
    public final AtomicBoolean mDoNotShowAgain = new AtomicBoolean();
    /**
     * Its toString value is the preference key written when OK is pressed.
     */
    public final EnumSharedPreference mSharedPreference = EnumSharedPreference.DoNotShowAgain_ApMultiGuide;

    public ApMultiGuideDialog(final Activity activity) {
        this.mActivity = activity;
    }

    public final AlertDialog create(final boolean isShowCheckbox) {
        final Activity activity = this.mActivity;
        final LinearLayout ll = (LinearLayout) ((LayoutInflater) activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ap_multi_guide_content, new LinearLayout(activity), false);
        final CheckBox checkBoxDoNotShowAgain = (CheckBox) ll.findViewById(R.id.checkbox_do_not_show_again);
        DialogInterface.OnClickListener onClickListener = null;
        // 「次回以降表示しない」チェックの設定
        if (isShowCheckbox) {
            // Records each toggle, so OK saves whatever state the checkbox was last left in.
            checkBoxDoNotShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    ApMultiGuideDialog.this.mDoNotShowAgain.set(isChecked);
                }
            });

            checkBoxDoNotShowAgain.setVisibility(View.VISIBLE);
        } else {
            // リスナーを解除する。
            checkBoxDoNotShowAgain.setOnClickListener(null);
            checkBoxDoNotShowAgain.setVisibility(View.GONE);
        }

        // スクロールビューを加える (文字サイズが大きいときはスクロールさせる)
        final ScrollView sv = GUIUtil.makeScrollable(ll, activity);

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.STRID_guide_to_connect);
        builder.setView(sv);

        // When the checkbox is hidden, the OK listener stays null, so OK only closes the dialog
        // and writes nothing.
        if (isShowCheckbox) {
            onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    // Writes the flag under the enum's name in the defaultSharedPreference store.
                    // If the box is unticked before OK, false is written, which overwrites an
                    // earlier true.
                    SharedPreferenceReaderWriter.getInstance(ApMultiGuideDialog.this.mActivity).putBoolean("defaultSharedPreference", ApMultiGuideDialog.this.mSharedPreference.toString(), ApMultiGuideDialog.this.mDoNotShowAgain.get());
                }
            };
        }
        builder.setPositiveButton(R.string.ok, onClickListener);
        // The settings button opens the system Wi-Fi settings in a new task and then finishes the
        // hosting activity.
        builder.setNegativeButton(R.string.menusetting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ApMultiGuideDialog.this.mActivity.startActivity(intent);
                ApMultiGuideDialog.this.mActivity.finish();
            }
        });
        return builder.create();
    }
}
