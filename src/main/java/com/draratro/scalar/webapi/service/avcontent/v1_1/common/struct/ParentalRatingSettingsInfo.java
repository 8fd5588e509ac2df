package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

/**
 * target and currentValue have no initializer, so they start null, as does candidate. The other
 * strings start empty, and isAvailable starts true.
 */
public class ParentalRatingSettingsInfo {
    /**
     * Target.
     */
    public String target;
    /**
     * String to show in setting GUI.
     */
    public String deviceUIInfo = "";
    /**
     * Title of this setting.
     */
    public String title = "";
    /**
     * Text id of title.
     */
    public String titleTextID = "";
    /**
     * Type of this setting.
     */
    public String type = "";
    /**
     * Current value of this setting
     */
    public String currentValue;
    /**
     * Flag of whether this setting can set or not.
     */
    public boolean isAvailable = true;
    /**
     * List of the candidate parameters.
     */
    public ParentalRatingSettingsCandidate[] candidate = null;
}
