package com.draratro.playmemories.mobile.splash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.database.ClientDb;
import com.draratro.playmemories.mobile.database.realm.CameraGuideImageObject;
import com.draratro.playmemories.mobile.devicelist.PhoneWifi;
import com.draratro.playmemories.mobile.guideimage.GuideImageClient;
import com.draratro.playmemories.mobile.home.HomeActivity;

import io.realm.Realm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Drives SplashActivity through the first-start screens, and the screens it opens, as a user and the system would. */
public final class FirstStartHost {
    /** The screens opened, so that the system can destroy those that finish. */
    static final List<ActivityController<? extends Activity>> sOpened = new ArrayList<>();

    private FirstStartHost() {
    }

    public static SplashActivity startSplash() {
        return startSplash(null);
    }

    /** Starts the launcher, with the intent of a shortcut or a notification when one is given. */
    static SplashActivity startSplash(Intent intent) {
        // Android gives an installed package its signing certificate; Robolectric's has none.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[] {new Signature("00")};
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The first start up to the screen it ends at (the camera-model choice), opened. */
    public static Activity firstStart() {
        SplashActivity splash = startSplash();
        agree(splash);
        answerProfile(splash);
        agreePrivacyPolicy(splash);
        return openNext();
    }

    /** The first start with the first listed model picked: the home screen it opens. */
    public static HomeActivity openHome() throws InterruptedException {
        fetchModelList();
        pickFirstModel(firstStart());
        return (HomeActivity) openNext();
    }

    static void pickFirstModel(Activity models) {
        ListView list = models.findViewById(R.id.model_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    /** Runs the guide-image work that the app schedules at its start, and waits for its model list. */
    static void fetchModelList() throws InterruptedException {
        GuideImageClient.fetchModelList();
        for (int i = 0; i < 200 && modelCount() == 0; i++) {
            Thread.sleep(50);
        }
    }

    private static long modelCount() {
        try (Realm realm = Realm.getInstance(ClientDb.getInstance(RuntimeEnvironment.getApplication()).mConfig)) {
            return realm.where(CameraGuideImageObject.class).count();
        }
    }

    /** Opens the activity the app asked to start last, as the system would. */
    public static Activity openNext() {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            sOpened.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The system destroys the screens that finished. */
    static void destroyFinished() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(sOpened)) {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                sOpened.remove(controller);
            }
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks the agreement box and presses Next. */
    public static void agree(SplashActivity activity) {
        ((CheckBox) activity.findViewById(R.id.agreement_screen_check_box)).setChecked(true);
        activity.findViewById(R.id.agreement_screen_next_button).performClick();
        idle();
    }

    /** Picks the first answer of every user profile question. */
    public static void answerProfile(SplashActivity activity) {
        while (activity.findViewById(R.id.user_profile_screen_answers) != null) {
            LinearLayout answers = activity.findViewById(R.id.user_profile_screen_answers);
            ((CompoundButton) answers.getChildAt(0)).setChecked(true);
            activity.findViewById(R.id.user_profile_screen_next_button).performClick();
            idle();
        }
    }

    /** Presses "now" on the policy dialog, waits for the policy page, then follows the page's redirect after "agree". */
    public static void agreePrivacyPolicy(SplashActivity activity) {
        WebView webView = openPrivacyPolicy(activity);
        String serverDate = activity.mScreenController.mPrivacyPolicyScreenController.getController().getTmpResult().getServerDate();
        followLink(webView, Uri.parse(Consts.PP_SUCCESS_REDIRECT_URL + "?server_date=" + Uri.encode(serverDate)));
    }

    /** Presses "now" on the policy dialog and waits for the policy page. */
    static WebView openPrivacyPolicy(SplashActivity activity) {
        PhoneWifi.internetUp();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        WebView webView = activity.findViewById(R.id.privacyPolicyWebView);
        // The policy's address comes from the web API on a worker thread.
        for (int i = 0; i < 100 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        return webView;
    }

    /** The page goes to an address, as a tap on its link or its redirect does. */
    static void followLink(WebView webView, final Uri link) {
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            @Override public Uri getUrl() { return link; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        });
        idle();
    }

    /** The activity the app asked to start last, or null. */
    public static String nextStartedActivity() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    static boolean shows(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }
}
