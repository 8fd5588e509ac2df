/*
 * Shows the stored camera-setting records from a Realm result in a ListView, with one extra header
 * row at position 0. The header holds the save button and a no-data message, and every later row
 * shows one record. getCount, getItemViewType and getItem all apply the same one-row offset, so
 * list position n shows record n-1. Tapping save opens the save screen unless 20 or more records
 * are already stored, in which case a limit message is shown instead.
 */
package com.draratro.playmemories.mobile.camera.ptpip.backup;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.realm.CameraSettingInfoObject;
import com.draratro.playmemories.mobile.database.realm.RealmBaseAdapter;

import io.realm.RealmResults;

import java.text.DateFormat;

public final class CameraSettingAdapter extends RealmBaseAdapter<CameraSettingInfoObject> {
    public final CameraSettingListActivity mActivity;
    public final LayoutInflater mInflater;

    /**
     * Caches a record row's two text views in the view's tag, so recycled rows skip the
     * findViewById lookups.
     */
    public static final class ViewHolder {
        public TextView settingInfo;
        public TextView settingName;
    }

    public CameraSettingAdapter(RealmResults results, CameraSettingListActivity activity) {
        super(results);
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        // One extra for the header row; 3 stored records give a count of 4.
        return super.getCount() + 1;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the list position, not the record's id field.
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Two view types keep the header and record layouts from being recycled into each other;
        // getViewTypeCount returns 2 to match.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        LayoutInflater layoutInflater = this.mInflater;
        if (position == 0) {
            if (view == null) {
                // The click listener is attached only when the header is first inflated; a
                // recycled header view already has it.
                view = layoutInflater.inflate(R.layout.camera_setting_list_top, parent, false);
                ((Button) view.findViewById(R.id.save_setting)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        CameraSettingAdapter cameraSettingAdapter = CameraSettingAdapter.this;
                        Activity activity = cameraSettingAdapter.mActivity;
                        // The first row is the save button, so only the stored settings are counted
                        if (CameraSettingAdapter.super.getCount() >= 20) {
                            // With 19 stored records the save screen opens; with 20 this dialog is
                            // shown instead.
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    CameraSettingAdapter cameraSettingAdapter = CameraSettingAdapter.this;
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cameraSettingAdapter.mActivity);
                                    // The two messages are joined with a newline into one dialog
                                    // text.
                                    alertDialogBuilder.setMessage(cameraSettingAdapter.mActivity.getString(R.string.STRID_save_upper_limit_msg) + "\n" + cameraSettingAdapter.mActivity.getString(R.string.STRID_camftpsetbackup_delete_reco_msg));
                                    alertDialogBuilder.setPositiveButton(R.string.ok, null);
                                    AlertDialog created = alertDialogBuilder.create();
                                    created.setOwnerActivity(cameraSettingAdapter.mActivity);
                                    created.setCanceledOnTouchOutside(false);
                                    created.show();
                                }
                            });
                            // Returns so the save screen is not opened once the limit is reached.
                            return;
                        }
                        activity.startActivity(new Intent(activity, CameraSettingSaveActivity.class));
                    }
                });
            }
            // Set on every bind because the stored count can change.
            if (super.getCount() == 0) {
                view.findViewById(R.id.setting_list_nodata_msg).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.setting_list_nodata_msg).setVisibility(View.GONE);
            }
            return view;
        }
        ViewHolder viewHolder = null;
        if (view != null) {
            // Because of the separate view types, a recycled view here is always a record row that
            // already carries its ViewHolder tag.
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = layoutInflater.inflate(R.layout.camera_settings_row, parent, false);
            ViewHolder newHolder = new ViewHolder();
            newHolder.settingName = (TextView) view.findViewById(R.id.setting_name);
            newHolder.settingInfo = (TextView) view.findViewById(R.id.setting_info);
            view.setTag(newHolder);
            viewHolder = newHolder;
        }
        // getItem subtracts one, so position 1 binds the first record in the result.
        CameraSettingInfoObject item = getItem(position);
        // Uses the default locale's date-time format.
        String dateString = DateFormat.getDateTimeInstance().format(item.realmGet$createDate());
        // The info line is the date, model name and firmware version separated by single spaces.
        String settingInfoText = dateString + " " + item.realmGet$modelName() + " " + item.realmGet$firmwareVersion();
        viewHolder.settingName.setText(item.realmGet$name());
        viewHolder.settingInfo.setText(settingInfoText);
        return view;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final CameraSettingInfoObject getItem(int position) {
        // The header row has no record, so it returns null and callers must skip position 0.
        if (position == 0) {
            return null;
        }
        return super.getItem(position - 1);
    }
}
