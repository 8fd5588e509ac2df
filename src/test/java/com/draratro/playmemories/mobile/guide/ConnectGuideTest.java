package com.draratro.playmemories.mobile.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.btconnection.BleTestHost;
import com.draratro.playmemories.mobile.connect.pairing.PairingActivity;
import com.draratro.playmemories.mobile.guide.connect.ConnectGuideBtActivity;
import com.draratro.playmemories.mobile.guide.connect.ConnectGuideWifiActivity;
import com.draratro.playmemories.mobile.guide.connect.SelectModelActivity;
import com.draratro.playmemories.mobile.guideimage.GuideImageClient;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.web.WebStandIn;

/** The models from the guide server are listed; from the pairing screen a picked model's Bluetooth and Wi-Fi guides show its images. */
@RunWith(AppSandboxRunner.class)
public class ConnectGuideTest {
    @Test
    public void pickedModelShowsItsBluetoothAndWifiGuidesWithImages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebStandIn web = new WebStandIn().start();
        try {
            // What the guide-image work the app schedules at its start runs.
            GuideImageClient.fetchModelList();
            File lastImage = new File(GuideImageClient.guideImageWarehouse.getPairingGuideImageDir(), "P1/PairingGuideImg_N1.png");
            // Polls up to 100 times at 50 ms, about 5 seconds, and stops early once the last
            // pairing image exists. The download goes on after fetchModelList returns. Nothing is
            // asserted here, so a timeout only shows later as a null drawable.
            for (int i = 0; i < 100 && !lastImage.exists(); i++) {
                Thread.sleep(50);
            }
        } finally {
            web.stop();
        }

        // With this transition case, the select button is expected to start PairingActivity, as
        // checked through next below.
        Intent add = new Intent(app, SelectModelActivity.class).putExtra("com.draratro.playmemories.mobile.intent.extra.TRANSITION_CASE", SelectModelActivity.EnumCase.HOME_TO_PAIRING);
        SelectModelActivity select = Robolectric.buildActivity(SelectModelActivity.class, add).setup().get();
        assertTrue(((TextView) select.findViewById(R.id.model_list)).getText().toString().contains("CAM-B"));
        select.findViewById(R.id.model_select_button_new_ui).performClick();

        // Started before next builds PairingActivity, so it is in place when that activity is
        // created.
        BleTestHost.start();
        PairingActivity pairing = (PairingActivity) next(select, PairingActivity.class);
        pairing.findViewById(R.id.pairing_navigation_button).performClick();
        // Null skips the class check for the model-list screen. pickFirstModel then checks that
        // the guide opens.
        Activity btGuide = pickFirstModel(next(pairing, null), ConnectGuideBtActivity.class);
        assertNotNull(((ImageView) btGuide.findViewById(R.id.connect_guide_bt_desc_intro_image)).getDrawable());

        // The same pairing activity is clicked again. getNextStartedActivity already took the
        // Bluetooth intent off the queue, so next reads the Wi-Fi one.
        pairing.findViewById(R.id.wifi_navigation_button).performClick();
        Activity wifiGuide = pickFirstModel(next(pairing, null), ConnectGuideWifiActivity.class);
        assertNotNull(((ImageView) wifiGuide.findViewById(R.id.connect_guide_wifi_desc_step1_image)).getDrawable());

        // The Wi-Fi guide is paged to its last page, where its button finishes the guide.
        Button next = wifiGuide.findViewById(R.id.connect_guide_next_btn);
        // Three clicks move from the first page to the fourth. Each idle runs the paging work
        // posted to the main looper before the next click.
        for (int page = 0; page < 3; page++) {
            next.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, next.getVisibility());
        assertTrue(next.isEnabled());
        next.performClick();
        assertTrue(wifiGuide.isFinishing());
        // The finished guide reports RESULT_OK to the activity that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(wifiGuide).getResultCode());
    }

    private static Activity pickFirstModel(Activity list, Class<? extends Activity> guide) {
        ListView models = list.findViewById(R.id.model_list);
        // performItemClick needs a row view, so the adapter inflates a fresh one for position 0.
        // The row id is also passed as 0.
        models.performItemClick(models.getAdapter().getView(0, null, models), 0, 0);
        return next(list, guide);
    }

    /** Opens the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        // Idling first lets the click's posted work start the activity before the queue is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (expected != null) {
            // Compared by fully qualified class name, as the intent's component holds it.
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        try {
            // The class is loaded from the intent's name, so an unchecked target is still built.
            // The cast to Class<Activity> is unchecked, hence the suppression.
            Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            // A missing class becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }
}
