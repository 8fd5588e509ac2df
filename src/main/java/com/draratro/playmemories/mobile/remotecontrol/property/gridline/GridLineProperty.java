/*
 * Exposes the viewfinder grid-line style as an app property that can always be read and written.
 * getValue reads the stored style through GridLineSettingUtil and reports it with a fixed list of
 * four candidates, failing with IllegalDataFormat when the stored value maps to Unknown. setValue
 * rejects values of the wrong type and Unknown, stores the style's int code in shared preferences,
 * broadcasts GridLineSettingChanged to all groups, then reports success and notifies state
 * listeners in that order.
 */
package com.draratro.playmemories.mobile.remotecontrol.property.gridline;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.remotecontrol.property.AbstractAppProperty;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.Objects;

public final class GridLineProperty extends AbstractAppProperty {
    @Override
    public final boolean canGetValue() {
        return true;
    }

    @Override
    public final boolean canSetValue() {
        return true;
    }

    @Override
    public final void getValue(com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback iPropertyKeyCallback) {
        if (!com.draratro.playmemories.mobile.common.log.AdbAssert.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine gridLineSetting = com.draratro.playmemories.mobile.remotecontrol.property.gridline.GridLineSettingUtil.getGridLineSetting();
        // The success branch runs only when the stored style is not Unknown, which
        // GridLineSettingUtil returns for an unmatched int.
        if (com.draratro.playmemories.mobile.common.log.AdbAssert.isFalseThrow(gridLineSetting == com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine.Unknown)) {
            BaseCamera baseCamera = new BaseCamera();
            EnumAppProperty enumAppProperty = EnumAppProperty.GridLine;
            // The candidate order is fixed: RuleOf3rdsGrid, SquareGrid, DiagAndSquareGrid, then
            // Off; Unknown is never offered.
            com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine[] enumGridLineArr = {com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine.RuleOf3rdsGrid, com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine.SquareGrid, com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine.DiagAndSquareGrid, com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine.Off};
            iPropertyKeyCallback.getValueSucceeded(baseCamera, enumAppProperty, gridLineSetting, enumGridLineArr);
            return;
        }
        // A fresh BaseCamera is passed here and in every other callback of this class rather than
        // mCamera.
        iPropertyKeyCallback.getValueFailed(new BaseCamera(), EnumAppProperty.GridLine, com.draratro.playmemories.mobile.webapi.EnumErrorCode.IllegalDataFormat);
    }

    @Override
    public final void setValue(com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback iPropertyKeyCallback, com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue iPropertyValue) {
        if (!com.draratro.playmemories.mobile.common.log.AdbAssert.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        // Null fails instanceof as well, so both null and a foreign type are reported with
        // EnumErrorCode.Any.
        if (!com.draratro.playmemories.mobile.common.log.AdbAssert.isTrueThrow(iPropertyValue instanceof com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine)) {
            iPropertyKeyCallback.getValueFailed(new BaseCamera(), EnumAppProperty.GridLine, com.draratro.playmemories.mobile.webapi.EnumErrorCode.Any);
            return;
        }
        com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine enumGridLine = (com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine) iPropertyValue;
        // Unknown is rejected with IllegalDataFormat and never stored.
        if (enumGridLine == com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine.Unknown) {
            Objects.toString(enumGridLine);
            com.draratro.playmemories.mobile.common.log.AdbAssert.shouldNeverReachHereThrow();
            iPropertyKeyCallback.setValueFailed(new BaseCamera(), EnumAppProperty.GridLine, com.draratro.playmemories.mobile.webapi.EnumErrorCode.IllegalDataFormat);
            return;
        }
        // Stores the style's mValue as an int under EnumSharedPreference.GridLine.
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.GridLine, enumGridLine.mValue);
        // The broadcast goes out after the write, so listeners that reread the setting see the new
        // value.
        com.draratro.playmemories.mobile.remotecontrol.event.EventRooter.Holder.sInstance.notifyAllGroups(com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter.GridLineSettingChanged, null, true);
        iPropertyKeyCallback.setValueSucceeded(new BaseCamera(), EnumAppProperty.GridLine, iPropertyValue);
        notifyStateChanged();
    }

    public GridLineProperty(EnumAppProperty enumAppProperty, BaseCamera baseCamera) {
        super(enumAppProperty, baseCamera);
    }
}
