/*
 * Checks that the data-share content provider throws SecurityException for a query and an update
 * from callers it does not accept, and that a refused update leaves the stored UUID untouched. The
 * test seeds a UUID in the "DATA_SHARE" preferences and registers packages with chosen signatures
 * in Robolectric's package manager. It then sets each package as the calling package before
 * calling the provider directly.
 */
package com.draratro.playmemories.mobile.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import com.draratro.playmemories.mobile.ImagingEdgeAppsContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The data-share provider answers partner apps only: a listed package name must also carry a listed signature. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PartnerProviderTest {
    private static final Uri URI = Uri.parse("content://com.draratro.playmemories.mobile.provider");

    /**
     * Registers the package with exactly one signature, built from the given bytes, so the
     * provider's check sees only that certificate for the name.
     */
    private static void install(String packageName, byte[] certificate) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[] {new Signature(certificate)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Passes only if the query throws SecurityException; any returned cursor, even null, fails the
     * test and is shown in the message.
     */
    private static void assertRefused(ImagingEdgeAppsContentProvider provider, String[] projection) {
        try {
            Cursor cursor = provider.query(URI, projection, null, null, null);
            fail("answered " + cursor);
        } catch (SecurityException expected) {
        }
    }

    @Test
    public void partnerNameWithAnotherSignatureAndUnlistedAppAreRefused() {
        Context context = RuntimeEnvironment.getApplication();
        // Seeds "uuid-1" so the last assertion can show the refused update did not overwrite it.
        context.getSharedPreferences("DATA_SHARE", 0).edit().putString("UUID", "uuid-1").apply();
        ImagingEdgeAppsContentProvider provider =
                Robolectric.setupContentProvider(ImagingEdgeAppsContentProvider.class, URI.getAuthority());

        // The partner package name signed with another certificate: the name alone must not let
        // the caller in.
        install("jp.co.draratro.imagingedgemobile.transfer", new byte[] {1, 2, 3});
        shadowOf(provider).setCallingPackage("jp.co.draratro.imagingedgemobile.transfer");
        assertRefused(provider, new String[] {"uuid"});

        // An unlisted name carrying the same certificate is refused as well.
        install("com.example.other", new byte[] {1, 2, 3});
        shadowOf(provider).setCallingPackage("com.example.other");
        assertRefused(provider, new String[] {"uuid"});
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("uuid", "uuid-2");
        // The write path is checked too: an update that went through would replace "uuid-1" with
        // "uuid-2".
        try {
            provider.update(URI, values, null, null);
            fail("updated");
        } catch (SecurityException expected) {
        }
        assertEquals("uuid-1", context.getSharedPreferences("DATA_SHARE", 0).getString("UUID", null));
    }
}
