/*
 * Mirrors one node of a settings tree received as SettingsTreeList and builds a matching tree of
 * child nodes, each of which may map to a target key. Values are not held here. getValue and
 * setValue take the shared AppProperty's monitor, find or create the per-target
 * AppProperty.AppSpecificSetting, and hand the callback to it. update refreshes the title, target
 * and children in place and asks AppProperty to refetch the target's value; destroy marks the
 * whole subtree so later calls to these methods return early.
 */
package com.draratro.playmemories.mobile.webapi.pmca.event.param;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.pmca.property.AppProperty;
import com.draratro.playmemories.mobile.webapi.pmca.property.value.ISettingValue;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsTreeList;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public final class AppSpecificSetting
{
    /**
     * Shared by the whole tree: every child is built with the same instance.
     */
    public final AppProperty mProperty;
    /**
     * Indexed like settingTree.settings; stays null until a tree carrying settings arrives.
     */
    public AppSpecificSetting[] mChildren;
    /**
     * Key into AppProperty's map; stays null for a node whose tree had no apiMapping.
     */
    public String mTarget;
    public String mTitle;
    public boolean mDestroyed;

    public final String getTitle() {
        // Falls back to an empty string, whereas toString returns mTitle unchanged and may give
        // null.
        if (!AdbAssert.isNotNull(mTitle)) {
            return "";
        }
        return mTitle;
    }

    public AppSpecificSetting(final SettingsTreeList settingTree, final AppProperty property) {
        final String title = settingTree.title;
        StringsKt__AppendableKt.trace$1();
        // Must be set before update, which calls mProperty.updateValue and passes mProperty to
        // each child.
        mProperty = property;
        update(settingTree);
    }

    public final void destroy() {
        mDestroyed = true;
        // Recurses so the flag reaches every descendant; a leaf may still have a null mChildren.
        if (mChildren != null) {
            for (final AppSpecificSetting child : mChildren) {
                child.destroy();
            }
        }
    }

    public final void getValue( final AppProperty.IAppPropertyKeyCallback callback)
    {
        if (mDestroyed || !AdbAssert.isNotNullThrow(mTarget)) { return; }
        final AppProperty property = mProperty;
        final String target = mTarget;
        // Same lock as the synchronized methods of AppProperty
        synchronized (property) {
            // Ensures the map entry exists, so the get below never returns null.
            property.newAppSpecificSettingsIfNotContain(target);
            final AppProperty.AppSpecificSetting setting = (AppProperty.AppSpecificSetting) property.mAppSpecificSettings.get(target);
            if (AdbAssert.isTrueThrow(target.equals(setting.mTarget))) {
                StringsKt__AppendableKt.trace$1();
                if (AdbAssert.isNotNullThrow(callback)) {
                    final ISettingValue settingValue = setting.mSettingValue;
                    // No cached value yet, so update starts a fetch, or waits on one already in
                    // flight, and answers the callback later.
                    if (settingValue == null) {
                        setting.update(target, callback);
                    }
                    else {
                        callback.getValueSucceeded(setting.mTarget, settingValue);
                    }
                }
            }
        }
    }

    public final void setValue(final AppProperty.IAppPropertyKeyCallback callback,
        final String valueCopy)
    {
        if (mDestroyed || !AdbAssert.isNotNullThrow(mTarget)) { return; }
        final AppProperty property = mProperty;
        final String target = mTarget;
        synchronized (property) {
            property.newAppSpecificSettingsIfNotContain(target);
            ((AppProperty.AppSpecificSetting) property.mAppSpecificSettings.get(target)).setValue(target, callback, valueCopy);
        }
    }

    @Override
    public final String toString() {
        return mTitle;
    }

    public final void update(final SettingsTreeList settingTree) {
        if (mDestroyed || !AdbAssert.isNotNullThrow(settingTree)) { return; }
        StringsKt__AppendableKt.trace();
        RealmFlowFactory.trimTag("WEBAPI");
        this.mTitle = settingTree.title;

        RealmFlowFactory.trimTag("WEBAPI");
        EnumSettingsType.parse(settingTree.type);

        if (settingTree.apiMapping != null) {
            RealmFlowFactory.trimTag("WEBAPI");
            mTarget = settingTree.apiMapping.target;
            mProperty.updateValue(mTarget);
        }

        if (settingTree.settings != null) {
            // The array is reused only when the child count is unchanged, and then each child is
            // updated in place by index; otherwise every child is built anew from the new tree.
            if (mChildren == null || mChildren.length != settingTree.settings.length) {
                mChildren = new AppSpecificSetting[settingTree.settings.length];
            }
            for (int i = 0; i < settingTree.settings.length; ++i) {
                final SettingsTreeList settingTree2 = settingTree.settings[i];
                final AppSpecificSetting[] mChildren = this.mChildren;
                if (mChildren[i] == null) {
                    mChildren[i] = new AppSpecificSetting(settingTree2, mProperty);
                }
                else {
                    mChildren[i].update(settingTree2);
                }
            }
        }
    }
}
