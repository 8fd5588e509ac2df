/*
 * SettingDetailDialog subclass that only passes its context and property key to the superclass
 * constructor.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.Context;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public class OkCancelDialog extends SettingDetailDialog {
    public OkCancelDialog(Context context, IPropertyKey iPropertyKey) {
        super(context, iPropertyKey);
    }
}
