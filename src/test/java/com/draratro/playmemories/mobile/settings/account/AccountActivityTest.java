package com.draratro.playmemories.mobile.settings.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.auth.SignInActivity;
import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil;
import com.draratro.playmemories.mobile.devicelist.PhoneWifi;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** From the account screen the user signs in, sees the account and signs out; the token is the one the partner apps are given. */
@RunWith(AppSandboxRunner.class)
public class AccountActivityTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Test
    public void signInSeeTheAccountAndSignOut() throws Exception {
        // Sign-in needs the phone to report internet access before the account screen will go
        // ahead.
        PhoneWifi.internetUp();
        // Android gives an installed package its signing certificate; Robolectric's has none.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[] {new Signature("00")};
        ActivityController<AccountActivity> screen = Robolectric.buildActivity(AccountActivity.class).setup();
        AccountActivity account = screen.get();
        assertEquals(View.VISIBLE, account.findViewById(R.id.not_sign_in_layout).getVisibility());
        account.findViewById(R.id.sign_in_link).performClick();

        Intent intent = shadowOf(account).getNextStartedActivity();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        WebView webView = signIn.findViewById(R.id.web_view_sign_in);
        // The sign-in screen loads its URL only after asynchronous work, so the test waits for it.
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        // The web view follows the sign-in page to its redirect, which the screen takes over.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        // With redirects off, the connection returns the 302 itself, so its Location header can be
        // read.
        page.setInstanceFollowRedirects(false);
        // The code treats the Location header as a path and joins it to Consts.WEB_API_URL.
        Uri redirect = Uri.parse(Consts.WEB_API_URL + page.getHeaderField("Location"));
        // True means the screen's client handled the URL itself rather than letting the web view
        // load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(redirect)));
        // The sign-in screen finishes itself once it has the redirect's result.
        waitFor(signIn::isFinishing);

        // Pausing and resuming stands in for coming back from the sign-in screen, so the account
        // screen redraws with the stored account.
        screen.pause().resume();
        assertEquals("user-0@example.invalid", ((TextView) account.findViewById(R.id.mail_address)).getText().toString());
        String token = DataShareLibraryUtil.sLibrary.mAuthInfoAccessor.getMyAuthInfo().getAccessToken();
        assertTrue(mWeb.web.accessTokens.containsKey(token));

        account.findViewById(R.id.sign_out_link).performClick();
        waitFor(() -> account.findViewById(R.id.not_sign_in_layout).getVisibility() == View.VISIBLE);
        assertTrue(mWeb.web.accessTokens.isEmpty());
        // After sign-out the library reports an empty token.
        assertEquals("", DataShareLibraryUtil.sLibrary.mAuthInfoAccessor.getMyAuthInfo().getAccessToken());
    }

    /**
     * Checks up to 100 times, sleeping 50 ms and idling the main looper each time, so about five
     * seconds of real time. It then asserts once more, so a condition still false fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The smallest WebResourceRequest a client's shouldOverrideUrlLoading reads: a GET in the main
     * frame, marked as a redirect, with no user gesture and no headers.
     */
    private static WebResourceRequest request(Uri url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return url; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
