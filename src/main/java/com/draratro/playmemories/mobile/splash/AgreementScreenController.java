/*
 * Drives the agreement step of the splash activity. The constructor builds region codes and names
 * sorted by localized name, and show() inflates the layout, fills the spinner, wires the EULA link
 * and may ask once for the notification permission. The spinner listener writes the chosen code
 * into the activity's mSelectRegionCode, which the EULA link and the Next handler read later.
 * Pressing Next saves the region, then either advances through the callback or first runs the
 * Korean access agreement. show() must run before onClick or onCheckedChanged, because both look
 * up views in the layout it sets.
 */
package com.draratro.playmemories.mobile.splash;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.locale.CountryCodeUtil;
import com.draratro.playmemories.mobile.common.permission.EnumPermission;
import com.draratro.playmemories.mobile.common.permission.PermissionController;
import com.draratro.playmemories.mobile.common.permission.PermissionUtil;
import com.draratro.playmemories.mobile.common.setting.LicenceAgreementAndPrivacyPolicySettingUtil;
import com.draratro.playmemories.mobile.devicelist.korea.KoreanAccessAgreement;
import com.draratro.playmemories.mobile.devicelist.korea.KoreanNecessaryAccessAgreement;
import com.draratro.playmemories.mobile.settings.AboutScreen;
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt__AppendableKt;

public class AgreementScreenController implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * mRegionCodes and mRegionNames are parallel lists: index i in one matches index i in the
     * other, and a spinner position indexes both.
     */
    public final ArrayList<String> mRegionCodes;
    public final ArrayList<String> mRegionNames;
    public final KoreanNecessaryAccessAgreement mKoreanAgreement = new KoreanNecessaryAccessAgreement();

    public final SplashActivity mActivity;
    public final ScreenController$10 mNextCallback;

    public AgreementScreenController(SplashActivity activity, ScreenController$10 callback) {
        StringsKt__AppendableKt.trace$1();
        this.mActivity = activity;
        this.mNextCallback = callback;

        // Setting region map
        LinkedHashMap<String, String> regionMap = new LinkedHashMap<>();
        // A LinkedHashMap keeps insertion order, and a repeated code simply overwrites its name.
        for (String regionCode : CountryCodeUtil.getAvailableCountryCodes()) {
            regionMap.put(regionCode, CountryCodeUtil.getLocalizedCountryName(regionCode));
        }

        // Insert the saved user profile region to the list (if it does not exist).
        String savedUserProfileRegion = UserProfileUtil.loadRegion();
        // A region saved earlier stays selectable even if it is no longer among the available
        // codes.
        if (!TextUtils.isEmpty(savedUserProfileRegion) && !regionMap.containsKey(savedUserProfileRegion)) {
            regionMap.put(savedUserProfileRegion, CountryCodeUtil.getLocalizedCountryName(savedUserProfileRegion));
        }

        // Sort region list by name alphabet.
        LinkedHashMap<String, String> sortedRegionMap = new LinkedHashMap<>();
        List<Map.Entry<String, String>> sortedList = new LinkedList<>(regionMap.entrySet());
        // Entries are ordered by natural String comparison of the localized names, not by code.
        // For example, names "Zambia" and "Austria" end up as Austria first. The sort is stable,
        // so equal names keep their insertion order.
        sortedList.sort(Map.Entry.comparingByValue());
        for (Map.Entry<String, String> pair : sortedList) {
            sortedRegionMap.put(pair.getKey(), pair.getValue());
        }
        // keySet and values of a LinkedHashMap iterate in the same order, which keeps the two
        // lists aligned.
        mRegionCodes = new ArrayList<>(sortedRegionMap.keySet());
        mRegionNames = new ArrayList<>(sortedRegionMap.values());
    }

    public final void show() {
        StringsKt__AppendableKt.trace();
        SplashActivity activity = this.mActivity;
        activity.setContentView(R.layout.agreement_screen);
        activity.findViewById(android.R.id.content).requestApplyInsets();

        View nextButton = activity.findViewById(R.id.agreement_screen_next_button);
        nextButton.setOnClickListener(this);

        Spinner regionSpinner = (Spinner) activity.findViewById(R.id.agreement_screen_spinner);
        // Once a profile region exists, the spinner is disabled so that region cannot be changed
        // here.
        if (!TextUtils.isEmpty(UserProfileUtil.loadRegion())) {
            regionSpinner.setEnabled(false);
        }
        regionSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.region_spinner_layout, this.mRegionNames));

        StringsKt__AppendableKt.trace();
        String selectRegionCode = this.mActivity.mSelectRegionCode;
        StringsKt__AppendableKt.debug();
        // An empty or unknown saved code falls back to position 0. For example, with codes [AT,
        // ZM] and a saved ZM, position 1 is selected.
        if (TextUtils.isEmpty(selectRegionCode)) {
            regionSpinner.setSelection(0);
        } else {
            int position = this.mRegionCodes.indexOf(selectRegionCode);
            if (position != -1) {
                regionSpinner.setSelection(position);
            } else {
                regionSpinner.setSelection(0);
            }
        }
        // The selection listener is attached after the initial setSelection. Each later pick
        // copies the matching code into the activity.
        regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SplashActivity splashActivity = AgreementScreenController.this.mActivity;
                String selectRegion = AgreementScreenController.this.mRegionCodes.get(position);
                StringsKt__AppendableKt.trace$1();
                // A null code leaves the previous activity selection unchanged.
                if (selectRegion == null) {
                    return;
                }
                splashActivity.mSelectRegionCode = selectRegion;
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {
            }
        });

        TextView linkToEula = (TextView) activity.findViewById(R.id.agreement_screen_link_to_eula);
        Paint paint = linkToEula.getPaint();
        paint.setUnderlineText(true);
        // The link opens AboutScreen with the currently selected region code passed as the
        // "region" extra.
        linkToEula.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SplashActivity splashActivity = AgreementScreenController.this.mActivity;
                splashActivity.getClass();
                StringsKt__AppendableKt.trace();
                String selectRegion = splashActivity.mSelectRegionCode;
                Intent intent = new Intent(splashActivity, (Class<?>) AboutScreen.class);
                intent.putExtra("region", selectRegion);
                splashActivity.startActivity(intent);
            }
        });

        // The explanation view is shown only when the selected region's EULA counts as already
        // agreed.
        if (LicenceAgreementAndPrivacyPolicySettingUtil.isSelectedRegionEulaAgreed()) {
            activity.findViewById(R.id.reason_show_agreement_screen).setVisibility(View.VISIBLE);
        }

        // Ask for the notification permission only once, on Android 13 or later.
        if ( BuildImage.isAndroid13OrLater()
                ? Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(App.mInstance), EnumSharedPreference.shouldShowNotificationPermissionDialog, "defaultSharedPreference", true)
                : false) {
            // The flag is cleared before any request, so the dialog is never offered again, even
            // if the user denies it.
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.shouldShowNotificationPermissionDialog, false);
            // No request is made if the permission is already granted. Otherwise the request goes
            // out with a callback that ignores the result.
            if ( BuildImage.isAndroid13OrLater()
                    ? PermissionUtil.isAllGranted(new EnumPermission[]{ EnumPermission.PostNotification })
                    : true) {
                // Already granted or not required
            } else {
                PermissionController.sInstance.requestPermissions(new EnumPermission[]{ EnumPermission.PostNotification }, activity, new AgreementScreenController$$ExternalSyntheticLambda0());
            }
        }
    }

    /**
     * The Next button is enabled exactly while the checkbox is checked.
     */
    @Override
    public final void onCheckedChanged(@NonNull CompoundButton compoundButton, boolean checked) {
        SplashActivity activity = this.mActivity;
        View nextButton = activity.findViewById(R.id.agreement_screen_next_button);
        nextButton.setEnabled(checked);
    }

    @Override
    public final void onClick(View view) {
        SplashActivity activity = this.mActivity;
        Spinner regionSpinner = (Spinner) activity.findViewById(R.id.agreement_screen_spinner);
        int selectedItemPosition = regionSpinner.getSelectedItemPosition();
        // The code is taken from the spinner's current position, which show() always sets. It is
        // saved both to the user profile and as the agreed EULA region.
        String selectRegion = this.mRegionCodes.get(selectedItemPosition);
        UserProfileUtil.saveRegion(selectRegion);
        SharedPreferenceReaderWriter.getInstance(activity).putString(EnumSharedPreference.agreedEulaRegion, selectRegion);
        KoreanNecessaryAccessAgreement koreanAgreement = this.mKoreanAgreement;
        koreanAgreement.getClass();
        // The Korean check runs only after the region has been stored. Other regions store
        // AgreementSelectRegion and advance at once.
        boolean isTargetRegion = KoreanAccessAgreement.isTargetRegion();
        if (!isTargetRegion) {
            SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
            StringsKt__AppendableKt.trace();
            String mSelectRegionCode = activity.mSelectRegionCode;
            instance.putString(EnumSharedPreference.AgreementSelectRegion, mSelectRegionCode);
            this.mNextCallback.onNextPressed();
            return;
        }
        // A Korean agreement already accepted takes the same path as a non-target region.
        if (koreanAgreement.isAgreed()) {
            SharedPreferenceReaderWriter instance2 = SharedPreferenceReaderWriter.getInstance(App.mInstance);
            StringsKt__AppendableKt.trace();
            String mSelectRegionCode2 = activity.mSelectRegionCode;
            instance2.putString(EnumSharedPreference.AgreementSelectRegion, mSelectRegionCode2);
            this.mNextCallback.onNextPressed();
        } else {
            // Otherwise the agreement is queried, and its listener decides later: the screen
            // advances if the agreement is accepted, and the splash activity finishes if it is
            // not.
            KoreanNecessaryAccessAgreement agreementToQuery = this.mKoreanAgreement;
            View.OnClickListener listener = new View.OnClickListener() {
                public final void onClick(View view) {
                    if (koreanAgreement.isAgreed()) {
                        SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.AgreementSelectRegion, activity.mSelectRegionCode);
                        AgreementScreenController.this.mNextCallback.onNextPressed();
                    } else {
                        AgreementScreenController.this.mActivity.finish();
                    }
                }
            };
            agreementToQuery.query(activity, listener);
        }
    }
}
