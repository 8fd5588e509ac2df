package com.google.android.gms.internal.clearcut;

import com.draratro.playmemories.mobile.common.soap.ISoapUtilCallback;
import com.draratro.playmemories.mobile.common.soap.SoapUtil;

/**
 * The app's SoapUtil under a name an optimizer gave it.
 */
public final class zzbj {
    private zzbj() {
    }

    public static void actSoap(String host, String soapAction, String soapBody, ISoapUtilCallback callback) {
        SoapUtil.actSoap(host, soapAction, soapBody, callback);
    }
}
