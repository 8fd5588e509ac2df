/*
 * Builds, in the constructor only, the ordered list of entries shown in the settings menu: the
 * first BLE key, then the first 33 CAMERA keys, then the first 7 PHONE keys. Each key is turned
 * into an entry by the factory and kept only if that entry reports itself available. A section
 * title from EnumPropertyTitle is put in front of the first available entry of its section, so a
 * section with nothing available gets no title. mPropertys records the listed keys and titles for
 * membership checks, and get finds an entry by its key.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.nullobject.NullProperty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public final class AvailableProperties {
    /**
     * Entries in display order, titles included.
     */
    public final ArrayList<AbstractProperty> mAvailablePropertyList = new ArrayList<>();
    public final Activity mActivity;
    /**
     * Keys of the listed entries plus the title entries; AvailablePropertyObserver checks it to
     * tell whether a key is shown now.
     */
    public final HashSet<IPropertyKey> mPropertys = new HashSet<>();

    public AvailableProperties(Activity activity, PropertyFactory factory) {
        StringsKt__AppendableKt.trace();
        this.mActivity = activity;
        StringsKt__AppendableKt.trace();
        IPropertyKey key = SupportedProperties.BLE[0];
        AbstractProperty property = factory.getProperty(key);
        if (property.isAvailable()) {
            AbstractProperty title = factory.getProperty(EnumPropertyTitle.BleSettingsTitle);
            // The contains check keeps a title from being added again for later entries of the
            // same section.
            if (!this.mPropertys.contains(title)) {
                this.mPropertys.add(title);
                this.mAvailablePropertyList.add(title);
            }
            this.mAvailablePropertyList.add(property);
            this.mPropertys.add(key);
        }
        StringsKt__AppendableKt.trace();
        for (int i = 0; i < 33; i++) {
            IPropertyKey key2 = SupportedProperties.CAMERA[i];
            AbstractProperty property2 = factory.getProperty(key2);
            if (property2.isAvailable()) {
                AbstractProperty title2 = factory.getProperty(EnumPropertyTitle.CameraSettingsTitle);
                // Example: if CAMERA[0] is unavailable and CAMERA[1] is available, the list gets
                // the camera title and then CAMERA[1].
                if (!this.mPropertys.contains(title2)) {
                    this.mPropertys.add(title2);
                    this.mAvailablePropertyList.add(title2);
                }
                this.mAvailablePropertyList.add(property2);
                this.mPropertys.add(key2);
            }
        }
        StringsKt__AppendableKt.trace();
        for (int i = 0; i < 7; i++) {
            IPropertyKey key3 = SupportedProperties.PHONE[i];
            AbstractProperty property3 = factory.getProperty(key3);
            if (property3.isAvailable()) {
                StringsKt__AppendableKt.trace$1();
                AbstractProperty title3 = factory.getProperty(EnumPropertyTitle.PhoneSettingsTitle);
                if (!this.mPropertys.contains(title3)) {
                    this.mPropertys.add(title3);
                    this.mAvailablePropertyList.add(title3);
                }
                this.mAvailablePropertyList.add(property3);
                this.mPropertys.add(key3);
            }
        }
        StringsKt__AppendableKt.trace$1();
    }

    @Nullable
    public final AbstractProperty get(IPropertyKey key) {
        Iterator<AbstractProperty> it = this.mAvailablePropertyList.iterator();
        while (it.hasNext()) {
            AbstractProperty property = it.next();
            // Keys are matched by identity, not by equals.
            if (property.mKey == key) {
                return property;
            }
        }
        // When nothing matches, a fresh NullProperty is returned, so callers can call methods such
        // as dismiss on the result without a null check.
        return new NullProperty(this.mActivity);
    }

    @Override
    public final String toString() {
        return this.mAvailablePropertyList.toString();
    }
}
