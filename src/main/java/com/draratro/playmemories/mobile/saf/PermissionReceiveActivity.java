/*
 * Lets the user pick a storage folder with the platform's document-tree picker and makes it the
 * saving destination. onCreate sends the Wi-Fi-off command and disconnects from the camera, starts
 * the picker with request code 1, raises ContextManager's saving-destination-selecting flag and
 * calls finishAllContexts with itself. onActivityResult clears the flag, persists the URI
 * permission, stores the URI and a matching file-system-style path, refreshes local contents, and
 * creates the app folder inside the chosen folder when it is missing. Most paths end by opening
 * the settings or home screen and finishing; when a folder was created, this waits until the user
 * closes a dialog.
 */
package com.draratro.playmemories.mobile.saf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.concurrent.futures.AbstractResolvableFuture$$ExternalSyntheticOutline0;
import androidx.concurrent.futures.AbstractResolvableFuture$$ExternalSyntheticOutline1;
import androidx.documentfile.provider.DocumentFile;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.home.HomeActivity;
import com.draratro.playmemories.mobile.settings.SettingsActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.wifi.WiFiOffCommandUtil;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import kotlin.text.StringsKt__AppendableKt;

public class PermissionReceiveActivity extends CommonActivity {
    /**
     * Dialog shown after the app folder is created; the OK handler and onStop dismiss it and set
     * it back to null.
     */
    public AlertDialog mDialog;
    /**
     * Set from the FROM_NEW_UI_ACTIVITY extra; decides whether the user returns to HomeActivity or
     * SettingsActivity.
     */
    public boolean mLaunchedFromNewUi = false;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        ContextManager contextManager = ContextManager.sInstance;
        boolean needsAppFolder = false;
        // The flag is cleared before the finishing check, so it is lowered as soon as any result
        // arrives.
        contextManager.mIsSavingDestinationSelecting = false;
        if (isFinishing()) {
            return;
        }
        // Request code 1 matches the picker started in onCreate. A cancelled pick goes back without
        // changing the destination.
        if (requestCode != 1 || resultCode != RESULT_OK) {
            StringsKt__AppendableKt.debug();
            showSettingsActivity();
            finish();
            return;
        }
        // A missing intent or tree URI asserts and returns without navigating or finishing.
        if (!AdbAssert.isNotNull(intent)) {
            return;
        }
        Uri treeUri = intent.getData();
        if (!AdbAssert.isNotNull(treeUri)) {
            return;
        }
        // Keep only the read/write grant flags for the persisted permission
        int grantFlags = intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Persisting the grant keeps access to the tree after this activity and process end,
        // unless the user revokes it.
        getContentResolver().takePersistableUriPermission(treeUri, grantFlags);
        String uriString = treeUri.toString();
        // The URI string is saved only when it is non-empty, while the destination type is
        // switched to StorageAccessFramework either way.
        if (!TextUtils.isEmpty(uriString)) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance)
                    .putString(EnumSharedPreference.StorageAccessFrameworkUri, uriString);
        }
        SavingDestinationSettingUtil.getInstance().getClass();
        SavingDestinationSettingUtil.setSavingDestination(EnumSavingDestination.StorageAccessFramework);
        SavingDestinationSettingUtil settingUtil = SavingDestinationSettingUtil.getInstance();

        // Folder path relative to the storage root, taken from the part after ':' of the tree path
        String path = treeUri.getPath();
        String relativePath;
        if (TextUtils.isEmpty(path)) {
            AdbAssert.shouldNeverReachHere();
            relativePath = null;
        } else {
            // Example: the tree path /tree/primary:DCIM/Camera gives DCIM/Camera/; a path with no
            // ':' keeps the whole path, because indexOf returns -1 and substring starts at 0.
            relativePath = path.substring(path.indexOf(":") + 1) + "/";
        }
        if (TextUtils.isEmpty(relativePath)) {
            AdbAssert.shouldNeverReachHere();
        } else {
            settingUtil.getClass();
            String treePath = treeUri.getPath();
            boolean isPrimaryStorage;
            if (TextUtils.isEmpty(treePath)) {
                AdbAssert.shouldNeverReachHere();
                isPrimaryStorage = false;
            } else {
                // Tree paths that start with /tree/primary: are treated as internal storage; all
                // others take the SD card branch.
                isPrimaryStorage = treePath.startsWith("/tree/primary:");
            }
            EnumSharedPreference preference = EnumSharedPreference.SavingDestinationPath;
            if (isPrimaryStorage) {
                boolean isStorageRoot;
                if (AdbAssert.isNull(treeUri)) {
                    isStorageRoot = false;
                } else {
                    String uriPath = treeUri.getPath();
                    // True when nothing follows the ':', as in /tree/primary:, where relativePath
                    // is just a single slash.
                    isStorageRoot = TextUtils.isEmpty(uriPath.substring(uriPath.indexOf(":") + 1));
                }
                String destinationPath;
                // At the storage root relativePath is already a slash, so no separator is added;
                // otherwise DCIM/Camera/ becomes the internal path plus /DCIM/Camera/.
                if (isStorageRoot) {
                    destinationPath = SavingDestinationSettingUtil.getInternalPath() + relativePath;
                } else {
                    destinationPath = SavingDestinationSettingUtil.getInternalPath() + "/" + relativePath;
                }
                // Unless the chosen folder is itself one of the two recognised app folders, the
                // stored path is built by the helper from destinationPath and the app folder
                // segment, matching the folder created further down.
                String savingPath = !SavingDestinationSettingUtil.isPlayMemoriesMobileFolder(treeUri)
                        && !SavingDestinationSettingUtil.isImagingEdgeMobileFolder(treeUri)
                        ? AbstractResolvableFuture$$ExternalSyntheticOutline0.m(destinationPath, "Imaging Edge Mobile/")
                        : destinationPath;
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(preference, savingPath);
            } else {
                String sdCardPath = SavingDestinationSettingUtil.getSdCardPath();
                String savingPath;
                // With no SD card path, the default saving path is stored in place of a partial
                // one.
                if (TextUtils.isEmpty(sdCardPath)) {
                    AdbAssert.shouldNeverReachHere();
                    savingPath = SavingDestinationSettingUtil.getDefaultSavingDestinationPath();
                } else {
                    savingPath = !SavingDestinationSettingUtil.isPlayMemoriesMobileFolder(treeUri)
                            && !SavingDestinationSettingUtil.isImagingEdgeMobileFolder(treeUri)
                            ? AbstractResolvableFuture$$ExternalSyntheticOutline1.m(sdCardPath, relativePath,
                            "Imaging Edge Mobile/")
                            : AbstractResolvableFuture$$ExternalSyntheticOutline0.m(sdCardPath, relativePath);
                }
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(preference, savingPath);
            }
            // Local contents are refreshed only when a relative path was derived, after the new
            // path has been stored.
            LocalContents.getInstance(this).updateData();
        }

        // The app folder is created inside the chosen folder unless the chosen folder is one already
        SavingDestinationSettingUtil.getInstance().getClass();
        // When both app-folder checks fail the chosen folder is an ordinary one, and the app
        // folder is needed only if it is absent or is not a directory.
        if (!SavingDestinationSettingUtil.isPlayMemoriesMobileFolder(treeUri)
                && !SavingDestinationSettingUtil.isImagingEdgeMobileFolder(treeUri)) {
            DocumentFile appFolder = DocumentFile.fromTreeUri(App.mInstance.getApplicationContext(), treeUri)
                    .findFile("Imaging Edge Mobile");
            if (appFolder == null || !appFolder.exists() || !appFolder.isDirectory()) {
                needsAppFolder = true;
            }
        }
        if (needsAppFolder) {
            StringsKt__AppendableKt.debug();
            // After the folder is created in the chosen tree, navigation back waits until the user
            // closes the dialog.
            DocumentFile.fromTreeUri(this, treeUri).createDirectory("Imaging Edge Mobile");
            this.mDialog = new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.STRID_select_any_folder))
                    .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            // OK dismisses and clears the dialog before navigating back and
                            // finishing.
                            AppCompatDialog dialog = PermissionReceiveActivity.this.mDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                                PermissionReceiveActivity.this.mDialog = null;
                            }
                            showSettingsActivity();
                            finish();
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface dialogInterface) {
                            // Dismissal by any means also navigates back and finishes; onStop
                            // removes this listener before it dismisses the dialog.
                            showSettingsActivity();
                            finish();
                        }
                    })
                    .create();
            this.mDialog.show();
            // The message view is looked up after show(), once the dialog's content has been
            // built.
            GUIUtil.setLineSpacing((TextView) this.mDialog.findViewById(android.R.id.message));
            return;
        }
        // With no folder to create, the activity navigates back at once.
        StringsKt__AppendableKt.debug();
        showSettingsActivity();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mLaunchedFromNewUi = getIntent().getBooleanExtra("FROM_NEW_UI_ACTIVITY", false);
        // The camera is disconnected whether the Wi-Fi-off command runs or fails; only the
        // arguments to disconnectFromCamera differ.
        WiFiOffCommandUtil.sendWifiOffCommand(new WiFiOffCommandUtil.IListener() {
            @Override
            public final void onExecuted() {
                WifiControlUtil.getInstance().disconnectFromCamera(true, true);
            }

            @Override
            public final void onExecutionFailed() {
                WifiControlUtil.getInstance().disconnectFromCamera();
            }
        });
        // Request code 1 is the only code that onActivityResult accepts as this picker's result.
        startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 1);
        ContextManager contextManager = ContextManager.sInstance;
        // Raised after the picker has started; onActivityResult clears it again.
        contextManager.mIsSavingDestinationSelecting = true;
        contextManager.finishAllContexts(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        Dialog dialog = this.mDialog;
        // Removing the dismiss listener first means dismissing here does not open the settings or
        // home screen; the activity just finishes.
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            AppCompatDialog appCompatDialog = this.mDialog;
            if (appCompatDialog != null) {
                appCompatDialog.dismiss();
                this.mDialog = null;
            }
            finish();
        }
    }

    public final void showSettingsActivity() {
        Intent intent;
        // The target screen depends on where this picker flow was launched from.
        if (this.mLaunchedFromNewUi) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, SettingsActivity.class);
        }
        // An existing instance of the target is brought forward, and activities above it are
        // closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
