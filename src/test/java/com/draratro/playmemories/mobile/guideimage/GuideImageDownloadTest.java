package com.draratro.playmemories.mobile.guideimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.draratro.playmemories.mobile.R;

import java.net.URL;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.web.WebStandIn;

/** Guide images named by the guide server reach the warehouse folders the connection guides draw from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideImageDownloadTest {
    private WebStandIn web;

    @Before
    public void startServer() throws Exception {
        web = new WebStandIn().start();
    }

    @After
    public void stopServer() {
        web.stop();
    }

    @Test
    public void downloadedWifiAndPairingImagesAreFoundByPatternAndStep() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GuideImageWarehouse warehouse = new GuideImageWarehouse(context);
        URL modelList = new URL(context.getString(R.string.camera_guide_image_url));
        EnumGuideImageDownloadResult[] result = new EnumGuideImageDownloadResult[1];

        new GuideImageDownloader(context).download(modelList,
                Arrays.asList("WiFiGuideImage/P2/WiFiGuideImg_N1.png", "PairingGuideImage/P1/PairingGuideImg_N1.png"),
                new GuideImageDownloadCallback() {
                    @Override public void onDownloadComplete(EnumGuideImageDownloadResult r) { result[0] = r; }
                    @Override public void onDownloadProgress(int done, int all) { }
                });

        assertEquals(EnumGuideImageDownloadResult.Success, result[0]);
        assertNotNull(GuideImageWarehouse.createGuideImageDrawable(warehouse.getWifiGuideImageDir(), 2, 1, "WiFiGuideImg_N"));
        assertNotNull(GuideImageWarehouse.createGuideImageDrawable(warehouse.getPairingGuideImageDir(), 1, 1, "PairingGuideImg_N"));
        assertNull(GuideImageWarehouse.createGuideImageDrawable(warehouse.getWifiGuideImageDir(), 1, 1, "WiFiGuideImg_N"));
    }
}
