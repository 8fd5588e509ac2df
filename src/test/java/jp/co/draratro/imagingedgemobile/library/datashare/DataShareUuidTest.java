/*
 * Sets up an ImagingEdgeAppsLibrary's fields by hand, then asks for its UUID twice and expects the
 * same non-null value both times. The test also expects that value to be stored in the DATA_SHARE
 * preferences under UUID. With no region ever stored, the user-selected region is expected to be
 * null.
 */
package jp.co.draratro.imagingedgemobile.library.datashare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import jp.co.draratro.imagingedgemobile.library.datashare.accessor.UserSelectedRegionAccessor;
import jp.co.draratro.imagingedgemobile.library.datashare.accessor.UuidAccessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The UUID the data-share provider serves is made once, on first request, and kept under its column. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataShareUuidTest {
    @Test
    public void uuidIsMadeOnceAndServedFromTheProvidersStore() {
        Context context = RuntimeEnvironment.getApplication();
        // As App.onCreate sets the library up.
        ImagingEdgeAppsLibrary library = new ImagingEdgeAppsLibrary();
        // The fields are set directly, so both accessors share the test application's context and
        // its preferences.
        library.mAppContext = context;
        library.mAppInfo = EnumImagingEdgeApps.ImagingEdgeMobile;
        library.mUuidAccessor = new UuidAccessor(context);
        library.mUserSelectedRegionAccessor = new UserSelectedRegionAccessor(context);

        String uuid = library.getUuid();
        assertNotNull(uuid);
        assertEquals(uuid, library.getUuid());
        // Mode 0 is MODE_PRIVATE, the same preferences file the accessor writes.
        assertEquals(uuid, context.getSharedPreferences("DATA_SHARE", 0).getString("UUID", null));
        assertEquals(null, library.getUserSelectedRegion());
    }
}
