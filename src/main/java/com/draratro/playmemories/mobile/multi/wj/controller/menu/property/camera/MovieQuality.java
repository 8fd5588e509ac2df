/*
 * Menu entry for movie quality across a camera group, chosen from a string list dialog. The
 * constructor builds a single ChoiceStringItemDialog tied to the activity. onSelected opens it
 * with the current value and candidate values, and both destroy and dismiss close it.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog.ChoiceStringItemDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public final class MovieQuality extends AbstractAggregatedProperty
{
    /**
     * Created in the constructor and reused by every selection of this entry.
     */
    private final ChoiceStringItemDialog mChoiceStringItemDialog;

    public MovieQuality(
            final Activity activity,
            final IMultipleCameraManager manager,
            final IPropertyKey key,
            final EnumCameraGroup group,
            final TabLayoutActionMode menuMode)
    {
        super(activity, manager, key, group, menuMode);
        mChoiceStringItemDialog = new ChoiceStringItemDialog(activity);
    }

    @Override
    public void destroy()
    {
        AdbLog.trace();
        super.destroy();
        // super.destroy runs first, then any open list is closed.
        mChoiceStringItemDialog.dismiss();
    }

    @Override
    public String getCurrentValueAsString()
    {
        // A missing current value gives an empty label.
        if (mCurrentValue == null)
        {
            return "";
        }
        return mCurrentValue.toString();
    }

    @Override
    public void onSelected(final IAggregatedPropertyCallback callback)
    {
        AdbLog.trace();

        // Uses the movie quality title layout and passes this property for both of the last two
        // parameters.
        mChoiceStringItemDialog.open(
                R.layout.movie_quality_title,
                mKey,
                mCurrentValue,
                mValueCandidate,
                callback,
                this, this);
    }

    @Override
    protected void dismiss()
    {
        // Only the list is closed; the entry stays usable afterwards.
        mChoiceStringItemDialog.dismiss();
    }
}
