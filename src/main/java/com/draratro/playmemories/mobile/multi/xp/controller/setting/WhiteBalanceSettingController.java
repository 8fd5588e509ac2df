/*
 * Drives a dialog that sets white balance mode and color temperature together on every camera in a
 * group, through mPropertyAggregator. show() builds a fresh SliderIconSelectionDialog and requests
 * the current mode (icons), the color temperature (slider) and an ExposureMode snapshot. Choosing
 * an icon sets mWB. Moving the slider sets mCT, with a value computed from the last fetched
 * temperature range. After either set succeeds, setValueCompletelySucceeded re-enables the dialog
 * and fetches the temperature again. mIsSettingColorTemperatureValue keeps updateSlider from
 * refreshing while a temperature change is still in flight, and aggregated camera events refresh
 * the icons or slider, or dismiss the dialog.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.aggregator.ICameraPropertyAggregatorCallback;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.SliderIconSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryInteger;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;

import java.util.ArrayList;
import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Acts as its own callback for white balance and color temperature requests. ExposureMode and
 * color temperature reads use separate anonymous callbacks, so their results never reach the
 * methods below.
 */
public final class WhiteBalanceSettingController extends AbstractSettingDialogController implements IPropertyKeyCallback
{
    /**
     * Property keys passed to the aggregator. mCT is for color temperature and mWB for white
     * balance mode. They also decide the dialog title and the canGetValue/canSetValue checks.
     */
    public EnumCameraProperty mCT;
    public EnumCameraProperty mWB;

    /**
     * Set from the ExposureMode read in show(). The event with ordinal 21 compares against it and
     * dismisses the dialog if the mode has changed.
     */
    public IPropertyValue mLastExposureMode;
    /**
     * Latest range, step and current value from a color temperature read. onSliderSelected needs
     * it to be set by an earlier successful read.
     */
    public ColorTemperature mLastColorTemperature;

    /**
     * 「ホワイトバランス」のプロパティー値の選択肢の配列
     */
    public IPropertyValue[] mCandidates;

    /**
     * 色温度の値の変更を試みている途中かどうかの状態を保持する値
     */
    public volatile boolean mIsSettingColorTemperatureValue;

    public WhiteBalanceSettingController(final Activity activity, final EnumSet propertySet, final EnumSet eventSet, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup cameraGroup)
    {
        super(activity, propertySet, eventSet, activityCircle, messageDialog, cameraGroup);
    }

    /**
     * Per-camera result, ignored. The dialog is updated only in getValueCompletelySucceeded.
     */
    @Override
    public void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates)
    {
    }

    @Override
    public void getValueCompletelySucceeded(final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates)
    {
        // Hides the spinner before the candidate check, so it is also cleared on the dismiss path.
        mActivityCircle.dismiss();

        // WhiteBalance の取りうる値のリストを記憶しておく
        mCandidates = candidates;

        // An empty or missing candidate list leaves nothing to select. The failure is reported
        // through AdbAssert and the dialog is closed.
        if (mCandidates == null || mCandidates.length == 0)
        {
            AdbAssert.shouldNeverReachHereThrow();

            dismiss();
            return;
        }

        // Builds the icon list in candidate order, so an icon's position is also its index in
        // mCandidates. onIconSelected relies on this. A null current value is shown with -1,
        // meaning no icon is highlighted.
        final ArrayList<Integer> iconResIds = new ArrayList<Integer>();
        for (final IPropertyValue candidate : mCandidates)
        {
            final int iconResId = getIconResId((EnumWhiteBalanceMode) candidate);
            iconResIds.add(iconResId);
        }

        // アイコンを更新する
        if (value == null)
        {
            ((SliderIconSelectionDialog) mSelectionDialog).updateIconView(iconResIds, -1);
        }
        else
        {
            ((SliderIconSelectionDialog) mSelectionDialog).updateIconView(iconResIds, getIconResId((EnumWhiteBalanceMode) value));
        }
    }

    @Override
    public void getValueFailed(final BaseCamera baseCamera, final IPropertyKey key, final EnumErrorCode errorCode)
    {
    }

    /**
     * Does nothing once the activity is finishing. Otherwise it only hides the spinner and leaves
     * the dialog as it is.
     */
    @Override
    public void moreThanOneGetValueFailed(final IPropertyKey key)
    {
        if (mActivity.isFinishing())
        {
            return;
        }

        mActivityCircle.dismiss();
    }

    @Override
    public void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey key, final IPropertyValue value)
    {
    }

    /**
     * Runs after a white balance set or a color temperature set, since both pass this as the
     * callback. The dialog is unlocked and the temperature is read again. That read's callback
     * also clears mIsSettingColorTemperatureValue.
     */
    @Override
    public void setValueCompletelySucceeded(final IPropertyKey key)
    {
        StringsKt__AppendableKt.trace$1();

        mSelectionDialog.setEnabled(true);
        ((SliderIconSelectionDialog) mSelectionDialog).resetIconBackground();

        StringsKt__AppendableKt.trace();

        // カラーテンペラチャーの状態を取得
        mActivityCircle.show();
        // Uses the fixed ColorTemperature key rather than mCT.
        mPropertyAggregator.getValue(EnumCameraProperty.ColorTemperature, this, newColorTemperatureCallback());
    }

    @Override
    public void setValueFailed(final BaseCamera baseCamera, final IPropertyKey key, final EnumErrorCode errorCode)
    {
        // Skips the per-camera error message once the controller is destroyed.
        if (mDestroyed)
        {
            return;
        }

        mMessageDialog.show(baseCamera, EnumMessageId.SetPropertyFailed);
    }

    @Override
    public void moreThanOneSetValueFailed()
    {
        // Every value set by this controller ends up here on failure. It clears the in-flight
        // flag, unlocks the dialog, and then closes both the dialog and the spinner.
        mIsSettingColorTemperatureValue = false;
        mSelectionDialog.setEnabled(true);
        ((SliderIconSelectionDialog) mSelectionDialog).resetIconBackground();
        mSelectionDialog.dismiss();
        mActivityCircle.dismiss();
    }

    @Override
    public boolean notifyEvent(final EnumEventRooter event, final Object data)
    {
        // The event with ordinal 49 opens the dialog and marks it as opened from the menu. Every
        // path returns false.
        switch (event.ordinal())
        {
        case 49:
            show();
            mIsRequestedFromMenu = true;
            break;

        default:
            return false;
        }

        return false;
    }

    @Override
    public void notifyAggregatedEvent(final EnumWebApiEvent event)
    {
        // Events are ignored while the dialog is not on screen or the controller is destroyed.
        if (mDestroyed || (!isShowing()))
        {
            return;
        }

        StringsKt__AppendableKt.trace$1();

        switch (event.ordinal())
        {
        case 0:
            // Repeats the guard from the top of the method. If white balance can no longer be read
            // or written, the dialog is closed instead of refreshed.
            if (mDestroyed || (!isShowing()))
            {
                return;
            }
            if (!mPropertyAggregator.canGetValue(mWB)
                    || (!mPropertyAggregator.canSetValue(mWB)))
            {
                dismiss();
                break;
            }
            // 現在値を取得
            updateIcons();
            updateSlider();
            break;

        // The event with ordinal 32 refreshes only the icons, and ordinal 33 refreshes only the
        // slider.
        case 32:
            updateIcons();
            break;

        case 33:
            updateSlider();
            break;

        // Reads ExposureMode again and compares it with the snapshot taken in show(). A changed
        // value or a failed read closes the dialog.
        case 21:
            // ExposureModeを取得
            mPropertyAggregator.getValue(EnumCameraProperty.ExposureMode, this, new ICameraPropertyAggregatorCallback()
            {
                @Override
                public void getValueCompletelySucceeded(final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates)
                {
                    StringsKt__AppendableKt.anonymousTrace$1("ICameraPropertyAggregatorCallback");

                    // ExposureModeの値が変わってたら消す
                    if (!value.isEqual(mLastExposureMode))
                    {
                        dismiss();
                    }
                }

                @Override
                public void moreThanOneGetValueFailed(final IPropertyKey key)
                {
                    StringsKt__AppendableKt.anonymousTrace$1("ICameraPropertyAggregatorCallback");

                    // 失敗したときは消す
                    dismiss();
                }

                @Override
                public void setValueCompletelySucceeded(final IPropertyKey key)
                {
                    // Do nothing.
                }

                @Override
                public void moreThanOneSetValueFailed()
                {
                    // Do nothing.
                }
            });
            break;

        default:
            AdbAssert.shouldNeverReachHere();
            break;
        }
    }

    /**
     * Locks the dialog until the set finishes. setValueCompletelySucceeded or
     * moreThanOneSetValueFailed unlocks it again.
     */
    @Override
    public void onIconSelected(final int position)
    {
        // Block pressing button until change property completed.
        mSelectionDialog.setEnabled(false);

        mActivityCircle.show();

        // ターゲットのホワイトバランスモードのプロパティを変更
        mPropertyAggregator.setValue(mWB, this, mCandidates[position], this);
    }

    @Override
    public void onSliderSelected(final int position)
    {
        // If color temperature can no longer be set, the dialog closes instead of sending a value.
        if (!mPropertyAggregator.canSetValue(mCT))
        {
            dismiss();
            return;
        }

        // The value sent is min + position × step. For example, with min 2500 and step 100,
        // position 5 gives 2500 + 500 = 3000.
        mActivityCircle.show();

        // Raised before the request is sent, so updateSlider calls made by events in the meantime
        // return early.
        mIsSettingColorTemperatureValue = true;

        // Block pressing button until change property completed.
        mSelectionDialog.setEnabled(false);

        // スライダーの位置から色温度を計算してセット
        mPropertyAggregator.setValue(mCT, this, ArbitraryInteger.create(position * mLastColorTemperature.mStepSizeOfColorTemperature + mLastColorTemperature.mMinColorTemperature), this);
    }

    /**
     * Requests the current white balance mode with this as the callback. The icons are redrawn in
     * getValueCompletelySucceeded.
     */
    public void updateIcons()
    {
        if (mDestroyed)
        {
            return;
        }

        if (!mPropertyAggregator.canGetValue(mWB)
                || (!mPropertyAggregator.canSetValue(mWB)))
        {
            dismiss();
        }

        // 現在値を取得
        mPropertyAggregator.getValue(mWB, this, this);
    }

    public void updateSlider()
    {
        if (mDestroyed)
        {
            return;
        }

        StringsKt__AppendableKt.trace();

        // While a temperature change is pending, the slider is left alone. The read after the set
        // refreshes it instead.
        if (mIsSettingColorTemperatureValue)
        {
            return;
        }

        // The slider is shown only when color temperature can be both read and written. Otherwise
        // it is hidden.
        if (mPropertyAggregator.canGetValue(mCT)
                && mPropertyAggregator.canSetValue(mCT))
        {
            StringsKt__AppendableKt.trace();

            // 色温度の値が表示可能の場合
            // カラーテンペラチャーの現在値を取得
            mActivityCircle.show();
            mPropertyAggregator.getValue(EnumCameraProperty.ColorTemperature, this, newColorTemperatureCallback());
        }
        else
        {
            // 色温度の値が表示不能な場合
            ((SliderIconSelectionDialog) mSelectionDialog).hideSliderView();
        }
    }

    /**
     * 取得した色温度でスライダーを更新するコールバックを生成する
     */
    private ICameraPropertyAggregatorCallback newColorTemperatureCallback()
    {
        // Fills the slider from a ColorTemperature value. Each exit path hides the spinner and
        // clears the in-flight flag. The set callbacks are empty because this callback is only
        // used for reads.
        return new ICameraPropertyAggregatorCallback()
        {
            @Override
            public void getValueCompletelySucceeded(final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates)
            {
                StringsKt__AppendableKt.anonymousTrace$1("ICameraPropertyAggregatorCallback");

                // カラーテンペラチャーの現在値を保持しておく
                mLastColorTemperature = (ColorTemperature) value;

                // A current value of -1 is allowed. A current value below -1, or a negative min or
                // max, hides the slider instead.
                if (mLastColorTemperature.mCurrentColorTemperature < -1 || mLastColorTemperature.mMaxColorTemperature < 0 || mLastColorTemperature.mMinColorTemperature < 0)
                {
                    AdbAssert.shouldNeverReachHere();
                    AdbAssert.shouldNeverReachHere();
                    AdbAssert.shouldNeverReachHere();
                    AdbAssert.shouldNeverReachHere();
                    ((SliderIconSelectionDialog) mSelectionDialog).hideSliderView();
                    mActivityCircle.dismiss();
                    mIsSettingColorTemperatureValue = false;
                    return;
                }

                final ArrayList<String> displayNames = new ArrayList<String>();
                // Lists every step from min to max inclusive. For example, min 2500, max 2700 and
                // step 100 give "2500K", "2600K" and "2700K". A current value of 2600 then selects
                // index 1. A current value off this grid makes indexOf return -1.
                for (int i = mLastColorTemperature.mMinColorTemperature; i <= mLastColorTemperature.mMaxColorTemperature; i += mLastColorTemperature.mStepSizeOfColorTemperature)
                {
                    displayNames.add(i + "K");
                }

                // 色温度の値が設定不能な場合
                if (mLastColorTemperature.mCurrentColorTemperature == -1) {
                    ((SliderIconSelectionDialog) mSelectionDialog).updateSliderView(displayNames, -1);
                    ((SliderIconSelectionDialog) mSelectionDialog).setPlusMinusEnabled(false);
                }
                else {
                    ((SliderIconSelectionDialog) mSelectionDialog).updateSliderView(displayNames, displayNames.indexOf(mLastColorTemperature.mCurrentColorTemperature + "K"));
                    ((SliderIconSelectionDialog) mSelectionDialog).setPlusMinusEnabled(true);
                }

                // A current value of -1 shows the slider with nothing selected and the plus/minus
                // controls disabled.
                mActivityCircle.dismiss();
                mIsSettingColorTemperatureValue = false;
            }

            @Override
            public void moreThanOneGetValueFailed(final IPropertyKey key)
            {
                StringsKt__AppendableKt.anonymousTrace$1("ICameraPropertyAggregatorCallback");

                // 取得に失敗した場合はスライダーを非表示にする
                ((SliderIconSelectionDialog) mSelectionDialog).hideSliderView();
                // A failed read hides the slider but keeps the dialog and its icons.
                mActivityCircle.dismiss();
                mIsSettingColorTemperatureValue = false;
            }

            @Override
            public void setValueCompletelySucceeded(final IPropertyKey key)
            {
                // Do nothing.
            }

            @Override
            public void moreThanOneSetValueFailed()
            {
                // Do nothing.
            }
        };
    }

    @Override
    public void show()
    {
        // Closes any dialog already open before a new one replaces mSelectionDialog.
        dismiss();

        // The title comes from the string resource that ResIdTable maps to mWB.
        mSelectionDialog = new SliderIconSelectionDialog(mActivity, mActivity.getResources().getString(ResIdTable.getResId(mWB)), this);

        // Requests are sent before the dialog is shown. Their callbacks fill in the icons and
        // slider later.
        updateIcons();
        updateSlider();

        // The snapshot is taken only when ExposureMode can be read. A failed read closes the
        // dialog.
        mSelectionDialog.show();

        // ExposureModeが取得可能な場合は取得
        if (mPropertyAggregator.canGetValue(EnumCameraProperty.ExposureMode))
        {
            mPropertyAggregator.getValue(EnumCameraProperty.ExposureMode, this, new ICameraPropertyAggregatorCallback()
            {
                @Override
                public void getValueCompletelySucceeded(final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates)
                {
                    StringsKt__AppendableKt.anonymousTrace$1("ICameraPropertyAggregatorCallback");

                    // 現在値を記憶する
                    mLastExposureMode = value;
                }

                @Override
                public void moreThanOneGetValueFailed(final IPropertyKey key)
                {
                    StringsKt__AppendableKt.anonymousTrace$1("ICameraPropertyAggregatorCallback");

                    // 失敗したときは消す
                    dismiss();
                }

                @Override
                public void setValueCompletelySucceeded(final IPropertyKey key)
                {
                    // Do nothing.
                }

                @Override
                public void moreThanOneSetValueFailed()
                {
                    // Do nothing.
                }
            });
        }
    }

    /**
     * ホワイトバランスモードに対応するアイコンのリソースIDを返す
     */
    public static int getIconResId(final EnumWhiteBalanceMode e)
    {
        // Maps enum ordinals 2 to 17 to one drawable each. Any other ordinal is reported through
        // AdbAssert and falls back to the auto icon.
        switch (e.ordinal())
        {
        case 2:
            return R.drawable.btn_white_balance_auto;

        case 3:
            return R.drawable.btn_white_balance_daylight;

        case 4:
            return R.drawable.btn_white_balance_shade;

        case 5:
            return R.drawable.btn_white_balance_cloudy;

        case 6:
            return R.drawable.btn_white_balance_incandescent;

        case 7:
            return R.drawable.btn_white_balance_fluorescent_warm_white;

        case 8:
            return R.drawable.btn_white_balance_fluorescent_cool_white;

        case 9:
            return R.drawable.btn_white_balance_fluorescent_day_white;

        case 10:
            return R.drawable.btn_white_balance_fluorescent_daylight;

        case 11:
            return R.drawable.btn_white_balance_flash;

        case 12:
            return R.drawable.btn_white_balance_color_temperature;

        case 13:
            return R.drawable.btn_white_balance_custom;

        case 14:
            return R.drawable.btn_white_balance_custom_1;

        case 15:
            return R.drawable.btn_white_balance_custom_2;

        case 16:
            return R.drawable.btn_white_balance_custom_3;

        case 17:
            return R.drawable.btn_white_balance_underwater;

        default:
            AdbAssert.shouldNeverReachHereThrow();
            return R.drawable.btn_white_balance_auto;
        }
    }
}
