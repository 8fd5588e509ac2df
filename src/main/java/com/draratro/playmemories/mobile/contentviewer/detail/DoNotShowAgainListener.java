/*
 * Mirrors a checkbox into the default shared preferences: every check-state change writes the new
 * state under the same "do not show again" key that the cancel listener clears, so the stored
 * value tracks the box as it changes.
 */
package com.draratro.playmemories.mobile.contentviewer.detail;

import android.widget.CompoundButton;

import com.draratro.playmemories.mobile.common.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.common.setting.SharedPreferenceReaderWriter;

final class DoNotShowAgainListener implements CompoundButton.OnCheckedChangeListener
{
	final ShareContent shareContent;

	DoNotShowAgainListener(final ShareContent shareContent)
	{
		this.shareContent = shareContent;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
	{
		SharedPreferenceReaderWriter.Holder.sInstance.putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_ShareFromPostView.getKey(), isChecked);
	}
}
