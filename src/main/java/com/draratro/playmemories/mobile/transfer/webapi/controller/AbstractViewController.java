/*
 * Base controller for the transfer viewer screens (list, grid and detail activities), built on the
 * primary camera. The constructor creates a group of helpers around one shared processing
 * controller and one message controller: copy, share and delete actions, plus return-to-camera,
 * camera-status, shutdown and menu controllers. Each helper is handed the camera's web API event
 * source. A camera listener finishes the activity when the camera disconnects or begins switching
 * applications. destroy() marks every helper destroyed, detaches it from its event sources and
 * closes its dialogs. onCreateOptionsMenu() builds the action bar and overflow items from state
 * kept in the MenuController, and the activity type decides which items appear.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.MenuItemCompat;

import com.google.android.gms.common.internal.service.zap;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.dialog.AbstractSavingDestinationSettingDialog;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.dialog.PictureQualitySettingsDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.transfer.common.detail.AbstractActionBarAnimationController;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.action.CopyAction;
import com.draratro.playmemories.mobile.transfer.webapi.action.DeleteAction;
import com.draratro.playmemories.mobile.transfer.webapi.action.ShareAction;
import com.draratro.playmemories.mobile.transfer.webapi.detail.DetailViewActivity;
import com.draratro.playmemories.mobile.transfer.webapi.grid.GridViewActivity;
import com.draratro.playmemories.mobile.transfer.webapi.list.ListViewActivity;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Concrete viewer activities subclass this controller; every helper field is final and created
 * once in the constructor, so one instance serves a single activity lifetime.
 */
public abstract class AbstractViewController extends AbstractActionBarAnimationController {
    public final App mApp;
    public boolean mDestroyed;

    public final ConfirmDialog mDeleteConfirmation;
    public final CopyAction mCopy;
    public final DeleteAction mDelete;
    public final ShareAction mShare;
    public final CameraStatusController mCameraStatus;
    public final ReturnToRemoteControlController mReturnToCamera;
    public final ProcessingController2 mProcesser;
    public final MessageController2 mMessenger;
    public final MenuController mMenu;
    /**
     * Field initializers run after super() but before the constructor body, so the primary camera
     * is already set when the constructor passes it and its web API event source to the helpers.
     */
    public final BaseCamera mCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
    public final CommonActivity mActivity;
    public final ShutdownApplicationController mShutdownApplication;
    public final ReturnToRemoteControlConfirmDialog mConfirmDialog;

    /**
     * Most callbacks are left empty. Losing the camera or starting an application switch finishes
     * the hosting activity, because the viewer cannot keep working without its camera session.
     */
    public final com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener mCameraListener = new BaseCamera.ICameraListener() {
		@Override
        public final void webApiEnabled(final BaseCamera camera) {
        }

		@Override
        public final void getVersionFailed(final BaseCamera camera, final BaseCamera.EnumCameraError error) {
        }

		@Override
        public final void startEventNotificationSucceeded(final BaseCamera camera) {
        }

		@Override
        public final void startEventNotificationFailed(final BaseCamera.EnumCameraError error) {
        }

        @Override
        public final void connected() {
        }

        @Override
        public final void getVersionSucceeded() {
        }

		@Override
        public final void authenticationSucceeded() {
		}

		@Override
        public final void authenticationFailed(final BaseCamera camera, final BaseCamera.EnumCameraError error) {
		}

		@Override
        public final void disconnected(final BaseCamera camera, final BaseCamera.EnumCameraError error) {
            // A trace is written before finishing, so the log shows which callback closed the
            // screen.
            StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
            AbstractViewController.this.mActivity.finish();
		}

		@Override
        public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(final BaseCamera camera) {
            StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
            // The activity is finished before the null switch result is returned to the caller.
            AbstractViewController.this.mActivity.finish();
            return null;
		}
	};

	/**
	 * Helpers are built in dependency order. The processor comes first because the messenger and
	 * all actions take it. The return-to-camera controller must exist before its confirm dialog,
	 * and that dialog must exist before the status and menu controllers that take it. Moving a
	 * line above its dependency would pass a null field.
	 */
	public AbstractViewController(final CommonActivity activity) {
        super(activity);
        // The application singleton is read from its static field once, at construction.
        mApp = App.mInstance;
        zap sCache = Camera.sCache;
        mDeleteConfirmation = new ConfirmDialog();
        mActivity = activity;
        mProcesser = new ProcessingController2(activity, mCamera);
        mMessenger = new MessageController2(activity, mProcesser, mCamera);
        mCopy = new CopyAction(activity, mProcesser, mMessenger);
        mShare = new ShareAction(activity, mProcesser, mMessenger);
        mDelete = new DeleteAction(activity, mProcesser, mMessenger);
        mReturnToCamera = new ReturnToRemoteControlController(activity, mMessenger, mProcesser, mCamera.getWebApiEvent());
        mConfirmDialog = new ReturnToRemoteControlConfirmDialog(activity, mProcesser, mReturnToCamera);
        mCameraStatus = new CameraStatusController(activity, mCamera.getWebApiEvent(), mConfirmDialog);
        mShutdownApplication = new ShutdownApplicationController(activity, mMessenger, mProcesser, mCamera.getWebApiEvent());
        // The menu controller receives the shutdown controller and confirm dialog built above, so
        // its menu clicks share their state with this controller's other helpers.
        mMenu = new MenuController(activity, activity.getSupportActionBar(), mProcesser, mMessenger, mCamera, mConfirmDialog, mShutdownApplication);
    }

    /**
     * Each helper's mDestroyed flag is set before it is detached or its dialog is closed. Only the
     * processor's event source, the menu's app event source and the menu's optional dialogs are
     * null-checked. The other event sources and dialogs are expected to be non-null here.
     */
    public void destroy() {
        mReturnToCamera.mDestroyed = true;
        mReturnToCamera.mWebApiEvent.removeListener(mReturnToCamera);

        mConfirmDialog.mDestroyed = true;
        mConfirmDialog.mConfirm.dismiss();

        mMessenger.mDestroyed = true;
        mMessenger.mWebApiEvent.removeListener(mMessenger);
        mMessenger.dismiss();

        mProcesser.mDestroyed = true;
        // The processor may have no web API event source, so it is unhooked only when one exists.
        final WebApiEvent processerEvent = mProcesser.mWebApiEvent;
        if (processerEvent != null) {
            processerEvent.removeListener(mProcesser);
        }
        // The processing dialog is dismissed directly, after its listener is removed, so no
        // further event can reopen it.
        mProcesser.dismissDirect();

        mCopy.mDestroyed = true;
        mCopy.mDialog.destroy();
        mShare.mDestroyed = true;
        mShare.mDialog.destroy();
        mDelete.mDestroyed = true;
        mDelete.mDialog.destroy();

        mCameraStatus.mDestroyed = true;
        mCameraStatus.mWebApiEvent.removeListener(mCameraStatus);

        mMenu.mDestroyed = true;
        // The application-start controller belongs to the menu, so it is torn down as part of the
        // menu.
        final InitiateApplicationController initiateApplication = mMenu.mInitiateApplication;
        initiateApplication.mDestroyed = true;
        initiateApplication.mWebApiEvent.removeListener(initiateApplication);
        final WebApiAppEvent webApiAppEvent = mMenu.mWebApiAppEvent;
        if (webApiAppEvent != null) {
            webApiAppEvent.removeListener(mMenu.mWebApiAppEventListener);
        }
        // The event router is a process-wide singleton. Removing the menu stops it from holding
        // and calling this screen's menu after destroy.
        TransferEventRooter.Holder.sInstance.removeListener(mMenu);
        final PictureQualitySettingsDialog pictureQualityDlg = mMenu.mPictureQualityDlg;
        final AppCompatDialog alertDialog = pictureQualityDlg.alertDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
            // The field is cleared after dismissing, so a repeated destroy skips the dialog.
            pictureQualityDlg.alertDialog = null;
        }
        final AbstractSavingDestinationSettingDialog savingDestinationSettingDialog = mMenu.mSavingDestinationSettingDialog;
        if (savingDestinationSettingDialog != null) {
            savingDestinationSettingDialog.dismiss();
            mMenu.mSavingDestinationSettingDialog = null;
        }
        final AppMenuDialogController appMenuDialog = mMenu.mAppMenuDialog;
        if (appMenuDialog != null) {
            appMenuDialog.destroy();
            mMenu.mAppMenuDialog = null;
        }
        // This dialog is dismissed but the menu's reference to it is kept, unlike the dialogs
        // above.
        final AppCompatDialog selectApplicationConfirmDialog = mMenu.mSelectApplicationConfirmDialog;
        if (selectApplicationConfirmDialog != null) {
            selectApplicationConfirmDialog.dismiss();
        }
        mMenu.mWebApiEvent.removeListener(mMenu);

        // The delete confirmation owned directly by this controller is closed with the helpers.
        mDeleteConfirmation.dismiss();

        mShutdownApplication.mDestroyed = true;
        mShutdownApplication.mWebApiEvent.removeListener(mShutdownApplication);
    }

    /**
     * Returns false, so no menu is shown, when the menu controller is missing or already
     * destroyed. Otherwise items are appended in a fixed order. Overflow items use
     * SHOW_AS_ACTION_NEVER, and each item's enabled state comes from the menu controller.
     */
    public final boolean onCreateOptionsMenu(final Menu menu) {
        if (AdbAssert.isNotNull(mMenu) && !mMenu.mDestroyed) {

            mMenu.mProcesser.isShowing();
            StringsKt__AppendableKt.trace$1();

            // One overflow item is added per camera application, labelled with its value's
            // toString(). An empty list adds none.
            if (mMenu.mApplicationList != null && mMenu.mApplicationList.length > 0) {
                StringsKt__AppendableKt.trace();
            	for (final IPropertyValue i : mMenu.mApplicationList) {
                    final MenuItem item = menu.add(i.toString()).setOnMenuItemClickListener(new SelectApplicationMenuItemClickListener(mMenu, i));

                    MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);
                    mMenu.updateItemEnability(item);
            	}
            }

            // The shutdown item appears only when the camera reports that the one-shot shutdown
            // operation can run.
            if (EnumCameraOneShotOperation.Shutdown.canExecute()) {
                StringsKt__AppendableKt.trace();
                final MenuItem item = menu.add(R.string.STRID_in_cam_app_end).setOnMenuItemClickListener(new ShutdownMenuItemClickListener(mMenu));
                MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);
                mMenu.updateItemEnability(item);
            }

            if (mMenu.mSettings != null) {
                // App-specific settings also need the app event source. A null source triggers the
                // assertion check and skips these items.
                if (AdbAssert.isNotNull(mMenu.mWebApiAppEvent) && AdbAssert.isNotNull(mMenu.mSettings)) {
                    StringsKt__AppendableKt.trace();
                    for (final AppSpecificSetting i : mMenu.mSettings) {
                        // Every setting item uses group 0, id 0 and order 0. They are told apart
                        // only by the click listener bound to each setting.
                        final MenuItem item = menu.add(0, 0, 0, i.getTitle()).setOnMenuItemClickListener(new AppSettingMenuItemClickListener(mMenu, i));

                        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);
                        mMenu.updateItemEnability(item);
                    }
                }
            }

            StringsKt__AppendableKt.trace();
            final MenuItem copyImageSizeItem = menu.add(R.string.STRID_copy_image_size).setOnMenuItemClickListener(new PictureQualityMenuItemClickListener(mMenu));
            MenuItemCompat.setShowAsAction(copyImageSizeItem, MenuItem.SHOW_AS_ACTION_NEVER);
            mMenu.updateItemEnability(copyImageSizeItem);

            // The original-quality item is offered only when the saved transfer size is Original.
            if (EnumTransferImageSize.readImageSize() == EnumTransferImageSize.Original) {
                StringsKt__AppendableKt.trace();
                final MenuItem originalQualityItem = menu.add(R.string.STRID_play_original_quality_setting_title).setOnMenuItemClickListener(new OriginalTransferSizeMenuItemClickListener(mMenu));
                MenuItemCompat.setShowAsAction(originalQualityItem, MenuItem.SHOW_AS_ACTION_NEVER);
                mMenu.updateItemEnability(originalQualityItem);
            }

            StringsKt__AppendableKt.trace();
            final MenuItem storagePathItem = menu.add(R.string.STRID_storage_path_setting_2).setOnMenuItemClickListener(new SavingDestinationMenuItemClickListener(mMenu));
            MenuItemCompat.setShowAsAction(storagePathItem, MenuItem.SHOW_AS_ACTION_NEVER);
            mMenu.updateItemEnability(storagePathItem);

            // The filter list and return-to-camera button are added only outside camera-apps mode.
            if (!mMenu.mIsPlayMemoriesCameraApps) {
                final ActionBar actionBar = mMenu.mActionBar;
                final CommonActivity activity = mMenu.mActivity;

                // Only list and grid screens swap the title for the content filter drop-down.
                if (activity instanceof ListViewActivity || activity instanceof GridViewActivity) {
                	int options = 0;
                	options |= ActionBar.DISPLAY_SHOW_TITLE;

                	// Hide the title
                	actionBar.setDisplayOptions(0, options);

                    // While the processing dialog is showing, standard navigation hides the filter
                    // list so the filter cannot change mid-operation.
                    if (mMenu.mProcesser.isShowing()) {
                        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
                    } else {
                        final EnumContentFilter oldFilter = EnumContentFilter.readFilter();
                        // Positions 0, 1 and 2 map to All, Photo and Video. Each call receives the
                        // saved filter, and the list then selects mFilterIndex. For example, index
                        // 2 selects the Video entry.
                        mMenu.setFilter(0, R.string.STRID_CMN_ALL, EnumContentFilter.All, oldFilter);
                        mMenu.setFilter(1, R.string.STRID_REF_WORD_STILLIMAGE, EnumContentFilter.Photo, oldFilter);
                        mMenu.setFilter(2, R.string.STRID_REF_WORD_MOVIE, EnumContentFilter.Video, oldFilter);
						actionBar.setListNavigationCallbacks(new ArrayAdapter<>(activity,
                                android.R.layout.simple_list_item_1, mMenu.mFilters), mMenu.mNavigationListener);
                        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
                        actionBar.setSelectedNavigationItem(mMenu.mFilterIndex);
                    }
                }

                // カメラへボタン
                {
                    StringsKt__AppendableKt.trace();
                    // The drawable resource id doubles as the item id, and the item is always
                    // shown as an action button.
                    final MenuItem item = menu.add(Menu.NONE, R.drawable.ic_viewer_shooting_back, Menu.NONE, mMenu.mActivity.getString(R.string.STRID_camera))
                            .setIcon(R.drawable.ic_viewer_shooting_back)
                            .setOnMenuItemClickListener(new ReturnToCameraMenuItemClickListener(mMenu));
                    MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
                    mMenu.updateItemEnability(item);
                }
            }

            // While the stay caution is showing, the method stops here. The detail buttons, mode
            // items and edit button are then left out of the menu.
            if (mMenu.mStayCaution != null) {
                StringsKt__AppendableKt.trace$1();
                if (mMenu.mStayCaution.mIsShowing) {
                    return true;
                }
            }

            // The detail screen gets its own copy, share and delete buttons and returns before the
            // mode items below. Those items therefore appear only on list and grid screens.
            if (mMenu.mActivity instanceof DetailViewActivity) {
                // コピーボタン
                if (EnumContentType.isCopyable(mMenu.mContentType)) {
                    StringsKt__AppendableKt.trace();
                    final MenuItem item = menu.add(Menu.NONE, R.drawable.ic_viewer_shooting_back, Menu.NONE, mMenu.mActivity.getString(R.string.copy_button))
                            .setIcon(R.drawable.ic_viewer_transfer)
                            .setOnMenuItemClickListener(new CopyMenuItemClickListener(mMenu));
                    // In camera-apps mode the copy button moves to the overflow, because the
                    // return-to-camera button is absent there.
                    MenuItemCompat.setShowAsAction(item, mMenu.mIsPlayMemoriesCameraApps ? MenuItem.SHOW_AS_ACTION_NEVER : MenuItem.SHOW_AS_ACTION_ALWAYS);
                    mMenu.updateDetailViewItemEnability(item);
                }

                // 共有ボタン
                if (!(mMenu.mActivity instanceof DetailViewActivity) || EnumContentType.isCopyable(mMenu.mContentType)) {
                    StringsKt__AppendableKt.trace();
                    final MenuItem item = menu.add(Menu.NONE, R.drawable.ic_viewer_shooting_back, Menu.NONE, mMenu.mActivity.getString(R.string.STRID_cmn_join))
                            .setIcon(R.drawable.ic_share)
                            .setOnMenuItemClickListener(new ShareMenuItemClickListener(mMenu));
                    MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);
                    mMenu.updateDetailViewItemEnability(item);
                }

                // 削除ボタン
                if (!(mMenu.mActivity instanceof DetailViewActivity) || EnumContentType.sDeleteable.contains(mMenu.mContentType)) {
                    StringsKt__AppendableKt.trace();
                    final MenuItem item = menu.add(Menu.NONE, R.drawable.ic_viewer_shooting_back, Menu.NONE, mMenu.mActivity.getString(R.string.STRID_AMC_STR_05128))
                            .setIcon(R.drawable.ic_delete)
                            .setOnMenuItemClickListener(new DeleteMenuItemClickListener(mMenu));
                    MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);
                    mMenu.updateDetailViewItemEnability(item);
                }

                // Returning true shows the detail menu built so far.
                return true;
            }

            // コピーモード
            {
                StringsKt__AppendableKt.trace();
                // The copy-mode item is added on every non-detail screen.
                final MenuItem item = menu.add(R.string.STRID_play_copy_mode)
                        .setOnMenuItemClickListener(new CopyAndCloseMenuItemClickListener(mMenu));
                MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);
                mMenu.updateItemEnability(item);
            }

            // Detail screens have already returned above, so in practice only the grid screen gets
            // the share-mode item.
            if (mMenu.mActivity instanceof GridViewActivity || mMenu.mActivity instanceof DetailViewActivity) {
                // 共有モード
                StringsKt__AppendableKt.trace();
                final MenuItem item = menu.add(R.string.STRID_play_share_mode)
                        .setOnMenuItemClickListener(new ShareAndCloseMenuItemClickListener(mMenu));
                MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);
                mMenu.updateItemEnability(item);
            }

            // 削除モード
            {
                StringsKt__AppendableKt.trace();
                // The delete-mode item, like copy mode, is added on every non-detail screen.
                final MenuItem item = menu.add(R.string.STRID_play_delete_mode)
                        .setOnMenuItemClickListener(new DeleteAndCloseMenuItemClickListener(mMenu));
                MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);
                mMenu.updateItemEnability(item);
            }

            // The edit button appears only when editing information is present. It rechecks the
            // stay caution on its own, so it is never added while the caution is showing.
            if (mMenu.mEditingInformation != null) {
                if (mMenu.mStayCaution != null) {
                    StringsKt__AppendableKt.trace$1();
                    if (mMenu.mStayCaution.mIsShowing) {
                        return true;
                    }
                }

                StringsKt__AppendableKt.trace();
                final MenuItem item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, mMenu.mEditingInformation.mTitleForAct);

                // The item uses a custom action layout. Its ImageButton is looked up and receives
                // the click listener itself, instead of the menu item receiving it.
                MenuItemCompat.setActionView(item, R.layout.pmca_edit_button);
                final View view = MenuItemCompat.getActionView(item);
                final ImageButton thumbnail = (ImageButton) view.findViewById(R.id.pmca_edit_button);
                thumbnail.setOnClickListener(new EditButtonClickListener(mMenu, thumbnail));
                MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);

                // The button is enabled only when no processing dialog is showing and the camera
                // status is not Editing. A disabled button is drawn at half opacity, 0.5 against
                // 1.0, because the alpha is set by hand.
                final boolean enabled = !mMenu.mProcesser.isShowing() && mMenu.mCameraStatus != EnumCameraStatus.Editing;
                thumbnail.setEnabled(enabled);
                StringsKt__AppendableKt.trace$1();
                if (enabled) {
                    thumbnail.setAlpha(1.0f);
                } else {
                    thumbnail.setAlpha(0.5f);
                }
            }
            // Returning true lets the framework display the list or grid menu.
            return true;
        }
        return false;
    }
}
