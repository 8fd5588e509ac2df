package com.draratro.playmemories.mobile.common.dialog;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;

import java.util.List;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Lists the apps that can take a share of the given number of items of one MIME type and shows
 * the list at once. The listener gets the send intent aimed at the picked app, without the items,
 * which the caller adds; or onDismiss when the list is closed without a pick. Throws
 * ActivityNotFoundException when no app can take the share.
 */
public final class AppListDialog {
    public interface IAppListDialogListener {
        void onSelect(Intent intent);

        void onDismiss();
    }

    public final AlertDialog mDialog;
    public boolean mSelected;

    public AppListDialog(final Context context, final int count, final String mimeType, final IAppListDialogListener listener) {
        StringsKt__AppendableKt.trace();
        final Intent intent = new Intent(count > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        intent.setType(mimeType);
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
        if (apps.isEmpty()) {
            throw new ActivityNotFoundException("No app takes " + mimeType);
        }
        final CharSequence[] labels = new CharSequence[apps.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = apps.get(i).loadLabel(packageManager);
        }
        mDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.STRID_icon_share)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(final DialogInterface dialog, final int which) {
                        mSelected = true;
                        final ResolveInfo app = apps.get(which);
                        final Intent selected = new Intent(intent);
                        selected.setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
                        // The dashboard keeps the chosen app by its package.
                        selected.setPackage(app.activityInfo.packageName);
                        listener.onSelect(selected);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(final DialogInterface dialog) {
                        if (!mSelected) {
                            listener.onDismiss();
                        }
                    }
                })
                .create();
        mDialog.show();
    }
}
