/*
 * Shows a section heading row: the bound property's title, redrawn whenever the property or the
 * camera's device properties change.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.viewholder;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class HeadlineViewHolder extends AbstractViewHolder {
    public final TextView mTitle;

    public HeadlineViewHolder(View view, AbstractProperty property, BaseAdapter adapter, PtpIpClient ptpIpClient) {
        super(property, adapter, ptpIpClient);
        StringsKt__AppendableKt.trace$1();
        // Assigned only after the superclass constructor has run update, so update must not read
        // mTitle; the first title comes from the updateView that update schedules.
        this.mTitle = (TextView) view.findViewById(R.id.settings_menu_text);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.viewholder.AbstractViewHolder
    @CallSuper
    @UiThread
    public final void updateView() {
        StringsKt__AppendableKt.trace$1();
        // Unlike body rows, the title here takes no device-property data and no value is fetched.
        String title = this.mProperty.getTitle();
        this.mTitle.setText(title);
    }

    @Override // com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater.IDevicePropertyUpdaterListener
    public final synchronized void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        StringsKt__AppendableKt.trace();
        // Device-property changes are redrawn on the UI thread since updateView writes to a
        // TextView.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                HeadlineViewHolder.this.updateView();
            }
        });
    }
}
