package com.draratro.playmemories.mobile.info.helpguide;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one connected-camera row of the help screen: icon, model, SSID and its link buttons
 * (help guide, lens, accessory and app compatibility). A row layout without a button gives null.
 */
public final class HelpGuideViewHolder {
    public final ImageView mImgCameraIcon;
    public final TextView mStrModelName;
    public final TextView mStrSsid;
    public final Button mBtnHelpGuide;
    public final Button mBtnLensLink;
    public final Button mBtnAccessoryLink;
    public final Button mBtnPmmLink;

    public HelpGuideViewHolder(ImageView imgCameraIcon, TextView strModelName, TextView strSsid, Button btnHelpGuide, Button btnLensLink, Button btnAccessoryLink, Button btnPmmLink) {
        mImgCameraIcon = imgCameraIcon;
        mStrModelName = strModelName;
        mStrSsid = strSsid;
        mBtnHelpGuide = btnHelpGuide;
        mBtnLensLink = btnLensLink;
        mBtnAccessoryLink = btnAccessoryLink;
        mBtnPmmLink = btnPmmLink;
    }
}
