/*
 * Hosts the help screen. onCreate inflates the layout, sets up the toolbar with an Up arrow and
 * the help title, and builds a HelpGuideController that fills the views and wires the links. Back
 * press and the Up arrow both call finishAllFunctionContexts on ContextManager and finish the
 * activity. The activity shares ContextManager.sInstance.mIsShowHelpPage with the controller: the
 * controller sets it when it opens a browser page, and onResume clears it on return. onDestroy
 * marks the controller destroyed and drops it.
 */
package com.draratro.playmemories.mobile.info.helpguide;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.nfc.NfcUtil;

import kotlin.text.StringsKt__AppendableKt;

public class HelpGuideActivity extends CommonActivity {
    /**
     * Built in onCreate, or in onConfigurationChanged when it is null; set to null in onDestroy.
     */
    public HelpGuideController mController;
    /**
     * App singleton read once at construction; back and Up skip finishAllFunctionContexts when it
     * is null.
     */
    public final App mApp = App.mInstance;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        StringsKt__AppendableKt.trace();
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        // A controller is built only when none exists, so an existing one is kept across the
        // change and its views are not bound again.
        if (this.mController == null) {
            this.mController = new HelpGuideController(this);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        StringsKt__AppendableKt.trace();
        super.onCreate(bundle);
        setContentView(R.layout.helpguide_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(getResources().getString(R.string.STRID_web_link_help));
        }
        StringsKt__AppendableKt.trace();
        // This runs after setContentView because the controller's constructor looks up views in
        // this layout.
        if (this.mController == null) {
            this.mController = new HelpGuideController(this);
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                HelpGuideActivity activity = HelpGuideActivity.this;
                // Same guard as the Up arrow, but here the contexts are finished before the
                // activity.
                if (activity.mApp != null) {
                    ContextManager.sInstance.finishAllFunctionContexts();
                }
                activity.finish();
            }
        });
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace();
        HelpGuideController helpGuideController = this.mController;
        if (helpGuideController != null) {
            StringsKt__AppendableKt.trace();
            // Flag the controller keeps; its constructor checks it before attaching each link
            // listener.
            helpGuideController.mDestroyed = true;
            this.mController = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        StringsKt__AppendableKt.trace();
        String action = intent.getAction();
        // An NFC tag read while this screen is open only shows a toast, passing whether
        // multi-camera mode is on.
        if (action != null && action.equals("android.nfc.action.NDEF_DISCOVERED")) {
            NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode());
        }
        super.onNewIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the Up arrow enabled in onCreate; every other item goes
        // to the default handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        if (this.mApp != null) {
            ContextManager.sInstance.finishAllFunctionContexts();
        }
        return true;
    }

    @Override
    public final void onPause() {
        StringsKt__AppendableKt.trace();
        super.onPause();
    }

    @Override
    public final void onResume() {
        StringsKt__AppendableKt.trace();
        // Clears the flag the controller's links set when they open a browser page, so returning
        // here resets it.
        ContextManager.sInstance.mIsShowHelpPage = false;
        super.onResume();
    }

    @Override
    public final void onStart() {
        StringsKt__AppendableKt.trace();
        super.onStart();
    }

    @Override
    public final void onStop() {
        StringsKt__AppendableKt.trace();
        super.onStop();
    }
}
