/*
 * Creates a WebApiVersion with versions 1 and 2 and starts getVersions with a callback that
 * records failures. It then passes null straight to the internal version handler and idles the
 * main looper, expecting exactly one IllegalArgument failure.
 */
package com.draratro.playmemories.mobile.webapi.version;

import static org.junit.Assert.assertEquals;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The version negotiation answers its waiting callback. */
@RunWith(AppSandboxRunner.class)
public class WebApiVersionTest {
    @Test
    public void aNullVersionListFailsWithIllegalArgument() {
        final List<EnumErrorCode> failures = new ArrayList<>();
        final WebApiVersion version = new WebApiVersion(new int[] {1, 2});
        version.getVersions(new IWebApiVersionCallback() {
            @Override public void getVersionSucceeded(boolean isSupported) {
            }

            @Override public void getVersionFailed(EnumErrorCode errorCode) {
                failures.add(errorCode);
            }
        });
        // Calling the handler directly feeds it the null list without any network exchange.
        version.mGetVersionCallback.handleVersions(null);
        // Runs anything the handler posted to the main thread before the recorded failures are
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(EnumErrorCode.IllegalArgument), failures);
    }
}
