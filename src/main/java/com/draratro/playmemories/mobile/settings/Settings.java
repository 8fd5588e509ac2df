/*
 * Builds the settings screen as a list of SettingItem rows in a fixed order and hands them to
 * SettingListAdapter, with clicks going to SettingItemClickListener. The static helpers take the
 * activity as an argument so listener classes can open the connect, camera action, sync and
 * unregister dialogs and refresh the image size and storage rows. The storage and sync rows are
 * added only when their settings allow it, so the positions of later rows depend on those checks.
 * Dialogs are kept in fields so later steps can dismiss or reuse them.
 */
package com.draratro.playmemories.mobile.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.device.DeviceRecovery;
import com.draratro.playmemories.mobile.common.dialog.CameraActionDialog;
import com.draratro.playmemories.mobile.common.dialog.ConnectDialogFactory;
import com.draratro.playmemories.mobile.common.log.AppFileLog;
import com.draratro.playmemories.mobile.common.setting.ImageSize;
import com.draratro.playmemories.mobile.common.setting.StorageSettings;
import com.draratro.playmemories.mobile.common.setting.StorageType;
import com.draratro.playmemories.mobile.common.setting.SyncSettings;

import java.util.ArrayList;

public class Settings extends CommonActivity
{
    AlertDialog connectDialog;

    Context context;

    /**
     * Set to true in onResume and cleared only in onDestroy, since onPause leaves it alone. It
     * therefore means "resumed at least once and not yet destroyed" rather than "in the foreground
     * now".
     */
    boolean resumed = false;

    ArrayList hiddenItems;
    ListView listView; // メニューのリスト
    ArrayList listItems; // メニュー項目のリスト
    SettingListAdapter adapter = null;
    TextView storageNameView;
    TextView cameraNameView;
    /**
     * The update helpers skip the text change while these views are null, so an update that
     * arrives before a row view is assigned is dropped.
     */
    View imageSizeItemView;
    View storageItemView; // 記録先変更変更メニュー項目View
    LayoutInflater inflater;
    AlertDialog cameraActionDialog;
    AlertDialog syncSettingDialog;

    static void showConnectDialog(Settings settings)
    {
        // The OK and cancel listeners both get this activity, and the dialog is kept in
        // connectDialog after it is shown.
        settings.connectDialog = ConnectDialogFactory.create(settings.context, new ConnectDialogOkListener(settings), new ConnectDialogCancelListener(settings));
        settings.connectDialog.show();
    }

    static void updateImageSizeValue(Settings settings, ImageSize imageSize)
    {
        // The label is computed before the null check, so ImageSize.getLabel runs even when there
        // is no row view to write to.
        String value = ImageSize.getLabel(imageSize);
        if(settings.imageSizeItemView != null)
        {
            ((TextView) settings.imageSizeItemView.findViewById(R.id.settings_menu_current_value)).setText(value);
        }
    }

    static void updateStorageValue(Settings settings, StorageType storageType)
    {
        // Only Removable shows the SD card label. Any other storage type, null included, shows
        // internal memory.
        String value = storageType == StorageType.Removable
                ? settings.getResources().getString(R.string.STRID_sd_card_xperia)
                : settings.getResources().getString(R.string.STRID_internal_memory_xperia);
        if(settings.storageItemView != null)
        {
            ((TextView) settings.storageItemView.findViewById(R.id.settings_menu_current_value)).setText(value);
        }
    }

    static void showCameraActionDialog(Settings settings)
    {
        // A dismiss listener is attached before show, so the activity is told when the camera
        // action dialog closes for any reason.
        settings.cameraActionDialog = new CameraActionDialog(settings.context).dialog;
        settings.cameraActionDialog.setOnDismissListener(new CameraActionDismissListener(settings));
        settings.cameraActionDialog.show();
    }

    static void showSyncSettingDialog(Settings settings)
    {
        // The order of the choices matters. Tapping the first gives index 0 (registered camera)
        // and tapping the second gives index 1 (background searching), and AlertDialog passes that
        // index to SyncSettingSelectListener.
        CharSequence[] items = {settings.getResources().getString(R.string.STRID_registered_camera),
                settings.getResources().getString(R.string.STRID_registered_camera_background_searching)};
        AlertDialog.Builder builder = new AlertDialog.Builder(settings);
        builder.setTitle(settings.getResources().getString(R.string.STRID_smartphone_sync_setting));
        builder.setItems(items, new SyncSettingSelectListener(settings, settings));
        settings.syncSettingDialog = builder.create();
        // A tap outside the list does not close it, but the back key can still cancel it, because
        // the builder's default cancelable setting is left unchanged.
        settings.syncSettingDialog.setCanceledOnTouchOutside(false);
        settings.syncSettingDialog.show();
    }

    static void showUnregisterDialog(Settings settings)
    {
        // The sync choice dialog is closed first, and its field is reused for the unregister
        // dialog, so only one of the two is referenced at a time.
        if(settings.syncSettingDialog != null && settings.syncSettingDialog.isShowing())
        {
            settings.syncSettingDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(settings);
        builder.setTitle(R.string.STRID_registered_camera);
        builder.setMessage(R.string.STRID_camera_unregister_request);
        builder.setPositiveButton(R.string.STRID_camera_unregister, new UnregisterCameraListener(settings, settings));
        // The cancel button has no listener and only dismisses the dialog.
        builder.setNegativeButton(R.string.btn_cancel, null);
        settings.syncSettingDialog = builder.create();
        settings.syncSettingDialog.setCanceledOnTouchOutside(false);
        settings.syncSettingDialog.show();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        setContentView(R.layout.settings_list);

        ActionBar actionBar = d_().a();
        actionBar.b(true);
        actionBar.b();
        actionBar.a(getResources().getString(R.string.menusetting));
        actionBar.a(true);

        // The activity itself is the Context passed to ConnectDialogFactory and
        // CameraActionDialog.
        context = this;

        listView = (ListView) findViewById(R.id.settingslistview);
        inflater = LayoutInflater.from(this);
        listItems = new ArrayList();
        hiddenItems = new ArrayList();

        // Rows are added in this order, and adapter positions follow it. With all rows present,
        // the license agreement row is at index 3; if storage is not selectable it moves to index
        // 2, and every later row shifts up by one in the same way.
        SettingItem cropSizeItemView = new SettingItem(this);
        cropSizeItemView.title = getResources().getString(R.string.STRID_copy_image_size);
        // This is only the starting text. updateImageSizeValue later writes straight into the
        // row's TextView and leaves this field alone.
        cropSizeItemView.value = getResources().getString(R.string.TWOM);
        listItems.add(cropSizeItemView);

        if(StorageSettings.getInstance().isStorageSelectable())
        {
            SettingItem storageSettingItemView = new SettingItem(this);
            storageSettingItemView.title = getResources().getString(R.string.STRID_storage_path_setting_2);
            // The storage row starts on the internal memory label until updateStorageValue
            // replaces the shown text.
            storageSettingItemView.value = getResources().getString(R.string.STRID_internal_memory_xperia);
            listItems.add(storageSettingItemView);
        }

        SyncSettings syncSettings = SyncSettings.getInstance();

        // The sync row is present only when SyncSettings.getInstance() returns an instance.
        if(syncSettings  != null )
        {
            SettingItem syncSettingItemView = new SettingItem(this);
            syncSettingItemView.title = getResources().getString(R.string.STRID_smartphone_sync_setting);
            syncSettingItemView.value = "";
            listItems.add(syncSettingItemView);
        }

        SettingItem licenseItemView = new SettingItem(this);
        licenseItemView.title = getResources().getString(R.string.license_agreement);
        licenseItemView.value = "";
        listItems.add(licenseItemView);

        SettingItem licenseInfoItemView = new SettingItem(this);
        licenseInfoItemView.title = getResources().getString(R.string.STRID_license_information);
        licenseInfoItemView.value = "";
        listItems.add(licenseInfoItemView);

        SettingItem privacyPolicyItemView = new SettingItem(this);
        privacyPolicyItemView.title = getResources().getString(R.string.STRID_privacy_policy);
        privacyPolicyItemView.value = "";
        listItems.add(privacyPolicyItemView);

        SettingItem newsItemView = new SettingItem(this);
        newsItemView.title = getResources().getString(R.string.STRID_news_setting_menu);
        newsItemView.value = null;
        listItems.add(newsItemView);

        SettingItem versionItemView = new SettingItem(this);
        versionItemView.title = getResources().getString(R.string.STRID_FUNC_VERSION);
        // The version text comes from the installed package's versionName, not from a resource
        // string.
        versionItemView.value = getVersionName();
        listItems.add(versionItemView);

        adapter = new SettingListAdapter(this, listItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SettingItemClickListener(this));
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        resumed = false;
    }

    private String getVersionName()
    {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try
        {
            // Flags of 0 ask the package manager for the basic package info only. A
            // NameNotFoundException is just printed.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        }
        catch(android.content.pm.PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // The file log is flushed before device recovery runs for the new intent.
        AppFileLog.flush();
        DeviceRecovery.recover(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = false;
        switch(item.getItemId())
        {
        // The action bar home button closes this screen. All other items are passed to the
        // superclass, and its result is returned.
        case android.R.id.home:
            finish();
            result = true;
            break;
        default:
            result = super.onOptionsItemSelected(item);
            break;
        }

        return result;
    }

}
