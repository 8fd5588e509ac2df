/*
 * Base controller for the Wi-Fi device list screen. It binds the activity's views, listens to the
 * camera manager for all camera groups and to Wi-Fi control callbacks, and turns camera additions,
 * removals and connection-state changes into a UI-thread call to update(). Access-point connect
 * and disconnect are forwarded to overridable hooks, while several other callbacks are left empty.
 * The constructor registers both listeners and destroy() unregisters them, and a topology switch
 * drops the camera listener until the returned result reports completion.
 */
package com.draratro.playmemories.mobile.devicelist.controller.devicelist;

import android.util.Size;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.multi.MultiActivityStarter;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlErrorType;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState;
import com.draratro.playmemories.mobile.wifi.control.IWifiControlUtilCallback;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wificonnection.IConnectionObserverCallback;

import java.util.List;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The non-final methods (update, setContext, destroy, cameraFound, onConnected, onDisconnected and
 * the two AP hooks) are the extension points; the final callbacks cannot be changed by a subclass.
 */
public class AbstractDeviceList implements ICameraManager.ICameraManagerListener, IWifiControlUtilCallback, IConnectionObserverCallback {
    public final WiFiActivity mActivity;
    /**
     * Dialog currently shown by this screen, if any; destroy() dismisses and clears it.
     */
    public AlertDialog mDialog;

    /**
     * Set by destroy(); volatile so the write is visible to code reading it on other threads.
     */
    public volatile boolean mDestroyed;

    public ScrollView mMainView;
    public ListView mDeviceListView;
    public RelativeLayout mConnectionInstructionLayout;
    public ImageView mConnectionInstructionImage;
    public Button mConnectionInstructionButton;

    public LinearLayout mListViewTextView;
    public ImageView mListViewIcon;
    public TextView mListViewText;
    public TextView mListDescriptionText;
    public RelativeLayout mListViewDivider;

    public RelativeLayout mListButtonDivider;

    public LinearLayout mConnectionCameraTitle;
    public TextView mConnectionCameraText;
    public ImageView mConnectionImage;
    public TextView mApMultiProtocolText;
    public TextView mConnectingSSIDText;
    public final MultiActivityStarter mMultiActivityStarter;

    public AbstractDeviceList(final WiFiActivity activity) {
        mActivity = activity;
        mMultiActivityStarter = new MultiActivityStarter(mActivity);
        // Views are bound before adjustViewWidth(), which reads mMainView; reversing the order
        // would dereference a null view. A subclass override of setContext() runs here, before
        // that subclass's own field initializers and constructor body.
        setContext();
        // This registration and the one below pair with the removals in destroy(); without
        // destroy() this object stays attached to both shared instances.
        CameraManagerUtil.getInstance().addListener(EnumCameraGroup.All, this);
        WifiControlUtil.getInstance().registerCallback(this);
        adjustViewWidth();
    }

    /** On landscape tablets, limits the main view's width to the display height. */
    public final void adjustViewWidth() {
        if (QrUtil.isTablet()) {
            final Size size = GUIUtil.getDisplaySize(mActivity);
            // Example: a 2560x1600 landscape tablet gets a main view 1600 wide; portrait tablets
            // and non-tablets are left unchanged.
            if (size.getWidth() > size.getHeight()) {
                final ViewGroup.LayoutParams params = mMainView.getLayoutParams();
                params.width = size.getHeight();
                mMainView.setLayoutParams(params);
            }
        }
    }

    @Override
    public final void cameraAdded(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        // The refresh is posted to the UI thread so update() can touch views whatever thread
        // delivered the callback.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                update();
            }
        });
    }

    @Override
    public final void cameraFailedToConnect() {
    }

    @Override
    public void cameraFound(final DeviceDescription description) {
        // Hands each discovered device to the shared camera manager; the list is refreshed only
        // later, when cameraAdded arrives.
        CameraManagerUtil.getInstance().addCamera(description);
    }

    @Override
    public final void cameraRemoved(final BaseCamera camera, final ICameraManager.EnumRemovalReason reason) {
        StringsKt__AppendableKt.trace$1();
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                update();
            }
        });
    }

    @CallSuper
    public void destroy() {
        // Set first, so the flag is already true while the rest of teardown runs.
        mDestroyed = true;

        // The null check makes a repeated destroy() harmless for the dialog, and clearing the
        // field releases the dialog.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

        CameraManagerUtil.getInstance().removeListener(EnumCameraGroup.All, this);
        WifiControlUtil.getInstance().unregisterCallback(this);
    }

    @Override
    public final void onCameraDisconnected(final boolean cameraRemoved) {
    }

    @Override
    public void onConnected() {
        // Forwards to onApConnected, which does nothing in this class.
        onApConnected();
    }

    @Override
    public final void onConnectionError(final String ssid, final EnumWifiControlErrorType errorType) {
    }

    @Override
    public final void onConnectionStatusChanged(final EnumWifiControlState state, final EnumWifiControlState lastState, final String ssid) {
        // Every status change triggers a refresh, even one where state equals lastState; the ssid
        // and both states are ignored.
        StringsKt__AppendableKt.trace$1();
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                update();
            }
        });
    }

    @Override
    public void onDisconnected() {
        // Forwards to onApDisconnected, which does nothing in this class.
        onApDisconnected();
    }

    @Override
    public final void onScanResultAvailable() {
    }

    @Override
    public final void onScanResultsAvailable(@NonNull final List<String> ssids) {
    }

    public void onApConnected() {

    }

    public void onApDisconnected() {

    }

    @Override
    public final void primaryCameraChanged(final BaseCamera camera) {
    }

    @CallSuper
    public void setContext() {
        StringsKt__AppendableKt.trace();
        // Each lookup is cast to a fixed widget type; an id bound to a different view type fails
        // here with ClassCastException, and an id missing from the layout leaves the field null.
        mMainView = (ScrollView) mActivity.findViewById(R.id.wifi_activity_main);
        mDeviceListView = (ListView) mActivity.findViewById(R.id.wifi_activity_device_list_view);

        mConnectionInstructionLayout = (RelativeLayout) mActivity.findViewById(R.id.wifi_activity_body_layout_connection_instruction_layout);
        mConnectionInstructionImage = (ImageView) mActivity.findViewById(R.id.wifi_activity_body_layout_connection_instruction_image);
        mConnectionInstructionButton = (Button) mActivity.findViewById(R.id.wifi_activity_body_layout_connection_instruction_button);

        mListViewTextView = (LinearLayout) mActivity.findViewById(R.id.wifi_activity_body_layout_device_list_text_view);
        mListViewIcon = (ImageView) mActivity.findViewById(R.id.wifi_activity_body_layout_device_list_icon);
        mListViewText = (TextView) mActivity.findViewById(R.id.wifi_activity_body_layout_device_list_text);
        mListViewDivider = (RelativeLayout) mActivity.findViewById(R.id.wifi_activity_device_list_divider);

        mListButtonDivider = (RelativeLayout) mActivity.findViewById(R.id.connect_camera_divider);

        mConnectionCameraTitle = (LinearLayout) mActivity.findViewById(R.id.wifi_activity_body_layout_connection_camera_title);
        mConnectionCameraText = (TextView) mActivity.findViewById(R.id.wifi_activity_body_layout_connection_camera_text);
        mConnectionImage = (ImageView) mActivity.findViewById(R.id.wifi_activity_connection_image);
        mApMultiProtocolText = (TextView) mActivity.findViewById(R.id.wifi_activity_ap_multi_protocol_text);
        mConnectingSSIDText = (TextView) mActivity.findViewById(R.id.wifi_activity_connecting_ssid_text);
        mListDescriptionText = (TextView) mActivity.findViewById(R.id.wifi_activity_body_layout_device_list_description);
    }

    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager cameraManager) {
        StringsKt__AppendableKt.trace$1();

        // Stop listening during the switch and listen again once it completes.
        CameraManagerUtil.getInstance().removeListener(EnumCameraGroup.All, this);

        // Until completed() re-adds the listener, cameraAdded and cameraRemoved are not delivered,
        // so the list is not refreshed for those events during the switch.
        return new ICameraManager.ITopologySwitchResult() {

            @Override
            public final void completed(final AbstractCameraManager cameraManager) {
                StringsKt__AppendableKt.anonymousTrace("ITopologySwitchResult");
                // AbstractDeviceList.this is needed because a plain this here would be the
                // anonymous result object.
                CameraManagerUtil.getInstance().addListener(EnumCameraGroup.All, AbstractDeviceList.this);
            }
        };
    }

    /** Refreshes the list; implemented by subclasses. */
    public void update() {
        throw null;
    }
}
