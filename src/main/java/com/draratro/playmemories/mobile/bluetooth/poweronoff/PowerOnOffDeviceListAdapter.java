/*
 * ListView adapter for BLE devices. Each row shows a name, an icon, an optional info icon and a
 * state control derived from the device's manufacturer data and bond state.
 * PowerOnOffDeviceListUpdater replaces mDeviceList wholesale and toggles the activity's
 * empty-state text. showProgressingCircle marks one listed device as signal-lost and posts a
 * refresh to the UI thread. After that, getView shows a spinner for that row instead of its state
 * controls.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil;
import com.draratro.playmemories.mobile.btconnection.EnumBleFunction;
import com.draratro.playmemories.mobile.btconnection.ManufacturerData;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.ArrayList;

public final class PowerOnOffDeviceListAdapter extends BaseAdapter {
    /**
     * Replaced, not edited, by PowerOnOffDeviceListUpdater. getCount, getItem and getView all
     * index into it.
     */
    public ArrayList<BluetoothLeDevice> mDeviceList;
    public LayoutInflater mLayoutInflater;
    /**
     * Set to true by the updater once a non-empty list is shown, and never reset in this code.
     * While it is true, the empty-state text stays hidden.
     */
    public boolean mIsDisplayedList;
    /**
     * Looked up in the hosting activity, not in a row. The updater toggles its visibility.
     */
    public TextView mTextView;

    /** リスト項目に表示する機器の状態 */
    private enum EnumDeviceState {
        /**
         * None and NoControl both hide every state view. NoControl is returned for version 25856
         * and for devices that still need bonding.
         */
        None, PowerOn, PowerOff, StandbyMode, NoControl, PairingRingo
    }

    @Override
    public int getCount() {
        return mDeviceList.size();
    }

    @Override
    public Object getItem(final int position) {
        return mDeviceList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * True only when Pairing is supported, the device is not bonded and Pairing is not enabled.
     * For example: supported, unbonded and disabled gives true; supported, unbonded and enabled
     * gives false; unsupported always gives false.
     */
    public static boolean isNeedToBond(@NonNull final BluetoothLeDevice deviceInfo) {
        if(!deviceInfo.mManufacturerData.isFunctionSupported(EnumBleFunction.Pairing)) {
            return false;
        }
        return !(BluetoothLeUtil.isBonded(deviceInfo)
                || deviceInfo.mManufacturerData.isFunctionEnabled(EnumBleFunction.Pairing));
    }

    public PowerOnOffDeviceListAdapter(final Context context) {
        // The context must be an Activity, or this cast throws ClassCastException. findViewById
        // returns null if the activity's layout has no such id.
        Activity activity = (Activity)context;
        mDeviceList = new ArrayList<>();
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mTextView = activity.findViewById(R.id.bluetooth_activity_text);
        mIsDisplayedList = false;
    }

    // 情報アイコンを表示するかどうか (機器のバージョンとカメラの電源状態で判定)
    private boolean hasNewInformation(@NonNull final BluetoothLeDevice deviceInfo) {
        // Signal-lost rows show the spinner, so the info icon is hidden whatever the other data
        // says.
        if (deviceInfo.mIsSignalLost) {
            return false;
        }
        final ManufacturerData manufacturerData = deviceInfo.mManufacturerData;
        // Version 25856 always gets the icon. Otherwise, a powered-on camera gets it when it needs
        // bonding, and a powered-off one when isCompatibleSsid is false.
        if (manufacturerData.mVersion == 25856) {
            return true;
        }
        if (manufacturerData.mIsCameraOn) {
            return isNeedToBond(deviceInfo);
        }
        return !BluetoothAppUtil.isCompatibleSsid(deviceInfo);
    }

    // 機器のバージョン、ペアリング状態、電源状態から表示状態を判定
    private EnumDeviceState getDeviceState(@NonNull final BluetoothLeDevice deviceInfo) {
        AdbLog.trace();
        // If remote power on/off is not enabled, the row gets no state controls whatever its
        // version.
        if (!deviceInfo.mManufacturerData.isFunctionEnabled(EnumBleFunction.RemotePowerOnOff)) {
            AdbLog.trace();
            return EnumDeviceState.None;
        }
        final ManufacturerData manufacturerData = deviceInfo.mManufacturerData;
        final int version = manufacturerData.mVersion;
        if (version == 25600) {
            // The order of these checks decides the result. For a supported, unbonded device,
            // Pairing enabled gives PairingRingo and disabled gives NoControl through
            // isNeedToBond. A bonded or unsupported device falls through to camera on (PowerOn),
            // Wi-Fi handover available (StandbyMode), and otherwise PowerOff.
            if (manufacturerData.isFunctionSupported(EnumBleFunction.Pairing)
                    && !BluetoothLeUtil.isBonded(deviceInfo)
                    && deviceInfo.mManufacturerData.isFunctionEnabled(EnumBleFunction.Pairing)) {
                AdbLog.trace();
                return EnumDeviceState.PairingRingo;
            } else if (isNeedToBond(deviceInfo)) {
                AdbLog.trace();
                return EnumDeviceState.NoControl;
            } else if (deviceInfo.mManufacturerData.mIsCameraOn) {
                AdbLog.trace();
                return EnumDeviceState.PowerOn;
            } else if (BluetoothLeUtil.isAvailableWifiHandover(deviceInfo)) {
                AdbLog.trace();
                return EnumDeviceState.StandbyMode;
            } else {
                AdbLog.trace();
                return EnumDeviceState.PowerOff;
            }
        } else if (version == 25856) {
            AdbLog.trace();
            return EnumDeviceState.NoControl;
        } else {
            AdbLog.trace();
            return EnumDeviceState.None;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final BluetoothLeDevice deviceInfo = mDeviceList.get(position);
        ListItemViewHolder holder;
        // View recycling: a row is inflated and given a new holder only when no recycled view is
        // passed in. Otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.bluetooth_device_list_item, parent, false);
            holder = new ListItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ListItemViewHolder)convertView.getTag();
        }

        // 機種名の更新
        holder.mName.setText(deviceInfo.getName());

        // 機種アイコンの更新
        holder.mIcon.setImageResource(BluetoothAppUtil.getDeviceResourceIdFromManufacturerData(deviceInfo.mManufacturerData));

        // 機種情報の設定
        holder.mInfo.setVisibility(hasNewInformation(deviceInfo) ? View.VISIBLE : View.INVISIBLE);

        // 状態UIの更新
        if(deviceInfo.mIsSignalLost) {
            AdbLog.trace();
            holder.mWifiHandoverState.setVisibility(View.GONE);
            holder.mPairingText.setVisibility(View.GONE);
            holder.mRingo.setVisibility(View.GONE);
            holder.mProgress.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the spinner's space, so the row keeps its width when the spinner
            // later appears.
            holder.mProgress.setVisibility(View.INVISIBLE);
            switch (getDeviceState(deviceInfo)) {
            case None:
                AdbLog.trace();
                holder.mWifiHandoverState.setVisibility(View.GONE);
                holder.mPairingText.setVisibility(View.GONE);
                holder.mRingo.setVisibility(View.GONE);
                break;

            case PowerOn:
                holder.mWifiHandoverState.setVisibility(View.GONE);
                holder.mPairingText.setVisibility(View.GONE);
                holder.mRingo.setVisibility(View.VISIBLE);
                holder.mRingo.setImageResource(R.drawable.control_ringo_on);
                break;

            case PowerOff:
                holder.mWifiHandoverState.setVisibility(View.GONE);
                holder.mPairingText.setVisibility(View.GONE);
                holder.mRingo.setVisibility(View.VISIBLE);
                holder.mRingo.setImageResource(R.drawable.control_ringo_off);
                break;

            // Standby shows both the Wi-Fi handover text and the "off" image.
            case StandbyMode:
                holder.mWifiHandoverState.setVisibility(View.VISIBLE);
                holder.mPairingText.setVisibility(View.GONE);
                holder.mRingo.setVisibility(View.VISIBLE);
                holder.mRingo.setImageResource(R.drawable.control_ringo_off);
                break;

            case NoControl:
                holder.mWifiHandoverState.setVisibility(View.GONE);
                holder.mPairingText.setVisibility(View.GONE);
                holder.mRingo.setVisibility(View.GONE);
                break;

            case PairingRingo:
                holder.mWifiHandoverState.setVisibility(View.GONE);
                holder.mPairingText.setVisibility(View.VISIBLE);
                holder.mRingo.setVisibility(View.GONE);
                break;

            // Only reachable if a new EnumDeviceState value is added without a case here.
            default:
                zzcs.shouldNeverReachHere();
                break;
            }
        }

        return convertView;
    }

    public void showProgressingCircle(@Nullable final BluetoothLeDevice deviceInfo) {
        // An empty list or a null argument does nothing. Matching uses isSameDevice, so the flag
        // is set on the list's own instance, not on the argument.
        if ((mDeviceList.isEmpty()) || (deviceInfo == null)) {
            return;
        }

        BluetoothLeDevice updateDevice = null;
        for(BluetoothLeDevice device : mDeviceList) {
            if(deviceInfo.isSameDevice(device)) {
                updateDevice = device;
                break;
            }
        }
        if(updateDevice == null) {
            return;
        }

        // The flag is written while holding the device's monitor.
        synchronized (updateDevice) {
            com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog.trace();
            updateDevice.mIsSignalLost = true;
        }

        // Posted through ThreadUtil.runOnUiThread because adapter refreshes belong on the UI
        // thread, and this method may be called from another thread.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Looks up each row's child views once per inflated row and keeps them for reuse in getView.
     */
    public final class ListItemViewHolder {
        public TextView mName;
        public TextView mWifiHandoverState;
        public ImageView mIcon;
        public ImageView mInfo;
        public ImageView mRingo;
        public TextView mPairingText;
        public ProgressBar mProgress;
        public ListItemViewHolder(View view) {
            mName = view.findViewById(R.id.bluetooth_device_list_name);
            mWifiHandoverState = view.findViewById(R.id.bluetooth_device_list_state);
            mIcon = view.findViewById(R.id.bluetooth_device_list_icon);
            mInfo = view.findViewById(R.id.bluetooth_device_list_info);
            mRingo = view.findViewById(R.id.bluetooth_device_list_switch);
            mPairingText = view.findViewById(R.id.bluetooth_device_list_pairing_text);
            mProgress = view.findViewById(R.id.bluetooth_device_list_progress);
        }
    }
}
