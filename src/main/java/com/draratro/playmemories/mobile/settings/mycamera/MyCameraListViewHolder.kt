/*
 * Caches one camera row's icon, two labels and four link buttons; a button is null when the
 * inflated layout lacks it.
 */
package com.draratro.playmemories.mobile.settings.mycamera

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

class MyCameraListViewHolder(val mImgCameraIcon: ImageView, val mStrModelName: TextView, val mStrSsid: TextView, val mBtnHelpGuide: Button?, val mBtnLensLink: Button?, val mBtnAccessoryLink: Button?, val mBtnPmmLink: Button?)
