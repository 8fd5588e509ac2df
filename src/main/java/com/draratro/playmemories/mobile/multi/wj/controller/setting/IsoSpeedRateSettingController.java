/*
 * Presents the camera's ISO speed as a slider dialog and keeps it in step with the camera through
 * the property aggregator. Opening the dialog requests the current value and candidate list, and
 * the aggregated get callback fills the slider. Picking a slider position sends a set request,
 * then the value is read again once every camera reports success. m_isSettingValue is shared
 * between these paths so that ISO events arriving during a pending set do not start an overlapping
 * read.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public final class IsoSpeedRateSettingController extends AbstractSettingDialogController
                                                 implements IPropertyKeyCallback
{
    /**
     * Candidate values from the last aggregated read; slider indexes map directly onto this array,
     * so it must match the list last shown.
     */
    private IPropertyValue[] m_candidates;
    /**
     * True from a slider selection until the following read completes or a set fails; while true,
     * update() ignores refresh requests.
     */
    private volatile boolean m_isSettingValue;
    private EnumCameraProperty m_property;

    public IsoSpeedRateSettingController(final Activity activity, final ActivityCircle transitionCircle, final MessageDialog messageDialog, final EnumCameraGroup requiredGroup)
    {
        // Fixes the handled property to ISO speed rate; every get, set and availability check
        // below uses it.
        super(activity, transitionCircle, messageDialog, requiredGroup, (byte) 0);
        m_property = EnumCameraProperty.IsoSpeedRate;
        final EnumSet<EnumEventRooter> set = EnumSet.of(EnumEventRooter.RequestToShowIso);
    }

    @Override
    public final void show()
    {
        // Drops any dialog already open so only one slider exists, and a fresh one is built and
        // filled.
        dismiss();
        mSelectionDialog = new SliderSelectionDialog(mActivity, mActivity.getResources().getString(R.string.STRID_cmd_iso_speed_rate), this);
        update();
        mSelectionDialog.show();
    }

    private void update()
    {
        if (mDestroyed) {
            return;
        }
        // A set is in flight; its own success path re-reads the value, so refreshing here would
        // issue a second read.
        if (m_isSettingValue) {
            return;
        }
        mActivityCircle.show();
        // This controller is both the requesting key callback and the receiver, so the result
        // arrives in getValueCompletelySucceeded or moreThanOneGetValueFailed.
        mPropertyAggregator.getValue(m_property, this, this);
    }

    private boolean isApiNotAvailable()
    {
        // The dialog needs both directions; losing either get or set makes it unusable.
        return !mPropertyAggregator.canGetValue(m_property) || !mPropertyAggregator.canSetValue(m_property);
    }

    @Override
    public final void notifyAggregatedEvent(final EnumWebApiEvent event)
    {
        if (mDestroyed) {
            return;
        }
        // Events are ignored while the dialog is hidden, so no reads are issued for a closed
        // slider.
        if (isShowing()) {
            switch (event) {
                case IsoSpeedRate:
                    update();
                    break;

                case AvailableApiList:
                    if (isApiNotAvailable()) {
                        dismiss();
                    }
                    break;

                default:
                    // Only ISO and API-list events are expected to be routed to this controller.
                    AdbAssert.shouldNeverReachHere();
                    break;
            }
        }
    }

    @Override
    public final void setValueCompletelySucceeded(final IPropertyKey key)
    {
        if (mDestroyed) {
            return;
        }
        // Re-enables the slider and reads back the value the cameras actually applied, which also
        // clears m_isSettingValue and the spinner.
        mSelectionDialog.setEnabled(true);
        mPropertyAggregator.getValue(m_property, this, this);
    }

    @Override
    public final void moreThanOneSetValueFailed()
    {
        // Clears the in-flight flag and closes everything, so the next show() starts from a clean
        // state.
        m_isSettingValue = false;
        mSelectionDialog.setEnabled(true);
        mActivityCircle.dismiss();
        mSelectionDialog.dismiss();
    }

    @Override
    public final void onSliderSelected(final int index)
    {
        // Rejects stale or out-of-range positions: with 3 candidates, index 3 or -1 closes the
        // dialog instead of indexing the array.
        if (!mPropertyAggregator.canSetValue(m_property) || m_candidates == null || m_candidates.length == 0 ||
                index < 0 || m_candidates.length <= index) {
            dismiss();
            return;
        }
        mActivityCircle.show();
        m_isSettingValue = true;
        // Disabled until the set finishes, so a second selection cannot race the first.
        mSelectionDialog.setEnabled(false);
        mPropertyAggregator.setValue(m_property, this, m_candidates[index], this);
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter rooter, final Object data)
    {
        switch (rooter) {
            case RequestToShowIso:
                show();
                mIsRequestedFromMenu = true;
                break;
        }
        // Returning false leaves the event available to other handlers.
        return false;
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode e)
    {
        if (mDestroyed) {
            return;
        }
        // Reported per camera, so each camera that failed gets its own message, while the dialog
        // stays open.
        mMessageDialog.show(camera, EnumMessageId.SetPropertyFailed);
    }

    @Override
    public final void getValueCompletelySucceeded(final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates)
    {
        AdbLog.trace(new Object[] { key, value, ObjectUtil.toString(candidates) });
        mActivityCircle.dismiss();
        m_isSettingValue = false;
        // Stored before the checks so onSliderSelected always indexes the list from the most
        // recent read.
        m_candidates = candidates;
        if (isApiNotAvailable() || m_candidates == null || m_candidates.length == 0) {
            dismiss();
            return;
        }
        final List<String> items = new ArrayList<String>();
        final IPropertyValue[] content;
        final int length = (content = candidates).length;
        for (int i = 0; i < length; i++) {
            items.add("ISO " + content[i].toString());
        }
        // Example: candidates 100, 200, 400 with value 200 give items "ISO 100", "ISO 200", "ISO
        // 400" and index 1; a value matching no item gives -1. With no current value, the index
        // stays -1 and plus/minus stepping is turned off.
        int defaultIndex = -1;
        if (value != null) {
            defaultIndex = items.indexOf("ISO " + value.toString());
            ((SliderSelectionDialog)mSelectionDialog).setPlusMinusEnabled(true);
        }
        else {
            ((SliderSelectionDialog)mSelectionDialog).setPlusMinusEnabled(false);
        }
        ((SliderSelectionDialog)mSelectionDialog).updateView(items, defaultIndex);
    }

    @Override
    public final void moreThanOneGetValueFailed(final IPropertyKey key)
    {
        AdbLog.trace(new Object[] { key });
        mActivityCircle.dismiss();
        m_isSettingValue = false;
        // Any camera failing to report its value closes the dialog rather than showing a partial
        // list.
        dismiss();
    }

    /**
     * Only the aggregated callbacks above drive the dialog; these per-camera get and set results
     * are left without action here.
     */
    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode e)
    {
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates)
    {
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value)
    {
    }
}
