/*
 * Builds, once in the constructor, the ordered list of menu properties shown for one group's tab.
 * It keeps only properties whose value can be set and read and that report themselves available.
 * Properties come from a shared AggregatedPropertyFactory, so the same instances are reused by any
 * list built from that factory. The four sections, BLE, camera, phone and group, appear in that
 * order, and each is preceded by its headline entry only if at least one of its properties passes.
 * get searches this list by key and falls back to a new NullAggregatedProperty.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.nullobject.NullAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumPropertyTitle;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.text.StringsKt__AppendableKt;

/**
 * 全てのプロパティの取得と設定が可能か判定し、設定可能なプロパティだけが
 * プロパティリスト上に表示されるようにするためのメンバとメソッドを提供します。
 * 判定対象となるプロパティはSupportedAggregatedProperties#*に定義されているものだけです。
 */
public class AvailableAggregatedProperties
{
    public final Activity mActivity;
    public final AggregatedPropertyFactory mFactory;
    public final EnumCameraGroup mGroup;
    public final TabLayoutActionMode mTabActionMode;

    /** プロパティリスト上に表示されるプロパティ */
    public final ArrayList<AbstractAggregatedProperty> mAvailablePropertyList = new ArrayList<AbstractAggregatedProperty>();
    /**
     * Section titles and keys already placed in the list; the contains check on it is what inserts
     * each section header at most once.
     */
    public final HashSet<IPropertyKey> mPropertys = new HashSet<IPropertyKey>();

    /**
     * @param activity アクティビティ
     * @param factory ObjectPoolとして機能するファクトリ
     * @param group プロパティリストを表示するタブに対応するグループ
     * @param tabLayoutActionMode タブに設定されている現在のモード
     */
    public AvailableAggregatedProperties(final Activity activity, final AggregatedPropertyFactory factory, final EnumCameraGroup group, final TabLayoutActionMode tabLayoutActionMode) {
        StringsKt__AppendableKt.trace();

        mActivity = activity;
        mFactory = factory;
        mGroup = group;
        mTabActionMode = tabLayoutActionMode;

        // This call order fixes the section order in the displayed list. Calling an adder again
        // later would append its passing properties a second time, though not their header.
        addAvailableBleProperties();
        addAvailableCameraProperties();
        addAvailablePhoneProperties();
        addAvailableGroupProperties();

        StringsKt__AppendableKt.trace$1();
    }

    /** Ble設定プロパティのうち先頭のものだけを判定し、表示対象に追加します。 */
    public void addAvailableBleProperties() {
        StringsKt__AppendableKt.trace();

        // Only the first BLE entry is examined; any further BLE entries are never shown.
        final IPropertyKey key = SupportedAggregatedProperties.BLE[0];
        final AbstractAggregatedProperty property = mFactory.getProperty(key);
        // The three checks run left to right and stop at the first false, so isAvailable is only
        // consulted for properties that can be both set and read.
        if (property.canSetValue() && property.canGetValue() && property.isAvailable())
        {
            // The cast holds because the factory builds a HeadlineAggregatedProperty for this
            // title key.
            final HeadlineAggregatedProperty title = (HeadlineAggregatedProperty) mFactory.getProperty(EnumPropertyTitle.BleSettingsTitle);
            if (!mPropertys.contains(title))
            {
                mAvailablePropertyList.add(title);
                mPropertys.add(title);
            }
            mAvailablePropertyList.add(property);
            mPropertys.add(key);
        }
    }

    /** カメラ設定プロパティ群を判定し、表示対象に追加します。 */
    public void addAvailableCameraProperties() {
        StringsKt__AppendableKt.trace();

        // The bound of 13 is fixed: CAMERA entries past it are never checked, and a shorter array
        // would throw ArrayIndexOutOfBoundsException. Example: if only entries 0 and 5 pass, the
        // section becomes the camera title, then entry 0, then entry 5.
        for (int index = 0; index < 13; index++)
        {
            final IPropertyKey key = SupportedAggregatedProperties.CAMERA[index];
            final AbstractAggregatedProperty property = mFactory.getProperty(key);
            if (property.canSetValue() && property.canGetValue() && property.isAvailable())
            {
                final HeadlineAggregatedProperty title = (HeadlineAggregatedProperty) mFactory.getProperty(EnumPropertyTitle.CamerasSettingsTitle);
                if (!mPropertys.contains(title))
                {
                    mAvailablePropertyList.add(title);
                    mPropertys.add(title);
                }
                mAvailablePropertyList.add(property);
                mPropertys.add(key);
            }
        }
    }

    /** グループ設定プロパティ群を判定し、表示対象に追加します。 */
    public void addAvailableGroupProperties() {
        StringsKt__AppendableKt.trace();

        // Fixed bound of 2 over GROUP, with the same header-once and indexing rules as the camera
        // loop.
        for (int index = 0; index < 2; index++)
        {
            final IPropertyKey key = SupportedAggregatedProperties.GROUP[index];
            final AbstractAggregatedProperty property = mFactory.getProperty(key);
            if (property.canSetValue() && property.canGetValue() && property.isAvailable())
            {
                final HeadlineAggregatedProperty title = (HeadlineAggregatedProperty) mFactory.getProperty(EnumPropertyTitle.GroupSettingsTitle);
                if (!mPropertys.contains(title))
                {
                    mAvailablePropertyList.add(title);
                    mPropertys.add(title);
                }
                mAvailablePropertyList.add(property);
                mPropertys.add(key);
            }
        }
    }


    /** スマートフォン設定プロパティ群を判定し、表示対象に追加します。 */
    public void addAvailablePhoneProperties() {
        StringsKt__AppendableKt.trace();

        // Fixed bound of 4 over PHONE. Recording the title before adding it to the list has the
        // same effect as in the other sections.
        for (int index = 0; index < 4; index++)
        {
            final IPropertyKey key = SupportedAggregatedProperties.PHONE[index];
            final AbstractAggregatedProperty property = mFactory.getProperty(key);
            if (property.canSetValue() && property.canGetValue() && property.isAvailable())
            {
                final HeadlineAggregatedProperty title = (HeadlineAggregatedProperty) mFactory.getProperty(EnumPropertyTitle.PhoneSettingsTitle);
                if (!mPropertys.contains(title))
                {
                    mPropertys.add(title);
                    mAvailablePropertyList.add(title);
                }
                mAvailablePropertyList.add(property);
                mPropertys.add(key);
            }
        }
    }

    /**
     * @param key 設定／取得対象となるIPropertyKey
     * @return AvailablePropertyListの中から渡されたIPropertyKeyのAggregatedPropertyをそのまま返します。
     */
    public final @Nullable AbstractAggregatedProperty get(final IPropertyKey key) {
        AbstractAggregatedProperty aggregatedProperty = null;

        for (int index = 0, size = mAvailablePropertyList.size(); index < size; index++)
        {
            // The comparison is by reference, so a key that is equal but a different object would
            // not match. Section headers are in the list too and take part in the search.
            if (mAvailablePropertyList.get(index).mKey == key)
            {
                aggregatedProperty = mAvailablePropertyList.get(index);
                break;
            }
        }
        if (aggregatedProperty == null)
        {
            // A miss builds a fresh NullAggregatedProperty each time without caching it, so
            // callers get a non-null object, but never the same one twice.
            return new NullAggregatedProperty(mActivity, mGroup, mTabActionMode);
        }

        return aggregatedProperty;
    }

    @Override
    public final String toString()
    {
        // Lists the entries in display order, headers included, using each entry's own toString.
        return mAvailablePropertyList.toString();
    }
}
