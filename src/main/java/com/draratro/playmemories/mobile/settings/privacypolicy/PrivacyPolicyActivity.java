/*
 * Shows the privacy policy screen in one of two patterns, chosen by a boolean intent extra: opened
 * from the settings menu, or shown after sign-in. onCreate builds a PrivacyPolicyController whose
 * callback finishes the activity, then sets up the toolbar so the up arrow appears only in the
 * settings pattern. onDestroy reads the controller's progress dialog, so it relies on onCreate
 * having set controller first. While the screen is open, an NFC tag discovery delivered as a new
 * intent produces a toast and does not change the screen.
 */
package com.draratro.playmemories.mobile.settings.privacypolicy;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.dialog.SimpleProgressDialog;
import com.draratro.playmemories.mobile.nfc.NfcUtil;

import kotlin.text.StringsKt__AppendableKt;

public class PrivacyPolicyActivity extends CommonActivity {

    public PrivacyPolicyController controller;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.privacy_policy);

        // A missing extra reads as false, which selects the after-sign-in pattern and hides the up
        // arrow below.
        boolean isSetting = getIntent().getBooleanExtra("com.draratro.playmemories.mobile.intent.extra.is_setting", false);
        EnumPrivacyPolicyPattern pattern = isSetting ? EnumPrivacyPolicyPattern.FROM_SETTING_MENU : EnumPrivacyPolicyPattern.FROM_AFTER_SIGNIN;
        controller = new PrivacyPolicyController(this, pattern, new PrivacyPolicyController.ppResult() {
            @Override
            public void onResult(@NonNull final PrivacyPolicyController.EnumResult result) {
                // The result value is not inspected: every outcome the controller reports closes
                // this screen.
                finish();
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getResources().getString(R.string.STRID_title_privacy_policy));
            // The up arrow shows only when opened from settings; its tap is handled by the
            // android.R.id.home case in onOptionsItemSelected.
            supportActionBar.setDisplayHomeAsUpEnabled(isSetting);
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The progress dialog belongs to the controller; it is dismissed here only if it is still
        // on screen when the activity goes away.
        SimpleProgressDialog progressDialog = controller.progressDialog;
        if (progressDialog.mDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        StringsKt__AppendableKt.trace$1();
        String action = intent.getAction();
        // Intents without an action are ignored.
        if (action == null) {
            return;
        }
        if (action.equals("android.nfc.action.NDEF_DISCOVERED")) {
            // Only NDEF discovery gets a response here; other actions fall through with no effect.
            NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow closes this activity instead of navigating to a parent.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
