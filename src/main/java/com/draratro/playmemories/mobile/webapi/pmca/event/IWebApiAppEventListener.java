/*
 * Callbacks for app events: errors given by code or by trigger and text, editing status, progress
 * counts with labels, and app-specific settings.
 */
package com.draratro.playmemories.mobile.webapi.pmca.event;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

public interface IWebApiAppEventListener {
    void errorOccurred(EnumErrorCode enumErrorCode);

    void notifyEditingStatus(EnumEditingStatus enumEditingStatus);

    void notifyProgress(int value, int maxValue, String text, String subText);

    void notifySettings(AppSpecificSetting[] appSpecificSettings);

    /**
     * Carries the error as two raw strings rather than as an EnumErrorCode.
     */
    void triggeredErrorOccurred(String trigger, String error);
}
