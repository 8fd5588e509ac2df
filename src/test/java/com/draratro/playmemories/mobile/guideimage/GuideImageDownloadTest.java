/*
 * Configures the GuideImageClient singleton by hand with a context, warehouse, downloader and the
 * JSON URL from the app's string resource, then fetches the model list from the server that
 * WebStandInRule provides. After waiting for the last pairing image file, it reads a model row
 * back from ClientDb. It checks that image 1 of both the Wi-Fi and the pairing pattern gives a
 * drawable, and that Wi-Fi image 2 does not. The four setters come before fetchModelList, which
 * works through them.
 */
package com.draratro.playmemories.mobile.guideimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.database.ClientDb;
import com.draratro.playmemories.mobile.database.realm.CameraGuideImageObject;

import java.io.File;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The model list and guide images from the guide server reach ClientDb and the folders the connection guides draw from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideImageDownloadTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Test
    public void fetchedModelsAndTheirWifiAndPairingImagesAreFound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // As App.onCreate sets the client up.
        GuideImageClient.INSTANCE.setContext(context);
        GuideImageClient.INSTANCE.setGuideImageWarehouse(new GuideImageWarehouse(context));
        GuideImageClient.INSTANCE.setGuideImageDownloader(new GuideImageDownloader(context));
        GuideImageClient.INSTANCE.setJsonUrl(new URL(context.getString(R.string.camera_guide_image_url)));

        GuideImageClient.fetchModelList();

        GuideImageWarehouse warehouse = GuideImageClient.INSTANCE.getGuideImageWarehouse();
        File lastImage = new File(warehouse.getPairingGuideImageDir(), "P1/PairingGuideImg_N1.png");
        // Waits up to 100 × 50 ms, about 5 seconds, for the last file the fetch writes. The loop
        // leaves early once it exists.
        for (int i = 0; i < 100 && !lastImage.exists(); i++) {
            Thread.sleep(50);
        }
        CameraGuideImageObject model = ClientDb.getInstance(context).getCameraGuideImageObject(1);
        assertEquals("CAM-B", model.getModelName());
        // The directory, the model's pattern, the image number and the file-name prefix are
        // combined to find one image file.
        assertNotNull(GuideImageWarehouse.createGuideImageDrawable(warehouse.getWifiGuideImageDir(), model.getWifiGuidePattern(), 1, "WiFiGuideImg_N"));
        assertNotNull(GuideImageWarehouse.createGuideImageDrawable(warehouse.getPairingGuideImageDir(), model.getPairingGuidePattern(), 1, "PairingGuideImg_N"));
        // Only one Wi-Fi image exists for this pattern. Asking for number 2 yields null rather
        // than throwing.
        assertNull(GuideImageWarehouse.createGuideImageDrawable(warehouse.getWifiGuideImageDir(), model.getWifiGuidePattern(), 2, "WiFiGuideImg_N"));
    }
}
