/*
 * The constructors all lead into the five-argument one, which looks up the camera's WebAPI event
 * source and start-stop operation once; setCamera later swaps them. The volatile flags mCreated
 * and mDestroyed decide whether the WebAPI listener is live: setCamera re-registers only between
 * onCreate and onDestroy. Each lifecycle call reaches only the children in mControllers at that
 * moment, so a child added after onCreate never gets onCreate from this parent. The boolean menu
 * and key calls OR together the children's answers.
 */
package com.draratro.playmemories.mobile.common.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.CallSuper;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.CameraStartStopOperation;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.IEventRooterListener;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Base of the controllers of a single-camera WebAPI screen. It follows the activity's lifecycle and
 * forwards every step to its child controllers (mControllers); on create it listens to the
 * primary camera's WebAPI events named in mApis and to the routed events in mEvents, and on
 * destroy it stops listening. The callbacks do nothing unless a subclass overrides them.
 */
public abstract class AbstractController implements IWebApiEventListener, IEventRooterListener, IPropertyKeyCallback {
    public final Activity mActivity;
    public final EnumSet<EnumWebApiEvent> mApis;
    public final HashMap mEvents;
    public final EventRooter mEventRooter;
    public BaseCamera mCamera;
    public WebApiEvent mWebApiEvent;
    public CameraStartStopOperation mStartStopOperation;
    public EnumCameraGroup mGroup;
    public final ArrayList<AbstractController> mControllers = new ArrayList<>();
    public volatile boolean mCreated;
    public volatile boolean mDestroyed;

    public AbstractController(Activity activity) {
        // No WebAPI events; the next constructor adds no routed events, the primary camera and the
        // All group.
        this(activity, EnumSet.noneOf(EnumWebApiEvent.class));
    }

    public AbstractController(Activity activity, EnumSet<EnumWebApiEvent> apis) {
        // The empty routed-event set becomes the HashMap form that mEvents and the rooter's
        // addListener take.
        this(activity, apis, EventRooter.toEvents(EnumSet.noneOf(EnumEventRooter.class)));
    }

    public AbstractController(Activity activity, EnumSet<EnumWebApiEvent> apis, EnumSet<EnumEventRooter> events) {
        this(activity, apis, EventRooter.toEvents(events));
    }

    public AbstractController(Activity activity, EnumSet<EnumWebApiEvent> apis, HashMap events) {
        // The camera is whichever is primary at construction; mCamera changes later only through
        // setCamera. Group All means routed events of every group are heard.
        this(activity, CameraManagerUtil.getInstance().getPrimaryCamera(), apis, events, EnumCameraGroup.All);
    }

    public AbstractController(Activity activity, BaseCamera camera) {
        // No WebAPI events and no routed events for the given camera.
        this(activity, camera, EnumCameraGroup.All);
    }

    public AbstractController(Activity activity, BaseCamera camera, EnumCameraGroup group) {
        this(activity, camera, EnumSet.noneOf(EnumWebApiEvent.class), group);
    }

    public AbstractController(Activity activity, BaseCamera camera, EnumSet<EnumWebApiEvent> apis, EnumCameraGroup group) {
        // No routed events; only the given WebAPI events are heard.
        this(activity, camera, apis, EnumSet.noneOf(EnumEventRooter.class), group);
    }

    public AbstractController(Activity activity, BaseCamera camera, EnumSet<EnumWebApiEvent> apis, EnumSet<EnumEventRooter> events, EnumCameraGroup group) {
        this(activity, camera, apis, EventRooter.toEvents(events), group);
    }

    /** Follows the camera given (a multi-camera tile's) and hears the routed events of its group only. */
    public AbstractController(Activity activity, BaseCamera camera, EnumSet<EnumWebApiEvent> apis, HashMap events, EnumCameraGroup group) {
        mActivity = activity;
        mApis = apis;
        // The map is kept as given, and onCreate and onDestroy use the same instance.
        mEvents = events;
        // The rooter is the shared singleton for all controllers; nothing registers with it until
        // onCreate.
        mEventRooter = EventRooter.Holder.sInstance;
        mCamera = camera;
        // With a null camera, both the event source and the start-stop operation stay null, and
        // onCreate then adds only the rooter listener.
        mWebApiEvent = mCamera == null ? null : mCamera.getWebApiEvent();
        mStartStopOperation = mCamera == null ? null : mCamera.getCameraStartStopOperation();
        mGroup = group;
    }

    /** Follows another camera: the WebAPI listener moves to it; the children follow too. */
    @CallSuper
    public void setCamera(BaseCamera camera) {
        StringsKt__AppendableKt.trace(camera);
        // Removes only a listener that is really registered: before onCreate none was added, and
        // after onDestroy it was already removed.
        if (mCreated && !mDestroyed && mWebApiEvent != null) {
            mWebApiEvent.removeListener(this);
        }
        mCamera = camera;
        mWebApiEvent = camera == null ? null : camera.getWebApiEvent();
        mStartStopOperation = camera == null ? null : camera.getCameraStartStopOperation();
        // Registers with the same mApis on the new camera's event source; a null camera leaves no
        // WebAPI listener until the next setCamera.
        if (mCreated && !mDestroyed && mWebApiEvent != null) {
            mWebApiEvent.addListener(this, mApis);
        }
        // Children switch after this controller, and each one re-registers on the new camera by
        // the same rule.
        for (AbstractController controller : mControllers) {
            controller.setCamera(camera);
        }
    }

    @CallSuper
    public void onCreate() {
        // Set before any listener is added, so a setCamera call from now on moves the WebAPI
        // listener.
        mCreated = true;
        for (AbstractController controller : mControllers) {
            controller.onCreate();
        }
        // Added even when mEvents is empty; onDestroy removes it unconditionally to match.
        mEventRooter.addListener(this, mEvents, mGroup);
        // A null camera skips WebAPI registration; setCamera can add it later while created.
        if (mWebApiEvent != null) {
            mWebApiEvent.addListener(this, mApis);
        }
    }

    @CallSuper
    public void onStart() {
        for (AbstractController controller : mControllers) {
            controller.onStart();
        }
    }

    @CallSuper
    public void onResume() {
        for (AbstractController controller : mControllers) {
            controller.onResume();
        }
    }

    @CallSuper
    public void onPause() {
        for (AbstractController controller : mControllers) {
            controller.onPause();
        }
    }

    @CallSuper
    public void onStop() {
        for (AbstractController controller : mControllers) {
            controller.onStop();
        }
    }

    @CallSuper
    public void onDestroy() {
        // A second destroy does nothing.
        if (mDestroyed) {
            return;
        }
        // Set before the children and listeners are torn down, so a re-entrant onDestroy returns
        // early. mCreated stays true, so this flag is what stops setCamera from registering again.
        mDestroyed = true;
        for (AbstractController controller : mControllers) {
            controller.onDestroy();
        }
        // Removes the listener from the current camera's source, which setCamera may have changed
        // since onCreate.
        if (mWebApiEvent != null) {
            mWebApiEvent.removeListener(this);
        }
        mEventRooter.removeListener(this);
    }

    @CallSuper
    public void onConfigurationChanged(Configuration newConfig) {
        for (AbstractController controller : mControllers) {
            controller.onConfigurationChanged(newConfig);
        }
    }

    @CallSuper
    public void onBackPressed() {
        for (AbstractController controller : mControllers) {
            controller.onBackPressed();
        }
    }

    /** Every child sees the call, even after one has handled it. */
    @CallSuper
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean visible = false;
        for (AbstractController controller : mControllers) {
            // True when at least one child returns true; with no children the result is false.
            visible |= controller.onCreateOptionsMenu(menu);
        }
        return visible;
    }

    @CallSuper
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean selected = false;
        for (AbstractController controller : mControllers) {
            // Same OR rule as the menu: for example, children answering false, true, false give
            // true.
            selected |= controller.onOptionsItemSelected(item);
        }
        return selected;
    }

    @CallSuper
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean used = false;
        for (AbstractController controller : mControllers) {
            // With no children, false is returned.
            used |= controller.onKeyDown(keyCode, event);
        }
        return used;
    }

    @CallSuper
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean used = false;
        for (AbstractController controller : mControllers) {
            // Children are asked in the order they were added, and all of them are asked.
            used |= controller.onKeyUp(keyCode, event);
        }
        return used;
    }

    @Override
    public boolean notifyEvent(EnumEventRooter event, Object value) {
        // Returns false for every routed event unless a subclass overrides it.
        return false;
    }

    @Override
    public void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object value) {
    }

    @Override
    public void setupSucceeded(Camera camera) {
    }

    @Override
    public void setupFailed(Camera camera, EnumErrorCode errorCode) {
    }

    @Override
    public void errorOccurred(Camera camera, EnumErrorCode errorCode) {
    }

    /**
     * Property results arrive here; empty unless a subclass overrides it.
     */
    @Override
    public void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value, IPropertyValue[] candidates) {
    }

    @Override
    public void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode errorCode) {
    }

    @Override
    public void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value) {
    }

    @Override
    public void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode errorCode) {
    }
}
