/*
 * Runs a slider dialog for the exposure-compensation camera property. show() builds the dialog,
 * and update() asks the property for its value with this controller as the callback.
 * getValueSucceeded then fills the slider with one label per integer step from minimum to maximum
 * and selects the current one. When the user picks a position, onSliderSelected reads the value
 * again, turns the index into a value using the fresh minimum and sets it; the set callbacks then
 * re-enable the slider and either refresh it or close it with an error message. Web API and router
 * events refresh, close or open the dialog.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.SliderSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryInteger;

import java.util.ArrayList;
import java.util.EnumSet;

public final class ExposureCompensationSettingController extends AbstractSettingDialogController
{
    /**
     * Set when the dialog is opened through the router event in notifyEvent. onDismiss then asks
     * for the menu to be shown again and clears the flag, so it holds only for that one opening.
     */
    public boolean mIsRequestedFromMenu;
    /**
     * The property the dialog edits. show() reads it for the title, and every get and set uses it,
     * so it has to be assigned before show() is called.
     */
    public EnumCameraProperty mProperty;

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, EnumErrorCode enumErrorCode)
    {
        // A reply can arrive after the controller is destroyed, so it is dropped then. On failure
        // only the progress indicator is closed; the dialog stays as it was.
        if (this.mDestroyed) {
            return;
        }
        this.mProcessingController.dismiss();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr)
    {
        if (this.mDestroyed) {
            return;
        }
        this.mProcessingController.dismiss();
        ArrayList<String> arrayList = new ArrayList<String>();
        ExposureCompensation exposureCompensation = (ExposureCompensation)iPropertyValue;
        int mCurrentExposureCompensation = exposureCompensation.mCurrentExposureCompensation;
        int mMinExposureCompensation = exposureCompensation.mMinExposureCompensation;
        // The slider position is the offset from the minimum: current 3 with minimum -9 gives
        // index 12.
        final int currentIndex = mCurrentExposureCompensation - mMinExposureCompensation;
        // Adds one label per integer from minimum to maximum inclusive, so minimum -9 and maximum
        // 9 give 19 entries, each formatted with the step index. The local minimum serves as the
        // loop counter, so the original minimum is read again from the object below.
        while (mMinExposureCompensation <= exposureCompensation.mMaxExposureCompensation) {
            arrayList.add(ExposureCompensation.toString(mMinExposureCompensation, exposureCompensation.mStepIndexOfExposureCompensation));
            ++mMinExposureCompensation;
        }
        ((SliderSelectionDialog)this.mSelectionDialog).updateView(arrayList, currentIndex);
        final SliderSelectionDialog sliderSelectionDialog = (SliderSelectionDialog)this.mSelectionDialog;
        // The end labels drop every ".0" occurrence from the formatted text, while the slider
        // entries keep the full form.
        final String replace = ExposureCompensation.toString(exposureCompensation.mMinExposureCompensation, exposureCompensation.mStepIndexOfExposureCompensation).replace(".0", "");
        final String replace2 = ExposureCompensation.toString(exposureCompensation.mMaxExposureCompensation, exposureCompensation.mStepIndexOfExposureCompensation).replace(".0", "");
        final TextView textView = (TextView)sliderSelectionDialog.mView.findViewById(R.id.slider_dialog_lower_bound);
        final TextView textView2 = (TextView)sliderSelectionDialog.mView.findViewById(R.id.slider_dialog_upper_bound);
        textView.setText(replace);
        textView2.setText(replace2);
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj)
    {
        switch (enumEventRooter.ordinal())
        {
            default: {
                return false;
            }
            case 54: {
                this.show();
                this.mIsRequestedFromMenu = true;
                return false;
            }
        }
    }

    @Override
    public final void onDismiss()
    {
        // The menu is requested again only if the dialog came from the menu and the activity is
        // not closing; the flag is cleared either way.
        if (this.mIsRequestedFromMenu && !this.mActivity.isFinishing()) {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, EnumCameraGroup.All);
        }
        this.mIsRequestedFromMenu = false;
    }

    @Override
    public final void onSliderSelected(final int index)
    {
        final EnumCameraProperty mProperty = this.mProperty;
        // The chosen index is not sent directly. The value is read again first, so the minimum
        // used for the conversion is the camera's current one. Without get access the dialog just
        // closes.
        if (!mProperty.canGetValue()) {
            this.dismiss();
            return;
        }
        // The slider stays disabled until setValueSucceeded or setValueFailed re-enables it, which
        // keeps a second pick from starting while one is pending.
        this.mSelectionDialog.setEnabled(false);
        this.mProcessingController.show();
        mProperty.getValue(new IPropertyKeyCallback() {
            @Override
            public final void getValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
                // The inner callback closes the progress indicator itself and then hands the
                // failure to the controller's own getValueFailed.
                ExposureCompensationSettingController.this.mProcessingController.dismiss();
                ExposureCompensationSettingController.this.getValueFailed(baseCamera, propertyKey, enumErrorCode);
            }

            @Override
            public final void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue exposureCompensation, final IPropertyValue[] array) {
                ExposureCompensationSettingController.this.mProcessingController.dismiss();
                // The set is sent only if the dialog is still open and writable after the read;
                // otherwise the progress indicator stays closed and nothing is written.
                if (!ExposureCompensationSettingController.this.mDestroyed && ExposureCompensationSettingController.this.isShowing() && ExposureCompensationSettingController.this.mProperty.canSetValue()) {
                    ExposureCompensationSettingController.this.mProcessingController.show();
                    final EnumCameraProperty property = ExposureCompensationSettingController.this.mProperty;
                    // The index becomes a value by adding the freshly read minimum: index 12
                    // with minimum -9 sends 3. The result goes to this controller's set callbacks,
                    // not to the empty ones below.
                    property.setValue(ExposureCompensationSettingController.this, ArbitraryInteger.create(index + ((ExposureCompensation)exposureCompensation).mMinExposureCompensation));
                }
            }

            @Override
            public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
            }

            @Override
            public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue) {
            }
        });
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode enumErrorCode)
    {
        // A failed set re-enables the slider, closes the progress indicator and the dialog, then
        // shows the set-property failure message.
        this.mSelectionDialog.setEnabled(true);
        this.mProcessingController.dismiss();
        this.mSelectionDialog.dismiss();
        this.mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue iPropertyValue)
    {
        this.mSelectionDialog.setEnabled(true);
        this.mProcessingController.dismiss();
        // After a successful set the value is read again, so the slider and its labels show what
        // the camera now reports.
        this.update();
    }

    @Override
    public final void show()
    {
        // Any earlier dialog is closed first and a new slider dialog is built each time. update()
        // then fetches the value, and getValueSucceeded fills the still-empty slider.
        this.dismiss();
        this.mSelectionDialog = new SliderSelectionDialog(this.mActivity, this.mActivity.getResources().getString(ResIdTable.getResId(this.mProperty)), this);
        this.mSelectionDialog.show();
        this.update();
    }

    public final void update()
    {
        if (this.mDestroyed) {
            return;
        }
        final EnumCameraProperty mProperty = this.mProperty;
        // The dialog needs both read and write access; losing either closes it instead of showing
        // a value that cannot be changed.
        if (mProperty.canGetValue() && mProperty.canSetValue()) {
            this.mProcessingController.show();
            this.mProperty.getValue(this);
            return;
        }
        this.dismiss();
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object value) {
        // Camera events matter only while the dialog is open.
        if (this.mDestroyed || !this.isShowing()) {
            return;
        }
        switch (enumWebApiEvent.ordinal()) {
            case 0: {
                final EnumCameraProperty mProperty = this.mProperty;
                // For this event the dialog closes if the property can no longer be read or
                // written, and otherwise is left as it is.
                if (!mProperty.canGetValue() || !mProperty.canSetValue()) {
                    this.dismiss();
                    return;
                }
                break;
            }
            case 25: {
                // This event re-reads the value and redraws the slider.
                this.update();
                return;
            }
            default: {
                // Any other event is not expected here.
                AdbAssert.shouldNeverReachHere();
            }
        }
    }

    public ExposureCompensationSettingController(final Activity activity, final EnumSet enumSet, final EnumSet set, final MessageController messageController, final ProcessingController processingController) {
        // Both enum sets and the two dialog controllers go straight to the base class; mProperty
        // is not set here.
        super(activity, enumSet, set, messageController, processingController);
    }
}
