/*
 * Feeds a ListView of saved FTP settings, with one header row placed in front of the Realm
 * results. Position 0 is the header, which holds a save button and an empty-list message.
 * Positions 1 and up map to record position − 1, so getCount, getItem, getView and the view-type
 * methods must all agree on this offset. The header button opens FtpSettingSaveActivity unless 20
 * settings are already stored, in which case it shows a limit dialog instead.
 */
package com.draratro.playmemories.mobile.camera.ptpip.backup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.realm.FtpSettingInfoObject;
import com.draratro.playmemories.mobile.database.realm.RealmBaseAdapter;

import io.realm.RealmResults;

import java.text.DateFormat;

public final class FtpSettingAdapter extends RealmBaseAdapter<FtpSettingInfoObject> {

    /**
     * Provides the inflation context, starts the save screen and owns the limit dialog.
     */
    public final FtpSettingListActivity mActivity;
    public final LayoutInflater mInflater;

    public FtpSettingAdapter(final RealmResults<FtpSettingInfoObject> data, final FtpSettingListActivity activity) {
        super(data);
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
    }

    // Position 0 is the header row
    @Override
    public int getCount() {
        // Example: three stored settings give a count of 4.
        return super.getCount() + 1;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        if (position == 0) {
            View row = convertView;
            // The click listener is attached only when the header is first inflated; a recycled
            // header already carries it.
            if (row == null) {
                row = this.mInflater.inflate(R.layout.ftp_setting_list_top, parent, false);
                final Button saveSetting = (Button) row.findViewById(R.id.save_setting);
                saveSetting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        final Activity activity = FtpSettingAdapter.this.mActivity;
                        // Upper limit of saved settings
                        if (FtpSettingAdapter.super.getCount() >= 20) {
                            final Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(FtpSettingAdapter.this.mActivity);
                                    builder.setMessage(FtpSettingAdapter.this.mActivity.getString(R.string.STRID_save_upper_limit_msg) + "\n" + FtpSettingAdapter.this.mActivity.getString(R.string.STRID_camftpsetbackup_delete_reco_msg))
                                            .setPositiveButton(R.string.ok, null);
                                    final Dialog dialog = builder.create();
                                    dialog.setOwnerActivity(FtpSettingAdapter.this.mActivity);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                }
                            };
                            ThreadUtil.runOnUiThread(runnable);
                        } else {
                            activity.startActivity(new Intent(activity, FtpSettingSaveActivity.class));
                        }
                    }
                });
            }
            // Re-evaluated on every bind, so the empty message follows changes in the results.
            if (super.getCount() == 0) {
                row.findViewById(R.id.setting_list_nodata_msg).setVisibility(View.VISIBLE);
            } else {
                row.findViewById(R.id.setting_list_nodata_msg).setVisibility(View.GONE);
            }
            return row;
        }
        // Because getItemViewType puts the header and data rows in separate recycling pools, a
        // reused view here is always a data row whose tag is a ViewHolder.
        ViewHolder holder = null;
        View row = convertView;
        if (row != null) {
            holder = (ViewHolder) row.getTag();
        } else {
            row = this.mInflater.inflate(R.layout.ftp_settings_row, parent, false);
            holder = new ViewHolder();
            holder.settingName = (TextView) row.findViewById(R.id.setting_name);
            holder.settingInfo = (TextView) row.findViewById(R.id.setting_info);
            row.setTag(holder);
        }
        // getItem subtracts one, so position 2 binds the second stored setting.
        final FtpSettingInfoObject ftpSettingInfo = this.getItem(position);
        final String info = DateFormat.getDateTimeInstance().format(ftpSettingInfo.createDate) + " " + ftpSettingInfo.modelName + " " + ftpSettingInfo.firmwareVersion;
        holder.settingName.setText(ftpSettingInfo.name);
        holder.settingInfo.setText(info);
        return row;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(final int position) {
        // Type 0 is the header and type 1 is a data row; getViewTypeCount must stay at 2 to cover
        // both.
        if (position == 0) {
            return 0;
        }
        return 1;
    }
    @Override
    public FtpSettingInfoObject getItem(final int position) {
        if (position == 0) {
            // The header has no record, so callers must skip position 0 before reading fields.
            return null;
        }
        return super.getItem(position - 1);
    }
    @Override
    public long getItemId(final int position) {
        // Returns the list position, not a database id; FtpSettingListActivity reads the record id
        // through getItem(position).id instead.
        return position;
    }

    public static final class ViewHolder {
        public TextView settingName;
        public TextView settingInfo;
    }
}
