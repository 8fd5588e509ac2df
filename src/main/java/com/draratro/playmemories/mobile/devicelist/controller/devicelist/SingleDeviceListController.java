package com.draratro.playmemories.mobile.devicelist.controller.devicelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.realm.MyCameraObject;
import com.draratro.playmemories.mobile.devicelist.MyCameraUtil;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.dialog.CameraConnectionPreCheckRunnable;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wificonnection.ConnectionInfo;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The device list in single mode: the cameras of the camera list (MyCameraUtil), newest first. A
 * tap (SingleDeviceListController5) connects to the camera's Wi-Fi, after the pre-check dialog
 * unless the user asked not to see it again, or starts talking to it when the phone is already on
 * its network.
 */
public final class SingleDeviceListController extends AbstractDeviceList implements SingleDeviceListControllerListener {
    /** The camera tapped last; connected once the pre-check dialog is confirmed. */
    public MyCameraObject mSelectedCamera;
    public boolean mDoNotShowPreCheck;

    public SingleDeviceListController(final WiFiActivity wiFiActivity) {
        super(wiFiActivity);
        // A camera added to the camera list redraws the list.
        MyCameraUtil.mAddListener = new SingleDeviceListController2() {
            @Override
            public final void onMyCameraAdded() {
                ThreadUtil.postToUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        update();
                    }
                });
            }
        };
        update();
    }

    @Override
    public final void destroy() {
        super.destroy();
        MyCameraUtil.mAddListener = null;
    }

    @Override
    public final void update() {
        if (mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace();
        final List<MyCameraObject> cameras = new ArrayList<>();
        if (MyCameraUtil.mClientDb != null) {
            final Realm realm = Realm.getInstance(MyCameraUtil.mClientDb.mConfig);
            try {
                // Detached copies, so the rows stay readable after the Realm is closed.
                cameras.addAll(realm.copyFromRealm((Iterable<MyCameraObject>) MyCameraUtil.getAllMyCameras(realm)));
            } finally {
                realm.close();
            }
        }
        // With no camera registered the connection instruction shows instead of the list.
        mDeviceListView.setVisibility(cameras.isEmpty() ? View.GONE : View.VISIBLE);
        mConnectionInstructionLayout.setVisibility(cameras.isEmpty() ? View.VISIBLE : View.GONE);
        mDeviceListView.setAdapter(new ArrayAdapter<MyCameraObject>(mActivity, android.R.layout.simple_list_item_1, cameras) {
            @Override
            public View getView(final int position, final View convertView, final ViewGroup parent) {
                final TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getFriendlyName());
                return view;
            }
        });
        mDeviceListView.setOnItemClickListener(new SingleDeviceListController5(this));
    }

    /** Joins the camera's access point, after the pre-check dialog unless it was turned off. */
    public final void connectCamera(final MyCameraObject camera) {
        mSelectedCamera = camera;
        if (mDoNotShowPreCheck) {
            onPreCheckConfirmed(true);
        } else {
            ThreadUtil.postToUiThread(new CameraConnectionPreCheckRunnable(mActivity.mDialogManager, this));
        }
    }

    @Override
    public final void onPreCheckConfirmed(final boolean doNotShowAgain) {
        mDoNotShowPreCheck = doNotShowAgain;
        // The stored password is encrypted, so the phone's saved network for the SSID is used.
        WifiControlUtil.getInstance().connect(new ConnectionInfo(mSelectedCamera.getSsid(), "", mSelectedCamera.getBssid()));
    }

    /** The phone is already on the camera's network: the camera search starts at once. */
    public final void startCommunicationWithCamera(final String ssid) {
        StringsKt__AppendableKt.trace(ssid);
        WifiControlUtil.getInstance().setWifiControlState(EnumWifiControlState.Connected);
    }
}
