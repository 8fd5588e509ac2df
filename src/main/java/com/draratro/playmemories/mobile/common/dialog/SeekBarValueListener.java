package com.draratro.playmemories.mobile.common.dialog;

import com.draratro.playmemories.mobile.webapi.pmca.property.value.RangeSettingValue;

/**
 * Keeps the settings dialog and the range value. The target is accepted but not kept, and
 * mIsSelected stays false here.
 */
public final class SeekBarValueListener
{
    private final PmcaAppMenuDialog.SettingsMenuDialog dialog;
   private boolean mIsSelected;
   private final RangeSettingValue settingValue;

   public SeekBarValueListener( final PmcaAppMenuDialog.SettingsMenuDialog dialog, final String target, final RangeSettingValue settingValue )
   {
       this.dialog = dialog;
       this.settingValue = settingValue;
   }
}
