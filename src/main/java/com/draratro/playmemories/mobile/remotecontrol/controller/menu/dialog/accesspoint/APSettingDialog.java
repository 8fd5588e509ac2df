/*
 * Builds and runs a dialog for entering the access point settings used by multi-camera control. It
 * has an SSID field, a security spinner, a password field, and links that reuse the last saved
 * values or explain multi mode. The constructor only assembles views into mBuilder. The caller
 * creates mDialog and sets mDismissDialogCallback, and APSettingDialogOnShowListener sets
 * mShowing. From then on, each text edit or spinner change reruns updateDialogVisibility, which
 * trims the SSID, shows or hides the password, caps its length and enables Next. Next stores the
 * inputs in mSetApInfo and sends them with SetAccessPointInfo; Cancel reports a negative result
 * instead.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.cache.GetEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAccessPointSecurity;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfoParams;

import java.io.UnsupportedEncodingException;

import kotlin.text.StringsKt__AppendableKt;

public final class APSettingDialog {
    public final ClickableSpan mClickableAboutMulti;
    public final ClickableSpan mClickableSetLastValue;
    public final Context mContext;
    /**
     * Set by Next to the entered SSID, password and security. It becomes null if a view or the
     * spinner item is missing. The follow-up step reads it back through setting.mAPSettingDialog.
     */
    public GetEvent mSetApInfo;
    /**
     * Stays false until APSettingDialogOnShowListener runs, which is the only setter in this code.
     * While false, updateDialogVisibility returns at once, so text set while the views are built
     * never touches mDialog.
     */
    public boolean mShowing;
    /**
     * Not created in this class. The caller must build it from mBuilder and assign it before the
     * dialog shows or a button is pressed, because the listeners and setPositiveButtonStatus
     * dereference it.
     */
    public AlertDialog mDialog;
    public final AlertDialog.Builder mBuilder;
    public final EditText mEditSsid;
    public final EditText mEditPassword;
    public final Spinner mSecuritySpinner;
    public final TextView mTextPassword;
    public final AdapterView.OnItemSelectedListener mSecuritySelectedListener;
    public final DialogInterface.OnClickListener mNext;
    /**
     * Must be assigned before Next or Cancel is pressed. Both buttons read its transitioning flag,
     * and Next also reads its setting.
     */
    public MultiCameraControlSetting$6 mDismissDialogCallback;
    public final DialogInterface.OnClickListener mCancel = new DialogInterface.OnClickListener() {
        public final void onClick(final DialogInterface dialogInterface, final int which) {
            StringsKt__AppendableKt.debug();
            APSettingDialog.this.mDialog.dismiss();
            final MultiCameraControlSetting$6 callback = APSettingDialog.this.mDismissDialogCallback;
            // Next uses the same compareAndSet(false, true) on the same flag, so only the first
            // press on this callback reports a result. Any later press only dismisses the dialog.
            if (callback.transitioning.compareAndSet(false, true)) {
                callback.setting.mDismissCallback.negative();
            }
        }
    };
    
    public APSettingDialog(final Context mContext, final GetEvent setApInfo, final ClickableSpan mClickableAboutMulti) {
        // Each edit reruns the full check, so trimming, password visibility and the Next state
        // follow the current text.
        final TextWatcher ssidWatcher = new TextWatcher() {
            public final void afterTextChanged(final Editable editable) {
                updateDialogVisibility(APSettingDialog.this, APSettingDialog.this.mDialog);
            }
            
            public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }
            
            public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            }
        };
        final TextWatcher passwordWatcher = new TextWatcher() {
            public final void afterTextChanged(final Editable editable) {
                updateDialogVisibility(APSettingDialog.this, APSettingDialog.this.mDialog);
            }
            
            public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }
            
            public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            }
        };
        this.mSecuritySelectedListener = new AdapterView.OnItemSelectedListener() {
            public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                // Changing the security clears the password so that text typed under one mode's
                // length filter isn't carried into another. That setText also fires the password
                // watcher.
                if (AdbAssert.isNotNull(APSettingDialog.this.mEditPassword)) {
                    APSettingDialog.this.mEditPassword.setText("");
                }
                updateDialogVisibility(APSettingDialog.this, APSettingDialog.this.mDialog);
            }
            
            public final void onNothingSelected(final AdapterView<?> adapterView) {
            }
        };
        this.mNext = new DialogInterface.OnClickListener() {
            public final void onClick(final DialogInterface dialogInterface, final int which) {
                StringsKt__AppendableKt.debug();
                GetEvent setApInfo;
                // If any of the three views is null, mSetApInfo ends up null.
                if (AdbAssert.isNotNull(APSettingDialog.this.mEditSsid) && AdbAssert.isNotNull(APSettingDialog.this.mEditPassword) && AdbAssert.isNotNull(APSettingDialog.this.mSecuritySpinner)) {
                    final String string = APSettingDialog.this.mEditSsid.getText().toString();
                    final String string2 = APSettingDialog.this.mEditPassword.getText().toString();
                    final Object selectedItem = APSettingDialog.this.mSecuritySpinner.getSelectedItem();
                    if (AdbAssert.isNotNull(selectedItem)) {
                        // The spinner holds localized labels. getOriginalString maps a label back,
                        // and parse then turns it into the enum.
                        setApInfo = new GetEvent(string, string2, EnumAccessPointSecurity.parse(EnumAccessPointSecurity.getOriginalString(selectedItem.toString())));
                    }
                    else {
                        setApInfo = null;
                    }
                }
                else {
                    setApInfo = null;
                }
                APSettingDialog.this.mSetApInfo = setApInfo;
                APSettingDialog.this.mDialog.dismiss();
                final MultiCameraControlSetting$6 callback = APSettingDialog.this.mDismissDialogCallback;
                if (callback.transitioning.compareAndSet(false, true)) {
                    final MultiCameraControlSetting setting = callback.setting;
                    final GetEvent apInfo = setting.mAPSettingDialog.mSetApInfo;
                    final Context context = setting.mContext;
                    // An indeterminate progress dialog is shown while the request runs and is kept
                    // on setting as mProgressDialog.
                    setting.mProgressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.STRID_MSG_PROCESSING), true);
                    final AccessPointInfoParams accessPointInfoParams = new AccessPointInfoParams();
                    accessPointInfoParams.ssid = apInfo.mCameraStatus;
                    final EnumAccessPointSecurity mAvailableApiList = (EnumAccessPointSecurity) apInfo.mAvailableApiList;
                    String string3;
                    // For None the password is sent empty, whatever the hidden field still holds.
                    if (mAvailableApiList.equals(EnumAccessPointSecurity.None)) {
                        string3 = "";
                    }
                    else {
                        string3 = apInfo.mShootMode;
                    }
                    accessPointInfoParams.password = string3;
                    // The security value sent is the enum's mString, not the localized spinner
                    // label.
                    accessPointInfoParams.security = mAvailableApiList.mString;
                    final MultiCameraControlSetting$9 resultCallback = new MultiCameraControlSetting$9(setting, apInfo);
                    // The result is delivered to MultiCameraControlSetting$9, which receives both
                    // setting and apInfo.
                    EnumCameraOneShotOperation.SetAccessPointInfo.execute(accessPointInfoParams, resultCallback);
                }
            }
        };
        this.mClickableSetLastValue = new ClickableSpan() {
            public final void onClick(final View view) {
                // Fills the form from the last saved access point. It does nothing if any view is
                // missing or if no SSID was saved.
                final GetEvent lastSetAccessPointInfo = getLastSetAccessPointInfo();
                if (!AdbAssert.isNotNull(APSettingDialog.this.mEditSsid) || !AdbAssert.isNotNull(APSettingDialog.this.mEditPassword) || !AdbAssert.isNotNull(APSettingDialog.this.mSecuritySpinner) || lastSetAccessPointInfo == null) {
                    return;
                }
                APSettingDialog.this.mEditSsid.setText(lastSetAccessPointInfo.mCameraStatus);
                APSettingDialog.this.mEditPassword.setText(lastSetAccessPointInfo.mShootMode);
                final Spinner spinner = APSettingDialog.this.mSecuritySpinner;
                final String localizedString = EnumAccessPointSecurity.getLocalizedString((EnumAccessPointSecurity) lastSetAccessPointInfo.mAvailableApiList);
                // Looks for the spinner row whose label equals the saved security's localized
                // label. If no row matches, for example a value that was never added to the
                // adapter, selection stays at row 0.
                int i = 0;
                int selection = 0;
                while (i < spinner.getAdapter().getCount()) {
                    if (spinner.getAdapter().getItem(i).equals(localizedString)) {
                        selection = i;
                        break;
                    }
                    ++i;
                }
                spinner.setSelection(selection);
            }
        };
        this.mContext = mContext;
        this.mClickableAboutMulti = mClickableAboutMulti;
        // Only the builder is prepared here. The AlertDialog itself is created from mBuilder by
        // the caller.
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(this.mContext);
        mBuilder.setTitle(R.string.STRID_multi_cam_control_settings);
        final ScrollView view = new ScrollView(this.mContext);
        final LinearLayout view2 = new LinearLayout(this.mContext);
        view2.setOrientation(LinearLayout.VERTICAL);
        // 18 dp in pixels is used as the left and right margin of every block and as the top
        // margin of the intro text.
        final int dpToPixel = QrUtil.dpToPixel(18);
        final TextView textView = new TextView(this.mContext, null, android.R.attr.textAppearanceMedium);
        final StringBuilder sb = new StringBuilder();
        sb.append(this.mContext.getString(R.string.STRID_how_to_set_multi_a2));
        sb.append(System.getProperty("line.separator"));
        sb.append(this.mContext.getString(R.string.STRID_notice_alpha_numeral));
        sb.append(System.getProperty("line.separator"));
        // The current-settings notice is added only when setApInfo reports a value. The same check
        // later prefills the SSID and preselects its security.
        if (setApInfo.isNotNull()) {
            sb.append(System.getProperty("line.separator"));
            sb.append(this.mContext.getString(R.string.STRID_notice_current_settings));
            sb.append(System.getProperty("line.separator"));
        }
        textView.setText(sb);
        final ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(dpToPixel, dpToPixel, dpToPixel, 0);
        view2.addView(textView, layoutParams);
        // The inflated layout supplies the SSID, password and security views that the listeners
        // above read.
        final View inflate = View.inflate(this.mContext, R.layout.access_point_setting_detail_layout, null);
        ((TextView)inflate.findViewById(R.id.access_point_setting_detail_ssid_label)).setText(this.mContext.getResources().getString(R.string.STRID_ssid));
        (this.mEditSsid = (EditText)inflate.findViewById(R.id.access_point_setting_detail_ssid_field)).addTextChangedListener(ssidWatcher);
        if (setApInfo.isNotNull()) {
            this.mEditSsid.setText(setApInfo.mCameraStatus);
        }
        this.mTextPassword = (TextView)inflate.findViewById(R.id.access_point_setting_detail_password_label);
        this.mTextPassword.setText(this.mContext.getResources().getString(R.string.STRID_CMN_PASSWORD));
        (this.mEditPassword = (EditText)inflate.findViewById(R.id.access_point_setting_detail_password_field)).addTextChangedListener(passwordWatcher);
        ((TextView)inflate.findViewById(R.id.access_point_setting_detail_security_label)).setText(this.mContext.getResources().getString(R.string.STRID_authentication));
        this.mSecuritySpinner = (Spinner)inflate.findViewById(R.id.access_point_setting_detail_security_spinner);
        // The adapter holds plain label strings, and its positions must line up with the selection
        // counting below.
        final ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.mContext, android.R.layout.simple_spinner_item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        EnumAccessPointSecurity mAvailableApiList;
        if (setApInfo.isNotNull()) {
            mAvailableApiList = (EnumAccessPointSecurity) setApInfo.mAvailableApiList;
        }
        else {
            // With no current setting, WPA is preselected.
            mAvailableApiList = EnumAccessPointSecurity.WPA;
        }
        // Unknown is left out of the spinner, so addedCount counts only added items. This keeps
        // selection a valid adapter position.
        final EnumAccessPointSecurity[] values = EnumAccessPointSecurity.values();
        int selection = 0;
        int addedCount = 0;
        for (final EnumAccessPointSecurity enumAccessPointSecurity : values) {
            if (!enumAccessPointSecurity.equals(EnumAccessPointSecurity.Unknown)) {
                arrayAdapter.add(EnumAccessPointSecurity.getLocalizedString(enumAccessPointSecurity));
                if (enumAccessPointSecurity.equals(mAvailableApiList)) {
                    selection = addedCount;
                }
                addedCount++;
            }
        }
        this.mSecuritySpinner.setAdapter(arrayAdapter);
        this.mSecuritySpinner.setSelection(selection);
        // The listener is attached only after the adapter and initial selection are in place.
        this.mSecuritySpinner.setOnItemSelectedListener(this.mSecuritySelectedListener);
        final ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.setMargins(dpToPixel, 0, dpToPixel, 0);
        view2.addView(inflate, layoutParams2);
        // The "same info" link is added only when a non-empty SSID is saved. Clicking it runs
        // mClickableSetLastValue.
        if (getLastSetAccessPointInfo() != null) {
            final TextView textView2 = new TextView(this.mContext, null, android.R.attr.textAppearanceMedium);
            final String string = this.mContext.getString(R.string.STRID_put_same_info);
            final StringBuilder m = new StringBuilder(string);
            m.append(System.getProperty("line.separator"));
            final SpannableStringBuilder text = new SpannableStringBuilder();
            text.append(m);
            // The span covers only the message, not the line separator appended after it.
            text.setSpan(this.mClickableSetLastValue, 0, string.length(), 33);
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
            textView2.setText(text);
            final ViewGroup.MarginLayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams3.setMargins(dpToPixel, 0, dpToPixel, 0);
            view2.addView(textView2, layoutParams3);
        }
        final TextView textView3 = new TextView(this.mContext, null, android.R.attr.textAppearanceMedium);
        final String string2 = this.mContext.getString(R.string.STRID_multi_means);
        final StringBuilder m2 = new StringBuilder(string2);
        final SpannableStringBuilder text2 = new SpannableStringBuilder();
        text2.append(m2);
        // The whole multi-mode text is one link to the ClickableSpan passed in by the caller.
        text2.setSpan(this.mClickableAboutMulti, 0, string2.length(), 33);
        textView3.setMovementMethod(LinkMovementMethod.getInstance());
        textView3.setText(text2);
        final ViewGroup.MarginLayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The last block also gets a 16 dp bottom margin.
        layoutParams4.setMargins(dpToPixel, 0, dpToPixel, QrUtil.dpToPixel(16));
        view2.addView(textView3, layoutParams4);
        view.addView(view2);
        mBuilder.setView(view);
        // Next is enabled or disabled only once the dialog is showing, through
        // setPositiveButtonStatus.
        mBuilder.setPositiveButton(R.string.STRID_CMN_NEXT2, this.mNext);
        mBuilder.setNegativeButton(this.mContext.getResources().getString(R.string.btn_cancel), this.mCancel);
        this.mBuilder = mBuilder;
    }
    
    /**
     * Validates the form after each change. It trims the SSID to fit, then sets password
     * visibility, the password length cap and the Next button from the selected security.
     */
    public static void updateDialogVisibility(final APSettingDialog dialog, final AlertDialog alertDialog) {
        // Before the dialog is shown, mDialog may be unset and the button doesn't exist yet, so
        // the method exits early.
        if (!dialog.mShowing) {
            return;
        }
        if (AdbAssert.isNotNull(dialog.mEditSsid)) {
            String substring = dialog.mEditSsid.getText().toString();
            int length;
            // Length is counted in UTF-8 bytes, not characters. UTF-8 is always supported in Java,
            // so the catch branch is not expected to run.
            if (substring == null || substring.length() == 0) {
                length = 0;
            }
            else {
                try {
                    length = substring.getBytes("UTF-8").length;
                }
                catch (UnsupportedEncodingException ex) {
                    AdbAssert.shouldNeverReachHere$1();
                    length = 0;
                }
            }
            // Trim the SSID one character at a time until its UTF-8 form fits in 32 bytes
            if (length > 32) {
                // Example: eleven characters of 3 bytes each make 33 bytes. One character is
                // removed, leaving ten characters, or 30 bytes, which are kept.
                while (true) {
                    int length2;
                    if (substring == null || substring.length() == 0) {
                        length2 = 0;
                    }
                    else {
                        try {
                            length2 = substring.getBytes("UTF-8").length;
                        }
                        catch (UnsupportedEncodingException ex2) {
                            AdbAssert.shouldNeverReachHere$1();
                            length2 = 0;
                        }
                    }
                    if (length2 <= 32) {
                        // This setText re-enters the method through the SSID watcher. The nested
                        // call sees text that fits and does not trim again. The cursor is then
                        // moved to the end.
                        dialog.mEditSsid.setText(substring);
                        dialog.mEditSsid.setSelection(substring.length());
                        break;
                    }
                    substring = substring.substring(0, substring.length() - 1);
                }
            }
        }
        // The selection is read through alertDialog rather than mSecuritySpinner, so alertDialog
        // must contain the inflated layout. The label is mapped back to an enum the same way Next
        // does it.
        final EnumAccessPointSecurity parse = EnumAccessPointSecurity.parse(EnumAccessPointSecurity.getOriginalString(((Spinner)alertDialog.findViewById(R.id.access_point_setting_detail_security_spinner)).getSelectedItem().toString()));
        final int ordinal = parse.ordinal();
        // Ordinal 0 is handled as None, 1 as WEP and 2 as WPA, matching the enums passed below.
        // Any other ordinal leaves the field and the button unchanged.
        if (ordinal == 0) {
            dialog.setVisibilityPasswordField(View.GONE);
            dialog.setPositiveButtonStatus(dialog.hasInputSsidAndPassword(EnumAccessPointSecurity.None));
            return;
        }
        if (ordinal == 1) {
            dialog.setVisibilityPasswordField(View.VISIBLE);
            final TextView mEditPassword2 = dialog.mEditPassword;
            if (AdbAssert.isNotNull(mEditPassword2)) {
                // This caps typing at 13 characters, the longest WEP length that
                // hasInputSsidAndPassword accepts.
                mEditPassword2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });
            }
            dialog.setPositiveButtonStatus(dialog.hasInputSsidAndPassword(EnumAccessPointSecurity.WEP));
            return;
        }
        if (ordinal == 2) {
            dialog.setVisibilityPasswordField(View.VISIBLE);
            final TextView mEditPassword = dialog.mEditPassword;
            if (AdbAssert.isNotNull(mEditPassword)) {
                // 63 is also the upper bound that hasInputSsidAndPassword allows for WPA.
                mEditPassword.setFilters(new InputFilter[] { new InputFilter.LengthFilter(63) });
            }
            dialog.setPositiveButtonStatus(dialog.hasInputSsidAndPassword(EnumAccessPointSecurity.WPA));
        }
    }
    
    /**
     * Rebuilds the last saved access point. SSID and security come from shared preferences, but
     * the password comes from App.mInstance.mCameraApPass. Returns null when the saved SSID is
     * absent or empty.
     */
    public final GetEvent getLastSetAccessPointInfo() {
        final Context mContext = this.mContext;
        final SharedPreferenceReaderWriter ssidInstance = SharedPreferenceReaderWriter.getInstance(mContext);
        ssidInstance.getClass();
        final String string = ssidInstance.getString("defaultSharedPreference", EnumSharedPreference.SavedAccessPointInfo_Ssid.getKey(), null);
        final SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(mContext);
        instance.getClass();
        final String string2 = instance.getString("defaultSharedPreference", EnumSharedPreference.SavedAccessPointInfo_Security.getKey(), null);
        final String mCameraApPass = App.mInstance.mCameraApPass;
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return new GetEvent(string, mCameraApPass, EnumAccessPointSecurity.parse(string2));
    }
    
    /**
     * Decides whether Next may be enabled. The default case, covering None and any other value,
     * needs only a non-empty SSID. WPA also needs a password of 8 to 63 characters, and WEP needs
     * exactly 5 or 13. Example: a 7-character WPA password gives false, and 8 gives true.
     */
    public final boolean hasInputSsidAndPassword(final EnumAccessPointSecurity enumAccessPointSecurity) {
        if (!AdbAssert.isNotNull(this.mEditPassword)) {
            return false;
        }
        final String string = this.mEditSsid.getText().toString();
        final String string2 = this.mEditPassword.getText().toString();
        switch (enumAccessPointSecurity) {
            default: {
                return !TextUtils.isEmpty(string);
            }
            case WPA: {
                return !TextUtils.isEmpty(string) && !TextUtils.isEmpty(string2) && string2.length() >= 8 && string2.length() <= 63;
            }
            case WEP: {
                return !TextUtils.isEmpty(string) && !TextUtils.isEmpty(string2) && (string2.length() == 5 || string2.length() == 13);
            }
        }
    }
    
    public final void setPositiveButtonStatus(final boolean enabled) {
        // Until mDialog is assigned there is no button to change, so this returns.
        if (!AdbAssert.isNotNull(this.mDialog)) {
            return;
        }
        // The positive button is the Next button.
        this.mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(enabled);
    }
    
    /**
     * The visibility value is a View constant, View.GONE or View.VISIBLE.
     */
    public final void setVisibilityPasswordField(final int visibility) {
        // Label and field change together; if either is missing, neither changes.
        if (!AdbAssert.isNotNull(this.mTextPassword) || !AdbAssert.isNotNull(this.mEditPassword)) {
            return;
        }
        this.mTextPassword.setVisibility(visibility);
        this.mEditPassword.setVisibility(visibility);
    }
}
