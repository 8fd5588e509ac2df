/*
 * Walks from the home screen's drawer item to a camera's Wi-Fi connection guide.
 * FirstStartHost.openHome runs the whole first start and picks the first listed model. After that,
 * each openNext builds the activity the app last asked to start, so every step depends on the
 * click just before it.
 */
package com.draratro.playmemories.mobile.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.guide.connect.ConnectGuideWifiActivity;
import com.draratro.playmemories.mobile.guide.connect.SelectModelActivity;
import com.draratro.playmemories.mobile.home.HomeActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The home drawer's camera list leads through the model choice (case WIFI_RETRY) to a listed model's Wi-Fi connection guide. */
@RunWith(AppSandboxRunner.class)
public class CameraListConnectOnceTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Test
    public void connectOnceLeadsThroughTheModelChoiceToTheWifiGuide() throws Exception {
        HomeActivity home = FirstStartHost.openHome();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.menu_item_switch_camera, 0);
        // The camera list is kept as a plain Activity because only its connect-once button is
        // used.
        Activity cameras = FirstStartHost.openNext();
        cameras.findViewById(R.id.camera_list_connect_once_button).performClick();
        SelectModelActivity models = (SelectModelActivity) FirstStartHost.openNext();
        // The case tells the model choice why it was opened; from the camera list it must be
        // WIFI_RETRY.
        assertEquals(SelectModelActivity.EnumCase.WIFI_RETRY, models.getCase());
        // pickFirstModel clicks row 0 with the view the adapter builds for it.
        FirstStartHost.pickFirstModel(models);
        Activity guide = FirstStartHost.openNext();
        assertTrue(guide instanceof ConnectGuideWifiActivity);
        // shows is true only when the view exists and is visible, so this also proves the guide's
        // layout is the one shown.
        assertTrue(FirstStartHost.shows(guide, R.id.connect_guide_next_btn));
    }
}
