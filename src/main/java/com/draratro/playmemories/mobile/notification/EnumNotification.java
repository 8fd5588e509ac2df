/*
 * Maps each notification the app posts to the values a builder needs, and getNotification turns
 * one constant into an Android Notification. The news constant is built from NewsManager's list of
 * unopened news through NewsInfoNotificationCreatorLaterOreo. Every other constant hands its id,
 * request code and string resources to the NotificationUtil singleton. Several constants share a
 * request code, for example the five that use ForSmartphoneSync.
 */
package com.draratro.playmemories.mobile.notification;

import android.app.Notification;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.launchmode.EnumLaunchMode;
import com.draratro.playmemories.mobile.info.InfoData;
import com.draratro.playmemories.mobile.info.news.NewsManager;

import java.util.ArrayList;

/**
 * Each constant is one notification the app posts: its id, the request code of its tap intent and
 * the title and message it is first shown with (updateNotification replaces them).
 */
public enum EnumNotification {
    SmartphoneSync(1, EnumIntentRequestCode.ForSmartphoneSync, R.string.STRID_smartphone_sync, R.string.STRID_smartphone_sync_setting),
    /**
     * WiFiScanner and BackgroundSyncRuining carry the same request code, title and message, so
     * only their ids tell them apart.
     */
    WiFiScanner(2, EnumIntentRequestCode.ForSmartphoneSync, R.string.STRID_smartphone_sync, R.string.STRID_registered_camera_background_searching),
    BackgroundSyncRuining(3, EnumIntentRequestCode.ForSmartphoneSync, R.string.STRID_smartphone_sync, R.string.STRID_registered_camera_background_searching),
    RegisteredCameraFound(4, EnumIntentRequestCode.ForSmartphoneSync, R.string.STRID_smartphone_sync, R.string.STRID_registered_camera),
    WifiConfigurationMissing(5, EnumIntentRequestCode.ForSmartphoneSync, R.string.STRID_smartphone_sync, R.string.STRID_smartphone_sync_disabled),
    /**
     * getNotification returns before it reads mTitle and mMessage for this constant, so it never
     * shows these two resources.
     */
    NewInfoReceived(6, EnumIntentRequestCode.ForInfoDispatch, R.string.STRID_notification, R.string.STRID_notification),
    LocationInfoTransfer(7, EnumIntentRequestCode.ForLocationInformationLinkage, R.string.STRID_notification_location_info_transfer, R.string.STRID_location_info_transfer_searching_configured_camera),
    BluetoothContinuousConnection(8, EnumIntentRequestCode.ForLocationInformationLinkage, R.string.STRID_notification_title_camera_search, R.string.STRID_registered_camera_searching),
    LocationInfoOff(9, EnumIntentRequestCode.ForLocationInformationOff, R.string.STRID_notification_locationinfo_error_title, R.string.STRID_location_info_transfer_turn_on_location),
    UnableToLocationInfoTransfer(10, EnumIntentRequestCode.ForLocationInformationOff, R.string.STRID_notification_locationinfo_error_title, R.string.STRID_notification_locationinfo_error_text),
    /**
     * Shares its title and text with UnableToLocationInfoTransfer but uses the ForUnableToScan
     * request code.
     */
    UnableToScanForContinuousConnection(11, EnumIntentRequestCode.ForUnableToScan, R.string.STRID_notification_locationinfo_error_title, R.string.STRID_notification_locationinfo_error_text),
    PushTransfer(12, EnumIntentRequestCode.ForPushTransfer, R.string.STRID_notification, R.string.STRID_notification_displayable_quickviewer_content),
    NotPaired(13, EnumIntentRequestCode.ForNotPaired, R.string.STRID_notification_locationinfo_error_title, R.string.STRID_location_info_transfer_pair_again),
    NotSupportedModelCode(14, EnumIntentRequestCode.ForNotSupportedModelCode, R.string.STRID_notification_locationinfo_error_title, R.string.STRID_location_info_transfer_set_camera);

    /**
     * Each id equals the constant's ordinal plus one, but getNotification passes this field to
     * NotificationUtil, not the ordinal.
     */
    public final int ID;
    public final EnumIntentRequestCode mRequestCode;
    public final int mTitle;
    public final int mMessage;

    EnumNotification(int id, EnumIntentRequestCode requestCode, int title, int message) {
        this.ID = id;
        this.mRequestCode = requestCode;
        this.mTitle = title;
        this.mMessage = message;
    }

    public final int getID() {
        return this.ID;
    }

    /**
     * Builds the notification; the news one lists the titles of the unopened news, opens the news
     * list, and is null when there are none.
     */
    public final Notification getNotification() {
        if (this == NewInfoReceived) {
            ArrayList<String> titleList = new ArrayList<>();
            // Titles are added in the order the list yields them, one per unopened news item.
            for (InfoData infoData : NewsManager.getInstance().getNotOpenedNewsList()) {
                titleList.add(infoData.getTitle());
            }
            if (titleList.isEmpty()) {
                return null;
            }
            // The tap intent uses this constant's request code and the
            // FromNotification_NewInfomationReceived launch mode, and the builder gets the
            // application context from App.mInstance.
            return new NewsInfoNotificationCreatorLaterOreo(App.mInstance.getApplicationContext(),
                    NotificationUtil.getPendingIntent(true, this.mRequestCode, EnumLaunchMode.FromNotification_NewInfomationReceived), titleList).create();
        }
        // Reached for all thirteen other constants, and the last argument is always null here.
        return NotificationUtil.InstanceHolder.INSTANCE.getNotification(this.ID, this.mRequestCode, this.mTitle, this.mMessage, null);
    }
}
