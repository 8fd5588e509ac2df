/*
 * Exposes the grid-line overlay choice as an app property whose value lives in shared preferences,
 * not on the camera. getValue reads it through GridLineSettingUtil and offers four choices.
 * setValue checks the new value, stores its mValue, broadcasts GridLineSettingChanged to every
 * group, then reports success and fires the inherited state-change notice.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.gridline;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractPtpipAppProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.EnumSet;

public final class GridLineProperty extends AbstractPtpipAppProperty {
    /**
     * Both flags are constant true and look at no camera or app state.
     */
    @Override
    public final boolean canGetValue() {
        return true;
    }

    @Override
    public final boolean canSetValue() {
        return true;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback iPropertyKeyCallback) {
        // A stored int that matches no constant comes back as Unknown, which is reported as a
        // failure. Any other value succeeds and is offered with the four selectable options, with
        // Unknown left out.
        final EnumGridLine gridLineSetting = GridLineSettingUtil.getGridLineSetting();
        if (!AdbAssert.isFalseThrow(gridLineSetting == EnumGridLine.Unknown)) {
            new BaseCamera();
            iPropertyKeyCallback.getValueFailed(EnumAppProperty.GridLine);
        } else {
            new BaseCamera();
            iPropertyKeyCallback.getValueSucceeded(EnumAppProperty.GridLine, gridLineSetting, new EnumGridLine[] { EnumGridLine.RuleOf3rdsGrid, EnumGridLine.SquareGrid, EnumGridLine.DiagAndSquareGrid, EnumGridLine.Off });
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue propertyValue) {
        // A value of the wrong type is reported through getValueFailed, and the method returns
        // before anything is stored.
        if (!AdbAssert.isTrueThrow(propertyValue instanceof EnumGridLine)) {
            new BaseCamera();
            iPropertyKeyCallback.getValueFailed(EnumAppProperty.GridLine);
            return;
        }
        final EnumGridLine enumGridLine = (EnumGridLine)propertyValue;
        // Unknown is rejected here so it can never be written to preferences.
        if (enumGridLine == EnumGridLine.Unknown) {
            AdbAssert.shouldNeverReachHereThrow();
            iPropertyKeyCallback.setValueFailed(new BaseCamera());
            return;
        }
        final SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        // The store runs before the event and the callbacks. It also runs when the new value
        // equals the stored one, so every successful set broadcasts GridLineSettingChanged.
        instance.putInt(EnumSharedPreference.GridLine, enumGridLine.mValue);
        EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.GridLineSettingChanged, null, true);
        new BaseCamera();
        iPropertyKeyCallback.setValueSucceeded(EnumAppProperty.GridLine, propertyValue);
        super.notifyStateChanged();
    }

    public GridLineProperty(final EnumAppProperty enumAppProperty, final BaseCamera baseCamera, final EnumSet set, final int n) {
        super(enumAppProperty, baseCamera, set, n);
    }
}
