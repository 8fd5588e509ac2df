package com.draratro.playmemories.mobile.common.dialog;

import com.draratro.playmemories.mobile.webapi.pmca.property.value.RangeSettingValue;

/**
 * Keeps the settings dialog and the range value for the seek bar dialog's drag handler, which
 * sets mIsSelected once a value is committed. The target is accepted but not kept.
 */
public final class SeekBarValueListener
{
    public final PmcaAppMenuDialog.SettingsMenuDialog this$1;
   public boolean mIsSelected;
   public final RangeSettingValue val$settingValue;

   public SeekBarValueListener( final PmcaAppMenuDialog.SettingsMenuDialog dialog, final String target, final RangeSettingValue settingValue )
   {
       this.this$1 = dialog;
       this.val$settingValue = settingValue;
   }
}
