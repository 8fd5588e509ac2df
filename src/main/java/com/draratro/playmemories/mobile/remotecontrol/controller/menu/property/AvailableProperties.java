/*
 * Builds the ordered list of properties the menu shows, checking four groups of keys in turn: the
 * first BLE key, the first 2 PMCA keys, the first 42 CAMERA keys and the first 6 PHONE keys. Each
 * key whose property is available goes into the list after its group's title property, which is
 * added just before the group's first available entry; a group with no available entry gets no
 * title. mPropertys records every listed key and title, and AvailablePropertyObserver checks it
 * when availability changes. Availability is read only once, here, so later changes need a new
 * instance.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property;

import android.app.Activity;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.text.StringsKt__AppendableKt;

public final class AvailableProperties {
    public final ArrayList<AbstractProperty> mAvailablePropertyList;
    public final Activity mActivity;
    /**
     * Holds both raw keys and title property objects, which works because AbstractProperty is
     * itself an IPropertyKey.
     */
    public final HashSet<IPropertyKey> mPropertys = new HashSet<>();

    public AvailableProperties(Activity activity, PropertyFactory propertyFactory) {
        StringsKt__AppendableKt.trace();
        this.mAvailablePropertyList = new ArrayList<>();
        this.mActivity = activity;
        // Used only by the PHONE loop below.
        int i = 0;
        StringsKt__AppendableKt.trace();
        IPropertyKey iPropertyKey = SupportedProperties.BLE[0];
        AbstractProperty property = propertyFactory.getProperty(iPropertyKey);
        if (property.isAvailable()) {
            AbstractProperty property2 = propertyFactory.getProperty(EnumPropertyTitle.BleSettingsTitle);
            // The contains check keeps the title from repeating within a group, provided the
            // factory returns the same title object each time.
            if (!this.mPropertys.contains(property2)) {
                this.mPropertys.add(property2);
                this.mAvailablePropertyList.add(property2);
            }
            this.mAvailablePropertyList.add(property);
            this.mPropertys.add(iPropertyKey);
        }
        StringsKt__AppendableKt.trace();
        for (int pmcaIndex = 0; pmcaIndex < 2; pmcaIndex++) {
            IPropertyKey iPropertyKey2 = SupportedProperties.PMCA[pmcaIndex];
            AbstractProperty property3 = propertyFactory.getProperty(iPropertyKey2);
            if (property3.isAvailable()) {
                AbstractProperty property4 = propertyFactory.getProperty(EnumPropertyTitle.PmcaSettingsTitle);
                if (!this.mPropertys.contains(property4)) {
                    this.mPropertys.add(property4);
                    this.mAvailablePropertyList.add(property4);
                }
                this.mAvailablePropertyList.add(property3);
                this.mPropertys.add(iPropertyKey2);
            }
        }
        StringsKt__AppendableKt.trace();
        for (int cameraIndex = 0; cameraIndex < 42; cameraIndex++) {
            IPropertyKey iPropertyKey3 = SupportedProperties.CAMERA[cameraIndex];
            AbstractProperty property5 = propertyFactory.getProperty(iPropertyKey3);
            if (property5.isAvailable()) {
                AbstractProperty property6 = propertyFactory.getProperty(EnumPropertyTitle.CameraSettingsTitle);
                if (!this.mPropertys.contains(property6)) {
                    this.mPropertys.add(property6);
                    this.mAvailablePropertyList.add(property6);
                }
                this.mAvailablePropertyList.add(property5);
                this.mPropertys.add(iPropertyKey3);
            }
        }
        StringsKt__AppendableKt.trace();
        while (i < 6) {
            IPropertyKey iPropertyKey4 = SupportedProperties.PHONE[i];
            AbstractProperty property7 = propertyFactory.getProperty(iPropertyKey4);
            if (property7.isAvailable()) {
                StringsKt__AppendableKt.trace$1();
                AbstractProperty property8 = propertyFactory.getProperty(EnumPropertyTitle.PhoneSettingsTitle);
                if (!this.mPropertys.contains(property8)) {
                    this.mPropertys.add(property8);
                    this.mAvailablePropertyList.add(property8);
                }
                this.mAvailablePropertyList.add(property7);
                this.mPropertys.add(iPropertyKey4);
            }
            i++;
        }
        StringsKt__AppendableKt.trace$1();
    }

    public final String toString() {
        return this.mAvailablePropertyList.toString();
    }
}
