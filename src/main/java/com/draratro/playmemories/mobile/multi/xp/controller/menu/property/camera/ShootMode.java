/*
 * Menu entry for the shooting mode across a camera group, chosen from an enum list dialog. The key
 * is typed as EnumCameraProperty. The constructor creates one ChoiceEnumItemDialog, onSelected
 * opens it, and destroy or dismiss close it; the label comes from the base class.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;

public final class ShootMode extends AbstractAggregatedProperty
{
    /**
     * Created once and reused for every selection of this entry.
     */
    private final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public ShootMode(
            final Activity activity,
            final IMultipleCameraManager manager,
            final EnumCameraProperty key,
            final EnumCameraGroup group,
            final TabLayoutActionMode menuMode)
    {
        super(activity, manager, key, group, menuMode);
        mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity);
    }

    @Override
    public void destroy()
    {
        AdbLog.trace();
        super.destroy();
        // super.destroy runs first, then any open list is closed.
        mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public void onSelected(final IAggregatedPropertyCallback callback)
    {
        AdbLog.trace();

        // Uses the shooting mode title layout and passes this property for both of the last two
        // parameters.
        mChoiceEnumItemDialog.open(
                R.layout.shoot_mode_title,
                mKey,
                mCurrentValue,
                mValueCandidate,
                callback,
                this, this);
    }

    @Override
    public void dismiss()
    {
        // Closes the list without destroying the entry.
        mChoiceEnumItemDialog.dismiss();
    }
}
