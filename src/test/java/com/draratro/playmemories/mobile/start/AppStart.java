package com.draratro.playmemories.mobile.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubs.web.WebStandIn;

/**
 * The start command (mvn -q test-compile exec:java): runs the app under Robolectric as Android
 * would, App from the manifest and then the launcher activity, or the activity class given as the
 * first argument, with the web stand-in running, and leaves target/start/screen.png and
 * target/start/texts.txt.
 */
public final class AppStart {
    private AppStart() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            System.setProperty(StartRun.ACTIVITY_PROPERTY, args[0]);
        }
        // The web servers the first start talks to (privacy policy, guide images, news).
        WebStandIn web = new WebStandIn().start();
        Result result = new JUnitCore().run(StartRun.class);
        web.stop();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's main thread is not a daemon and would keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
