package com.draratro.playmemories.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import com.draratro.playmemories.mobile.bluetooth.continuous.BluetoothContinuousConnectionCenter;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Keeps the app's activities: CommonActivity reports each one's onCreate/onStart/onStop/onDestroy
 * here, so the app knows which screen is in front and can close screens by kind.
 */
public final class ContextManager {
    public static final ContextManager sInstance = new ContextManager();

    /** Created and not yet destroyed, oldest first. */
    public final LinkedList<Activity> mContexts = new LinkedList<>();

    /** Started and not yet stopped, most recent last. */
    public final LinkedList<Activity> mForegroundContexts = new LinkedList<>();

    public boolean mIsShowHelpPage;

    public boolean mIsPlayingMovie;

    public static ContextManager getInstance() {
        return sInstance;
    }

    public final void onCreate(Activity activity) {
        AdbLog.trace(activity);
        mContexts.add(activity);
    }

    /** The first activity started while none was in front tells the Bluetooth state once it is in front. */
    public final void onStart(Activity activity) {
        AdbLog.trace(activity);
        final boolean first = mForegroundContexts.isEmpty();
        mForegroundContexts.remove(activity);
        mForegroundContexts.add(activity);
        if (first) {
            BluetoothContinuousConnectionCenter.stateManager.getCurrentState().onFirstActivityStarted();
        }
    }

    /** The last activity in front stopping tells the Bluetooth state that all activities are gone. */
    public final void onStop(Activity activity) {
        AdbLog.trace(activity);
        mForegroundContexts.remove(activity);
        if (mForegroundContexts.isEmpty()) {
            BluetoothContinuousConnectionCenter.stateManager.getCurrentState().onAllActivitiesGone();
        }
    }

    public final void onDestroy(Activity activity) {
        AdbLog.trace(activity);
        mForegroundContexts.remove(activity);
        mContexts.remove(activity);
    }

    /** The activity started last that is still in front, or null while the app is in the background. */
    public final Activity getForegroundContext() {
        return mForegroundContexts.isEmpty() ? null : mForegroundContexts.getLast();
    }

    public final boolean isForegroundContext(Context context) {
        return context != null && context.equals(getForegroundContext());
    }

    public final boolean isRegisteredContext(Class<?> activityClass) {
        for (Activity activity : mContexts) {
            if (activityClass.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    /** The old top screen (devicelist.WiFiActivity) while it exists. */
    public final ComponentActivity getWifiActivity() {
        for (Activity activity : mContexts) {
            if (activity instanceof ComponentActivity && activity.getClass().getSimpleName().equals("WiFiActivity")) {
                return (ComponentActivity) activity;
            }
        }
        return null;
    }

    /** Finishes every activity but the given one (none with null). */
    public final void finishAllContexts(Activity except) {
        for (Activity activity : new ArrayList<>(mContexts)) {
            if (activity != except) {
                activity.finish();
            }
        }
    }

    public final void finishAllContexts() {
        finishAllContexts(null);
    }

    /** Finishes the screens that a camera function opened, leaving the top screens and the splash. */
    public final void finishAllFunctionContexts() {
        for (Activity activity : new ArrayList<>(mContexts)) {
            String name = activity.getClass().getSimpleName();
            if (!name.equals("HomeActivity") && !name.equals("WiFiActivity") && !name.equals("SplashActivity")) {
                activity.finish();
            }
        }
    }

    /** Finishes the screens of the content viewer packages. */
    public final void finishContentViewerContexts() {
        for (Activity activity : new ArrayList<>(mContexts)) {
            if (activity.getClass().getName().contains(".contentviewer.")) {
                activity.finish();
            }
        }
    }

    /** Finishes every screen but those of the transfer packages. */
    public final void finishAllActivitiesExceptTransferFunction() {
        for (Activity activity : new ArrayList<>(mContexts)) {
            if (!activity.getClass().getName().contains(".transfer")) {
                activity.finish();
            }
        }
    }

    public final void showLocationChangedToOffDialog(Activity activity, DialogInterface.OnClickListener listener) {
        showLocationChangedToOffDialog(activity, listener, 0);
    }

    /** Tells the user that location is off; the listener runs when the dialog is closed with OK. */
    public final void showLocationChangedToOffDialog(Activity activity, DialogInterface.OnClickListener listener, int type) {
        AdbLog.trace(Integer.valueOf(type));
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.STRID_blit_ask_to_turn_on_location_service)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    /** Tells the user that Wi-Fi is off; the listener runs when the dialog is closed with OK. */
    public final void showWifiChangedToOffDialog(Activity activity, DialogInterface.OnClickListener listener) {
        AdbLog.trace();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.STRID_wifi_settings_android)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    /** Set while the user picks the saving destination in the system's folder picker. */
    public boolean mIsSavingDestinationSelecting;

    /** Services that report their onCreate/onDestroy here, such as the background sync. */
    public final LinkedList<Service> mServices = new LinkedList<>();

    /** Whether a remote shooting screen is open (created and not yet destroyed). */
    public final boolean hasRemoteControlContext() {
        for (Activity activity : mContexts) {
            if (activity.getClass().getSimpleName().equals("RemoteControlActivity")) {
                return true;
            }
        }
        return false;
    }

    public final void onCreate(Service service) {
        AdbLog.trace(service);
        mServices.add(service);
    }

    public final void onStart(Service service) {
        AdbLog.trace(service);
    }

    public final void onStop(Service service) {
        AdbLog.trace(service);
    }

    public final void onDestroy(Service service) {
        AdbLog.trace(service);
        mServices.remove(service);
    }
}
