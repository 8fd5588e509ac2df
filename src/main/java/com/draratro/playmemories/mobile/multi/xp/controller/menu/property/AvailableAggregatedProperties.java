/*
 * Assembles, once at construction, the ordered list of menu entries usable for one camera group,
 * split into sections that each open with a headline entry. The constructor runs the BLE, camera,
 * phone and group passes in that order, which fixes the section order in mAvailablePropertyList.
 * Each pass asks the shared factory for its candidate keys, keeps only properties that can be set,
 * can be read and are available, and places the section headline before the first kept entry. get
 * then finds entries by key in that list.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.nullobject.NullAggregatedProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.EnumPropertyTitle;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.text.StringsKt__AppendableKt;

public class AvailableAggregatedProperties {
    /**
     * Menu order: a headline, then its kept entries, then the next headline. It is filled only by
     * the constructor's four passes.
     */
    public final ArrayList<AbstractAggregatedProperty> mAvailablePropertyList = new ArrayList<>();
    public final Activity mActivity;
    public final EnumCameraGroup mGroup;
    public final AggregatedPropertyFactory mFactory;
    /**
     * Tracks the headlines and keys already added; the passes check it so each section headline
     * appears once.
     */
    public final HashSet<IPropertyKey> mPropertys = new HashSet<>();
    public final TabLayoutActionMode mTabActionMode;

    public AvailableAggregatedProperties(final Activity activity, final AggregatedPropertyFactory factory, final EnumCameraGroup group, final TabLayoutActionMode tabActionMode) {
        StringsKt__AppendableKt.trace();
        this.mActivity = activity;
        this.mFactory = factory;
        this.mGroup = group;
        this.mTabActionMode = tabActionMode;
        // Call order sets the section order: BLE, camera, phone, then group, even though the
        // methods are declared in a different order.
        addAvailableBleProperties();
        addAvailableCameraProperties();
        addAvailablePhoneProperties();
        addAvailableGroupProperties();
        StringsKt__AppendableKt.trace$1();
    }

    public void addAvailableBleProperties() {
        StringsKt__AppendableKt.trace();
        // Only the first BLE entry is considered, so at most one BLE property plus its headline
        // can be added.
        final IPropertyKey propertyKey = SupportedAggregatedProperties.BLE[0];
        final AbstractAggregatedProperty property = this.mFactory.getProperty(propertyKey);
        // All three checks must pass. Because of short-circuiting, canGetValue and isAvailable are
        // not called once an earlier check returns false.
        if (property.canSetValue() && property.canGetValue() && property.isAvailable()) {
            // The cast requires the factory to map BleSettingsTitle to a
            // HeadlineAggregatedProperty. If the title's ordinal fell to the factory's default
            // branch, the returned NullAggregatedProperty would raise a ClassCastException here.
            final HeadlineAggregatedProperty headlineProperty = (HeadlineAggregatedProperty)this.mFactory.getProperty(EnumPropertyTitle.BleSettingsTitle);
            // The headline goes in just before the first kept entry of the section; a section with
            // no kept entries gets no headline.
            if (!this.mPropertys.contains(headlineProperty)) {
                this.mAvailablePropertyList.add(headlineProperty);
                this.mPropertys.add(headlineProperty);
            }
            this.mAvailablePropertyList.add(property);
            this.mPropertys.add(propertyKey);
        }
    }

    public void addAvailableCameraProperties() {
        StringsKt__AppendableKt.trace();
        // Reads the first 12 entries of CAMERA; a shorter array would raise
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 12; i++) {
            final IPropertyKey propertyKey = SupportedAggregatedProperties.CAMERA[i];
            final AbstractAggregatedProperty property = this.mFactory.getProperty(propertyKey);
            if (property.canSetValue() && property.canGetValue() && property.isAvailable()) {
                final HeadlineAggregatedProperty headlineProperty = (HeadlineAggregatedProperty)this.mFactory.getProperty(EnumPropertyTitle.CamerasSettingsTitle);
                if (!this.mPropertys.contains(headlineProperty)) {
                    this.mAvailablePropertyList.add(headlineProperty);
                    this.mPropertys.add(headlineProperty);
                }
                this.mAvailablePropertyList.add(property);
                this.mPropertys.add(propertyKey);
            }
        }
    }

    public void addAvailableGroupProperties() {
        StringsKt__AppendableKt.trace();
        // Reads the first 2 GROUP entries, with the same filter and headline rule as the camera
        // pass.
        for (int i = 0; i < 2; i++) {
            final IPropertyKey propertyKey = SupportedAggregatedProperties.GROUP[i];
            final AbstractAggregatedProperty property = this.mFactory.getProperty(propertyKey);
            if (property.canSetValue() && property.canGetValue() && property.isAvailable()) {
                final HeadlineAggregatedProperty headlineProperty = (HeadlineAggregatedProperty)this.mFactory.getProperty(EnumPropertyTitle.GroupSettingsTitle);
                if (!this.mPropertys.contains(headlineProperty)) {
                    this.mAvailablePropertyList.add(headlineProperty);
                    this.mPropertys.add(headlineProperty);
                }
                this.mAvailablePropertyList.add(property);
                this.mPropertys.add(propertyKey);
            }
        }
    }

    public void addAvailablePhoneProperties() {
        StringsKt__AppendableKt.trace();
        // Reads the first 5 PHONE entries. Here the set is updated before the list, which does not
        // change the result.
        for (int i = 0; i < 5; i++) {
            final IPropertyKey propertyKey = SupportedAggregatedProperties.PHONE[i];
            final AbstractAggregatedProperty property = this.mFactory.getProperty(propertyKey);
            if (property.canSetValue() && property.canGetValue() && property.isAvailable()) {
                final HeadlineAggregatedProperty headlineProperty = (HeadlineAggregatedProperty)this.mFactory.getProperty(EnumPropertyTitle.PhoneSettingsTitle);
                if (!this.mPropertys.contains(headlineProperty)) {
                    this.mPropertys.add(headlineProperty);
                    this.mAvailablePropertyList.add(headlineProperty);
                }
                this.mAvailablePropertyList.add(property);
                this.mPropertys.add(propertyKey);
            }
        }
    }

    @Nullable
    public final AbstractAggregatedProperty get(final IPropertyKey key) {
        // Linear scan comparing mKey by reference, which matches enum keys because each constant
        // is a single instance. The first match in menu order wins.
        for (AbstractAggregatedProperty availableProperty : this.mAvailablePropertyList) {
            if (availableProperty.mKey == key) {
                return availableProperty;
            }
        }
        // An unmatched key gets a freshly built NullAggregatedProperty on every call rather than
        // null or a cached object.
        return new NullAggregatedProperty(this.mActivity, this.mGroup, this.mTabActionMode);
    }

    @Override
    public final String toString() {
        // Prints the list in menu order, for example "[a, b]", using each entry's own toString.
        return this.mAvailablePropertyList.toString();
    }
}
