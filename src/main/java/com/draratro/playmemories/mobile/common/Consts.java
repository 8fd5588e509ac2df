package com.draratro.playmemories.mobile.common;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Size;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;

public final class Consts
{
    /**
     * Evaluated when the class first loads, so App.mInstance must already be set before any field
     * here is read.
     */
    public static final String TRANSFER_DIR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TransferBeta/";

    public static final Uri FILES_EXTERNAL_CONTENT_URI = MediaStore.Files.getContentUri("external");

    public static final String WEB_API_URL = App.mInstance.getString(R.string.web_api_url);
    public static final String USER_AGENT = App.mInstance.getString(R.string.app_name) + "/" + "7.8.2" + " ( Android " + Build.VERSION.RELEASE + " )";
    /**
     * WEB_API_URL must stay declared above the fields that build on it, since static fields
     * initialize in textual order.
     */
    public static final String SIGN_IN_SUCCESS_REDIRECT_URL = WEB_API_URL + "/external/login_success.html";
    /**
     * The suffix is appended with no separator.
     */
    public static final String ACCOUNT_UNREGISTER_URL = App.mInstance.getString(R.string.web_my_page_url) + "close";
    public static final String PP_SUCCESS_REDIRECT_URL = WEB_API_URL + "/clients/pp/pp_after_step.html";
    /** The privacy policy's version and page per language (JSON), beside its pages. */
    public static final String PP_CONFIG_FILE_URL = WEB_API_URL + "/clients/pp/pp_config.json";

    static
    {
        new Size(512, 384);
    }

    /**
     * The camera categories a device description names, in the order ListViewActivity tests them; it shows
     * the AVCHD notice for ordinals 0 and 3 (CAM, ILCA).
     */
    public static enum CameraCategory
    {
        CAM,
        PXC,
        DSC,
        ILCA,
        ILCE,
        LSC,
        RX0,
        OTHER;
    }

    public static enum CameraType
    {
        BLOGGIE,
        CYBER,
        LSC,
        CAM,
        PXC,
        E_MNT,
        A_MNT,
        NOT_SUPPORTED_YET,
        UNSUPPORTED,
        OTHER,
        RX0,
        PC_REMOTE;
    }
}
