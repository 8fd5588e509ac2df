package com.draratro.playmemories.mobile.splash;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.EnumTopScreenMovedMode;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.appshortcuts.AppShortcutsUtil;
import com.draratro.playmemories.mobile.common.launchmode.LaunchModeUtil;
import com.draratro.playmemories.mobile.common.setting.LicenceAgreementAndPrivacyPolicySettingUtil;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.guide.connect.SelectModelActivity;
import com.draratro.playmemories.mobile.home.HomeActivity;
import com.draratro.playmemories.mobile.home.TopScreenStarter;
import com.draratro.playmemories.mobile.info.setting.NewsTimerSettingUtil;
import com.draratro.playmemories.mobile.interval.enums.EnumIntervalTaskTime;
import com.draratro.playmemories.mobile.settings.privacypolicy.PrivacyPolicyController;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.Date;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Shows the first-start screens one after another in the order EnumScreen gives, then the privacy
 * policy while it is not agreed, then the camera-model choice on a first start or else the top
 * screen that the LastTopScreen preference names.
 */
public final class ScreenController {
    /** The EULA version that LicenceAgreementAndPrivacyPolicySettingUtil.isAgreedEula checks for. */
    static final int AGREED_EULA_VERSION_CODE = 783;

    public final SplashActivity mActivity;
    public EnumScreen mScreen = EnumScreen.Splash;
    public AgreementScreenController mAgreementScreenController;
    public UserProfileScreenController mUserProfileScreenController;
    public WhatsNewScreenController mWhatsNewScreenController;
    public PrivacyPolicyScreenController mPrivacyPolicyScreenController;

    public ScreenController(SplashActivity activity) {
        mActivity = activity;
    }

    public final void showNextScreen() {
        mScreen = mScreen.getNextScreen();
        StringsKt__AppendableKt.trace();
        switch (mScreen) {
            case Agreement:
                showAgreementScreen();
                break;
            case UserProfile:
                mUserProfileScreenController = new UserProfileScreenController(mActivity, new ScreenController$12(this));
                mUserProfileScreenController.show();
                break;
            case WhatsNew:
                mActivity.setContentView(R.layout.whatsnew_screen);
                mWhatsNewScreenController = new WhatsNewScreenController(mActivity, new ScreenController$13(this));
                ThreadUtil.runOnUiThread(new WhatsNewScreenController$1(mWhatsNewScreenController));
                break;
            default:
                showPrivacyPolicyOrTopScreen();
                break;
        }
    }

    private void showAgreementScreen() {
        mAgreementScreenController = new AgreementScreenController(mActivity, new ScreenController$10(this));
        mAgreementScreenController.show();
        // Next stays disabled until the user ticks the agreement box.
        CheckBox checkBox = mActivity.findViewById(R.id.agreement_screen_check_box);
        mActivity.findViewById(R.id.agreement_screen_next_button).setEnabled(checkBox.isChecked());
        checkBox.setOnCheckedChangeListener(mAgreementScreenController);
    }

    /** Called when Next is pressed on the agreement screen, which only allows it once the box is ticked. */
    final void onAgreed() {
        SharedPreferenceReaderWriter.getInstance(mActivity).putInt(AGREED_EULA_VERSION_CODE, EnumSharedPreference.LastEulaAndPpAgreedVersionCode);
        showNextScreen();
    }

    private void showPrivacyPolicyOrTopScreen() {
        if (LicenceAgreementAndPrivacyPolicySettingUtil.isAgreedPp()) {
            startTopScreen();
            return;
        }
        mPrivacyPolicyScreenController = new PrivacyPolicyScreenController(mActivity, new PrivacyPolicyController.ppResult() {
            @Override
            public void onResult(PrivacyPolicyController.EnumResult result) {
                StringsKt__AppendableKt.trace(result);
                switch (result) {
                    case RETRY_NOT_CONNECT_NETWORK:
                        showPrivacyPolicyOrTopScreen();
                        break;
                    case ERROR_NOT_CONNECT_NETWORK:
                    case ERROR_OTHER:
                        // The policy could not be shown; the app stays closed until the next start.
                        mActivity.finish();
                        break;
                    default:
                        startTopScreen();
                        break;
                }
            }
        });
    }

    /**
     * A first start (the agreement was shown in this run) ends at the camera-model choice, whose
     * listed models open HomeActivity and whose other-model button opens WiFiActivity. A later
     * start opens the top screen last shown, as the LastTopScreen readers read it (unset is
     * WiFiActivity), and hands it the launch mode of a shortcut or notification. Everything is
     * agreed by now, so the daily news timer is set, from the first start's time of day.
     */
    public final void startTopScreen() {
        if (NewsTimerSettingUtil.getAppLaunchDatetime() <= 0) {
            NewsTimerSettingUtil.setAppLaunchDatetime(new Date());
        }
        if (NewsTimerSettingUtil.canSetTimer()) {
            NewsTimerSettingUtil.setTimerBasedAppLaunchDatetime(EnumIntervalTaskTime.OneDay);
        }
        AppShortcutsUtil.update();
        if (mAgreementScreenController != null) {
            Intent intent = new Intent(mActivity, SelectModelActivity.class);
            intent.putExtra("com.draratro.playmemories.mobile.intent.extra.TRANSITION_CASE", SelectModelActivity.EnumCase.NEW);
            mActivity.startActivity(intent);
            mActivity.finish();
            return;
        }
        String lastTopScreen = SharedPreferenceReaderWriter.getInstance(mActivity).getString(EnumSharedPreference.LastTopScreen, "WiFiActivity");
        Class<? extends Activity> topScreen = "HomeActivity".equals(lastTopScreen) ? HomeActivity.class : WiFiActivity.class;
        TopScreenStarter<? extends Activity> starter = new TopScreenStarter<>(mActivity, topScreen);
        starter.getIntent().putExtra("isLaunchedBySplashActivity", true);
        starter.getIntent().putExtra("launchMode", LaunchModeUtil.getLaunchModeFromIntent(mActivity.getIntent()));
        starter.startActivityInternal(EnumTopScreenMovedMode.Auto);
        mActivity.finish();
    }
}
