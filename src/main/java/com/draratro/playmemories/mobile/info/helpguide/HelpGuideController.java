/*
 * Fills the help screen from stored camera history. The constructor reads the connection history
 * and the lens storage, sets per-camera help, accessory and app URLs and a per-lens URL, then
 * lists the cameras and wires the fixed help links. When the lens storage is empty but connection
 * history exists, the storage is rebuilt from that history, saved and read back before lens URLs
 * are set. Each link opens its page in a browser through an ACTION_VIEW intent and sets
 * ContextManager's mIsShowHelpPage flag, which HelpGuideActivity.onResume clears; some links also
 * count an analytics hit.
 */
package com.draratro.playmemories.mobile.info.helpguide;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.common.device.LensInfo;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.info.AppDeviceInformation;
import com.draratro.playmemories.mobile.info.connection.CameraConnectionInfoData;
import com.draratro.playmemories.mobile.info.connection.CameraConnectionLens;
import com.draratro.playmemories.mobile.info.connection.CameraConnectionLensStorage;
import com.draratro.playmemories.mobile.info.connection.ConnectionInfo;
import com.draratro.playmemories.mobile.info.helpguide.url.AccessoryUrl;
import com.draratro.playmemories.mobile.info.helpguide.url.HelpGuideUrl;
import com.draratro.playmemories.mobile.info.helpguide.url.LensUrl;
import com.draratro.playmemories.mobile.info.helpguide.url.PlayMemoriesMobileUrl;

import io.realm.coroutines.RealmFlowFactory;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class HelpGuideController {
    /**
     * Set by HelpGuideActivity.onDestroy; each link setup in the constructor is skipped once it is
     * true.
     */
    public boolean mDestroyed;
    public final HelpGuideActivity mActivity;
    public final App mApp = App.mInstance;
    /**
     * Stored connection history, read once at construction; its records get their URLs set in
     * place.
     */
    public final ConnectionInfo mCameraConnectionStorage = ConnectionInfo.deserialize();
    /**
     * Per-camera lens records; may be replaced with a freshly read copy after the rebuild in the
     * constructor.
     */
    public CameraConnectionLensStorage mLensInfoConnectionData;
    /** The list of the cameras connected before, each row with its help links; null while rebuilt. */
    public ListView mListView;
    /**
     * Holds the same records as the connection history, in stored order.
     */
    public HelpGuideAdapter mAdapter;
    /**
     * Rebuilt together with the list in createListView.
     */
    public HelpGuideActionMode mActionMode;

    public HelpGuideController(HelpGuideActivity helpGuideActivity) {
        this.mLensInfoConnectionData = CameraConnectionLensStorage.deserialize();
        this.mActivity = helpGuideActivity;
        ConnectionInfo connectionInfo = this.mCameraConnectionStorage;
        // A null or empty history skips this pass; the two passes below use the same guard.
        if (connectionInfo.get() != null && !connectionInfo.get().isEmpty()) {
            for (CameraConnectionInfoData cameraConnectionInfoData : connectionInfo.get()) {
                String create = HelpGuideUrl.create(cameraConnectionInfoData.getModelName());
                // An empty URL is stored as null, so each record ends with either a usable link or
                // none.
                if (!TextUtils.isEmpty(create)) {
                    cameraConnectionInfoData.setGuideUrl(create);
                } else {
                    cameraConnectionInfoData.setGuideUrl(null);
                }
            }
        }
        ConnectionInfo connectionInfo2 = this.mCameraConnectionStorage;
        if (connectionInfo2.get() != null && !connectionInfo2.get().isEmpty()) {
            for (CameraConnectionInfoData cameraConnectionInfoData2 : connectionInfo2.get()) {
                // The accessory URL depends on both the model and the firmware version of the
                // camera.
                String create2 = new AccessoryUrl().create(cameraConnectionInfoData2.getModelName(), cameraConnectionInfoData2.getFwVersion());
                if (!TextUtils.isEmpty(create2)) {
                    cameraConnectionInfoData2.setAccessoryUrl(create2);
                } else {
                    cameraConnectionInfoData2.setAccessoryUrl(null);
                }
            }
        }
        ConnectionInfo connectionInfo3 = this.mCameraConnectionStorage;
        if (connectionInfo3.get() != null && !connectionInfo3.get().isEmpty()) {
            for (CameraConnectionInfoData cameraConnectionInfoData3 : connectionInfo3.get()) {
                // Like the accessory pass, keyed by model and firmware version.
                String create3 = new PlayMemoriesMobileUrl().create(cameraConnectionInfoData3.getModelName(), cameraConnectionInfoData3.getFwVersion());
                if (!TextUtils.isEmpty(create3)) {
                    cameraConnectionInfoData3.setPlayMemoriesMobileUrl(create3);
                } else {
                    cameraConnectionInfoData3.setPlayMemoriesMobileUrl(null);
                }
            }
        }
        ConnectionInfo connectionInfo4 = this.mCameraConnectionStorage;
        CameraConnectionLensStorage cameraConnectionLensStorage = this.mLensInfoConnectionData;
        // Without lens storage all lens work below is skipped, and the screen still builds.
        if (cameraConnectionLensStorage == null) {
            AdbAssert.shouldNeverReachHere();
        } else {
            // Rebuild only when lens storage holds nothing and the history holds cameras; for
            // example 2 history records and 0 lens records add 2 lens records.
            if ((cameraConnectionLensStorage.get() == null || this.mLensInfoConnectionData.get().size() <= 0) && connectionInfo4.get() != null && connectionInfo4.get().size() > 0) {
                RealmFlowFactory.trimTag("CONNECTION_INFO");
                for (CameraConnectionInfoData cameraConnectionInfoData4 : connectionInfo4.get()) {
                    CameraConnectionLensStorage cameraConnectionLensStorage2 = this.mLensInfoConnectionData;
                    CameraConnectionLens cameraConnectionLens;
                    // A null history record adds a null lens record.
                    if (cameraConnectionInfoData4 == null) {
                        AdbAssert.shouldNeverReachHere();
                        cameraConnectionLens = null;
                    } else {
                        // Each rebuilt record carries a single lens built from the lens model
                        // number and lens firmware stored with the camera, with an empty third
                        // field.
                        LensInfo lensInfo = new LensInfo(cameraConnectionInfoData4.getLensModelNumber(), cameraConnectionInfoData4.getLensFwVersion(), "");
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(lensInfo);
                        // The camera category is derived from the stored camera type.
                        cameraConnectionLens = new CameraConnectionLens(cameraConnectionInfoData4.getModelName(), cameraConnectionInfoData4.getLatestDate(), cameraConnectionInfoData4.getMacAddress(), cameraConnectionInfoData4.getFwVersion(), arrayList, cameraConnectionInfoData4.getLensModelNumber(), cameraConnectionInfoData4.getLensFwVersion(), "", CameraConnectionLensStorage.getCameraCategoryFromCameraType(cameraConnectionInfoData4.getCameraType()));
                    }
                    cameraConnectionLensStorage2.add(cameraConnectionLens);
                }
                // Saving and reading back replaces the in-memory storage with what was persisted,
                // so the URLs below attach to the stored copy.
                CameraConnectionLensStorage.serialize(this.mLensInfoConnectionData);
                this.mLensInfoConnectionData = CameraConnectionLensStorage.deserialize();
            }
            // A null lens list is treated as empty, so no lens URLs are set.
            for (CameraConnectionLens cameraConnectionLens : this.mLensInfoConnectionData.get() == null ? new ArrayList<CameraConnectionLens>() : this.mLensInfoConnectionData.get()) {
                String create4 = LensUrl.create(cameraConnectionLens.getCategory(), cameraConnectionLens.getModelName(), cameraConnectionLens.getFwVersion());
                // Only a non-empty URL replaces the record's map, under the single key lens_body;
                // otherwise the record keeps its old map.
                if (!TextUtils.isEmpty(create4)) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("lens_body", create4);
                    cameraConnectionLens.setCscsUrlMap(hashMap);
                }
            }
        }
        // Runs after all URLs are set, because the adapter gets the same record objects.
        createListView();
        final ScrollView scrollView = (ScrollView) helpGuideActivity.findViewById(R.id.helpguide_main_scroll);
        // Posted so the scroll runs after the new list has been laid out.
        scrollView.post(new Runnable() {
            @Override
            public final void run() {
                // Scroll back to the top of the page
                scrollView.fullScroll(33);
            }
        });
        TextView textView = (TextView) helpGuideActivity.findViewById(R.id.textSupportLink);
        // Either a missing App instance or a missing text view leaves the default text in place.
        if (this.mApp == null) {
            AdbAssert.shouldNeverReachHere();
        } else if (textView == null) {
            AdbAssert.shouldNeverReachHere();
        } else {
            textView.setText(R.string.STRID_help_instruction);
        }
        if (!this.mDestroyed) {
            ((RelativeLayout) this.mActivity.findViewById(R.id.support_page_link)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    try {
                        // The cid query value is the app version from AppDeviceInformation.
                        Uri parse = Uri.parse("https://www.maker.example/pmm/?cid=" + AppDeviceInformation.sAppVersion);
                        Intent intent = new Intent("android.intent.action.VIEW", parse);
                        // The browser opens in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        HelpGuideController.this.mActivity.startActivity(intent);
                        // Set only after startActivity returns; if no app can open the link, the
                        // exception skips it and the hit count.
                        ContextManager.sInstance.mIsShowHelpPage = true;
                        parse.toString();
                        StringsKt__AppendableKt.debug();
                        StringsKt__AppendableKt.trace();
                        Tracker.Holder.sInstance.count(EnumVariable.DevHitsOfSupportPage);
                    } catch (ActivityNotFoundException e) {
                        // No app could handle the view intent; the click then does nothing more.
                        AdbAssert.shouldNeverReachHere$1();
                    }
                }
            });
        }
        final HelpGuideActivity helpGuideActivity2 = this.mActivity;
        if (!this.mDestroyed) {
            ((TextView) helpGuideActivity2.findViewById(R.id.text_help_multi_page_rx0)).setText(((Object) helpGuideActivity2.getText(R.string.STRID_multi_cam_control_help)) + "(RX0/RX0M2)");
            ((RelativeLayout) helpGuideActivity2.findViewById(R.id.multi_page_link_for_rx0)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    try {
                        Uri parse = Uri.parse("https://support.helpdesk.example/app/iemobile/l/instruction/4_1_multi_rx0_connection/index.php");
                        Intent intent = new Intent("android.intent.action.VIEW", parse);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        HelpGuideController.this.mActivity.startActivity(intent);
                        ContextManager.sInstance.mIsShowHelpPage = true;
                        parse.toString();
                        StringsKt__AppendableKt.debug();
                        // Both multi-camera links count hits through the same tracker call.
                        TrackerUtility.trackDevHitsOfMultiCameraControlPage();
                    } catch (ActivityNotFoundException e) {
                        AdbAssert.shouldNeverReachHere$1();
                    }
                }
            });
        }
        final HelpGuideActivity helpGuideActivity3 = this.mActivity;
        if (!this.mDestroyed) {
            ((TextView) helpGuideActivity3.findViewById(R.id.text_help_multi_page_actioncam)).setText(((Object) helpGuideActivity3.getText(R.string.STRID_multi_cam_control_help)) + "(" + ((Object) helpGuideActivity3.getText(R.string.STRID_actioncam)) + ")");
            ((RelativeLayout) helpGuideActivity3.findViewById(R.id.multi_page_link_for_actioncam)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    try {
                        Uri parse = Uri.parse("https://www.maker.example/pmm/m/?cid=" + AppDeviceInformation.sAppVersion);
                        Intent intent = new Intent("android.intent.action.VIEW", parse);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        HelpGuideController.this.mActivity.startActivity(intent);
                        ContextManager.sInstance.mIsShowHelpPage = true;
                        parse.toString();
                        StringsKt__AppendableKt.debug();
                        TrackerUtility.trackDevHitsOfMultiCameraControlPage();
                    } catch (ActivityNotFoundException e) {
                        AdbAssert.shouldNeverReachHere$1();
                    }
                }
            });
        }
        if (!this.mDestroyed) {
            ((RelativeLayout) this.mActivity.findViewById(R.id.loc_info_link_page_link_layout)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    try {
                        // Unlike the links above, this one and the FAQ link count no analytics
                        // hit.
                        Uri parse = Uri.parse("https://www.maker.example/pmm/btg/?cid=" + AppDeviceInformation.sAppVersion);
                        Intent intent = new Intent("android.intent.action.VIEW", parse);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        HelpGuideController.this.mActivity.startActivity(intent);
                        ContextManager.sInstance.mIsShowHelpPage = true;
                        parse.toString();
                        StringsKt__AppendableKt.debug();
                    } catch (ActivityNotFoundException e) {
                        AdbAssert.shouldNeverReachHere$1();
                    }
                }
            });
        }
        // The FAQ link is the last setup step, so returning here skips only its listener.
        if (this.mDestroyed) {
            return;
        }
        ((RelativeLayout) this.mActivity.findViewById(R.id.help_faq_connect_link)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    Uri parse = Uri.parse("https://support.helpdesk.example/app/iemobile/l/faqs/index.php");
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    HelpGuideController.this.mActivity.startActivity(intent);
                    ContextManager.sInstance.mIsShowHelpPage = true;
                    parse.toString();
                    StringsKt__AppendableKt.debug();
                } catch (ActivityNotFoundException e) {
                    AdbAssert.shouldNeverReachHere$1();
                }
            }
        });
    }

    /**
     * Lists the stored connection history, in its stored order (the delete mode removes rows by
     * that position), and hides the list when it is empty.
     */
    public final void createListView() {
        mListView = (ListView) mActivity.findViewById(R.id.connected_cameras_list);
        mAdapter = new HelpGuideAdapter(this, mActivity);
        // A null history leaves the adapter empty, which hides the list below.
        if (mCameraConnectionStorage.get() != null) {
            mAdapter.addAll(mCameraConnectionStorage.get());
        }
        mListView.setAdapter(mAdapter);
        // GONE rather than INVISIBLE, so an empty list takes no space in the scroll view.
        mListView.setVisibility(mAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        // The action mode works on this list; its create and destroy events are ignored here.
        mActionMode = new HelpGuideActionMode(mActivity, mListView, new HelpGuideActionModeController.IHelpGuideActionModeListener() {
            @Override
            public void onCreateActionMode(EnumHelpGuideActionMode mode) {
            }

            @Override
            public void onDestroyActionMode(EnumHelpGuideActionMode mode, boolean cancel) {
            }
        });
    }
}
