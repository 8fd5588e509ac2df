/*
 * Maps each stored app setting to a preference file name (getName) and a key within that file
 * (getKey), which SharedPreferenceReaderWriter uses through its enum overloads. Constants with a
 * body override both methods; constants without one fall back to the defaults at the end, so their
 * key is their own constant name and their file is "defaultSharedPreference", which
 * prepareSharedPreferences maps to the default preferences file. Several constants share one file
 * with different keys, and two share one key in different files, so a value is identified only by
 * the pair.
 */
package com.draratro.playmemories.mobile.common.setting;

import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;

public enum EnumSharedPreference {
    /**
     * The three interface-name entries use the same string as file and key, each in its own file.
     */
    WifiInterfaceName {
        @Override
        public final String getKey() {
            return "white_network_interface";
        }

        @Override
        public final String getName() {
            return "white_network_interface";
        }
    },
    WifiTetheringInterfaceName {
        @Override
        public final String getKey() {
            return "white_tethering_network_interface";
        }

        @Override
        public final String getName() {
            return "white_tethering_network_interface";
        }
    },
    WifiDirectInterfaceName {
        @Override
        public final String getKey() {
            return "white_direct_network_interface";
        }

        @Override
        public final String getName() {
            return "white_direct_network_interface";
        }
    },
    /**
     * Key and file here differ from the constant name: the value sits under "ssid" in "wifiPrefs".
     */
    LastConnectedCameraSsid {
        @Override
        public final String getKey() {
            return "ssid";
        }

        @Override
        public final String getName() {
            return "wifiPrefs";
        }
    },
    /**
     * This and SmartphoneSync_AutoSync share the "smartphoneSyncPrefs" file and are told apart
     * only by key.
     */
    SmartphoneSync_CameraSsid {
        @Override
        public final String getKey() {
            return "smartphoneSyncSSIDPrefs";
        }

        @Override
        public final String getName() {
            return "smartphoneSyncPrefs";
        }
    },
    SmartphoneSync_AutoSync {
        @Override
        public final String getKey() {
            return "smartphoneSyncSearchPrefs";
        }

        @Override
        public final String getName() {
            return "smartphoneSyncPrefs";
        }
    },
    /**
     * The two postview entries share "postViewPrefs", with separate keys for display time and
     * saving option.
     */
    Postview_DisplayTime {
        @Override
        public final String getKey() {
            return "postViewDisplayTime";
        }

        @Override
        public final String getName() {
            return "postViewPrefs";
        }
    },
    Postview_SaveOption {
        @Override
        public final String getKey() {
            return "postViewSavingOption";
        }

        @Override
        public final String getName() {
            return "postViewPrefs";
        }
    },
    /**
     * The four tracker entries share "trackerPrefs" and take their keys from
     * EnumVariable.asString, so changing those analytics strings changes where these counters are
     * stored, and earlier values stop being found.
     */
    PmmInstallFrequency {
        @Override
        public final String getKey() {
            return EnumVariable.PmmInstallFrequency.asString();
        }

        @Override
        public final String getName() {
            return "trackerPrefs";
        }
    },
    PmmUpdateFrequency {
        @Override
        public final String getKey() {
            return EnumVariable.PmmUpdateFrequency.asString();
        }

        @Override
        public final String getName() {
            return "trackerPrefs";
        }
    },
    TotalNumberOfStartedInitialSettings {
        @Override
        public final String getKey() {
            return EnumVariable.DevTotalNumberOfStartedInitialSettings.asString();
        }

        @Override
        public final String getName() {
            return "trackerPrefs";
        }
    },
    TotalNumberOfCompletedInitialSettings {
        @Override
        public final String getKey() {
            return EnumVariable.DevTotalNumberOfCompletedInitialSettings.asString();
        }

        @Override
        public final String getName() {
            return "trackerPrefs";
        }
    },
    /**
     * The constant name is spelled as it stands, but its key comes from
     * DevTotalNumberOfExperiencedUsers, so renaming the constant does not move the stored value.
     */
    TotalNumberOfExceriencedUsers {
        @Override
        public final String getKey() {
            return EnumVariable.DevTotalNumberOfExperiencedUsers.asString();
        }

        @Override
        public final String getName() {
            return "trackerPrefs";
        }
    },
    /**
     * Stored as "uuid" in "devicePrefs", separate from the Guid constant, which uses the default
     * file and key "Guid".
     */
    Uuid {
        @Override
        public final String getKey() {
            return "uuid";
        }

        @Override
        public final String getName() {
            return "devicePrefs";
        }
    },
    /**
     * Both transfer quality entries use the key "QualitySettingsValue"; they stay apart only
     * because their files differ, so giving them one file would make them overwrite each other.
     */
    Transfer_PictureQuality {
        @Override
        public final String getKey() {
            return "QualitySettingsValue";
        }

        @Override
        public final String getName() {
            return "PictureQualitySettings";
        }
    },
    Transfer_OriginalPictureQuality {
        @Override
        public final String getKey() {
            return "QualitySettingsValue";
        }

        @Override
        public final String getName() {
            return "OriginalPictureQualitySettings";
        }
    },
    /**
     * The two saving-destination entries use their key string as their file name too.
     */
    SavingDestination {
        @Override
        public final String getKey() {
            return "savingDestinationPrefs";
        }

        @Override
        public final String getName() {
            return "savingDestinationPrefs";
        }
    },
    SavingDestinationLaterLollipop {
        @Override
        public final String getKey() {
            return "savingDestinationLaterLollipopPrefs";
        }

        @Override
        public final String getName() {
            return "savingDestinationLaterLollipopPrefs";
        }
    },
    /**
     * These constants have no body, so each uses the defaults: for example, SavingDestinationPath
     * is stored under key "SavingDestinationPath" in the default file, and renaming it would make
     * earlier stored values unreachable.
     */
    StorageAccessFrameworkUri, SavingDestinationPath, ClientInfo, Guid, InstallDate, LNumber,
    /**
     * File and key are both "InfoAgree", shorter than the constant name.
     */
    InfoAgreement {
        @Override
        public final String getKey() {
            return "InfoAgree";
        }

        @Override
        public final String getName() {
            return "InfoAgree";
        }
    },
    Liveview_PictureQuality {
        @Override
        public final String getKey() {
            return "liveviewSize";
        }

        @Override
        public final String getName() {
            return "liveviewPrefs";
        }
    },
    GridLine {
        @Override
        public final String getKey() {
            return "gridLine";
        }

        @Override
        public final String getName() {
            return "gridLinePrefs";
        }
    },
    ContentFilter {
        @Override
        public final String getKey() {
            return "filter";
        }

        @Override
        public final String getName() {
            return "contentTransferPrefs";
        }
    },
    /**
     * The DoNotShowAgain flags here also use the defaults, each keyed by its own constant name in
     * the default file.
     */
    DoNotShowAgain_ShareFromPostView, DoNotShowAgain_ShareMultipleImages, DoNotShowAgain_MultiModeOn, DoNotShowAgain_SelectApplication, DoNotShowAgain_AvchdNotAvailable, DoNotShowAgain_ApMultiGuide,
    Selfie {
        @Override
        public final String getKey() {
            return "selfie";
        }

        @Override
        public final String getName() {
            return "selfiePrefs";
        }
    },
    TouchShutterSetting {
        @Override
        public final String getKey() {
            return "touchShutterSetting";
        }

        @Override
        public final String getName() {
            return "touchShutterPrefs";
        }
    },
    LocationSetting {
        @Override
        public final String getKey() {
            return "locationSetting";
        }

        @Override
        public final String getName() {
            return "locationSettingPrefs";
        }
    },
    /**
     * All remaining constants, through InfoFetchPushService, use the defaults and so share the
     * default preferences file, keyed by their constant names.
     */
    DoNotShowAgain_AboutMultiCameraControl, SavedAccessPointInfo_Ssid, SavedAccessPointInfo_Security, DoNotShowAgain_ShowSupportURL, Hash_Tag_Enabled, General_Hash_Tag_1_Checked, General_Hash_Tag_2_Checked, Category_Hash_Tag_1_Checked, 
    User_Hash_Tag_1_Checked, User_Hash_Tag_2_Checked, User_Hash_Tag_3_Checked, User_Hash_Tag_1, User_Hash_Tag_2, User_Hash_Tag_3, Selected_Region, Answered_UserProfile_Version, InfoNotification, AppLaunchDatetime, LastEulaAndPpAgreedVersionCode, DoNotShowAgain_FacebookRefusePrefilledText, DoNotShowAgain_QrReaderInstruction, DoNotShowAgain_BleInstruction, DoNotShowAgain_BlePairingInstruction, DoNotShowAgain_DozeModeInfo, RemotePowerOnOffEnabled, LocationInfoTransferEnabled, LocationInfoTransferSetting, LocationInfoTransferTargetCameraAddress, LocationInfoTransferTargetCameraName, BlePairedDevices, DoNotShowAgain_LocationInfoTransferInstruction, DoNotShowAgain_LocationInfoTransferPerformanceCaution, DoNotShowAgain_LocationInfoTransferStartFunctionOnCamera, DoNotShowAgain_RemoteControllPerformanceCaution, DoNotShowAgain_HigherVersionCaution, WhatsNew_Version, Rating, RemoteControl_LiveviewOrientation, 
    Once_Opened_PowerOnOff, Once_Opened_LocationInfoLinkage, RemoteControl_PortraitScreenSettingLayoutMode, RemoteControl_LandscapeScreenSettingLayoutMode, ApMulti_ScreenSetting, RunOnceADay, Notification_Number, ApMultiGroup, ApMultiEnabled, KoreanNecessaryAccessAgreement, KoreanOptionalAccessAgreement, GivePriorityToZoom, DeveloperOption_MenuEnabled, DeveloperOption_FpsDisplay, DeveloperOption_UseMobileVisionApi, DeveloperOption_ShowAllIcons, DeveloperOption_ShowAllBtMenu, DoNotShowAgain_XAVCSCopyCaution, 
    DeveloperOption_SaveDidXml, InfoFetchPushService;

    /**
     * Enum toString returns the constant name unless overridden, and no constant here overrides
     * it, so, for example, Rating reads key "Rating".
     */
    public String getKey() {
        return toString();
    }

    /**
     * File name for constants without a body; prepareSharedPreferences treats this exact string as
     * the default preferences file rather than as a file of that name.
     */
    public String getName() {
        return "defaultSharedPreference";
    }
}
