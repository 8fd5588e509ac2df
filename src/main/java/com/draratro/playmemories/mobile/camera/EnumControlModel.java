/*
 * Lists the ways the app can control a camera and gathers the PTP-IP models into two sets, which
 * isPtpIpCamera checks together.
 */
package com.draratro.playmemories.mobile.camera;

import java.util.EnumSet;

public enum EnumControlModel
{
    Unknown, 
    RemoteShooting, 
    DlnaPullContentTransfer, 
    DlnaPushContentTransfer, 
    Pairing, 
    ContentsSync, 
    PtpIpRemoteShooting, 
    ContentsTransfer, 
    SelectFunction;

    public static final EnumSet<EnumControlModel> PTP_IP_CAMERA;
    public static final EnumSet<EnumControlModel> PTP_IP_FUNCTION;

    /**
     * True only for PtpIpRemoteShooting and SelectFunction; adding a model to either set makes it
     * count as PTP-IP here.
     */
    public static boolean isPtpIpCamera(final EnumControlModel enumControlModel) {
        return EnumControlModel.PTP_IP_CAMERA.contains(enumControlModel) || EnumControlModel.PTP_IP_FUNCTION.contains(enumControlModel);
    }

    static {
        PTP_IP_CAMERA = EnumSet.of(EnumControlModel.PtpIpRemoteShooting);
        PTP_IP_FUNCTION = EnumSet.of(EnumControlModel.SelectFunction);
    }
}
