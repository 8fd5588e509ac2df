/*
 * Shows the camera's ISO value as text with a unit icon, in a main settings table and an optional
 * right-side copy, and opens an ISO or exposure-index setting dialog when tapped.
 * updateDisplayISOSettingMode picks one of four display modes from what the camera lets the app
 * read. updateDisplay then reads the matching device property and sets text, unit icon, border,
 * alpha and click listener for both view sets. Property, display-string and initialization
 * callbacks, plus configuration changes, all lead back to updateDisplay. showDialog uses the same
 * mode to choose which of the two child setting controllers is shown.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.adobe.mobile.AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility;
import com.google.android.gms.iid.zzac;
import com.google.android.gms.internal.clearcut.zzcs;
import com.google.android.gms.internal.vision.zzjx;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractMutableCandidates;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureIndex;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOCurrentSensitivity;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOSensitivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.common.ObjectUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class IsoSpeedRateController extends AbstractController {
    public ImageView mAutoIcon;
    /**
     * Each main-table view has a right-side twin, and most updates set both through one GUIUtil
     * call; the right-side ones may be null when the current layout lacks them.
     */
    public ImageView mAutoIconForRightSideSetting;
    public IsoSpeedRateSettingController mIsoSpeedRateSettingController;
    /**
     * Shared state: written only by updateDisplayISOSettingMode, and read by updateDisplay,
     * showDialog, adjustTextSize and updateSetOnClickListener, so it should be refreshed before
     * those run.
     */
    public EnumISOSettingMode mDisplayISOSetting = EnumISOSettingMode.Undefined;
    public ImageView mEIUnit;
    public ImageView mEIUnitForRightSideSetting;
    public ExposureIndexSettingController mExposureIndexSettingController;
    public LinearLayout mLayout;
    public RelativeLayout mLayoutForRightSideSetting;
    public TextView mText;
    public TextView mTextForRightSideSetting;
    public ImageView mUnit;
    public ImageView mUnitForRightSideSetting;

    /**
     * Declaration order matters: updateDisplay, showDialog and updateSetOnClickListener branch on
     * the ordinal, with Undefined 0, ISOSensitivity 1, ISOCurrentSensitivity 2 and ExposureIndex
     * 3.
     */
    public enum EnumISOSettingMode {
        Undefined,
        ISOSensitivity,
        ISOCurrentSensitivity,
        ExposureIndex
    }

    /**
     * For RemoteControlController, which builds the two setting children and adds them itself.
     */
    public IsoSpeedRateController(Activity activity, BaseCamera baseCamera, EnumSet<EnumEventRooter> eventSet, EnumCameraGroup group) {
        super(activity, baseCamera, eventSet, group);
    }

    /**
     * Subscribes only to RequestRemainIsoDialogShow, for all camera groups, and builds both
     * setting dialogs with the shared MessageController.
     */
    public IsoSpeedRateController(Activity activity, BaseCamera baseCamera, MessageController messageController) {
        super(activity, baseCamera, EnumSet.of(EnumEventRooter.RequestRemainIsoDialogShow), EnumCameraGroup.All);
        AdbLog.trace();
        this.mIsoSpeedRateSettingController = new IsoSpeedRateSettingController(this.mActivity, baseCamera, messageController);
        this.mExposureIndexSettingController = new ExposureIndexSettingController(this.mActivity, baseCamera, messageController);
        // Both children go into mControllers, the list inherited from AbstractController, next to
        // this controller.
        this.mControllers.add(this.mIsoSpeedRateSettingController);
        this.mControllers.add(this.mExposureIndexSettingController);
    }

    /**
     * Fits the ISO text into the width left over, using the same font asset as bindView so the
     * measured width matches the drawn text.
     */
    public final void adjustTextSize() {
        ((TextView) this.mActivity.findViewById(R.id.setting_table_iso_text_dummy)).setTypeface(Typeface.createFromAsset(this.mActivity.getAssets(), "fonts/SST-Roman.otf"));
        Size displaySize = GUIUtil.getDisplaySize(this.mActivity);
        String charSequence = this.mText.getText().toString();
        // Defaults for ISOSensitivity and ExposureIndex; current-sensitivity mode reserves more
        // width (281 instead of 255 dp in portrait, 500 instead of 445 dp in landscape) and gives
        // the right-side text 32 instead of 48 dp.
        int portraitMargin = 255;
        int rightSideWidth = 48;
        int i = 445;
        if (this.mDisplayISOSetting == EnumISOSettingMode.ISOCurrentSensitivity) {
            portraitMargin = 281;
            rightSideWidth = 32;
            i = 500;
        }
        // The shrunk size is in pixels. Portrait returns here, so the right-side text is resized
        // only in landscape.
        if (GUIUtil.isPortrait()) {
            // Portrait: start at 34 dp and shrink until the text fits the display width minus the
            // portrait margin.
            this.mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GUIUtil.shrinkTextSize(charSequence, zzjx.dpToPixel(34), displaySize.getWidth() - zzjx.dpToPixel(portraitMargin), Typeface.createFromAsset(this.mActivity.getAssets(), "fonts/SST-Roman.otf")));
            return;
        }
        // The right-side text is fitted only on phones and only when that view exists in the
        // layout, starting from 20 dp within a fixed width.
        if (zzjx.isPhone() && this.mTextForRightSideSetting != null) {
            String charSequence2 = this.mTextForRightSideSetting.getText().toString();
            this.mTextForRightSideSetting.setTextSize(TypedValue.COMPLEX_UNIT_PX, GUIUtil.shrinkTextSize(charSequence2, zzjx.dpToPixel(20), zzjx.dpToPixel(rightSideWidth), Typeface.createFromAsset(this.mActivity.getAssets(), "fonts/SST-Roman.otf")));
        }
        // Landscape main text starts from 48 dp and fits the display width minus the larger
        // landscape margin.
        this.mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GUIUtil.shrinkTextSize(charSequence, zzjx.dpToPixel(48), displaySize.getWidth() - zzjx.dpToPixel(i), Typeface.createFromAsset(this.mActivity.getAssets(), "fonts/SST-Roman.otf")));
    }

    /**
     * Looks up every view afresh from the activity, so it must run again whenever the activity's
     * layout may have changed; it ends by redrawing with the new references.
     */
    public final void bindView() {
        this.mLayout = (LinearLayout) this.mActivity.findViewById(R.id.setting_table_iso);
        this.mUnit = (ImageView) this.mActivity.findViewById(R.id.setting_table_iso_unit);
        this.mText = (TextView) this.mActivity.findViewById(R.id.setting_table_iso_text);
        this.mAutoIcon = (ImageView) this.mActivity.findViewById(R.id.f_mode_iso_auto_icon);
        this.mEIUnit = (ImageView) this.mActivity.findViewById(R.id.setting_table_ei_unit);
        this.mLayoutForRightSideSetting = (RelativeLayout) this.mActivity.findViewById(R.id.right_side_setting_iso);
        this.mUnitForRightSideSetting = (ImageView) this.mActivity.findViewById(R.id.right_side_setting_iso_unit);
        this.mTextForRightSideSetting = (TextView) this.mActivity.findViewById(R.id.right_side_setting_iso_text);
        this.mAutoIconForRightSideSetting = (ImageView) this.mActivity.findViewById(R.id.right_side_setting_f_mode_iso_auto_icon);
        this.mEIUnitForRightSideSetting = (ImageView) this.mActivity.findViewById(R.id.right_side_setting_ei_unit);
        // Both text views get the same font asset that adjustTextSize measures with.
        GUIUtil.setTypeface(Typeface.createFromAsset(this.mActivity.getAssets(), "fonts/SST-Roman.otf"), this.mText, this.mTextForRightSideSetting);
        updateDisplay();
    }

    /**
     * True only when F-mode is active, GainControlSetting is readable, and its current value
     * matches the helper entry that compares equal to 2.
     */
    public final boolean isFModeAuto() {
        if (!isFModeActivated() || !canGet(EnumDevicePropCode.GainControlSetting)) {
            return false;
        }
        // The property's current value is narrowed to int before it is compared with each helper
        // ordinal.
        int currentValue = (int) getDevicePropInfoDataset(EnumDevicePropCode.GainControlSetting).mCurrentValue;
        // Unknown values fall back to the first gain control setting
        int gainControlSetting = 1;
        boolean found = false;
        // Linear search over the helper's entries; the first whose ordinal equals the current
        // value wins.
        for (int setting : AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility.values(3)) {
            if (AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility.ordinal(setting) == currentValue) {
                gainControlSetting = setting;
                found = true;
                break;
            }
        }
        // On no match the value is turned to hex and the helper call below runs, and
        // gainControlSetting stays 1, so the method returns false.
        if (!found) {
            ObjectUtil.toHexString(currentValue);
            zzac.shouldNeverReachHere();
        }
        return gainControlSetting == 2;
    }

    public final boolean isViewAvailable() {
        // Only the main layout and text are required; right-side views are optional and are
        // null-checked where used directly.
        return (this.mLayout == null || this.mText == null) ? false : true;
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        // Any other event is left for other controllers by returning false.
        if (enumEventRooter != EnumEventRooter.RequestRemainIsoDialogShow) {
            return false;
        }
        // The mode is worked out again first so showDialog opens the dialog that matches the
        // camera's current state, even if no property update came in since the last redraw.
        updateDisplayISOSettingMode();
        showDialog();
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        AdbLog.trace();
        // References held before the change are replaced by whatever views the activity holds now,
        // and updateDisplay redraws them.
        bindView();
        if (this.mText != null) {
            this.mText.invalidate();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AdbLog.trace();
        // Views are bound only after the base onCreate has run.
        bindView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears state held on the EnumExposureIndex companion, shared by every user of that
        // class, so no old candidate list or availability flag outlives this controller;
        // updateDisplay passes candidates to setCandidates again before it next resolves an
        // exposure index.
        AbstractMutableCandidates companion = EnumExposureIndex.Companion;
        companion.isAvailable = false;
        companion.values = null;
    }

    @Override
    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        // Acquires and releases the lock before the state is read
        synchronized (this) {
        }
        // The check is repeated inside updateDisplay, because the controller may be destroyed or
        // lose its views between posting and running.
        if (!this.mDestroyed && isViewAvailable()) {
            // updateDisplay changes views, so it is posted through ThreadUtil.runOnUiThread rather
            // than called here.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    IsoSpeedRateController.this.updateDisplay();
                }
            });
        }
    }

    @Override
    public final void onDisplayStringListChanged(@NonNull LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset> linkedHashMap) {
        // Display strings only trigger a full redraw here; the map passed in is not read.
        if (!this.mDestroyed && isViewAvailable()) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    IsoSpeedRateController.this.updateDisplay();
                }
            });
        }
    }

    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset sDIExtDeviceInfoDataset, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        // Base initialization runs first so later canGet and canSet calls from updateDisplay can
        // use the property data it receives.
        super.onPtpInitialized(ptpIpDeviceInfo, sDIExtDeviceInfoDataset, linkedHashMap);
        if (!this.mDestroyed && isViewAvailable()) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    IsoSpeedRateController.this.updateDisplay();
                }
            });
        }
    }

    /**
     * Exactly one dialog is shown per call and the other is dismissed; Undefined dismisses both.
     * The mode is read when the runnable runs, not when it is posted.
     */
    public final void showDialog() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                int ordinal = IsoSpeedRateController.this.mDisplayISOSetting.ordinal();
                // Both ISO modes use the same ISO dialog; only ExposureIndex uses the
                // exposure-index one.
                if (ordinal == 1 || ordinal == 2) {
                    IsoSpeedRateController.this.mIsoSpeedRateSettingController.show();
                    IsoSpeedRateController.this.mExposureIndexSettingController.dismiss();
                } else if (ordinal == 3) {
                    IsoSpeedRateController.this.mExposureIndexSettingController.show();
                    IsoSpeedRateController.this.mIsoSpeedRateSettingController.dismiss();
                } else {
                    IsoSpeedRateController.this.mIsoSpeedRateSettingController.dismiss();
                    IsoSpeedRateController.this.mExposureIndexSettingController.dismiss();
                }
            }
        });
    }

    /**
     * Redraws everything for the current mode: it refreshes the mode, shows or hides the auto
     * icon, then fills text, unit, alpha, listener and border for the chosen property. A mode
     * whose property has no usable value hides the layout and removes its click listener.
     */
    public final void updateDisplay() {
        EnumDevicePropCode enumDevicePropCode3 = EnumDevicePropCode.GainControlSetting;
        AdbLog.trace$1();
        if (!this.mDestroyed && isViewAvailable()) {
            updateDisplayISOSettingMode();
            // The auto icon follows isFModeAuto alone, in every mode; Undefined mode hides it
            // again further down.
            if (isFModeAuto()) {
                // INVISIBLE keeps the layout's space, while GONE removes the icon entirely.
                GUIUtil.setVisibility(View.VISIBLE, this.mAutoIcon, this.mAutoIconForRightSideSetting);
            } else {
                GUIUtil.setVisibility(View.GONE, this.mAutoIcon, this.mAutoIconForRightSideSetting);
            }
            int ordinal = this.mDisplayISOSetting.ordinal();
            if (ordinal == 1 || ordinal == 2) {
                EnumDevicePropCode enumDevicePropCode2 = EnumDevicePropCode.ISOSensitivity;
                EnumISOSensitivity enumISOSensitivity = EnumISOSensitivity.Undefined;
                EnumISOCurrentSensitivity enumISOCurrentSensitivity = EnumISOCurrentSensitivity.Undefined;
                // Defaults used when the property dataset is missing: no border, no unit image,
                // empty text, and both enums Undefined so the layout gets hidden.
                boolean isExtended = false;
                int unitImageId = -1;
                String isoText = "";
                int isoOrdinal = this.mDisplayISOSetting.ordinal();
                if (isoOrdinal == 1) {
                    DevicePropInfoDataset devicePropInfoDataset2 = getDevicePropInfoDataset(enumDevicePropCode2);
                    if (devicePropInfoDataset2 != null) {
                        // Absolute ISO mode: the text comes from the enum, and the unit image is
                        // picked by its multi-frame-NR flags, with the high flag checked first.
                        enumISOSensitivity = EnumISOSensitivity.valueOf(devicePropInfoDataset2.mCurrentValue);
                        isExtended = enumISOSensitivity.isExtended();
                        isoText = enumISOSensitivity.getISOValue();
                        if (enumISOSensitivity.isMultiFrameNrHigh()) {
                            unitImageId = 2131165954;
                        } else if (enumISOSensitivity.isMultiFrameNr()) {
                            unitImageId = 2131165953;
                        } else {
                            unitImageId = 2131165955;
                        }
                    }
                } else if (isoOrdinal == 2) {
                    DevicePropInfoDataset devicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.ISOCurrentSensitivity);
                    if (devicePropInfoDataset != null) {
                        enumISOCurrentSensitivity = EnumISOCurrentSensitivity.valueOf(devicePropInfoDataset.mCurrentValue);
                        isExtended = enumISOCurrentSensitivity.isExtended();
                        // Current-sensitivity mode: the low 24 bits give the shown number and bits
                        // 24 to 27 pick the unit image. For example value 0x1000064 shows "100",
                        // and its masked bits equal 16777216, choosing the second image id.
                        isoText = String.valueOf(enumISOCurrentSensitivity.value & 0xffffffL);
                        long sensitivityValue = enumISOCurrentSensitivity.value;
                        if ((sensitivityValue & 0xf000000L) == 33554432L) {
                            unitImageId = 2131165954;
                        } else if ((sensitivityValue & 0xf000000L) == 16777216L) {
                            unitImageId = 2131165953;
                        } else {
                            unitImageId = 2131165955;
                        }
                    }
                } else {
                    // Reached only if the mode changed to a non-ISO value between the two ordinal
                    // reads; both enums stay Undefined, so the layout is hidden below.
                    zzcs.shouldNeverReachHere();
                }
                // Each branch sets only its own enum and leaves the other Undefined. So this AND
                // is true exactly when the chosen branch read nothing or an undefined value, and
                // then isoText and unitImageId are never used.
                if (enumISOSensitivity == EnumISOSensitivity.Undefined && enumISOCurrentSensitivity == EnumISOCurrentSensitivity.Undefined) {
                    GUIUtil.setVisibility(View.INVISIBLE, this.mLayout, this.mLayoutForRightSideSetting);
                    GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
                } else {
                    GUIUtil.setVisibility(View.VISIBLE, this.mLayout, this.mLayoutForRightSideSetting);
                    GUIUtil.setText(isoText, this.mText, this.mTextForRightSideSetting);
                    GUIUtil.setImageResource(unitImageId, this.mUnit, this.mUnitForRightSideSetting);
                    // The same guard as at the top of the method, checked again before the alpha
                    // and listener work.
                    if (!this.mDestroyed && isViewAvailable()) {
                        GUIUtil.setVisibility(View.GONE, this.mEIUnit, this.mEIUnitForRightSideSetting);
                        GUIUtil.setVisibility(View.VISIBLE, this.mUnit, this.mUnitForRightSideSetting);
                        // The mode is read a third time; a non-ISO value here takes the same
                        // hide-and-unhook path as an undefined value.
                        int ordinal2 = this.mDisplayISOSetting.ordinal();
                        if (ordinal2 != 1 && ordinal2 != 2) {
                            zzcs.shouldNeverReachHere();
                            GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
                            GUIUtil.setVisibility(View.INVISIBLE, this.mLayout, this.mLayoutForRightSideSetting);
                        } else {
                            // Current sensitivity is always drawn dimmed, with text alpha 0.3 and
                            // image alpha 76 of 255 (about the same 0.3). Absolute ISO is at full
                            // strength only when ISOSensitivity can be set; read-only or
                            // unreadable is dimmed.
                            if (ordinal2 == 2) {
                                GUIUtil.setAlpha(0.3f, this.mText, this.mTextForRightSideSetting);
                                GUIUtil.setImageAlpha(76, this.mUnit, this.mUnitForRightSideSetting);
                            } else if (canSet(enumDevicePropCode2)) {
                                GUIUtil.setAlpha(1.0f, this.mText, this.mTextForRightSideSetting);
                                GUIUtil.setImageAlpha(255, this.mUnit, this.mUnitForRightSideSetting);
                            } else if (canGet(enumDevicePropCode2)) {
                                GUIUtil.setAlpha(0.3f, this.mText, this.mTextForRightSideSetting);
                                GUIUtil.setImageAlpha(76, this.mUnit, this.mUnitForRightSideSetting);
                            } else {
                                GUIUtil.setAlpha(0.3f, this.mText, this.mTextForRightSideSetting);
                                GUIUtil.setImageAlpha(76, this.mUnit, this.mUnitForRightSideSetting);
                            }
                            // Runs after the choice above and can override it: with F-mode active
                            // and a settable GainControlSetting, the text is at full strength even
                            // in current-sensitivity mode or when ISO itself is read-only.
                            if (isFModeActivated() && canSet(enumDevicePropCode3)) {
                                GUIUtil.setAlpha(1.0f, this.mText, this.mTextForRightSideSetting);
                                GUIUtil.setImageAlpha(255, this.mUnit, this.mUnitForRightSideSetting);
                            }
                            updateSetOnClickListener();
                            if (zzjx.isPhone()) {
                                // Text fitting runs only on phones, after the text has been set,
                                // so it measures the new value.
                                adjustTextSize();
                            }
                        }
                    }
                }
                // An extended ISO value gets a border, and a normal one clears it. A missing
                // dataset leaves isExtended false, so the border is cleared then too.
                if (isExtended) {
                    this.mText.setBackgroundResource(R.drawable.border_extension_iso);
                    if (this.mTextForRightSideSetting != null) {
                        this.mTextForRightSideSetting.setBackgroundResource(R.drawable.border_extension_iso);
                    }
                } else {
                    this.mText.setBackgroundResource(R.color.transparent);
                    if (this.mTextForRightSideSetting != null) {
                        this.mTextForRightSideSetting.setBackgroundResource(R.color.transparent);
                    }
                }
            } else if (ordinal == 3) {
                EnumDevicePropCode enumDevicePropCode4 = EnumDevicePropCode.ExposureIndex;
                DevicePropInfoDataset devicePropInfoDataset3 = getDevicePropInfoDataset(enumDevicePropCode4);
                // Undefined fallback, kept when the property is missing.
                EnumExposureIndex enumExposureIndex = new EnumExposureIndex(0, "Undefined");
                if (devicePropInfoDataset3 != null) {
                    List<Long> getSetValues = devicePropInfoDataset3.mGetSetValues;
                    Set<Long> setValues = devicePropInfoDataset3.mSetValues;
                    // Candidates are the values in mGetSetValues that are also in mSetValues, kept
                    // in mGetSetValues order and narrowed to int. For example [100, 200, 400] with
                    // {200, 400, 800} gives [200, 400].
                    ArrayList arrayList = new ArrayList();
                    for (Long l : getSetValues) {
                        if (setValues.contains(l)) {
                            arrayList.add(Integer.valueOf(l.intValue()));
                        }
                    }
                    EnumExposureIndex.setCandidates(arrayList);
                    // The candidates are registered on the shared companion before valueOf
                    // resolves the current value against it.
                    enumExposureIndex = EnumExposureIndex.Companion.valueOf((int) devicePropInfoDataset3.mCurrentValue);
                }
                // EnumExposureIndex has no equals of its own, so Undefined is told by its label. A
                // missing dataset leaves the Undefined default, which hides the layout.
                if ("Undefined".equals(enumExposureIndex.string)) {
                    GUIUtil.setVisibility(View.GONE, this.mEIUnit, this.mEIUnitForRightSideSetting);
                    GUIUtil.setVisibility(View.INVISIBLE, this.mLayout, this.mLayoutForRightSideSetting);
                    GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
                } else {
                    GUIUtil.setVisibility(View.VISIBLE, this.mLayout, this.mLayoutForRightSideSetting);
                    GUIUtil.setVisibility(View.VISIBLE, this.mEIUnit, this.mEIUnitForRightSideSetting);
                    GUIUtil.setText(enumExposureIndex.string, this.mText, this.mTextForRightSideSetting);
                    // In this mode the EI unit icon stands in for the ISO unit; INVISIBLE keeps
                    // the ISO unit's space so the text does not shift.
                    GUIUtil.setVisibility(View.INVISIBLE, this.mUnit, this.mUnitForRightSideSetting);
                    if (!this.mDestroyed && isViewAvailable() && this.mDisplayISOSetting == EnumISOSettingMode.ExposureIndex) {
                        // Full strength when ExposureIndex is settable, or otherwise when F-mode
                        // is active with a settable GainControlSetting; dimmed to 0.3 in every
                        // other case.
                        if (canSet(enumDevicePropCode4)) {
                            GUIUtil.setAlpha(1.0f, this.mText, this.mTextForRightSideSetting);
                            GUIUtil.setAlpha(1.0f, this.mEIUnit, this.mEIUnitForRightSideSetting);
                        } else if (!isFModeActivated() || !canSet(enumDevicePropCode3)) {
                            GUIUtil.setAlpha(0.3f, this.mText, this.mTextForRightSideSetting);
                            GUIUtil.setAlpha(0.3f, this.mEIUnit, this.mEIUnitForRightSideSetting);
                        } else {
                            GUIUtil.setAlpha(1.0f, this.mText, this.mTextForRightSideSetting);
                            GUIUtil.setAlpha(1.0f, this.mEIUnit, this.mEIUnitForRightSideSetting);
                        }
                        updateSetOnClickListener();
                        if (zzjx.isPhone()) {
                            adjustTextSize();
                        }
                    }
                }
                // Exposure index values never get the extended border, so it is always cleared
                // here.
                this.mText.setBackgroundResource(R.color.transparent);
                if (this.mTextForRightSideSetting != null) {
                    this.mTextForRightSideSetting.setBackgroundResource(R.color.transparent);
                }
            } else {
                // Undefined mode: nothing readable, so the auto icon shown earlier is hidden again
                // and taps are disabled.
                GUIUtil.setVisibility(View.GONE, this.mAutoIcon, this.mAutoIconForRightSideSetting);
                GUIUtil.setVisibility(View.INVISIBLE, this.mLayout, this.mLayoutForRightSideSetting);
                GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
            }
        }
    }

    /**
     * Chooses the mode in priority order: current sensitivity when auto F-mode is on and it is
     * readable, then absolute ISO, then exposure index, else Undefined. Auto F-mode without a
     * readable current sensitivity falls through to the later checks.
     */
    public final void updateDisplayISOSettingMode() {
        if (isFModeAuto()) {
            AdbLog.debug();
            if (canGet(EnumDevicePropCode.ISOCurrentSensitivity)) {
                AdbLog.debug();
                this.mDisplayISOSetting = EnumISOSettingMode.ISOCurrentSensitivity;
                return;
            }
        }
        if (canGet(EnumDevicePropCode.ISOSensitivity)) {
            AdbLog.debug();
            this.mDisplayISOSetting = EnumISOSettingMode.ISOSensitivity;
        } else if (canGet(EnumDevicePropCode.ExposureIndex)) {
            AdbLog.debug();
            this.mDisplayISOSetting = EnumISOSettingMode.ExposureIndex;
        } else {
            this.mDisplayISOSetting = EnumISOSettingMode.Undefined;
        }
    }

    /**
     * Attaches a listener that opens the dialog for the current mode, or removes it. Current
     * sensitivity is always tappable; Undefined never is.
     */
    public final void updateSetOnClickListener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IsoSpeedRateController.this.showDialog();
            }
        };
        int ordinal = this.mDisplayISOSetting.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    GUIUtil.setOnclickListener(onClickListener, this.mLayout, this.mLayoutForRightSideSetting);
                    return;
                } else if (ordinal != 3) {
                    if (!isFModeActivated() || !canSet(EnumDevicePropCode.GainControlSetting)) {
                        GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
                        return;
                    } else {
                        GUIUtil.setOnclickListener(onClickListener, this.mLayout, this.mLayoutForRightSideSetting);
                        return;
                    }
                }
            } else if (canSet(EnumDevicePropCode.ISOSensitivity)) {
                GUIUtil.setOnclickListener(onClickListener, this.mLayout, this.mLayoutForRightSideSetting);
                return;
            }
            // Tappable when ExposureIndex is settable, or otherwise when F-mode is active with a
            // settable GainControlSetting; otherwise the listener is removed.
            if (canSet(EnumDevicePropCode.ExposureIndex)) {
                GUIUtil.setOnclickListener(onClickListener, this.mLayout, this.mLayoutForRightSideSetting);
                return;
            } else if (!isFModeActivated() || !canSet(EnumDevicePropCode.GainControlSetting)) {
                GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
                return;
            } else {
                GUIUtil.setOnclickListener(onClickListener, this.mLayout, this.mLayoutForRightSideSetting);
                return;
            }
        }
        // Undefined mode: taps are disabled.
        GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
    }
}
