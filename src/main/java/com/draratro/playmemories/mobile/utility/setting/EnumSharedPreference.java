/*
 * Gives settings a pair of strings: getName returns a group name and getKey returns a key within
 * that group. Constants that override neither method share the group "defaultSharedPreference" and
 * use their own constant name as the key, so Rating reports ("defaultSharedPreference", "Rating").
 * The rest override both, either to gather related settings under one group, such as the five
 * counters in "trackerPrefs", or to use strings that differ from the constant name. EnumScreen
 * reads WhatsNew_Version through SharedPreferenceReaderWriter with a default of 0.
 */
package com.draratro.playmemories.mobile.utility.setting;

public enum EnumSharedPreference {
    /**
     * The three interface-name constants use the same string for name and key, so each one is
     * alone in a group of its own.
     */
    WifiInterfaceName {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "white_network_interface";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "white_network_interface";
        }
    },
    WifiTetheringInterfaceName {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "white_tethering_network_interface";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "white_tethering_network_interface";
        }
    },
    WifiDirectInterfaceName {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "white_direct_network_interface";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "white_direct_network_interface";
        }
    },
    /**
     * Name and key differ here: this setting is key "ssid" in group "wifiPrefs", and no other
     * constant uses that group.
     */
    LastConnectedCameraSsid {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "wifiPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "ssid";
        }
    },
    /**
     * Shares the group "smartphoneSyncPrefs" with SmartphoneSync_AutoSync; only the key tells the
     * two apart, so their keys must stay different.
     */
    SmartphoneSync_CameraSsid {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "smartphoneSyncPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "smartphoneSyncSSIDPrefs";
        }
    },
    SmartphoneSync_AutoSync {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "smartphoneSyncPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "smartphoneSyncSearchPrefs";
        }
    },
    /**
     * Postview_DisplayTime and Postview_SaveOption likewise share "postViewPrefs" and differ only
     * in key.
     */
    Postview_DisplayTime {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "postViewPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "postViewDisplayTime";
        }
    },
    Postview_SaveOption {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "postViewPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "postViewSavingOption";
        }
    },
    /**
     * First of five constants grouped under "trackerPrefs". Their keys are written out rather than
     * taken from the constant names, so renaming one of these constants leaves its key unchanged.
     */
    PmmInstallFrequency {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "trackerPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "PmmInstallFrequency";
        }
    },
    PmmUpdateFrequency {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "trackerPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "PmmUpdateFrequency";
        }
    },
    /**
     * The key carries a "Dev" prefix that the constant name lacks, so
     * TotalNumberOfStartedInitialSettings maps to "DevTotalNumberOfStartedInitialSettings".
     */
    TotalNumberOfStartedInitialSettings {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "trackerPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "DevTotalNumberOfStartedInitialSettings";
        }
    },
    TotalNumberOfCompletedInitialSettings {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "trackerPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "DevTotalNumberOfCompletedInitialSettings";
        }
    },
    /**
     * This pair is ("trackerPrefs", "DevTotalNumberOfExperiencedUsers").
     * TotalNumberOfExperiencedUsers further down is ("defaultSharedPreference",
     * "TotalNumberOfExperiencedUsers"), so the two constants never name the same value.
     */
    TotalNumberOfExceriencedUsers {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "trackerPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "DevTotalNumberOfExperiencedUsers";
        }
    },
    /**
     * Group "devicePrefs" holds only this one key among all the constants listed.
     */
    Uuid {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "devicePrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "uuid";
        }
    },
    /**
     * Transfer_PictureQuality and Transfer_OriginalPictureQuality share the key
     * "QualitySettingsValue" but use different groups, which keeps the two pairs distinct. Putting
     * both into one group would make them the same pair.
     */
    Transfer_PictureQuality {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "PictureQualitySettings";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "QualitySettingsValue";
        }
    },
    Transfer_OriginalPictureQuality {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "OriginalPictureQualitySettings";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "QualitySettingsValue";
        }
    },
    SavingDestination {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "savingDestinationPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "savingDestinationPrefs";
        }
    },
    /**
     * Shares neither string with SavingDestination, so the two destination settings are separate
     * pairs.
     */
    SavingDestinationLaterLollipop {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "savingDestinationLaterLollipopPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "savingDestinationLaterLollipopPrefs";
        }
    },
    /**
     * From here on, a constant without a body falls back to the default getName and getKey; for
     * example, ClientInfo gives ("defaultSharedPreference", "ClientInfo").
     */
    StorageAccessFrameworkUri,
    SavingDestinationPath,
    ClientInfo,
    InstallDate,
    LNumber,
    /**
     * Overriding constants are mixed in among default ones; a constant's position in the list has
     * no effect on the strings it returns.
     */
    InfoAgreement {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "InfoAgree";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "InfoAgree";
        }
    },
    /**
     * The key "liveviewSize" is not the same as the later default constant LiveviewImageQuality,
     * whose key is its own name, so these are separate settings.
     */
    Liveview_PictureQuality {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "liveviewPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "liveviewSize";
        }
    },
    GridLine {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "gridLinePrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "gridLine";
        }
    },
    /**
     * The key "filter" is generic, but it stays unique because no other constant uses the group
     * "contentTransferPrefs".
     */
    ContentFilter {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "contentTransferPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "filter";
        }
    },
    /**
     * The DoNotShowAgain_ constants all use the default group, so only their constant names, used
     * as keys, tell them apart. Enum names are unique, so two of them can never share a key.
     */
    DoNotShowAgain_ShareFromPostView,
    DoNotShowAgain_ShareMultipleImages,
    DoNotShowAgain_MultiModeOn,
    DoNotShowAgain_SelectApplication,
    DoNotShowAgain_AvchdNotAvailable,
    DoNotShowAgain_ApMultiGuide,
    DoNotShowAgain_PlayMovieFromPostView,
    /**
     * Selfie, TouchShutterSetting and LocationSetting each get a group of their own holding a
     * single key.
     */
    Selfie {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "selfiePrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "selfie";
        }
    },
    TouchShutterSetting {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "touchShutterPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "touchShutterSetting";
        }
    },
    /**
     * Not the same pair as the later LocationInfoTransferSetting, which uses the default group and
     * its own name as key.
     */
    LocationSetting {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "locationSettingPrefs";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "locationSetting";
        }
    },
    DoNotShowAgain_AboutMultiCameraControl,
    SavedAccessPointInfo_Ssid,
    SavedAccessPointInfo_Security,
    DoNotShowAgain_ShowSupportURL,
    Hash_Tag_Enabled,
    General_Hash_Tag_1_Checked,
    General_Hash_Tag_2_Checked,
    Category_Hash_Tag_1_Checked,
    User_Hash_Tag_1_Checked,
    User_Hash_Tag_2_Checked,
    User_Hash_Tag_3_Checked,
    User_Hash_Tag_1,
    User_Hash_Tag_2,
    User_Hash_Tag_3,
    /**
     * Default keys keep underscores and letter case exactly as the constant is written, so this
     * one is "Selected_Region".
     */
    Selected_Region,
    Answered_UserProfile_Version,
    InfoNotification,
    AppLaunchDatetime,
    LastEulaAndPpAgreedVersionCode,
    DoNotShowAgain_FacebookRefusePrefilledText,
    DoNotShowAgain_QrReaderInstruction,
    DoNotShowAgain_BleInstruction,
    DoNotShowAgain_BlePairingInstruction,
    DoNotShowAgain_DozeModeInfo,
    RemotePowerOnOffEnabled,
    LocationInfoTransferEnabled,
    LocationInfoTransferSetting,
    LocationInfoTransferTargetCameraAddress,
    LocationInfoTransferTargetCameraName,
    BlePairedDevices,
    DoNotShowAgain_LocationInfoTransferInstruction,
    DoNotShowAgain_BleLocationOffInstruction,
    DoNotShowAgain_LocationInfoTransferPerformanceCaution,
    DoNotShowAgain_LocationInfoTransferStartFunctionOnCamera,
    DoNotShowAgain_RemoteControllPerformanceCaution,
    DoNotShowAgain_HigherVersionCaution,
    DoNotShowAgain_PlayMovieAndTerminateApp,
    /**
     * EnumScreen.shouldShowWhatsNew reads this as an int with default 0 and treats 0 as no
     * recorded version, so a stored 0 acts like a missing value.
     */
    WhatsNew_Version,
    Rating,
    RemoteControl_LiveviewOrientation,
    Once_Opened_PowerOnOff,
    Once_Opened_LocationInfoLinkage,
    RemoteControl_PortraitScreenSettingLayoutMode,
    RemoteControl_LandscapeScreenSettingLayoutMode,
    ApMulti_ScreenSetting,
    RunOnceADay,
    Notification_Number,
    ApMultiGroup,
    ApMultiEnabled,
    KoreanNecessaryAccessAgreement,
    KoreanOptionalAccessAgreement,
    GivePriorityToZoom,
    ModeDialOperation,
    LiveviewImageQuality,
    ApMultiProtocol,
    WifiPairedDevices,
    /**
     * The DeveloperOption_ constants follow the same default rule; for example,
     * DeveloperOption_FpsDisplay gives ("defaultSharedPreference", "DeveloperOption_FpsDisplay").
     */
    DeveloperOption_MenuEnabled,
    DeveloperOption_FpsDisplay,
    DeveloperOption_UseMobileVisionApi,
    DeveloperOption_ShowAllIcons,
    DeveloperOption_ShowAllBtMenu,
    DoNotShowAgain_XAVCSCopyCaution,
    DeveloperOption_SaveDidXml,
    DeveloperOption_SaveCameraSetting,
    AgreementSelectRegion,
    CameraConnectErrorLog,
    DeveloperOption_ShowWiFiPowerOffEnableStatusToast,
    DoNotShowAgain_CloudInduction,
    DoNotShowAgain_HEIFAndXAVCSCopyCaution,
    EmphasizedRecDisplay,
    HashTagGrant,
    InfoFetchPushService,
    LastTopScreen,
    MtpGridViewFilterValue,
    /**
     * Overrides again after a long run of defaults. Its name and key start with a lower-case
     * letter, which the default toString would not give for this constant.
     */
    SavingDestinationStorageSdCard {
        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getName() {
            return "savingDestinationStorageSdCard";
        }

        @Override // com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
        public final String getKey() {
            return "savingDestinationStorageSdCard";
        }
    },
    TotalNumberOfExperiencedUsers,
    Transfer_ShortVideoLength,
    /**
     * These constants start in lower case, so their default keys do too; for example,
     * agreedPpVersion has the key "agreedPpVersion".
     */
    agreedCustomize,
    agreedDelivery,
    agreedDevelop,
    agreedEulaRegion,
    agreedPpDate,
    agreedPpRegion,
    agreedPpRegionGroup,
    agreedPpVersion,
    isFirstSignIn,
    isNeedAgreePp,
    locationTransferCountLastUpdateDate,
    /**
     * A constant added after this one without a body needs nothing else, since it inherits the
     * default pair.
     */
    shouldShowNotificationPermissionDialog;

    /**
     * Default group for each constant without a body. A constant that overrides only this method
     * keeps its constant name as the key, but inside the new group.
     */
    public String getName() {
        return "defaultSharedPreference";
    }

    /**
     * An enum constant's toString is its declared name unless overridden, so renaming a constant
     * that relies on this default changes the key it reports. A constant with its own getKey keeps
     * its key after a rename.
     */
    public String getKey() {
        return toString();
    }
}
