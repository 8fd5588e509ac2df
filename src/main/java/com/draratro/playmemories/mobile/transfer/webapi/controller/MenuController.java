/*
 * Keeps the state that decides which options-menu items are shown and enabled on the transfer
 * screens, and rebuilds the menu when that state changes. The constructor registers this object
 * with the TransferEventRooter singleton for nine transfer events and with the camera's
 * WebApiEvent for CameraStatus. It also registers an inner listener with the camera's
 * WebApiAppEvent, which stores app-specific settings. Handlers store a value such as the content
 * type, scroll state, filter index or camera status, then call invalidateOptionsMenu, which posts
 * the rebuild to the UI thread. The menu click listener classes read this object's public fields
 * to reach the activity and its dialogs.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.AbstractSavingDestinationSettingDialog;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.dialog.PictureQualitySettingsDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.detail.DetailViewActivity;
import com.draratro.playmemories.mobile.transfer.webapi.list.ListViewActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValueCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryObject;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;
import com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.util.EnumSet;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class MenuController implements TransferEventRooter.ITransferEventListener, IWebApiEventListener
{
    /**
     * Set by onControllerCreated. Until then, posted menu refreshes find it false when they run
     * and do nothing.
     */
    public boolean mControllerCreated;
    /**
     * Volatile so that a value set on one thread is seen by callbacks running on others. Once it
     * is true, event handlers return early and posted refreshes skip the activity.
     */
    public volatile boolean mDestroyed;
    public final WebApiEvent mWebApiEvent;
    public final MessageController2 mMessenger;
    public final IWebApiAppEventListener mWebApiAppEventListener;
    public final WebApiAppEvent mWebApiAppEvent;
    public final ReturnToRemoteControlConfirmDialog mReturnToCameraConfirmDialog;

    /**
     * Latest status taken from CameraStatus web API events; the instance initializer starts it at
     * Unknown.
     */
    public EnumCameraStatus mCameraStatus;
    /**
     * Type of the content shown in the detail view, set from the IRemoteContent payload in
     * notifyEvent; it decides between the still and movie rules in updateDetailViewItemEnability.
     */
    public EnumContentType mContentType = EnumContentType.Unknown;
    /**
     * True from the moment a content is selected until a later event clears it; while it is true,
     * movie items stay disabled.
     */
    public boolean mWaitingForStartStreaming;
    public final ActionBar mActionBar;
    /**
     * True only until the first invalidateOptionsMenu call, which also schedules a second refresh
     * three seconds later.
     */
    public boolean mIsFirstTime;
    /**
     * Read once from the primary camera in the constructor; when true, the action bar starts
     * hidden.
     */
    public final boolean mIsPlayMemoriesCameraApps;
    public final ShutdownApplicationController mShutdownApplication;
    public EditingInformation mEditingInformation;
    /**
     * Replaced each time an app setting item is tapped.
     */
    public AppMenuDialogController mAppMenuDialog;
    /**
     * Application list returned with the CameraApplication property; onControllerCreated stores it
     * even when it is null.
     */
    public IPropertyValue[] mApplicationList;
    public CommonCheckBoxDialog mSelectApplicationConfirmDialog;
    /**
     * Mirrors the do-not-show-again check box. It is reloaded from preferences on every
     * application-select click.
     */
    public boolean mNotShowAgainConfirmDialog;
    public final ProcessingController2 mProcesser;
    public AbstractSavingDestinationSettingDialog mSavingDestinationSettingDialog;
    public final PictureQualitySettingsDialog mPictureQualityDlg;
    public final ActionBar.OnNavigationListener mNavigationListener;
    public final InitiateApplicationController mInitiateApplication;
    public final CommonActivity mActivity;
    /**
     * Position of the current filter in mFilters, which is also its action bar navigation
     * position.
     */
    public int mFilterIndex;
    /**
     * Maps each localized filter label to its filter. If two filters had the same label text, the
     * later setFilter call would overwrite the first entry.
     */
    public final HashMap<String, EnumContentFilter> mFilterStrings;
    /**
     * Three labels indexed by navigation position. setFilter must fill every slot before
     * getFilterIndex or the navigation listener reads them.
     */
    public final String[] mFilters;
    /**
     * Latest app-specific settings delivered through notifySettings.
     */
    public AppSpecificSetting[] mSettings;
    public StayCautionController mStayCaution;
    /**
     * Last scroll state received as an Integer payload; detail-view items are enabled only while
     * it is 0.
     */
    public int mScrollState;

    @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public final void errorOccurred(final Camera camera, final EnumErrorCode enumErrorCode)
    {
    }

    /**
     * Searches the three labels linearly and compares the mapped filters by identity. For example,
     * if setFilter stored filter X at slot 2, then X yields 2. A filter that matches no slot hits
     * the assertion and the method returns -1.
     */
    public final int getFilterIndex(final EnumContentFilter enumContentFilter)
    {
        for (int i = 0; i < this.mFilters.length; i++)
        {
            if (this.mFilterStrings.get(this.mFilters[i]) == enumContentFilter)
            {
                return i;
            }
        }
        enumContentFilter.toString();
        AdbAssert.shouldNeverReachHere();
        return -1;
    }

    /**
     * Every call posts a menu rebuild to the UI thread, and the first call also posts a second
     * rebuild 3000 ms later. Both runnables recheck mDestroyed and mControllerCreated when they
     * run, because the controller may be torn down or not yet created by then.
     */
    public final void invalidateOptionsMenu()
    {
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                if (MenuController.this.mDestroyed || !MenuController.this.mControllerCreated)
                {
                    return;
                }
                MenuController.this.mActivity.supportInvalidateOptionsMenu();
            }
        });
        // Later calls skip the delayed rebuild, because mIsFirstTime is cleared below.
        if (!mIsFirstTime)
        {
            return;
        }
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                if (MenuController.this.mDestroyed || !MenuController.this.mControllerCreated)
                {
                    return;
                }
                MenuController.this.mActivity.supportInvalidateOptionsMenu();
            }
        }, 3000);
        mIsFirstTime = false;
    }

    @Override
    // com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter.ITransferEventListener
    public final boolean notifyEvent(final EnumTransferEventRooter enumTransferEventRooter, final Activity activity, final Object obj)
    {
        // After destruction, every event is reported as not handled.
        if (mDestroyed)
        {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        // Dispatches on the ordinals of the registered EnumTransferEventRooter events
        switch (enumTransferEventRooter.ordinal())
        {
        // These ordinals only trigger a menu rebuild.
        case 0:
        case 1:
        case 2:
        case 3:
        case 18:
            invalidateOptionsMenu();
            return true;
        case 7:
            // Only the activity that owns this controller is served; the same event from another
            // activity returns false.
            if (!activity.equals(mActivity))
            {
                return false;
            }
            final IRemoteContent remoteContent = (IRemoteContent)obj;
            // A null content leaves the type and the streaming flag unchanged but still counts as
            // handled.
            if (remoteContent != null)
            {
                mContentType = remoteContent.getContentType();
                mWaitingForStartStreaming = true;
                invalidateOptionsMenu();
            }
            return true;
        case 8:
            // The payload must be an Integer; a null payload or one of another type throws here.
            mScrollState = (Integer)obj;
            invalidateOptionsMenu();
            return true;
        case 11:
            // Clearing the wait lets movie items be enabled again on the next rebuild.
            mWaitingForStartStreaming = false;
            invalidateOptionsMenu();
            return true;
        case 12:
            final EnumContentFilter filter = (EnumContentFilter)obj;
            // Both the stored index and the action bar selection move only when the filter maps to
            // a different position.
            if (mFilterIndex != getFilterIndex(filter))
            {
                mFilterIndex = getFilterIndex(filter);
                mActionBar.setSelectedNavigationItem(mFilterIndex);
            }
            return true;
        default:
            // Registered events that have no case end here and return false.
            enumTransferEventRooter.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
    }

    /**
     * Marks the controller as created, so refreshes that are already pending and all later ones
     * take effect. If the camera can read CameraApplication, it fetches that property
     * asynchronously. On success, the returned ArbitraryObject supplies the action bar title and
     * logo, and the application list is stored. On failure, the menu is only refreshed.
     */
    public final void onControllerCreated()
    {
        mControllerCreated = true;
        StringsKt__AppendableKt.trace();
        final EnumCameraProperty cameraApplication = EnumCameraProperty.CameraApplication;
        // Without a readable CameraApplication property, no title, logo or application list is
        // loaded.
        if (!cameraApplication.canGetValue())
        {
            return;
        }
        cameraApplication.getValue(new IPropertyKeyCallback() {
            private void check(final EnumErrorCode enumErrorCode)
            {
                StringsKt__AppendableKt.anonymousTrace$1("IPropertyKeyCallback");
                MenuController.this.invalidateOptionsMenu();
            }

            @Override
            // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
            public final void getValueFailed(final BaseCamera baseCamera, final IPropertyKey iPropertyKey, final EnumErrorCode enumErrorCode)
            {
                check(enumErrorCode);
            }

            @Override
            // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
            public final void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey iPropertyKey, final IPropertyValue value, final IPropertyValue[] applicationList)
            {
                // The reply may arrive after teardown, so the method stops before it touches the
                // action bar.
                if (MenuController.this.mDestroyed)
                {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace$1("IPropertyKeyCallback");
                final ArbitraryObject arbitraryObject = (ArbitraryObject)value;
                if (arbitraryObject != null)
                {
                    StringsKt__AppendableKt.trace$1();
                    MenuController.this.mActionBar.setTitle(arbitraryObject.mTitle);
                    MenuController.this.mActionBar.show();
                    final IPropertyValueCallback propertyValueCallback = new IPropertyValueCallback() {
                        @Override
                        // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValueCallback
                        public final void bitmapLoaded(final Bitmap bitmap)
                        {
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run()
                                {
                                    // bitmapLoaded hands the work to the UI thread. A destroyed
                                    // controller or a null bitmap leaves the logo unchanged.
                                    if (MenuController.this.mDestroyed || !AdbAssert.isNotNull(bitmap))
                                    {
                                        return;
                                    }
                                    MenuController.this.mActionBar.setLogo(new BitmapDrawable(MenuController.this.mActivity.getResources(), bitmap));
                                    MenuController.this.mActionBar.setDisplayUseLogoEnabled(false);
                                    MenuController.this.mActionBar.setDisplayShowHomeEnabled(true);
                                }
                            });
                        }
                    };
                    // The callback is added while holding the object's lock. If the object already
                    // has an error or has no icon URL, doCallback runs at once instead of waiting.
                    synchronized (arbitraryObject)
                    {
                        arbitraryObject.mCallbacks.add(propertyValueCallback);
                        if (arbitraryObject.mError != null || arbitraryObject.mIconUrl == null)
                        {
                            arbitraryObject.doCallback();
                        }
                    }
                }
                // The list is stored and the menu rebuilt even when value was null.
                MenuController.this.mApplicationList = applicationList;
                MenuController.this.invalidateOptionsMenu();
            }

            @Override
            // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
            public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey iPropertyKey, final EnumErrorCode enumErrorCode)
            {
                AdbAssert.notImplemented();
            }

            @Override
            // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
            public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey iPropertyKey, final IPropertyValue iPropertyValue)
            {
                AdbAssert.notImplemented();
            }
        });
    }

    /**
     * Builds the popup for one item. Copy is added in the list view or for copyable types. Share
     * is added only outside the list view, for copyable types. Delete is added in the list view or
     * for types in sDeleteable. Each entry broadcasts its event with the item position as the
     * payload. For example, in the detail view with a type that is copyable but not deleteable,
     * the popup gets Copy and Share only.
     */
    public final void onCreatePopupMenu(final Menu menu, final int position, final EnumContentType enumContentType)
    {
        StringsKt__AppendableKt.trace();
        new StringBuilder("position:").append(position);
        StringsKt__AppendableKt.trace$1();
        final CommonActivity activity = mActivity;
        final boolean isListView = activity instanceof ListViewActivity;
        if (isListView || EnumContentType.isCopyable(enumContentType))
        {
            // Menu ids are string resource ids, and the order values 0, 1 and 2 keep Copy, Share
            // and Delete in that sequence.
            menu.add(0, R.string.copy_button, 0, activity.getText(R.string.copy_button)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final MenuItem menuItem)
                {
                    TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Copy, MenuController.this.mActivity, position);
                    return true;
                }
            });
        }
        new StringBuilder("position:").append(position).toString();
        if (!isListView && EnumContentType.isCopyable(enumContentType))
        {
            menu.add(0, R.string.upload_button, 1, activity.getText(R.string.STRID_cmn_join)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final MenuItem menuItem)
                {
                    TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Share, MenuController.this.mActivity, position);
                    return true;
                }
            });
        }
        new StringBuilder("position:").append(position).toString();
        // Outside the list view, a type not in sDeleteable stops here, so no Delete entry is
        // added.
        if (!isListView && !EnumContentType.sDeleteable.contains(enumContentType))
        {
            return;
        }
        menu.add(0, R.string.STRID_AMC_STR_05128, 2, activity.getText(R.string.STRID_AMC_STR_05128)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem menuItem)
            {
                TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Delete, MenuController.this.mActivity, position);
                return true;
            }
        });
    }

    /**
     * Stores the localized label for resId in slot index and maps that label to filter; if filter
     * is the current filter, the slot becomes the selected index. index must be 0 to 2, the size
     * of mFilters.
     */
    public final void setFilter(final int index, final int resId, final EnumContentFilter filter, final EnumContentFilter currentFilter)
    {
        final String label = mActivity.getResources().getString(resId);
        mFilters[index] = label;
        mFilterStrings.put(label, filter);
        if (currentFilter == filter)
        {
            mFilterIndex = index;
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public final void setupFailed(final Camera camera, final EnumErrorCode enumErrorCode)
    {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public final void setupSucceeded(final Camera camera)
    {
    }

    /**
     * Enables the item only while not scrolling (state 0) and only for a still, or for a movie
     * that is not waiting for streaming to start; every other case is disabled. The icon is then
     * drawn at alpha 255 when enabled, or dimmed to 127 when disabled.
     */
    public final void updateDetailViewItemEnability(final MenuItem menuItem)
    {
        boolean enabled = false;
        if (mScrollState == 0)
        {
            if (EnumContentType.sStill.contains(mContentType))
            {
                enabled = true;
            }
            else if (EnumContentType.sMovie.contains(mContentType))
            {
                enabled = !mWaitingForStartStreaming;
            }
        }
        menuItem.setEnabled(enabled);
        StringsKt__AppendableKt.trace$1();
        final Drawable icon = menuItem.getIcon();
        if (icon == null)
        {
            return;
        }
        if (enabled)
        {
            // mutate keeps this alpha change from reaching other users of the same drawable
            // resource.
            icon.mutate().setAlpha(255);
            return;
        }
        icon.mutate().setAlpha(127);
    }

    /**
     * Detail-view items follow the content and scroll rules. In other activities, an item is
     * disabled, and its icon dimmed, while the processing indicator is showing.
     */
    public final void updateItemEnability(final MenuItem menuItem)
    {
        if (mActivity instanceof DetailViewActivity)
        {
            updateDetailViewItemEnability(menuItem);
            return;
        }
        final boolean showing = mProcesser.isShowing();
        menuItem.setEnabled(!showing);
        menuItem.getTitle();
        StringsKt__AppendableKt.trace$1();
        final Drawable icon = menuItem.getIcon();
        if (icon == null)
        {
            return;
        }
        if (!showing)
        {
            icon.mutate().setAlpha(255);
            return;
        }
        icon.mutate().setAlpha(127);
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object obj)
    {
        // Events are ignored after destruction.
        if (mDestroyed)
        {
            return;
        }
        switch (enumWebApiEvent)
        {
        // Only CameraStatus is requested in the constructor, so any other event reaching here
        // triggers the assertion.
        default:
            enumWebApiEvent.toString();
            AdbAssert.shouldNeverReachHere();
            return;
        case CameraStatus:
            // The payload must be a CameraStatus; its current status is kept, and then the menu is
            // refreshed.
            mCameraStatus = ((CameraStatus)obj).mCurrentStatus;
            StringsKt__AppendableKt.trace$1();
            invalidateOptionsMenu();
        }
    }

    {
        // The instance initializer runs before the constructor body, so the filter table, the
        // listeners and the defaults exist before the constructor registers this object with event
        // sources.
        mFilters = new String[3];
        mScrollState = 0;
        mCameraStatus = EnumCameraStatus.Unknown;
        mIsFirstTime = true;
        // Handles filter selection in the action bar. Picking the filter returned by readFilter
        // returns false and changes nothing. Otherwise it stores the index, broadcasts
        // FilterChanged and saves the filter name to shared preferences.
        mNavigationListener = new ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(final int itemPosition, final long itemId)
            {
                new StringBuilder().append(itemPosition).append(", ").append(itemId).append(")");
                StringsKt__AppendableKt.anonymousTrace$1("OnNavigationListener");
                // itemPosition is used directly as an index into mFilters, so the navigation list
                // must follow the same order as the labels.
                final EnumContentFilter enumContentFilter = MenuController.this.mFilterStrings.get(MenuController.this.mFilters[itemPosition]);
                if (enumContentFilter == EnumContentFilter.readFilter())
                {
                    return false;
                }
                MenuController.this.mFilterIndex = itemPosition;
                TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.FilterChanged, MenuController.this.mActivity, enumContentFilter);
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.ContentFilter, enumContentFilter.toString());
                return true;
            }
        };
        mFilterStrings = new HashMap<String, EnumContentFilter>();
        // Of the app event callbacks, only notifySettings acts: it stores the settings and
        // refreshes the menu.
        mWebApiAppEventListener = new IWebApiAppEventListener() {
            @Override // com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener
            public final void errorOccurred(final EnumErrorCode enumErrorCode)
            {
            }

            @Override // com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener
            public final void notifyEditingStatus(final EnumEditingStatus enumEditingStatus)
            {
            }

            @Override // com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener
            public final void notifyProgress(final int current, final int total, final String text, final String subText)
            {
            }

            @Override // com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener
            public final void notifySettings(final AppSpecificSetting[] array)
            {
                MenuController.this.mSettings = array;
                MenuController.this.invalidateOptionsMenu();
            }

            @Override // com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener
            public final void triggeredErrorOccurred(final String trigger, final String error)
            {
            }
        };
    }

    /**
     * Assigns the dialogs and sub-controllers before registering any listener, so a handler called
     * right after registration finds them in place.
     */
    public MenuController(final CommonActivity mActivity, final ActionBar mActionBar, final ProcessingController2 mProcesser, final MessageController2 mMessenger, final BaseCamera baseCamera, final ReturnToRemoteControlConfirmDialog mReturnToCameraConfirmDialog, final ShutdownApplicationController mShutdownApplication)
    {
        this.mActivity = mActivity;
        this.mActionBar = mActionBar;
        // The flag comes from the primary camera's device description, not from baseCamera; when
        // it is set, the action bar starts hidden, and onControllerCreated may show it later with
        // the app title.
        if (this.mIsPlayMemoriesCameraApps = CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mIsPlayMemoriesCameraApps)
        {
            mActionBar.hide();
            mActionBar.setDisplayShowHomeEnabled(false);
        }
        this.mProcesser = mProcesser;
        this.mMessenger = mMessenger;
        this.mReturnToCameraConfirmDialog = mReturnToCameraConfirmDialog;
        this.mPictureQualityDlg = new PictureQualitySettingsDialog(mActivity);
        this.mSavingDestinationSettingDialog = SavingDestinationSettingUtil.getInstance().createDialog(mActivity);
        this.mInitiateApplication = new InitiateApplicationController(this.mActivity, this.mMessenger, this.mProcesser, baseCamera);
        this.mShutdownApplication = mShutdownApplication;
        // Subscribes to nine transfer events, which notifyEvent dispatches by ordinal.
        TransferEventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumTransferEventRooter.ContentChanged, new EnumTransferEventRooter[] { EnumTransferEventRooter.FilterChanged, EnumTransferEventRooter.ActivityCircleShowed, EnumTransferEventRooter.ActivityCircleDismissed, EnumTransferEventRooter.StayCautionShowed, EnumTransferEventRooter.StayCautionDismissed, EnumTransferEventRooter.PictureQualityUpdated, EnumTransferEventRooter.ScrollStateChanged, EnumTransferEventRooter.StreamingStarted }));
        this.mWebApiAppEvent = baseCamera.getWebApiAppEvent();
        this.mWebApiAppEvent.addListener(this.mWebApiAppEventListener);
        this.mWebApiEvent = baseCamera.getWebApiEvent();
        // Only CameraStatus is requested from the web API event source.
        this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
    }
}
