/*
 * Supplies a settings row for the satisfaction rating: its label comes from a string resource and
 * its value from a stored integer. A click opens a SatisfactionDialog kept in mSatisfactionDialog,
 * so configuration changes and destroy reach that same dialog.
 */
package com.draratro.playmemories.mobile.settings.property;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.settings.SatisfactionDialog;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public class RatingProperty extends AbstractSettingsProperty
{
    /**
     * Last dialog opened by onItemClick; null until the first click.
     */
    public SatisfactionDialog mSatisfactionDialog;

    public RatingProperty(Activity activity)
    {
        super(activity);
    }

    @Override
    public void destroy()
    {
        if (mSatisfactionDialog != null)
        {
            mSatisfactionDialog.dismiss();
        }
    }

    @Override
    public String getKey()
    {
        return getString(R.string.STRID_guide_satisfaction_level);
    }

    @Override
    public String getValue()
    {
        int ratingValue = SharedPreferenceReaderWriter.getInstance(mActivity).getInt(EnumSharedPreference.Rating, 0);
        // Neither 0, the default when nothing is stored, nor 99 is shown; both give an empty
        // value, while a stored 4 gives "4".
        if ((ratingValue == 0) || (ratingValue == 99))
        {
            return "";
        }
        return String.valueOf(ratingValue);
    }

    @Override
    public void onConfigurationChanged()
    {
        if (mSatisfactionDialog != null)
        {
            mSatisfactionDialog.onConfigurationChanged();
        }
    }

    @Override
    public void onItemClick()
    {
        // A new dialog is made only if the activity is not finishing and no dialog is showing, so
        // repeated taps don't stack dialogs.
        if (!mActivity.isFinishing() && ((mSatisfactionDialog == null) || !mSatisfactionDialog.isShowing()))
        {
            mSatisfactionDialog = new SatisfactionDialog(mActivity);
            mSatisfactionDialog.show();
        }
    }
}
