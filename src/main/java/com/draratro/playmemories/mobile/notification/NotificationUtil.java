/*
 * Builds, posts, updates and cancels the app's status-bar notifications through the system
 * NotificationManager. The shared object is the NotificationUtilLaterOreo in InstanceHolder. Its
 * static initializer registers two channels before the object is published, and its
 * createNotification turns a NotificationContent into a Notification. Each build records its
 * content in mNotificationContents under the notification id, and cancelNotification drops that
 * entry. A tap either reopens the app through its splash activity or sends the DoNothing
 * broadcast, depending on whether ContextManager reports a foreground context.
 */
package com.draratro.playmemories.mobile.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.StringRes;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.launchmode.EnumLaunchMode;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public class NotificationUtil {
    public final NotificationManager mNotificationManager;
    /**
     * Content last used for each notification, keyed by notification id; getNotification and the
     * five-argument updateNotification overwrite an id's entry, and cancelNotification removes it.
     */
    public final SparseArray<NotificationContent> mNotificationContents;

    /**
     * Resource ids and launch settings for one notification; title, message and sub text are
     * string resource ids, resolved with getString only when the notification is built.
     */
    public static final class NotificationContent {
        public final EnumLaunchMode mLaunchMode;
        public final int mMessage;
        public final EnumIntentRequestCode mRequestCode;
        public final int mTitle;
        /** A string resource shown as the notification's sub text; 0 for none. */
        public int mSubText;

        public NotificationContent(EnumIntentRequestCode requestCode, int title, int message, EnumLaunchMode launchMode) {
            this.mRequestCode = requestCode;
            this.mTitle = title;
            this.mMessage = message;
            this.mLaunchMode = launchMode;
        }
    }

    /**
     * Holds the shared instance; the JVM runs the static block once, on first use of INSTANCE, so
     * the channels exist before any caller can post. The channel id "NotificationUtilLaterOreo"
     * must match the id NotificationUtilLaterOreo passes to Notification.Builder.
     */
    public static final class InstanceHolder {
        public static final NotificationUtilLaterOreo INSTANCE;

        static {
            NotificationUtilLaterOreo notificationUtilLaterOreo = new NotificationUtilLaterOreo();
            // Channel names come from string resources, so they use the device language in effect
            // when the holder first loads.
            NotificationChannel notificationChannel = new NotificationChannel("NotificationUtilLaterOreo", App.mInstance.getString(R.string.STRID_cmn_other), 3);
            notificationChannel.setShowBadge(false);
            final NotificationChannel newsInfoChannel = new NotificationChannel("NewsInfoNotificationCreatorLaterOreo", App.mInstance.getString(R.string.STRID_notification), 3);
            final ArrayList arrayList = new ArrayList() {
                {
                    add(notificationChannel);
                    add(newsInfoChannel);
                }
            };
            // Both channels are registered in one call; registering an id that already exists
            // updates its name instead of adding a second channel.
            notificationUtilLaterOreo.mNotificationManager.createNotificationChannels(arrayList);
            INSTANCE = notificationUtilLaterOreo;
        }
    }

    /**
     * Subclasses supply the body; NotificationUtilLaterOreo builds the Notification from the
     * content and attaches the given tap intent.
     */
    public Notification createNotification(NotificationContent notificationContent, PendingIntent pendingIntent) {
        throw null;
    }

    /**
     * With launchApp set, the intent opens SplashActivity and carries the launch mode when one is
     * given; otherwise it wraps a broadcast with the DoNothing action.
     */
    public static PendingIntent getPendingIntent(boolean launchApp, EnumIntentRequestCode enumIntentRequestCode, EnumLaunchMode enumLaunchMode) {
        PendingIntent pendingIntent;
        StringsKt__AppendableKt.trace$1();
        Context applicationContext = App.mInstance.getApplicationContext();
        if (launchApp) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.draratro.playmemories.mobile", "com.draratro.playmemories.mobile.splash.SplashActivity");
            // CLEAR_TOP closes activities above an existing splash activity and hands it the
            // intent, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (enumLaunchMode != null) {
                intent.putExtra("launchMode", enumLaunchMode);
            }
            // The ordinal gives one PendingIntent per request code. FLAG_UPDATE_CURRENT makes a later
            // call with the same code replace the launch-mode extra.
            pendingIntent = PendingIntent.getActivity(applicationContext, enumIntentRequestCode.ordinal(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            // Every call shares request code 0.
            pendingIntent = PendingIntent.getBroadcast(applicationContext, 0, new Intent("com.draratro.playmemories.mobile.DoNothing"), PendingIntent.FLAG_IMMUTABLE);
        }
        return pendingIntent;
    }

    /**
     * The notification and its stored content are both keyed by getID(); the enum name only
     * appears in the log text.
     */
    public final void cancelNotification(EnumNotification enumNotification) {
        StringBuilder sb = new StringBuilder("canceling notification... : tag - ");
        sb.append(enumNotification.name());
        sb.append(" / id - ");
        sb.append(enumNotification.getID());
        StringsKt__AppendableKt.trace$1();
        this.mNotificationManager.cancel(enumNotification.getID());
        this.mNotificationContents.remove(enumNotification.getID());
    }

    /**
     * Records the content under id, then builds the notification. A tap launches the app only when
     * ContextManager has no foreground context. Example: with the app in the background,
     * getForegroundContext() returns null, launchApp is true, and a tap opens SplashActivity with
     * enumLaunchMode.
     */
    public final Notification getNotification(int id, EnumIntentRequestCode enumIntentRequestCode, @StringRes int title, @StringRes int message, EnumLaunchMode enumLaunchMode) {
        NotificationContent notificationContent = new NotificationContent(enumIntentRequestCode, title, message, enumLaunchMode);
        this.mNotificationContents.put(id, notificationContent);
        return createNotification(notificationContent, getPendingIntent(ContextManager.sInstance.getForegroundContext() == null, enumIntentRequestCode, enumLaunchMode));
    }

    /**
     * Posts the notification the enum already holds and returns it; when the enum holds none,
     * nothing is posted and null is returned.
     */
    public final Notification showNotification(EnumNotification enumNotification) {
        if (enumNotification.getNotification() == null) {
            StringBuilder sb = new StringBuilder("notification is null : tag - ");
            sb.append(enumNotification.name());
            sb.append(" / id - ");
            sb.append(enumNotification.getID());
            StringsKt__AppendableKt.trace$1();
            return null;
        }
        StringBuilder sb = new StringBuilder("showing notification... : tag - ");
        sb.append(enumNotification.name());
        sb.append(" / id - ");
        sb.append(enumNotification.getID());
        StringsKt__AppendableKt.trace$1();
        Notification notification = enumNotification.getNotification();
        // A failure from notify goes to AdbAssert instead of propagating, and the notification is
        // still returned.
        try {
            this.mNotificationManager.notify(enumNotification.getID(), notification);
        } catch (Exception unused) {
            AdbAssert.shouldNeverReachHere$1();
        }
        return notification;
    }

    /**
     * Always uses the ForLocationInformationLinkage request code and no launch mode. Posting again
     * under the same id replaces the shown notification in place.
     */
    public final void updateNotification(EnumNotification enumNotification, @StringRes int title, @StringRes int message) {
        StringsKt__AppendableKt.trace$1();
        Notification notification = getNotification(enumNotification.getID(), EnumIntentRequestCode.ForLocationInformationLinkage, title, message, null);
        try {
            this.mNotificationManager.notify(enumNotification.getID(), notification);
        } catch (Exception unused) {
            AdbAssert.shouldNeverReachHere$1();
        }
    }

    /**
     * Replaces the content stored for this id, with the given request code and a sub text.
     */
    public final void updateNotification(EnumIntentRequestCode enumIntentRequestCode, EnumNotification enumNotification, @StringRes int title, @StringRes int message, @StringRes int subText) {
        StringsKt__AppendableKt.trace$1();
        // Built here instead of through getNotification because the sub text must be on the
        // content before createNotification reads it.
        NotificationContent notificationContent = new NotificationContent(enumIntentRequestCode, title, message, null);
        notificationContent.mSubText = subText;
        this.mNotificationContents.put(enumNotification.getID(), notificationContent);
        try {
            this.mNotificationManager.notify(enumNotification.getID(), createNotification(notificationContent, getPendingIntent(ContextManager.sInstance.getForegroundContext() == null, enumIntentRequestCode, null)));
        } catch (Exception unused) {
            AdbAssert.shouldNeverReachHere$1();
        }
    }

    /**
     * App.mInstance must already be set, since the notification service is looked up through it
     * here.
     */
    public NotificationUtil() {
        this.mNotificationManager = (NotificationManager) App.mInstance.getApplicationContext().getSystemService("notification");
        this.mNotificationContents = new SparseArray<>();
        hashCode();
        StringsKt__AppendableKt.verbose();
    }
}
