/*
 * Base for menu-row holders that bind one property at a time and refresh their row when that
 * property changes. update swaps the bound property, moves the state listener from the old
 * property to the new one, and posts updateView to the UI thread. Property state changes for the
 * bound key call updateView again, and so do camera-status events, which only a SelfTimer holder
 * registers for. The mDestroyed flag is checked first by every refresh path, so a destroyed holder
 * no longer touches its views.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.viewholder;

import android.widget.BaseAdapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.SelfTimer;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractViewHolder implements IPropertyStateListener, IWebApiEventListener {
    public final BaseAdapter mAdapter;
    /**
     * Once true, the callbacks and any refresh already posted return without touching views, and
     * update asserts instead of rebinding.
     */
    public boolean mDestroyed;
    public AbstractProperty mProperty;
    /**
     * Field initializers run before the constructor body, so this is taken from the primary camera
     * at construction time and never re-read.
     */
    public final WebApiEvent mWebApiEvent = CameraManagerUtil.getInstance().getPrimaryCamera().getWebApiEvent();

    public AbstractViewHolder(AbstractProperty property, BaseAdapter adapter) {
        this.mAdapter = adapter;
        // update is virtual, so subclass overrides run here before subclass fields are assigned.
        // The refresh is posted through ThreadUtil rather than called directly, because calling
        // updateView now would reach subclass view fields that are still unset.
        update(property);
        if (this.mProperty instanceof SelfTimer) {
            // Only a SelfTimer row whose camera lacks the getEvent API gets camera-status events,
            // and it refreshes on each one.
            if (!this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
                this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public final void errorOccurred(Camera camera, EnumErrorCode code) {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object data) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Only one event kind is expected here; anything else is an error.
        if (event.ordinal() != 1) {
            event.toString();
            AdbAssert.shouldNeverReachHere();
        } else {
            updateView();
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener
    @UiThread
    public final void onStateChanged(BaseCamera camera, IPropertyKey key) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // The key is compared by identity, so changes to other properties, or to a property
        // swapped out earlier, are ignored.
        if (this.mProperty.mKey == key) {
            updateView();
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public final void setupFailed(Camera camera, EnumErrorCode code) {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public final void setupSucceeded(Camera camera) {
    }

    @CallSuper
    @UiThread
    public boolean update(AbstractProperty property) {
        // A destroyed holder cannot be rebound: it asserts and returns false without touching
        // listeners.
        if (!AdbAssert.isFalse(this.mDestroyed)) {
            property.mKey.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
        AbstractProperty currentProperty = this.mProperty;
        if (currentProperty != null) {
            // Rebinding an equal property does nothing and returns false. Subclasses take that as
            // a signal to keep their per-binding state.
            if (currentProperty.equals(property)) {
                return false;
            }
            // Detaching first stops the old property's state changes from refreshing a row that
            // now shows another property.
            this.mProperty.removeListener(this);
        }
        this.mProperty = property;
        property.addListener(this);
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                AbstractViewHolder holder = AbstractViewHolder.this;
                // Checked again at run time, because the holder may be destroyed between posting
                // and running.
                if (holder.mDestroyed) {
                    return;
                }
                holder.updateView();
            }
        };
        GUIUtil$1 touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.postToUiThread(runnable);
        // True tells overrides that a new property is bound and their own state must be reset.
        return true;
    }

    public abstract void updateView();
}
