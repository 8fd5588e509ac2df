package com.draratro.playmemories.mobile.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.WebStandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** First start: without consent the agreement's Next stays off, and the agreement comes back on the next start. */
@RunWith(AppSandboxRunner.class)
public class AgreementConsentTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Test
    public void withoutConsentNextStaysOffAndTheAgreementComesBack() {
        SplashActivity splash = FirstStartHost.startSplash();
        assertFalse(splash.findViewById(R.id.agreement_screen_next_button).isEnabled());
        // Two clicks toggle the box on and then off again, so it ends unticked; Next must follow
        // the box's state, not the fact that it was touched.
        splash.findViewById(R.id.agreement_screen_check_box).performClick();
        splash.findViewById(R.id.agreement_screen_check_box).performClick();
        assertFalse(splash.findViewById(R.id.agreement_screen_next_button).isEnabled());
        // The first splash is finished before the second start, as when the user leaves the app.
        splash.finish();

        SplashActivity again = FirstStartHost.startSplash();
        // The region spinner belongs to the agreement screen, so seeing it shown means the
        // agreement is asked for again.
        assertTrue(FirstStartHost.shows(again, R.id.agreement_screen_spinner));
        // Null means the second splash asked the system to start no other screen.
        assertEquals(null, FirstStartHost.nextStartedActivity());
    }
}
