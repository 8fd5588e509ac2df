/*
 * Shows the privacy policy in a WebView. On create it shows a progress dialog and asks
 * PrivacyPolicyFromOnline for the page URL and latest version. On success it loads the URL; on
 * failure it shows an error dialog whose OK button closes the activity. When the launching intent
 * asks for agreement, the action bar is hidden and an agree button appears after a page finishes
 * loading. Tapping that button records the received version through DataShareLibraryUtil and
 * closes the screen. Web, mail and phone links in the page are handed to other apps.
 */
package com.draratro.playmemories.mobile.settings.privacypolicy;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.dialog.SimpleProgressDialog;
import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil;

/**
 * プライバシーポリシーを表示するアクティビティ。
 */
public class PrivacyPolicy extends CommonActivity {

    public WebView mWebView;

    public SimpleProgressDialog mProgressDialog;

    public ProgressBar mLoadingProgress;

    public LinearLayout mAgreeLayout;

    /**
     * Policy version reported with the URL; it is -1 until the fetch succeeds, and the agree
     * button does nothing while it is -1.
     */
    public int mLatestVersion = -1;

    /**
     * True when the launching intent asks for agreement; this hides the action bar and shows the
     * agree layout once a page finishes.
     */
    public boolean mIsAgreeMode = false;

    /**
     * Only one error dialog is kept, because showErrorDialog dismisses any showing one before
     * building a new one.
     */
    public AlertDialog mErrorDialog;

    /**
     * Clears the reference only when the dialog is showing; a dialog that is no longer showing
     * keeps its reference until it is replaced.
     */
    public final void dismissErrorDialog() {
        if (mErrorDialog != null && mErrorDialog.isShowing()) {
            mErrorDialog.dismiss();
            mErrorDialog = null;
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which finishes the activity.
     */
    private void showErrorDialog(int resId) {
        if ( isFinishing() ) {
            return;
        }

        dismissErrorDialog();

        mErrorDialog = new AlertDialog.Builder(this)
                .setMessage(resId)
                .setPositiveButton(R.string.ok, (dialog, which) -> finish())
                .setCancelable(false)
                .create();

        // The positive button exists only once the dialog is shown, so its text is recoloured in
        // the show listener rather than right after create.
        mErrorDialog.setOnShowListener(dialog -> {
            if ( isFinishing() || isDestroyed() ) {
                return;
            }
            if (mErrorDialog != null) {
                final int color = ContextCompat.getColor(this, R.color.cinnabar);
                final Button button = mErrorDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setTextColor(color);
            }
        });
        mErrorDialog.show();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.privacy_policy);

        mIsAgreeMode = getIntent().getBooleanExtra("com.draratro.playmemories.mobile.intent.extra.need_agree", false);

        mProgressDialog = new SimpleProgressDialog(this);

        this.mWebView = this.findViewById(R.id.webview);
        this.mLoadingProgress = this.findViewById(R.id.loading_progress);

        Button mAgreeButton = findViewById(R.id.agree_button);
        mAgreeLayout = findViewById(R.id.agree_layout);

        // Records the version received for agreement and closes; taps made before the policy info
        // arrives are ignored.
        mAgreeButton.setOnClickListener(view -> {
            if ( mLatestVersion == -1 ) {
                return;
            }

            DataShareLibraryUtil.updateAgreedPPVersion(mLatestVersion);
            finish();
        });
        // Hidden until onPageFinished, so agreement can only be given after a page has loaded.
        mAgreeLayout.setVisibility(View.GONE);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // In agree mode the action bar, and with it the Up button, is hidden.
            if ( mIsAgreeMode ) {
                supportActionBar.hide();
            } else {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(true);
                supportActionBar.setTitle(this.getResources().getString(R.string.STRID_privacy_policy));
                supportActionBar.setDisplayShowHomeEnabled(true);
            }
        }

        WebSettings webSettings = this.mWebView.getSettings();
        // Since our content uses javascript
        webSettings.setJavaScriptEnabled(true);
        this.mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Clearing the cache, disk files included, keeps a previously cached policy page from
        // being shown.
        this.mWebView.clearCache(true);
        WebViewClient webViewClient = new PpWebViewClient();
        this.mWebView.setWebViewClient(webViewClient);
        WebChromeClient webChromeClient = new PpWebViewChromeClient();
        this.mWebView.setWebChromeClient(webChromeClient);

        dismissErrorDialog();
        // The progress dialog stays up until one of the callbacks below dismisses it.
        this.mProgressDialog.show();


        PrivacyPolicyFromOnline.INSTANCE.getPrivacyPolicy(
                new PrivacyPolicyFromOnline.IPrivacyPolicyInfoCallback() {
            @Override
            public void successGetPrivacyPolicy(
                    String url, int latestVer) {
                // The result can arrive after the activity is finishing or destroyed; returning
                // then avoids touching its views and dialogs.
                if ( isFinishing() || isDestroyed() ) {
                    return;
                }
                // Stored before the page load, so the agree button already has a version when the
                // agree layout appears.
                mLatestVersion = latestVer;
                mProgressDialog.dismiss();

                mWebView.loadUrl(url);
            }

            @Override
            public void failureGetPrivacyPolicy(PrivacyPolicyFromOnline.EnumPPErrorType errType) {
                if ( isFinishing() || isDestroyed() ) {
                    return;
                }

                mProgressDialog.dismiss();

                // No network gets its own message; every other error type shares the
                // connection-error message.
                if (errType == PrivacyPolicyFromOnline.EnumPPErrorType.NOT_CONNECT_NETWORK) {
                    showErrorDialog(R.string.STRID_err_common_network_off);
                } else {
                    showErrorDialog(R.string.STRID_err_common_connect_err);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        dismissErrorDialog();
        // Dismissed on destroy if still showing, as when the activity closes before the fetch
        // answers.
        if (mProgressDialog.mDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        DeviceUtil.trace("onNewIntent");

        final String action = intent.getAction();
        // An NFC tag touched while this screen is in front only produces a toast here.
        if (action != null && action.equals(NfcAdapter.ACTION_NDEF_DISCOVERED)) {
            // デバイスのNFCタグがタッチされた。
            NewsBadgeSettingUtil.showNfcToast(PrivacyPolicy.this, CameraManagerUtil.isMultiMode());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up simply finishes this activity.
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 実際にWebviewで表示するメソッド
     */
    public class PpWebViewClient extends WebViewClient {
        /**
         * Runs after each page load in the WebView, hiding the spinner and showing the agree
         * layout only in agree mode.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mLoadingProgress.setVisibility(View.GONE);
            if ( mIsAgreeMode ) {
                mAgreeLayout.setVisibility(View.VISIBLE);
            } else {
                mAgreeLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mLoadingProgress.setVisibility(View.VISIBLE);
        }

        /**
         * Web links open in an outside app, and mailto and tel links in a mail or dialer app,
         * returning true so the WebView stays on its page. A null or empty request and any other
         * scheme are left for the WebView to handle.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if ( request == null ) {
                return false;
            }
            Uri requestUri = request.getUrl();
            if ( requestUri == null ) {
                return false;
            }
            String uriString = requestUri.toString();
            if ( TextUtils.isEmpty(uriString) ) {
                return false;
            }
            if ( uriString.startsWith("http://") || uriString.startsWith("https://")) {
                startActivity(new Intent(Intent.ACTION_VIEW, requestUri));
            } else if ( uriString.startsWith("mailto:") ) {
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO, requestUri);
                try {
                    startActivity(mailIntent);
                } catch (ActivityNotFoundException e) {
                    // No app can handle mail links, so the page stays as it is.
                    DeviceUtil.trace("no activity for mailto");
                }
            } else if ( uriString.startsWith("tel:") ) {
                Intent telIntent = new Intent(Intent.ACTION_DIAL, requestUri);
                try {
                    startActivity(telIntent);
                } catch (ActivityNotFoundException e) {
                    // No app can dial, as on a tablet, so the page stays as it is.
                    DeviceUtil.trace("no activity for tel");
                }
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
            return true;
        }
    }

    /**
     * ProgressBar制御クラス
     */
    public class PpWebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100 and goes straight to the bar, which onPageStarted
            // shows and onPageFinished hides.
            mLoadingProgress.setProgress(newProgress);
        }
    }
}
