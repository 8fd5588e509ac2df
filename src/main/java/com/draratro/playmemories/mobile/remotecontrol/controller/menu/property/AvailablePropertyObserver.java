/*
 * Keeps the menu's property list in step with the camera. It registers as a state listener on the
 * same keys AvailableProperties checks, and on each change posts work to the UI thread that
 * compares the key's current availability with whether the key is listed. A key that became
 * available but is unlisted, or is listed but no longer available, makes the MenuAdapter rebuild
 * its list; in the second case that key's open dialog is also dismissed. mCallback must be set
 * before the first state change, because the posted work dereferences it.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuAdapter;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.nullobject.NullProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener;

import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public final class AvailablePropertyObserver implements IPropertyStateListener {
    public final AvailableProperties mAvailableProperties;
    public MenuAdapter mCallback;
    /**
     * Checked only when a change arrives, not when the posted work runs, so work posted before
     * destruction still runs.
     */
    public volatile boolean mDestroyed;
    public final PropertyFactory mFactory;

    public AvailablePropertyObserver(PropertyFactory propertyFactory, AvailableProperties availableProperties) {
        StringsKt__AppendableKt.trace();
        this.mFactory = propertyFactory;
        this.mAvailableProperties = availableProperties;
        propertyFactory.getProperty(SupportedProperties.BLE[0]).addListener(this);
        for (int i = 0; i < 2; i++) {
            this.mFactory.getProperty(SupportedProperties.PMCA[i]).addListener(this);
        }
        for (int i = 0; i < 42; i++) {
            this.mFactory.getProperty(SupportedProperties.CAMERA[i]).addListener(this);
        }
        for (int i = 0; i < 6; i++) {
            this.mFactory.getProperty(SupportedProperties.PHONE[i]).addListener(this);
        }
    }

    public final void onStateChanged(BaseCamera baseCamera, final IPropertyKey iPropertyKey) {
        if (!this.mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            Runnable runnable = new Runnable() {
                public final void run() {
                    AvailablePropertyObserver availablePropertyObserver = AvailablePropertyObserver.this;
                    AvailableProperties availableProperties = availablePropertyObserver.mAvailableProperties;
                    IPropertyKey key = iPropertyKey;
                    // Available means both readable and settable, the same test
                    // AbstractProperty.isAvailable applies when the list is built.
                    if (key.canGetValue() && key.canSetValue()) {
                        if (!availableProperties.mPropertys.contains(key)) {
                            MenuAdapter menuAdapter = availablePropertyObserver.mCallback;
                            // AvailableProperties does not override equals, so this is an identity
                            // test: the rebuild happens only if the adapter still holds the list
                            // this observer was built with, which stops a stale observer from
                            // rebuilding a newer list.
                            if (menuAdapter.mAvailableProperties.equals(availableProperties)) {
                                StringsKt__AppendableKt.trace$1();
                                menuAdapter.destroyAvailableProperties();
                                menuAdapter.createAvailableProperties();
                            }
                        }
                    } else if (availableProperties.mPropertys.contains(key)) {
                        MenuAdapter menuAdapter2 = availablePropertyObserver.mCallback;
                        if (menuAdapter2.mAvailableProperties.equals(availableProperties)) {
                            StringsKt__AppendableKt.trace$1();
                            menuAdapter2.destroyAvailableProperties();
                            menuAdapter2.createAvailableProperties();
                        }
                        // The search runs over the old list, still held here after the rebuild,
                        // and matches mKey by reference; if no entry matches, a NullProperty's
                        // dismiss is called instead.
                        Iterator<AbstractProperty> it = availableProperties.mAvailablePropertyList.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                AbstractProperty next = it.next();
                                if (next.mKey == key) {
                                    next.dismiss();
                                    break;
                                }
                            } else {
                                new NullProperty(availableProperties.mActivity).dismiss();
                                break;
                            }
                        }
                    }
                }
            };
            DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(runnable);
        }
    }
}
