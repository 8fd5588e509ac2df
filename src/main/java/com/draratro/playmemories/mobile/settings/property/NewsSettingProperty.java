/*
 * Settings row for news settings; tapping it opens NewsSettingActivity, and the row shows only its
 * label.
 */
package com.draratro.playmemories.mobile.settings.property;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.settings.news.NewsSettingActivity;

public final class NewsSettingProperty extends AbstractSettingsProperty {
    public NewsSettingProperty(final Activity activity) {
        super(activity);
    }

    @Override
    public String getKey() {
        return getString(R.string.STRID_news_setting_menu);
    }

    @Override
    public void onItemClick() {
        Activity activity = mActivity;
        activity.startActivity(new Intent(activity, NewsSettingActivity.class));
    }
}
