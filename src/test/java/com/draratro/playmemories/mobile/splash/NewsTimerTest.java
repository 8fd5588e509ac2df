package com.draratro.playmemories.mobile.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.common.launchmode.EnumLaunchMode;
import com.draratro.playmemories.mobile.interval.service.IntervalService;
import com.draratro.playmemories.mobile.interval.service.IntervalTaskReceiver;
import com.draratro.playmemories.mobile.notification.EnumNotification;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The first start sets the daily news alarm; when it goes off, the news comes down and its notification opens the app on the news list. */
@RunWith(AppSandboxRunner.class)
public class NewsTimerTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Test
    public void firstStartSetsTheNewsAlarmAndItsBroadcastPostsTheNews() throws Exception {
        mWeb.web.news.add(new String[] {"n1", "Firmware update", "A new firmware is out."});
        SplashActivity splash = FirstStartHost.startSplash();
        FirstStartHost.agree(splash);
        FirstStartHost.answerProfile(splash);
        FirstStartHost.agreePrivacyPolicy(splash);
        // Once the privacy policy is agreed, the splash must have asked to start another screen.
        assertNotNull(FirstStartHost.nextStartedActivity());

        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The first trigger is about one day from now; the 60,000 ms margin allows for the time
        // the start took, so a trigger a few seconds early still passes.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + AlarmManager.INTERVAL_DAY - 60_000);
        // The alarm's PendingIntent is aimed at the interval task receiver.
        assertEquals(IntervalTaskReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // The alarm goes off: its receiver hands the task to the service, which the system starts.
        alarms.fireAlarm(alarm);
        // Running the main looper delivers the broadcast to the receiver, which asks for the
        // service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(IntervalService.class.getName(), service.getComponent().getClassName());
        // handleIntent runs the service's work for the captured intent on this thread.
        Robolectric.buildIntentService(IntervalService.class, service).create().handleIntent();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification news = null;
        // Waits up to 100 passes of 50 ms, about 5 seconds, running the main looper each time,
        // until the notification is posted.
        for (int i = 0; i < 100 && news == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            news = shadowOf(notifications).getNotification(EnumNotification.NewInfoReceived.ID);
        }
        assertNotNull(news);
        Intent open = shadowOf(news.contentIntent).getSavedIntent();
        // Tapping the notification starts the app at the splash.
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        // The launch mode extra tells the splash to go on to the news list.
        assertEquals(EnumLaunchMode.FromNotification_NewInfomationReceived, open.getSerializableExtra("launchMode"));
    }
}
