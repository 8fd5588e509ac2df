/*
 * Checks that the GUID content provider throws SecurityException for a query from a package whose
 * name is whitelisted but which is signed with another certificate. The package is registered in
 * Robolectric's package manager and set as the calling package before the provider is queried
 * directly.
 */
package com.draratro.playmemories.mobile.provider;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The GUID provider answers whitelisted callers only: a whitelisted package name signed with another certificate is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PmmProviderTest {
    @Test
    public void whitelistedNameWithAnotherCertificateIsRefused() {
        Uri uri = Uri.parse("content://com.draratro.playmemories.mobile.provider/GUID");
        PmmProvider provider = Robolectric.setupContentProvider(PmmProvider.class, uri.getAuthority());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.pmm.pmmproviderclient";
        // This is the only signature installed for the name, so the whitelisted name on its own
        // must not let the caller through.
        info.signatures = new Signature[] {new Signature(new byte[] {4, 5, 6})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(provider).setCallingPackage(info.packageName);
        try {
            provider.query(uri, null, null, null, null);
            fail("answered");
        } catch (SecurityException expected) {
        }
    }
}
