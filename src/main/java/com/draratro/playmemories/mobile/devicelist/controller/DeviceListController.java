/*
 * Keeps a Wi-Fi activity's device-list screen in step with the cameras and access points it can
 * connect to. Camera-manager callbacks rebuild mDeviceList from the manager's camera map in multi
 * mode, and Wi-Fi scan callbacks rebuild it from scan results in single mode. Each rebuild posts a
 * runnable to the UI thread. That runnable shows a ListView sized to its rows, or an instruction
 * panel with a guide button when there is nothing to list. When cameras are already known in a
 * multi mode, the controller starts a multi-camera activity instead of listing them. destroy()
 * sets mIsDestroyed and unregisters both listeners, and every posted UI update checks that flag
 * before touching views.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.devicelist.dialog.StartingCameraFunctionDialog;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.postview.LocationSettingUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.dialog.LocationSettingDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.common.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.multi.MultiActivityStarter;
import com.draratro.playmemories.mobile.wifi.WifiLegacyUtil;
import com.draratro.playmemories.mobile.wifi.WifiSettingUtil;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlErrorType;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState;
import com.draratro.playmemories.mobile.wifi.control.IWifiControlUtilCallback;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registered with both the camera manager and the Wi-Fi control utility from construction until
 * destroy(). Several of the callbacks from both interfaces are left empty because only camera
 * add/remove, scan results and topology switches change what this screen shows.
 */
public final class DeviceListController implements ICameraManager.ICameraManagerListener, IWifiControlUtilCallback
{
    /**
     * Starts true and is set false in the constructor. It is read on the callback thread and
     * inside runnables posted to the UI thread, so an atomic keeps the latest value visible to
     * both.
     */
    public final AtomicBoolean mIsDestroyed = new AtomicBoolean(true);

    /**
     * Refers to the same object as mWiFiActivity, the activity passed to the constructor. It is
     * cast back to Activity wherever the code needs to check isFinishing().
     */
    public Context mContext;
    /**
     * Holds the most recently shown dialog. Each new dialog overwrites it, so only the last one
     * stays reachable through this field.
     */
    public AlertDialog mDialog;
    /**
     * Typed view of the constructor's activity. It is used for findViewById, for the splash check,
     * and as the owner of location and camera-function dialogs.
     */
    public WiFiActivity mWiFiActivity;

    /**
     * Clickable span laid over one matched phrase inside the hotspot guide and smart-start guide
     * dialogs. A tap on that phrase either opens the support page directly or first asks the user.
     */
    final ClickableSpan mClickSupportPage = new ClickableSpan()
    {
        @Override
        public final void onClick(final View widget)
        {
            // Ask first unless the user chose not to be asked again
            if (!SharedPreferenceReaderWriter.Holder.sInstance.getBoolean(EnumSharedPreference.DoNotShowAgain_ShowSupportURL, false))
            {
                // While the do-not-show-again preference is false or unset, a checkbox dialog is
                // shown. Its positive button can store the opt-out, so later taps skip the dialog
                // and open the page directly.
                DeviceListController.showSupportPageDialog(DeviceListController.this);
            }
            else
            {
                // Records the hit before opening the page. The page is opened as an ACTION_VIEW
                // intent on the parsed URI, so the system picks an app that can display it.
                TrackerUtility.trackDevHitsOfMultiCameraControlPage();
                Uri uri = Uri.parse("http://www.vendor.example/pmm/m/");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                DeviceListController.this.mContext.startActivity(intent);
            }
        }
    };

    /**
     * Single list object shared with mAdapter. updateCameraList and onScanResultAvailable clear
     * and refill it in place, so the adapter sees new rows after notifyDataSetChanged without
     * being replaced.
     */
    public List<Device> mDeviceList = null;
    /**
     * Created lazily the first time a non-empty list is displayed outside multi mode, and reused
     * after that.
     */
    public DeviceListAdapter mAdapter = null;
    /**
     * Hidden whenever the instruction panel is visible. It is shown only in the non-multi branch
     * of the UI update.
     */
    public ListView mDeviceListView = null;
    /**
     * Root body layout. It is invalidated at the end of every UI update so that visibility changes
     * are redrawn.
     */
    RelativeLayout mLayout;
    /**
     * Tappable instruction panel. Its click listener is replaced according to the mode each time
     * the panel is shown, and cleared when the list is shown instead.
     */
    public RelativeLayout mBodyLayoutConnectionInstructionLayout;
    public ImageView mBodyLayoutConnectionInstructionImage;
    /**
     * Guide button whose label and click action are chosen by showConnectionGuideButton.
     */
    public Button mBodyLayoutConnectionInstructionButton;
    /**
     * Extra image button. It is visible only outside tethering multi mode and only when a saved
     * access point SSID exists.
     */
    public ImageView mBodyLayoutConnectionInstructionMultiButton;
    /**
     * Built from the constructor's activity. It launches the multi-camera screens when cameras are
     * present in a multi mode, or when the panel is tapped in multi mode.
     */
    public MultiActivityStarter mMultiActivityStarter;

    /**
     * Precondition: the activity must be a WiFiActivity whose layout holds all of the views looked
     * up below. The cast throws otherwise, and a missing view leads to a NullPointerException in
     * showConnectionInstructionScreen.
     */
    public DeviceListController(final Activity activity)
    {
        // Cleared before any listener is registered. A callback that arrives during construction
        // is therefore not dropped by the destroyed check.
        this.mIsDestroyed.set(false);
        this.mMultiActivityStarter = new MultiActivityStarter(activity);
        AdbLog.trace();
        this.mContext = activity;
        this.mWiFiActivity = ((WiFiActivity)this.mContext);
        this.mDeviceList = new ArrayList();
        this.mLayout = ((RelativeLayout)this.mWiFiActivity.findViewById(R.id.layout_bodyLayout));
        this.mDeviceListView = ((ListView)this.mWiFiActivity.findViewById(R.id.ListView_DeviceList));
        this.mBodyLayoutConnectionInstructionLayout = ((RelativeLayout)this.mWiFiActivity.findViewById(R.id.layout_bodyLayout_ConnectionInstruction));
        this.mBodyLayoutConnectionInstructionImage = ((ImageView)this.mWiFiActivity.findViewById(R.id.imageView_bodyLayout_ConnectionInstruction));
        this.mBodyLayoutConnectionInstructionButton = ((Button)this.mWiFiActivity.findViewById(R.id.button_bodyLayout_ConnectionInstruction));
        this.mBodyLayoutConnectionInstructionMultiButton = ((ImageView)this.mWiFiActivity.findViewById(R.id.button_bodyLayout_ConnectionInstruction_imageview));
        // The screen starts on the instruction panel with the list hidden. Later updates switch to
        // the list only when there are devices to show.
        showConnectionInstructionScreen();
        // Both registrations must be matched by destroy(). Until then, callbacks keep arriving and
        // keep mutating mDeviceList.
        CameraManagerUtil.getInstance().addListener(this);
        WifiControlUtil.getInstance().registerCallback(this);
        // Tethering multi mode goes straight to the action-cam multi screen only after the splash
        // activity and when cameras are already known. Otherwise it renders the current camera
        // map. Camera-AP multi mode with at least one camera starts the other multi screen. Single
        // mode does nothing further here and waits for scan results.
        if(CameraManagerUtil.isTetheringMultiMode())
        {
            if(((this.mWiFiActivity.isAfterSplashActivity()) && CameraManagerUtil.getInstance().getCameras().size() > 0))
            {
                this.mMultiActivityStarter.startActionCamMultiActivity();
            }
            else
            {
                updateCameraList(CameraManagerUtil.getInstance().getCameras());
            }
        }
        else if ((CameraManagerUtil.isCameraApMultiMode()) && (0 < CameraManagerUtil.getInstance().getCameras().size()))
        {
            this.mMultiActivityStarter.startXpMultiActivity();
        }
    }

    /**
     * Switches the body to the instruction panel and rebinds its image, click action and buttons
     * for the current mode. It is called at construction and whenever a rebuilt device list turns
     * out empty.
     */
    final void showConnectionInstructionScreen()
    {
        this.mDeviceListView.setVisibility(View.GONE);
        this.mBodyLayoutConnectionInstructionLayout.setVisibility(View.VISIBLE);

        // In tethering multi mode, the panel and the guide button both open the hotspot guide. The
        // extra image button is hidden and its listener cleared, so a handler bound earlier in
        // another mode cannot fire.
        if(CameraManagerUtil.isTetheringMultiMode())
        {
            this.mBodyLayoutConnectionInstructionLayout.setOnClickListener(new View.OnClickListener()
        	{
                @Override
                public final void onClick(final View view)
                {
                    DeviceListController.this.showHotspotGuideDialog();
                }
            });
            this.mBodyLayoutConnectionInstructionImage.setImageResource(R.drawable.z_device_hotspot_white);
            showConnectionGuideButton();
            this.mBodyLayoutConnectionInstructionMultiButton.setVisibility(View.INVISIBLE);
            this.mBodyLayoutConnectionInstructionMultiButton.setOnClickListener(null);
        }
        else
        {
            // Outside tethering multi mode, a panel tap passes through three gates in order: the
            // activity is still alive, location is enabled on Android 6.0 and later, and camera
            // hardware is available. Only then does it offer the continue-to-QR-reader dialog.
            this.mBodyLayoutConnectionInstructionLayout.setOnClickListener(new View.OnClickListener()
	        {
	            @Override
	            public final void onClick(final View view)
	            {
	                // AlertDialogs cannot be shown for a finishing activity, so the tap is ignored
	                // once the activity is closing.
	                if ((DeviceListController.this.mContext == null) || (((Activity)DeviceListController.this.mContext).isFinishing())) {
	                    return;
	                }
	                // With location disabled on Android 6.0 or later, only the location-setting
	                // dialog appears and the rest of the flow stops. The user has to tap again
	                // after changing the setting.
	                if ((BuildImage.isMarshmallowOrLater()) && (!LocationSettingUtil.isGpsEnabled()))
	                {
	                    if ((DeviceListController.this.mContext != null) && (!((Activity)DeviceListController.this.mContext).isFinishing()))
	                    {
	                        DeviceListController.this.mDialog = LocationSettingDialog.create(DeviceListController.this.mWiFiActivity);
	                        DeviceListController.this.mDialog.show();
	                    }
	                    return;
	                }
	                // Without camera hardware, the dialog shows only the description with a close
	                // button. The continue button and the QR reader path are left out.
	                if (!DeviceUtil.isCameraHardwareAvailable())
	                {
	                    if ((DeviceListController.this.mContext != null) && (!((Activity)DeviceListController.this.mContext).isFinishing()))
	                    {
	                        AlertDialog.Builder builder = new AlertDialog.Builder(DeviceListController.this.mContext);
	                        String message = DeviceListController.this.mContext.getResources().getString(R.string.STRID_multi_nfc_start_description);
	                        builder.setTitle(2131165506);
	                        builder.setMessage(message);
	                        builder.setPositiveButton(R.string.STRID_common_dialog_close, new DialogInterface.OnClickListener()
	                        {
	                            public final void onClick(DialogInterface dialog, int which)
	                            {
	                                dialog.dismiss();
	                            }
	                        });
	                        DeviceListController.this.mDialog = builder.create();
	                        DeviceListController.this.mDialog.show();
	                    }
	                    return;
	                }
	                // Full dialog for devices that pass every check. The message is the start
	                // description and the second-shot text joined by a newline.
	                AlertDialog.Builder builder = new AlertDialog.Builder(DeviceListController.this.mContext);
	                String message = DeviceListController.this.mContext.getResources().getString(R.string.STRID_multi_nfc_start_description) + "\n" + DeviceListController.this.mContext.getResources().getString(R.string.STRID_multi_nfc_second_shot);
	                builder.setTitle(2131165506);
	                builder.setMessage(message);
	                // The continue button dismisses first and then checks the activity again,
	                // because it may have finished while the dialog was open. After that it either
	                // starts the QR reader at once, if the user opted out of its instruction, or
	                // shows the QR description dialog.
	                builder.setPositiveButton(R.string.STRID_common_dialog_continue, new DialogInterface.OnClickListener()
	                {
	                    public final void onClick(DialogInterface dialog, int which)
	                    {
	                        dialog.dismiss();
	                        if ((DeviceListController.this.mContext == null) || (((Activity)DeviceListController.this.mContext).isFinishing()))
	                        {
	                            return;
	                        }
	                        // The wrap in Boolean.valueOf followed by booleanValue yields the same
	                        // value as the stored preference. The default is false, so the
	                        // instruction dialog is shown until the user opts out.
	                        if (Boolean.valueOf(SharedPreferenceReaderWriter.Holder.sInstance.getBoolean(EnumSharedPreference.DoNotShowAgain_QrReaderInstruction, false)).booleanValue())
	                        {
	                            QrReaderController.startQrReaderActivity(DeviceListController.this.mContext);
	                            return;
	                        }
	                        DeviceListController.this.mDialog = QrReaderController.createQrDescriptionDialog(DeviceListController.this.mContext);
	                        DeviceListController.this.mDialog.show();
	                    }
	                });
	                builder.setNegativeButton(R.string.STRID_common_dialog_close, new DialogInterface.OnClickListener()
	                {
	                    public final void onClick(DialogInterface dialog, int which)
	                    {
	                        dialog.dismiss();
	                    }
	                });
	                DeviceListController.this.mDialog = builder.create();
	                DeviceListController.this.mDialog.show();
	            }
            });
            // Image and guide button for the manual connection path. showConnectionGuideButton
            // decides the button's label and action from the remembered SSID.
            this.mBodyLayoutConnectionInstructionImage.setImageResource(R.drawable.z_device_manual_white);
            showConnectionGuideButton();
            // The image button is offered only when a saved access point SSID is stored. A null
            // value from the preferences means nothing is saved, so the button is hidden and has
            // no listener.
            if(SharedPreferenceReaderWriter.Holder.sInstance.getString(EnumSharedPreference.SavedAccessPointInfo_Ssid, null) != null)
            {
                this.mBodyLayoutConnectionInstructionMultiButton.setVisibility(View.VISIBLE);
                this.mBodyLayoutConnectionInstructionMultiButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public final void onClick(final View v)
                    {
                        // Builds the smart-start guide with the upper text hidden. The lower text
                        // is three strings joined by line separators, with a blank line before the
                        // last one.
                        View view = View.inflate(DeviceListController.this.mContext, R.layout.common_dialog, null);
                        TextView upperTextView = (TextView)view.findViewById(R.id.common_dialog_text_upper);
                        TextView lowerTextView = (TextView)view.findViewById(R.id.common_dialog_text_lower);
                        upperTextView.setVisibility(View.GONE);
                        StringBuilder text = new StringBuilder();
                        text.append(DeviceListController.this.mContext.getString(R.string.STRID_multi_nfc_smart_start_description_pair));
                        text.append(System.getProperty("line.separator"));
                        text.append(DeviceListController.this.mContext.getString(2131165514));
                        text.append(System.getProperty("line.separator"));
                        text.append(System.getProperty("line.separator"));
                        text.append(DeviceListController.this.mContext.getString(R.string.STRID_MultiCD034));
                        // The phrase searched for is a separate string resource. Only its first
                        // occurrence within the assembled text becomes clickable.
                        String searchTarget = DeviceListController.this.mContext.getString(2131165779);

                        int indexOfSpannable = text.indexOf(searchTarget);
                        // A -1 result means the phrase does not appear, for example in a
                        // translation worded differently, so the text is shown plain. Otherwise
                        // the span covers the phrase from its start to start plus its length,
                        // exclusive of both ends. For example, a 10-character phrase found at
                        // index 25 is spanned over 25 to 35.
                        if(indexOfSpannable != -1)
                        {
                            SpannableStringBuilder sp = new SpannableStringBuilder();
                            sp.append(text);
                            sp.setSpan(DeviceListController.this.mClickSupportPage, indexOfSpannable, indexOfSpannable+searchTarget.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            lowerTextView.setText(sp);
                            // LinkMovementMethod is required for the TextView to pass taps to the
                            // ClickableSpan. Without it, the span is styled but does not respond.
                            lowerTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        else
                        {
                            lowerTextView.setText(text);
                        }
                        // Shown through showDialog, so this guide also gets the dismiss button and
                        // the Wi-Fi settings button.
                        DeviceListController.this.showDialog(view,
                        		DeviceListController.this.mContext.getResources().getString(R.string.STRID_multi_nfc_smart_start_guide_title));
                    }
                });

                this.mBodyLayoutConnectionInstructionMultiButton.setImageResource(R.drawable.z_wifi_under_setting_auth);
            }
            else
            {
                this.mBodyLayoutConnectionInstructionMultiButton.setVisibility(View.INVISIBLE);
                this.mBodyLayoutConnectionInstructionMultiButton.setOnClickListener(null);
            }
        }
    }

    /**
     * Shows a custom view in a dialog with an optional title. The positive button only dismisses.
     * The negative button opens the system wireless settings and finishes this activity. Nothing
     * happens if the context is missing or the activity is finishing.
     */
    final void showDialog(View view, String title)
    {
        if ((this.mContext == null) || (((Activity)this.mContext).isFinishing())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
        // A null title leaves the dialog untitled, as the hotspot guide requests.
        if(title != null)
        {
        	builder.setTitle(title);
        }
        builder.setView(view);
        builder.setPositiveButton(R.string.STRID_MultiTextGuide, new DialogInterface.OnClickListener()
        {
            public final void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.STRID_MultiWiFiSettings, new DialogInterface.OnClickListener()
        {
            public final void onClick(DialogInterface dialog, int which)
            {
                // Opens the wireless settings screen through its action string, so the user can
                // join the camera's network by hand.
                Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
                // The settings screen opens in its own task; this activity then finishes.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DeviceListController.this.mContext.startActivity(intent);
                ((Activity)DeviceListController.this.mContext).finish();
            }
        });

        // Kept in mDialog like every other dialog, replacing whichever dialog was stored before.
        this.mDialog = builder.create();
        this.mDialog.show();
    }

    /**
     * Rebuilds the device list from the camera manager's map and redraws on the UI thread. It acts
     * only while not destroyed and in a multi mode. Single-mode lists come from
     * onScanResultAvailable instead. It may hand off to a multi activity and return before
     * touching the list.
     */
    final void updateCameraList(final LinkedHashMap<String, BaseCamera> cameras)
    {
        if (this.mIsDestroyed.get()) {
            return;
        }
        boolean isMultiMode = CameraManagerUtil.isMultiMode();
        Object[] args = new Object[1];
        args[0] = Boolean.valueOf(isMultiMode);
        AdbLog.trace();
        // Outside multi mode, the list is left as it is. A camera-manager event would otherwise
        // wipe the scan-based list shown in single mode.
        if (!CameraManagerUtil.isMultiMode())
        {
        	return;
        }

        // Same hand-off rules as the constructor. The early returns keep the list unchanged while
        // a multi activity is being started.
        if(CameraManagerUtil.isTetheringMultiMode())
        {
            if((this.mWiFiActivity.isAfterSplashActivity()) && (CameraManagerUtil.getInstance().getCameras().size() > 0))
            {
                this.mMultiActivityStarter.startActionCamMultiActivity();
                return;
            }
        }
        else if ((CameraManagerUtil.isCameraApMultiMode()) && (0 < CameraManagerUtil.getInstance().getCameras().size()))
        {
            this.mMultiActivityStarter.startXpMultiActivity();
            return;
        }

        // Cleared before refilling, so removed cameras disappear. A null map leaves the list
        // empty, which leads to the instruction screen.
        this.mDeviceList.clear();

        if (cameras != null)
        {
	        // A LinkedHashMap iterates in insertion order, so rows appear in the order the manager
	        // added the cameras. Each map key becomes the Device key used for lookup and connect,
	        // and the numbered friendly name becomes the label.
	        for (Map.Entry<String, BaseCamera> entry : cameras.entrySet())
	        {
	            String name = CameraManagerUtil.getNumberedFriendlyName(entry.getValue());
	            this.mDeviceList.add(new Device(entry.getKey(), name));
	        }
        }

        // Views may only change on the UI thread. The destroyed flag is checked again inside
        // because destroy() can run between posting and execution.
        GUIUtil.runOnUiThread(new Runnable()
        {
            public final void run()
            {
                if (DeviceListController.this.mIsDestroyed.get()) {
                    return;
                }
                AdbLog.trace();
                // An empty list restores the instruction panel instead of showing an empty
                // ListView.
                if (0 >= DeviceListController.this.mDeviceList.size())
                {
                	showConnectionInstructionScreen();
                    DeviceListController.this.mLayout.invalidate();
                    return;
                }
                // The mode is read again at run time. updateCameraList posts this runnable only in
                // multi mode, so the list branch below runs from here only if the mode changed
                // before the runnable executed. In multi mode the panel becomes a launcher for the
                // multi activity.
                if(CameraManagerUtil.isMultiMode())
                {
                	DeviceListController.this.mDeviceListView.setVisibility(View.GONE);
                    DeviceListController.this.mBodyLayoutConnectionInstructionLayout.setVisibility(View.VISIBLE);
                    DeviceListController.this.mBodyLayoutConnectionInstructionLayout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public final void onClick(final View view)
                        {
                        	mMultiActivityStarter.startActivity();
                        }
                    });
                    DeviceListController.this.mBodyLayoutConnectionInstructionImage.setImageResource(R.drawable.z_device_multi_white);
                    showConnectionGuideButton();
                    DeviceListController.this.mBodyLayoutConnectionInstructionMultiButton.setVisibility(View.INVISIBLE);
                    DeviceListController.this.mBodyLayoutConnectionInstructionMultiButton.setOnClickListener(null);
                }
                else
                {
                    // List mode: the list is shown, and every instruction control is hidden with
                    // its listener cleared, so taps on hidden controls do nothing.
                    DeviceListController.this.mDeviceListView.setVisibility(View.VISIBLE);
                    DeviceListController.this.mBodyLayoutConnectionInstructionButton.setVisibility(View.INVISIBLE);
                    DeviceListController.this.mBodyLayoutConnectionInstructionButton.setOnClickListener(null);
                    DeviceListController.this.mBodyLayoutConnectionInstructionLayout.setVisibility(View.INVISIBLE);
                    DeviceListController.this.mBodyLayoutConnectionInstructionLayout.setOnClickListener(null);
                    DeviceListController.this.mBodyLayoutConnectionInstructionMultiButton.setVisibility(View.INVISIBLE);
                    DeviceListController.this.mBodyLayoutConnectionInstructionMultiButton.setOnClickListener(null);
                    // The adapter wraps mDeviceList itself. Later updates only notify it, because
                    // the list has already been refilled in place.
                    if (DeviceListController.this.mAdapter == null)
                    {
                        DeviceListController.this.mAdapter = new DeviceListAdapter(DeviceListController.this.mContext, DeviceListController.this.mDeviceList);
                        DeviceListController.this.mDeviceListView.setAdapter(DeviceListController.this.mAdapter);
                        DeviceListController.this.mDeviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                        {
                            // A tapped row in tethering multi mode opens the action-cam multi
                            // screen. Any other mode asks the Wi-Fi control utility to connect
                            // using the row's key. The null checks assert conditions that a
                            // ListView is not expected to produce.
                            public final void onItemClick(final AdapterView<?> parent, View view, int position, final long id)
                            {
                                ListView listView = (ListView)parent;
                                if (listView == null)
                                {
                                    AdbAssert.shouldNeverReachHere();
                                    return;
                                }
                                DeviceListController.Device deviceSelected = (DeviceListController.Device)listView.getItemAtPosition(position);
                                if (deviceSelected == null)
                                {
                                    AdbAssert.shouldNeverReachHere();
                                    return;
                                }
                                if(CameraManagerUtil.isTetheringMultiMode())
                                {
                                	new MultiActivityStarter((Activity) DeviceListController.this.mContext).startActionCamMultiActivity();
                                	return;
                                }
                                WifiControlUtil.getInstance().connect(deviceSelected.key);
                            }
                        });
                    }
                    else
                    {
                    	DeviceListController.this.mAdapter.notifyDataSetChanged();
                    }

                    // Make the list exactly as tall as all of its rows
                    int deviceListViewHeight = 0;
                    // Rows are measured with the list's width in AT_MOST mode and a height spec of
                    // 0, which is UNSPECIFIED. Each row therefore reports its natural height
                    // within that width.
                    int measureSpecWidth = View.MeasureSpec.makeMeasureSpec(DeviceListController.this.mDeviceListView.getWidth(), 0x80000000);
                    for (int i = 0; i < DeviceListController.this.mAdapter.getCount(); i++)
                    {
                        // Passing a null convertView makes the adapter inflate a fresh row for
                        // each measurement, without disturbing rows already on screen.
                        View rowLayout = DeviceListController.this.mAdapter.getView(i, null, DeviceListController.this.mDeviceListView);
                        rowLayout.measure(measureSpecWidth, 0);
                        deviceListViewHeight = deviceListViewHeight + rowLayout.getMeasuredHeight();
                    }
                    ViewGroup.LayoutParams params = DeviceListController.this.mDeviceListView.getLayoutParams();
                    // The height is the sum of the row heights plus one divider between each pair
                    // of rows. For example, 3 rows of 120 px with a 2 px divider give 360 + 2 × 2
                    // = 364. The list is never empty here, because that case returned earlier.
                    params.height = (deviceListViewHeight + DeviceListController.this.mDeviceListView.getDividerHeight() * (-1 + DeviceListController.this.mDeviceListView.getCount()));
                    DeviceListController.this.mDeviceListView.setLayoutParams(params);
                    // Setting the params and requesting layout makes the parent apply the new
                    // fixed height.
                    DeviceListController.this.mDeviceListView.requestLayout();
                }
                DeviceListController.this.mLayout.invalidate();
            }
        });
    }

    /**
     * Refreshes from the manager's full camera map rather than adding only this camera, so the
     * list mirrors the manager's state.
     */
    public final void cameraAdded(final BaseCamera camera)
    {
        Object[] args = new Object[1];
        args[0] = camera;
        AdbLog.trace();
        updateCameraList(CameraManagerUtil.getInstance().getCameras());
        // A camera found in single mode is offered its function at once, on the UI thread (this runs on the worker).
        if (CameraManagerUtil.isSingleMode()) {
            // The camera-function dialog needs the activity's dialog manager, so it is built on
            // the UI thread with the added camera and its model.
            ThreadUtil.runOnUiThread(() -> new StartingCameraFunctionDialog(this.mWiFiActivity, this.mWiFiActivity.mDialogManager, camera, camera.mModel).show());
        }
    }

    /**
     * A failed connection changes nothing on this screen. The list is rebuilt only by add, remove,
     * scan and topology events.
     */
    public final void cameraFailedToConnect()
    {
    }

    /** Stops the camera and Wi-Fi callbacks once the device list closes; the list is not touched again. */
    public final void destroy()
    {
        // The flag is raised before unregistering. Runnables already posted then bail out, and any
        // callback still in flight stops at its first check.
        this.mIsDestroyed.set(true);
        CameraManagerUtil.getInstance().removeListener(this);
        WifiControlUtil.getInstance().unregisterCallback(this);
    }

    /**
     * Discovered descriptions are not listed here. Only cameras that reach cameraAdded appear.
     */
    public final void cameraFound(final DeviceDescription ddXml)
    {
    }

    public final void primaryCameraChanged(final BaseCamera camera)
    {
    }


    /**
     * Rebuilds from the manager's current map, which no longer holds the removed camera. Its last
     * camera going leads back to the instruction panel.
     */
    public final void cameraRemoved(final BaseCamera camera, final ICameraManager.EnumRemovalReason reason)
    {
        Object[] args = new Object[1];
        args[0] = camera;
        AdbLog.trace();
        updateCameraList(CameraManagerUtil.getInstance().getCameras());
    }

    /**
     * Wi-Fi connection state changes do not alter the list. Scan results are the only Wi-Fi
     * callback this screen acts on.
     */
    @Override
    public final void onCameraDisconnected(final boolean isUserCancel)
    {
    }

    public final void onConnectionError(final String ssid, final EnumWifiControlErrorType errorCode)
    {
    }

    @Override
    public final void onConnectionStatusChanged(final EnumWifiControlState oldState, final EnumWifiControlState newState, final String ssid)
    {
    }

    /**
     * Builds the single-mode list from the latest Wi-Fi scan. Each result becomes a Device whose
     * key and label are both its SSID. Redrawing then follows the same steps as updateCameraList.
     */
    public final void onScanResultAvailable()
    {
        // Results come from the system WifiManager through the application context, so reading
        // them does not depend on this activity's context.
        final List<ScanResult> results = ((android.net.wifi.WifiManager) this.mWiFiActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getScanResults();
        if (this.mIsDestroyed.get()) {
            return;
        }
        boolean isMultiMode = CameraManagerUtil.isMultiMode();
        Object[] args = new Object[1];
        args[0] = Boolean.valueOf(isMultiMode);
        AdbLog.trace();
        // Only single mode lists access points. The multi modes take their list from the camera
        // map.
        if (!CameraManagerUtil.isSingleMode()) {
            return;
        }

        // The list is cleared and refilled with every scan result, unfiltered. Two results sharing
        // an SSID, such as different BSSIDs, produce two rows with the same key and label.
        this.mDeviceList.clear();
        if (results != null)
        {
	        for (ScanResult result : results)
	        {
	            Object[] resultArgs = new Object[2];
	            resultArgs[0] = result.SSID;
	            resultArgs[1] = result.BSSID;
	            AdbLog.trace();
	            this.mDeviceList.add(new Device(result.SSID, result.SSID));
	        }
        }

        // Same rendering as in updateCameraList. Here the multi-mode branch is reached only if the
        // mode changed after the single-mode check above.
        GUIUtil.runOnUiThread(new Runnable()
        {
            public final void run()
            {
                if (DeviceListController.this.mIsDestroyed.get()) {
                    return;
                }
                AdbLog.trace();
                if (0 >= DeviceListController.this.mDeviceList.size())
                {
                	showConnectionInstructionScreen();
                    DeviceListController.this.mLayout.invalidate();
                    return;
                }
                if(CameraManagerUtil.isMultiMode())
                {
                	DeviceListController.this.mDeviceListView.setVisibility(View.GONE);
                    DeviceListController.this.mBodyLayoutConnectionInstructionLayout.setVisibility(View.VISIBLE);
                    DeviceListController.this.mBodyLayoutConnectionInstructionLayout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public final void onClick(final View view)
                        {
                        	mMultiActivityStarter.startActivity();
                        }
                    });
                    DeviceListController.this.mBodyLayoutConnectionInstructionImage.setImageResource(R.drawable.z_device_multi_white);
                    showConnectionGuideButton();
                    DeviceListController.this.mBodyLayoutConnectionInstructionMultiButton.setVisibility(View.INVISIBLE);
                    DeviceListController.this.mBodyLayoutConnectionInstructionMultiButton.setOnClickListener(null);
                }
                else
                {
                    DeviceListController.this.mDeviceListView.setVisibility(View.VISIBLE);
                    DeviceListController.this.mBodyLayoutConnectionInstructionButton.setVisibility(View.INVISIBLE);
                    DeviceListController.this.mBodyLayoutConnectionInstructionButton.setOnClickListener(null);
                    DeviceListController.this.mBodyLayoutConnectionInstructionLayout.setVisibility(View.INVISIBLE);
                    DeviceListController.this.mBodyLayoutConnectionInstructionLayout.setOnClickListener(null);
                    DeviceListController.this.mBodyLayoutConnectionInstructionMultiButton.setVisibility(View.INVISIBLE);
                    DeviceListController.this.mBodyLayoutConnectionInstructionMultiButton.setOnClickListener(null);
                    if (DeviceListController.this.mAdapter == null)
                    {
                        DeviceListController.this.mAdapter = new DeviceListAdapter(
                        		DeviceListController.this.mContext, DeviceListController.this.mDeviceList);
                        DeviceListController.this.mDeviceListView.setAdapter(DeviceListController.this.mAdapter);
                        DeviceListController.this.mDeviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                        {
                            public final void onItemClick(final AdapterView<?> parent, View view,
                            		int position, final long id)
                            {
                                ListView listView = (ListView)parent;
                                if (listView == null)
                                {
                                    AdbAssert.shouldNeverReachHere();
                                    return;
                                }

                                DeviceListController.Device deviceSelected = (DeviceListController.Device)listView.getItemAtPosition(position);
                                if (deviceSelected == null)
                                {
                                    AdbAssert.shouldNeverReachHere();
                                    return;
                                }

                                if(CameraManagerUtil.isTetheringMultiMode())
                                {
                                	new MultiActivityStarter((Activity) DeviceListController.this.mContext).startActionCamMultiActivity();
                                	return;
                                }

                                // In single mode the key is the SSID, so the tap asks the Wi-Fi
                                // control utility to join that network.
                                WifiControlUtil.getInstance().connect(deviceSelected.key);
                            }
                        });
                    }
                    else
                    {
                    	DeviceListController.this.mAdapter.notifyDataSetChanged();
                    }

                    // Make the list exactly as tall as all of its rows
                    int deviceListViewHeight = 0;
                    // Same height calculation as the camera list: row heights summed, plus a
                    // divider for each gap between rows.
                    int measureSpecWidth = View.MeasureSpec.makeMeasureSpec(DeviceListController.this.mDeviceListView.getWidth(), 0x80000000);
                    for (int i = 0; i < DeviceListController.this.mAdapter.getCount(); i++)
                    {
                        View rowLayout = DeviceListController.this.mAdapter.getView(i, null, DeviceListController.this.mDeviceListView);
                        rowLayout.measure(measureSpecWidth, 0);
                        deviceListViewHeight = deviceListViewHeight + rowLayout.getMeasuredHeight();
                    }
                    ViewGroup.LayoutParams params = DeviceListController.this.mDeviceListView.getLayoutParams();
                    params.height = (deviceListViewHeight + DeviceListController.this.mDeviceListView.getDividerHeight() * (-1 + DeviceListController.this.mDeviceListView.getCount()));
                    DeviceListController.this.mDeviceListView.setLayoutParams(params);
                    DeviceListController.this.mDeviceListView.requestLayout();
                }
                DeviceListController.this.mLayout.invalidate();
            }
        });
    }

    /**
     * Stops listening while the manager's topology switches, so events from the changing manager
     * are not received. The returned result re-registers this controller and redraws from the new
     * manager's cameras once the switch completes.
     */
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager manager)
    {
        Object[] args = new Object[1];
        args[0] = manager;
        AdbLog.trace();
        CameraManagerUtil.getInstance().removeListener(this);
        return new ICameraManager.ITopologySwitchResult()
        {
            public final void completed(final AbstractCameraManager abstractCameraManager)
            {
                AdbLog.anonymousTrace("ITopologySwitchResult");
                CameraManagerUtil.getInstance().addListener(DeviceListController.this);
                // updateCameraList still checks mIsDestroyed, so a refresh arriving after
                // destroy() does not touch the views.
                updateCameraList(CameraManagerUtil.getInstance().getCameras());
            }
        };
    }

    /**
     * One row: the key is what connect and the camera-map lookup use, and the value is the text
     * displayed.
     */
    final class Device
    {
        String key;
        String value;

        public Device(String key, String value)
        {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Binds each Device to a wifi_list_cell row, showing the label and an icon. The icon comes
     * from the camera's category in tethering multi mode and from the SSID otherwise.
     */
    public final class DeviceListAdapter extends ArrayAdapter<Device>
    {
        private final Context mContext;
        private final LayoutInflater mInflater;

        public DeviceListAdapter(Context context, List<Device> objects)
        {
            // Resource 0 is passed because getView is overridden and inflates its own layout.
            super(context, 0, objects);
            // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
            this.mInflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
            this.mContext = context;
        }

        public final View getView(int position, View convertView, ViewGroup parent)
        {
            DeviceListController.Device device = getItem(position);
            // A recycled row is reused as is. Only its text and image are overwritten below.
            View view = convertView;
            if (view == null) {
                view = this.mInflater.inflate(R.layout.wifi_list_cell, parent, false);
            }

            TextView ssidTV = (TextView)view.findViewById(R.id.camera_name_view);
            ImageView cameraImage = (ImageView)view.findViewById(R.id.camera_image_view);
            ssidTV.setText(device.value);

			Drawable cameraDrawable;
			String deviceKey = device.key;
			// Lollipop and later use the theme-aware getDrawable overload. Earlier versions call
			// the single-argument form.
			if(BuildImage.isLollipopOrLater())
			{
				if(CameraManagerUtil.isTetheringMultiMode())
				{
					// Precondition: in tethering multi mode, the key must still be in the camera
					// map and map to a Camera. Otherwise the lookup yields null or the cast
					// throws.
					Camera c = (Camera) CameraManagerUtil.getInstance().getCameras().get(deviceKey);
					cameraDrawable = this.mContext.getResources()
							.getDrawable(GUIUtil.getDeviceResourceIdFromCategory(c.getCameraCategory()), this.mContext.getTheme());
				}
				else
				{
					// Outside tethering multi mode, the key is an SSID, and the icon is picked
					// from it.
					cameraDrawable = this.mContext.getResources()
							.getDrawable(GUIUtil.getDeviceResourceIdFromSsid(deviceKey), this.mContext.getTheme());
				}
			}
			else
			{
				if(CameraManagerUtil.isTetheringMultiMode())
				{
					Camera c = (Camera) CameraManagerUtil.getInstance().getCameras().get(deviceKey);
					cameraDrawable = this.mContext.getResources()
							.getDrawable(GUIUtil.getDeviceResourceIdFromCategory(c.getCameraCategory()));
				}
				else
				{
					cameraDrawable = this.mContext.getResources()
							.getDrawable(GUIUtil.getDeviceResourceIdFromSsid(deviceKey));
				}
			}
        	cameraImage.setImageDrawable(cameraDrawable);

            return view;
        }
    }

    /**
     * Builds the hotspot guide with an upper heading and two strings separated by a blank line.
     * The support-page span is applied the same way as in the smart-start guide. The dialog is
     * shown untitled with the settings and dismiss buttons.
     */
    final void showHotspotGuideDialog()
    {
        View view = View.inflate(this.mContext, R.layout.common_dialog, null);
        TextView upperTextView = (TextView)view.findViewById(R.id.common_dialog_text_upper);
        TextView lowerTextView = (TextView)view.findViewById(R.id.common_dialog_text_lower);

        upperTextView.setText(this.mContext.getResources().getString(2131165617));
        StringBuilder text = new StringBuilder();
        text.append(this.mContext.getString(R.string.STRID_multi_nfc_one_shot_start_description));
        text.append(System.getProperty("line.separator"));
        text.append(System.getProperty("line.separator"));
        text.append(this.mContext.getString(R.string.STRID_MultiCD034));
        String searchTarget = this.mContext.getString(2131165779);

        int indexOfSpannable = text.indexOf(searchTarget);
        if(indexOfSpannable != -1)
        {
            SpannableStringBuilder sp = new SpannableStringBuilder();
            sp.append(text);
            sp.setSpan(this.mClickSupportPage, indexOfSpannable, indexOfSpannable+searchTarget.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            lowerTextView.setText(sp);
            lowerTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else
        {
        	lowerTextView.setText(text);
        }
        showDialog(view, null);
    }

    /**
     * Shows the guide button and chooses its label and action in one of three cases. Tethering
     * multi mode opens the hotspot guide. A missing remembered camera SSID, or one with no stored
     * Wi-Fi configuration, runs the same gated flow as the instruction panel. Otherwise the button
     * connects straight to the remembered camera.
     */
    final void showConnectionGuideButton()
    {
        this.mBodyLayoutConnectionInstructionButton.setVisibility(View.VISIBLE);
        if(CameraManagerUtil.isTetheringMultiMode())
        {
            this.mBodyLayoutConnectionInstructionButton.setText(2131165506);
            this.mBodyLayoutConnectionInstructionButton.setOnClickListener(new View.OnClickListener()
        	{
                @Override
                public final void onClick(final View view)
                {
                    DeviceListController.this.showHotspotGuideDialog();
                }
            });
        }
        else if(TextUtils.isEmpty(WifiSettingUtil.getRememberedCameraSSID()) ||
        		(WifiLegacyUtil.getLatestWifiConfigurationFromSsid(WifiSettingUtil.getRememberedCameraSSID()) == null))
		{
            // This branch is taken when TextUtils.isEmpty finds the remembered SSID null or empty,
            // or when no Wi-Fi configuration exists for it. In either case a direct connect is not
            // offered.
            this.mBodyLayoutConnectionInstructionButton.setText(2131165506);
            this.mBodyLayoutConnectionInstructionButton.setOnClickListener(new View.OnClickListener()
	        {
	            @Override
	            public final void onClick(final View view)
	            {
	                // Same three gates as the panel tap: activity alive, location on for Android
	                // 6.0 and later, and camera hardware present before the QR path is offered.
	                if ((DeviceListController.this.mContext == null) || (((Activity)DeviceListController.this.mContext).isFinishing())) {
	                    return;
	                }
	                if ((BuildImage.isMarshmallowOrLater()) && (!LocationSettingUtil.isGpsEnabled()))
	                {
	                    if ((DeviceListController.this.mContext != null) && (!((Activity)DeviceListController.this.mContext).isFinishing()))
	                    {
	                        DeviceListController.this.mDialog = LocationSettingDialog.create(DeviceListController.this.mWiFiActivity);
	                        DeviceListController.this.mDialog.show();
	                    }
	                    return;
	                }
	                if (!DeviceUtil.isCameraHardwareAvailable())
	                {
	                    if ((DeviceListController.this.mContext != null) && (!((Activity)DeviceListController.this.mContext).isFinishing()))
	                    {
	                        AlertDialog.Builder builder = new AlertDialog.Builder(DeviceListController.this.mContext);
	                        String message = DeviceListController.this.mContext.getResources().getString(R.string.STRID_multi_nfc_start_description);
	                        builder.setTitle(2131165506);
	                        builder.setMessage(message);
	                        builder.setPositiveButton(R.string.STRID_common_dialog_close, new DialogInterface.OnClickListener()
	                        {
	                            public final void onClick(DialogInterface dialog, int which)
	                            {
	                                dialog.dismiss();
	                            }
	                        });
	                        DeviceListController.this.mDialog = builder.create();
	                        DeviceListController.this.mDialog.show();
	                    }
	                    return;
	                }
	                AlertDialog.Builder builder = new AlertDialog.Builder(DeviceListController.this.mContext);
	                String message = DeviceListController.this.mContext.getResources().getString(R.string.STRID_multi_nfc_start_description) + "\n" + DeviceListController.this.mContext.getResources().getString(R.string.STRID_multi_nfc_second_shot);
	                builder.setTitle(2131165506);
	                builder.setMessage(message);
	                builder.setPositiveButton(R.string.STRID_common_dialog_continue, new DialogInterface.OnClickListener()
	                {
	                    public final void onClick(DialogInterface dialog, int which)
	                    {
	                        dialog.dismiss();
	                        if ((DeviceListController.this.mContext == null) || (((Activity)DeviceListController.this.mContext).isFinishing()))
	                        {
	                            return;
	                        }
	                        // An opt-out of the QR instruction launches the reader immediately.
	                        // Otherwise the description dialog is shown first.
	                        if (Boolean.valueOf(SharedPreferenceReaderWriter.Holder.sInstance.getBoolean(EnumSharedPreference.DoNotShowAgain_QrReaderInstruction, false)).booleanValue())
	                        {
	                            QrReaderController.startQrReaderActivity(DeviceListController.this.mContext);
	                            return;
	                        }
	                        DeviceListController.this.mDialog = QrReaderController.createQrDescriptionDialog(DeviceListController.this.mContext);
	                        DeviceListController.this.mDialog.show();
	                    }
	                });
	                builder.setNegativeButton(R.string.STRID_common_dialog_close, new DialogInterface.OnClickListener()
	                {
	                    public final void onClick(DialogInterface dialog, int which)
	                    {
	                        dialog.dismiss();
	                    }
	                });
	                DeviceListController.this.mDialog = builder.create();
	                DeviceListController.this.mDialog.show();
	            }
            });
		}
		else
		{
            // The label is a format string filled with the remembered camera SSID.
            this.mBodyLayoutConnectionInstructionButton.setText(mContext.getString(R.string.DSC_00054, WifiSettingUtil.getRememberedCameraSSID()));
            this.mBodyLayoutConnectionInstructionButton.setOnClickListener(new View.OnClickListener()
        	{
                @Override
                public final void onClick(final View view)
                {
                    // The SSID is read again at click time, so a change made after the button was
                    // bound is still used.
                    WifiControlUtil.getInstance().connect(WifiSettingUtil.getRememberedCameraSSID());
                }
            });
		}
    }

    /**
     * Checkbox state for the support-page dialog. It is reset to false each time that dialog opens
     * and is read when the positive button is pressed.
     */
    boolean mIsChecked;

    /**
     * Static, taking the controller explicitly, and called from the span's click handler. Nothing
     * is shown if the context is missing or the activity is finishing.
     */
    static void showSupportPageDialog(final DeviceListController controller)
    {
        if ((controller.mContext == null) || (((Activity)controller.mContext).isFinishing())) {
            return;
        }
        String message = controller.mContext.getString(R.string.STRID_multi_info_dialog_title);
        String checkBoxText = controller.mContext.getString(2131165875);
        String positiveText = controller.mContext.getString(R.string.STRID_MultiTextGuide);
        String negativeText = controller.mContext.getString(R.string.STRID_common_dialog_dont_show_again);

        // Reset so that a previous dialog's checkbox state does not carry over into this one.
        controller.mIsChecked = false;
        CommonCheckBoxDialog checkBoxDialog = new CommonCheckBoxDialog(controller.mContext, null, message, checkBoxText,
        		new CompoundButton.OnCheckedChangeListener()
	        {
	            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	            {
	            	// Tracks the checkbox as it is toggled. The value is persisted only when the
	            	// positive button is pressed.
	            	controller.mIsChecked = isChecked;
	            }
	        }, controller.mIsChecked, positiveText, new DialogInterface.OnClickListener()
	        {
	            @Override
	            public final void onClick(DialogInterface dialog, int which)
	            {
	                // The positive button writes the checkbox state as the opt-out preference.
	                // Unchecked writes false and checked writes true, so later span taps skip this
	                // dialog. It then records the hit and opens the support page.
	                dialog.dismiss();
	                SharedPreferenceReaderWriter preferences = SharedPreferenceReaderWriter.Holder.sInstance;
	                EnumSharedPreference preference = EnumSharedPreference.DoNotShowAgain_ShowSupportURL;
	                boolean checked = controller.mIsChecked;
	                preferences.putBoolean(preference, checked);
	                TrackerUtility.trackDevHitsOfMultiCameraControlPage();
	                Uri uri = Uri.parse("http://www.vendor.example/pmm/m/");
	                Intent intent = new Intent("android.intent.action.VIEW", uri);
	                controller.mContext.startActivity(intent);
	            }

	        },
	        negativeText, new DialogInterface.OnClickListener()
	        {
	            @Override
	            public final void onClick(DialogInterface dialog, int which)
	            {
	                // The negative button only dismisses. The preference is written only by the
	                // positive button.
	                dialog.dismiss();
	            }
	        },
	        null);
        checkBoxDialog.show();
    }
}
