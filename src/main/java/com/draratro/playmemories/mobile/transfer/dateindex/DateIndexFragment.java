/*
 * Shows the images of one capture date on the camera, lets the user check them, and copies them to
 * local storage or shares them with another app, while reacting to camera status events. onCreate
 * picks the CopyItem whose date equals the "Date" intent extra and sets up the shared thumbnail
 * loader. onCreateView binds the activity's views, starts with copy and upload disabled, and
 * registers for camera connection events. onResume starts a contents query for the date, and
 * onPause cancels it with the same id. Checked state lives on each CopyItemImage, and once m_busy
 * is set every dialog-showing method returns without showing anything.
 */
package com.draratro.playmemories.mobile.transfer.dateindex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraConnectionListener;
import com.draratro.playmemories.mobile.camera.CameraManager;
import com.draratro.playmemories.mobile.camera.ConnectionError;
import com.draratro.playmemories.mobile.camera.DeviceType;
import com.draratro.playmemories.mobile.common.CopyError;
import com.draratro.playmemories.mobile.common.device.StorageUtil;
import com.draratro.playmemories.mobile.common.dialog.AppListDialog;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.dialog.ProcessingDialog;
import com.draratro.playmemories.mobile.common.item.CopyItem;
import com.draratro.playmemories.mobile.common.item.CopyItemImage;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.StorageSetting;
import com.draratro.playmemories.mobile.contents.ContentsChangeListener;
import com.draratro.playmemories.mobile.contents.ContentsManager;
import com.draratro.playmemories.mobile.contents.ContentsQuery;
import com.draratro.playmemories.mobile.contents.ContentsQueryListener;
import com.draratro.playmemories.mobile.contents.ContentsScreen;
import com.draratro.playmemories.mobile.contents.DeviceDescription;
import com.draratro.playmemories.mobile.copyupload.CopyListener;
import com.draratro.playmemories.mobile.copyupload.CopyUploadDialog;
import com.draratro.playmemories.mobile.transfer.CopyInterruptible;
import com.draratro.playmemories.mobile.transfer.util.ThumbnailCache;
import com.draratro.playmemories.mobile.transfer.util.ThumbnailLoader;
import com.draratro.playmemories.mobile.webapi.CameraApiFunction;
import com.draratro.playmemories.mobile.webapi.WebApiErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.CameraEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.CameraEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.CameraFunctionHolder;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraState;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatusInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.TriggeredErrorCause;
import com.draratro.playmemories.mobile.webapi.camera.property.CameraFunctionApi;
import com.draratro.playmemories.mobile.webapi.camera.property.CameraFunctionInfo;
import com.draratro.playmemories.mobile.webapi.camera.property.value.CameraFunction;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.wifi.control.WifiControl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class DateIndexFragment extends Fragment implements View.OnClickListener, CopyListener, ContentsChangeListener, ContentsQueryListener, CameraEventListener
{
    /**
     * Query object fetched from ContentsManager in onResume and used to start the date's queries.
     */
    private ContentsQuery m_contentQuery;
    /**
     * Id passed to startQuery. onPause cancels with the same literal id, chosen by the same
     * device-type test.
     */
    int m_queryId;

    /**
     * While true, onPause skips cancelling the query. onResume and onDestroy reset it to false.
     */
    boolean m_queryPaused;

    /**
     * Set by startCopy so a second copy cannot start while it is set. onConfigurationChanged
     * relabels the copy dialog while it is true, and onDestroy clears it.
     */
    boolean m_copyStarted;

    private Uri m_contentUri;

    /**
     * Set once by onDestroy. After that, onResume, onDestroy, notifyMediumStateChanged and
     * onCameraConnectionError return without acting.
     */
    boolean m_destroyed;

    /**
     * Raw list of CopyItemImage and the same list object as m_copyItem.images, so checking or
     * unchecking here changes the shared CopyItem. It is null when no copy item matched the date,
     * and most users test for that.
     */
    ArrayList m_images;
    /**
     * Request id handed to the thumbnail loader's cancelRequest when a copy finishes or is
     * cancelled.
     */
    int m_thumbnailRequestId;

    ProcessingDialog m_processingDialog;
    ConfirmDialog m_confirmDialog;

    int m_itemCount;
    /**
     * The copy dialog seen through its interrupt interface. It is cleared when the copy finishes
     * or is cancelled, so non-null means a copy that can still be interrupted.
     */
    private CopyInterruptible m_copyListener;

    GridView m_gridView;
    DateIndexAdapter m_adapter;

    /**
     * Grid column counts, applied only by onConfigurationChanged and only when the app's
     * screenType is 2.
     */
    private final int PORTRAIT_COLUMNS = 4;
    private final int LANDSCAPE_COLUMNS = 6;

    boolean m_processingShown;

    /**
     * Full-screen overlay shown by startChangeCameraFunction and hidden by
     * dismissProcessingDialog; it is looked up on the activity, not inflated here.
     */
    RelativeLayout m_processingScreen;

    private TextView m_dateTextView;
    Button m_copyButton;
    Button m_uploadButton;
    private RelativeLayout m_toRemoteLayout;
    ImageButton m_toRemoteButton;
    /**
     * Once true, every show*Dialog method, showErrorDialog and the status and fetch error dialogs
     * return without showing anything. It is set when a camera function change starts or the
     * activity is being finished, and cleared on ContentsTransfer status or a failed function
     * change.
     */
    boolean m_busy;
    /**
     * Marks a copy interrupted by onStop or a camera status change. onCopyCancelCompletely then
     * finishes the activity, and notifyEvent leaves the finishing to it.
     */
    private boolean m_copyInterrupted;
    CopyUploadDialog m_copyUploadDialog;
    /**
     * Date key: matched with equals against CopyItem.date and parsed by formatDate as yyyy-MM-dd.
     */
    String m_date;
    /**
     * Contents-change notifications are posted through this handler instead of being handled in
     * the callback.
     */
    final Handler m_handler = new DateIndexHandler(this);
    /**
     * The app's shared copy item list. onDestroy sets it to null, after which onContentsChanged
     * ignores events.
     */
    private ArrayList m_copyItems;
    CopyItem m_copyItem;
    /**
     * Read from the "CurFirstDatePos" extra and returned unchanged in launchDateList's result.
     */
    private int m_first_date_position;

    private String m_deviceName;

    App m_app;

    /**
     * Each dialog reference is kept so a newer dialog of the same kind dismisses a still-showing
     * one, and onDestroy can dismiss what is left.
     */
    private AlertDialog m_infoDialog;
    private AlertDialog m_webApiErrorDialog;
    private AlertDialog m_triggeredErrorDialog;
    private AlertDialog m_fetchErrorDialog;
    private AlertDialog m_noMediumDialog;
    private AlertDialog m_otherDialog;
    private AlertDialog m_cameraStatusErrorDialog;

    CheckBox m_dateCheckBox;

    Drawable m_loadingDrawable;
    Drawable m_photoDrawable;
    Drawable m_videoDrawable;
    Drawable m_unknownDrawable;
    Drawable m_movieFrameDrawable;

    /**
     * Set to true in onCreateView when every image has a non-empty name.
     */
    boolean m_selectable;

    /**
     * Set by the no-medium flow or by a child result. It is sent back in launchDateList's result,
     * and on ContentsTransfer status it sends the user back to the date list.
     */
    private boolean m_shouldRebrowse;
    /**
     * Read only by updateToRemoteButton to decide whether the move-to-remote button is visible.
     */
    boolean m_webApiEnabled;

    /**
     * May be null; updateRemoteButtonState and onDestroy check for that.
     */
    CameraFunctionHolder m_cameraFunctionHolder;

    /**
     * Edge length in pixels passed for both width and height when the shared thumbnail loader is
     * created.
     */
    private int m_thumbnailSize;

    /**
     * Registered on the grid's view tree in onCreateView and removed before finishing on a camera
     * status change.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener m_layoutListener = new GridLayoutListener(this);

    /**
     * Connection listener registered on the primary camera in onCreateView and removed from it in
     * onDestroy.
     */
    private final CameraConnectionListener m_cameraEventAdapter;
    Camera m_cameraEventSource;

    /**
     * Builds the camera connection adapter up front, because it is a final field.
     */
    public DateIndexFragment()
    {
        m_cameraEventAdapter = new CameraConnectionObserver(this);
        // Keeps this instance across activity re-creation, so fields such as the copy dialog
        // outlive the activity's views.
        setRetainInstance(true);
    }

    /****************************************************
     * Override methods
     ****************************************************/
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        AdbLog.debug("DateIndexFragment", "onCreate()");
        AdbLog.debug("PULL", "DateIndexFragement.onCreate()");
        super.onCreate(savedInstanceState);

        m_app = App.getInstance();

        // Without this call, onCreateOptionsMenu would never be invoked.
        setHasOptionsMenu(true);

        // Registers for contents changes; onDestroy clears the registration by passing null.
        m_app.contentsChangeNotifier.setListener(this);

        m_thumbnailSize = 120;

        final Intent intent = getActivity().getIntent();
        // Both extras must be set by whoever starts the activity; a missing position defaults to
        // 0.
        m_date = intent.getStringExtra("Date");
        m_first_date_position = intent.getIntExtra("CurFirstDatePos", 0);

        AdbLog.debug("DateIndexFragment", ":Date[" + m_date + "]");

        m_copyItems = m_app.copyItems;

        // Takes the first copy item whose date equals m_date. If none matches, m_copyItem,
        // m_images and m_adapter stay null and the screen shows no items.
        if (m_copyItems != null) {
            for (int i = 0; i < m_copyItems.size(); i++) {
                final CopyItem ci = (CopyItem) m_copyItems.get(i);
                if (ci.date.equals(m_date)) {
                    m_copyItem = ci;
                    break;
                }
            }
            if (m_copyItem != null) {
                m_images = m_copyItem.images;
                m_adapter = new DateIndexAdapter(this, getActivity());

                // The "thumbs" cache is initialized on every create, but it is attached only when
                // the app-wide loader is built here for the first time.
                final ThumbnailCache cache = new ThumbnailCache(getActivity(), "thumbs");
                cache.initialize();
                // The thumbnail loader is shared on App, so it is built once with a 120x120 size
                // and then reused by later screens and by the copy dialog.
                if (m_app.thumbnailLoader == null) {
                    m_app.thumbnailLoader = new ThumbnailLoader(getActivity(), m_thumbnailSize, m_thumbnailSize, true);
                    m_app.thumbnailLoader.setLoadingImage(R.drawable.thumbnail_loading_small);
                    m_app.thumbnailLoader.addImageCache(getActivity().getSupportFragmentManager(), cache);
                }
            }
            else {
                AdbLog.debug("DateIndexFragment", "cannot find data [" + m_date + "]");
            }
        }

        // Registers for query results; onDestroy removes this listener.
        final ContentsQuery contentQuery = ContentsManager.getInstance(m_app).getContentsQuery();
        contentQuery.addListener((ContentsQueryListener) this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Views are looked up on the activity's layout rather than inflated, which is why this
        // method returns null and the fragment has no view of its own.
        m_processingScreen = (RelativeLayout) getActivity().findViewById(R.id.processing_screen);

        m_gridView = (GridView) getActivity().findViewById(R.id.innergridforimages);
        m_gridView.setAdapter(m_adapter);
        // Layout callbacks go to GridLayoutListener until the listener is removed in notifyEvent.
        m_gridView.getViewTreeObserver().addOnGlobalLayoutListener(m_layoutListener);

        m_deviceName = DeviceDescription.getInstance(getActivity().getApplicationContext()).friendlyName;

        // action bar
        final DateIndexActivity2 activity = (DateIndexActivity2) getActivity();
        final ActionBar bar = activity.c_().a();
        bar.c();
        bar.a(m_deviceName);
        bar.a(true);
        bar.b(true);
        bar.f();

        // Move to remote button
        m_toRemoteLayout = (RelativeLayout) getActivity().findViewById(R.id.toremotebutton);
        // The move-to-remote controls stay hidden until updateToRemoteButton shows them.
        m_toRemoteLayout.setVisibility(View.GONE);

        m_toRemoteButton = (ImageButton) getActivity().findViewById(R.id.btn_to_remote);
        m_toRemoteButton.setImageResource(R.drawable.btn_move_shooting_mode);

        m_toRemoteButton.setOnClickListener(this);
        m_toRemoteButton.setVisibility(View.GONE);

        // date
        m_dateTextView = (TextView) getActivity().findViewById(R.id.textfordate);
        m_dateTextView.setText(formatDate(m_date));

        // item count
        final TextView itemCountText = (TextView) getActivity().findViewById(R.id.textforitemcount);
        if (m_copyItem != null) {
            // Item count text is set only when a matching copy item was found.
            itemCountText.setText(getString(R.string.STRID_item_with_number, m_copyItem.count));
        }

        // date check box
        m_dateCheckBox = (CheckBox) getActivity().findViewById(R.id.checkBoxfordate);
        // The select-all box starts unchecked and disabled. It is enabled only when every image
        // has a name, and hidden when no image is selectable. For example, three named images with
        // none selectable give an enabled but GONE box.
        m_dateCheckBox.setText("");
        m_dateCheckBox.setChecked(false);
        m_dateCheckBox.setEnabled(false);
        m_dateCheckBox.setVisibility(CheckBox.VISIBLE);
        if (allItemsNamed()) {
            m_selectable = true;
            if (noneSelectable()) {
                m_dateCheckBox.setVisibility(CheckBox.GONE);
            }
            m_dateCheckBox.setEnabled(true);
        }
        m_dateCheckBox.setOnClickListener(new DateCheckBoxClickListener(this));

        m_dateTextView.setOnClickListener(new DateTextClickListener(this));

        // copy and upload buttons
        m_copyButton = (Button) getActivity().findViewById(R.id.copybutton);
        m_copyButton.setOnClickListener(this);
        m_uploadButton = (Button) getActivity().findViewById(R.id.uploadbutton);
        m_uploadButton.setOnClickListener(this);
        m_copyButton.setEnabled(false);
        // Alpha 0x4d is about 30% opaque white, the disabled text color used for both buttons
        // throughout; full white marks them enabled.
        m_copyButton.setTextColor(Color.argb(0x4d, 0xff, 0xff, 0xff));
        m_uploadButton.setEnabled(false);
        m_uploadButton.setTextColor(Color.argb(0x4d, 0xff, 0xff, 0xff));

        // set drawables
        m_loadingDrawable = getResources().getDrawable(R.drawable.thumbnail_loading_small);
        m_photoDrawable = getResources().getDrawable(R.drawable.thumbnail_photo_small);
        m_videoDrawable = getResources().getDrawable(R.drawable.thumbnail_video_small);
        m_unknownDrawable = getResources().getDrawable(R.drawable.thumbnail_unknown_small);
        m_movieFrameDrawable = getResources().getDrawable(R.drawable.icon_transfar_index_movie_frame);

        // create processingDialog
        m_processingDialog = new ProcessingDialog(getActivity());
        m_confirmDialog = new ConfirmDialog(getActivity());

        // The primary camera is kept so onDestroy can remove the same listener from the same
        // source.
        m_cameraEventSource = CameraManager.getInstance().getPrimaryCamera();
        m_cameraEventSource.addListener(m_cameraEventAdapter);

        return null;
    }

    @Override
    public void onStart() {
        AdbLog.debug("PULL", "DateIndexFragment:onStart()");
        super.onStart();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        AdbLog.debug("PULL", "DateIndexFragment:onConfigurationChanged");
        super.onConfigurationChanged(newConfig);

        // Only when screenType is 2 does the column count follow orientation: 6 in landscape,
        // otherwise 4.
        if (m_app.screenType == 2) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AdbLog.debug("PULL", "*** LANDSCAPE ***");
                m_gridView.setNumColumns(LANDSCAPE_COLUMNS);
            }
            else {
                AdbLog.debug("PULL", "*** PORTRAIT ***");
                m_gridView.setNumColumns(PORTRAIT_COLUMNS);
            }
        }
        m_adapter.notifyDataSetChanged();

        // Texts are set again so they come from the resources of the new configuration.
        m_copyButton.setText(R.string.copy_button);
        m_uploadButton.setText(R.string.STRID_cmn_join);
        // While a copy runs, the dialog's positive button must keep reading cancel, with the
        // copying title.
        if (m_copyStarted) {
            m_copyUploadDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.btn_cancel);
            m_copyUploadDialog.setTitle(R.string.STRID_FUNC_COPY_MSG_COPYING_ML);
        }

        // Visibility is set first and enabling second, because updateToRemoteButton always
        // disables the button.
        updateToRemoteButton();
        updateRemoteButtonState();
    }

    @Override
    public void onResume() {
        AdbLog.debug("DateIndexFragment", "onResume()");
        AdbLog.debug("PULL", "DateIndexFragment:onResume()");

        // After onDestroy, resuming does nothing.
        if (!m_destroyed) {
            super.onResume();
        }
        else {
            return;
        }

        m_queryPaused = false;

        if (m_adapter != null) {
            m_adapter.notifyDataSetChanged();
        }

        if (m_copyItems != null) {
            // When the app has asked every screen to finish, this screen closes instead of
            // querying.
            if (m_app != null && m_app.finishRequested) {
                AdbLog.information("DateIndexFragment#onResume#finish(1)");
                if (AdbAssert.isFalse(getActivity().isFinishing(), "getActivity().isFinishing()")) {
                    getActivity().finish();
                }
                return;
            }

            // With no copy items, or none for this date, there is nothing to query.
            if (m_copyItems.size() == 0 || m_copyItem == null) {
                return;
            }

            m_contentQuery = ContentsManager.getInstance(m_app).getContentsQuery();

            m_contentUri = m_copyItem.contentsUri;

            // For a Bloggie network, the main contents URI is queried and then the sub contents
            // URI, if any, under the same id -4444, so both result sets arrive under one id. Other
            // devices query once under 5000.
            if (DeviceType.identify(WifiControl.getInstance().currentNetwork) == DeviceType.BLOGGIE) {
                m_queryId = -4444;
                AdbLog.debug("PULL", "*** startQuery[" + m_queryId + "][" + m_contentUri + "] @ onResume");
                m_contentQuery.startQuery(ContentsScreen.DateIndex, m_date, m_queryId, null, m_contentUri, null, null, null, getSortOrder());

                final Uri subContentsUri = m_copyItem.subContentsUri;
                if (subContentsUri != null) {
                    m_contentUri = subContentsUri;
                    AdbLog.debug("PULL", "*** startQuery[" + m_queryId + "][" + m_contentUri + "] @ onResume");
                    m_contentQuery.startQuery(ContentsScreen.DateIndex, m_date, m_queryId, null, m_contentUri, null, null, null, getSortOrder());
                }
            }
            else {
                m_queryId = 5000;
                AdbLog.debug("PULL", "*** startQuery[" + m_queryId + "] @ onResume");
                m_contentQuery.startQuery(ContentsScreen.DateIndex, m_date, m_queryId, null, m_contentUri, null, null, null, getSortOrder());
            }

            // Refreshes the move-to-remote enable state each time the date's query starts.
            updateRemoteButtonState();

        }
    }

    /**
     * Get sort order of Image.
     * @return String.{@code Format like "-dc:date"}.
     */
    private String getSortOrder() {
        // Gives "-dc:date" only when the device name is known, does not start with "Bloggie", and
        // the contents manager supports sorting. A null result leaves the order to the query. For
        // example, a name of "Bloggie X" gives null, and m_deviceName is null until onCreateView
        // runs.
        if (m_deviceName != null
                && ContentsManager.getInstance(App.getInstance()) != null
                && !m_deviceName.startsWith("Bloggie")
                && !ContentsManager.getInstance(App.getInstance()).isSortUnsupported()) {
            return "-dc:date";
        } else {
            return null;
        }
    }

    /**
     * Formats a yyyy-MM-dd date in the device's date format.
     * @param date String
     * @return the formatted date, or an empty string
     */
    private static String formatDate(final String date) {
        // Locale.US keeps the digits parsing the same on every device locale. For example,
        // "2014-03-05" is parsed and then printed in the device's short date format.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date tempDate = null;
        try {
            // An empty date skips parsing. A parse error is logged, and in both cases the method
            // returns "".
            if (! "".equals(date))
                tempDate = sdf.parse(date);
        } catch (ParseException e) {
            Log.e("DateIndexFragment", e.toString());
        }
        final java.text.DateFormat df4 = DateFormat.getDateFormat(App.getInstance());
        return (tempDate != null) ? df4.format(tempDate) : "";
    }

    @Override
    public void onPause() {
        AdbLog.debug("DateIndexFragment", "onPause()");
        AdbLog.debug("PULL", "DateIndexFragment.onPause()");
        super.onPause();

        if (m_queryPaused) {
            return;
        }

        // The id is chosen from the network's device type at pause time, with the same test
        // onResume used to pick m_queryId.
        if (DeviceType.identify(WifiControl.getInstance().currentNetwork) == DeviceType.BLOGGIE) {
            ContentsManager.getInstance(m_app).getContentsQuery().cancelQuery(ContentsScreen.DateIndex, -4444);
        }
        else {
            ContentsManager.getInstance(m_app).getContentsQuery().cancelQuery(ContentsScreen.DateIndex, 5000);
        }
    }

    final void launchDateList() {
        AdbLog.debug("DateIndexFragment", "launchDateList()");

        // Every image is unchecked before leaving, because the list belongs to the shared CopyItem
        // and would otherwise come back still checked.
        if (m_images != null)
        {
            final Iterator iterator1 = m_images.iterator();
            do
            {
                if (!iterator1.hasNext())
                {
                    break;
                }
                final CopyItemImage ci = (CopyItemImage)iterator1.next();
                ci.checked = false;
            } while (true);
        }

        // The result carries the date list's scroll position back unchanged, plus whether the list
        // must be browsed again.
        final Intent intent = new Intent();
        intent.putExtra("CurFirstDatePos", m_first_date_position);
        intent.putExtra("ShouldRebrowse", m_shouldRebrowse);

        getActivity().setResult(Activity.RESULT_OK, intent);

        AdbLog.information("DateIndexFragment#launchDateList#finish");

        if (AdbAssert.isFalse(getActivity().isFinishing(), "getActivity().isFinishing()")) {
            getActivity().finish();
        }
        // Disables the exit animation.
        getActivity().overridePendingTransition(0, 0);

        // The flag has been handed back, so it is reset here.
        m_shouldRebrowse = false;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_to_remote:
                showMoveToRemoteDialog();
                break;

            case R.id.uploadbutton:
                // Share the checked items with another app.
                m_uploadButton.setClickable(false);
                m_uploadButton.setEnabled(false);
                m_uploadButton.setTextColor(Color.argb(0x4d, 0xff, 0xff, 0xff));
                // Storage checks run in order: storage not ready (shared or unmounted), then zero
                // free space, and each shows its own dialog. Only when both pass are the checked
                // images counted.
                if (!StorageSetting.getInstance().isStorageReady()) {
                    if (StorageUtil.isShared()) {
                        showSdCardSharedDialog();
                    }
                    else {
                        showSdCardUnmountedDialog();
                    }
                } else if (StorageUtil.getAvailableSize() == 0L) {
                    showMemoryFullDialog();
                } else {
                    CharSequence noImageString = getText(R.string.STRID_select_images_ten_or_less);
                    // countCheckedImages also sets App's photo and video flags, which the MIME
                    // choice below reads, so the count must come first.
                    final int cnt = countCheckedImages();
                    // Sharing allows 1 to 10 images. With 11 checked the warning dialog appears;
                    // with 0 nothing happens.
                    if (cnt > 0) {
                        if (cnt > 10) {
                            final CharSequence okString = getText(R.string.ok);
                            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(noImageString);
                            builder.setCancelable(false);
                            builder.setPositiveButton(okString, new TooManyImagesOkListener(this));
                            final AlertDialog dialog = builder.create();
                            // Prevent the alert dialog from disappearing when it is touched
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setOnKeyListener(new TooManyImagesKeyListener(this));
                            dialog.setOnDismissListener(new TooManyImagesDismissListener(this));
                            dialog.show();
                        } else {
                            // Show applist dialog
                            final String defaultIntentType = (m_app.photoSelected && m_app.videoSelected) || m_app.photoSelected ? "image/jpeg" : m_app.videoSelected ? "video/mp4" : "";
                            new AppListDialog(getActivity(), cnt,
                                    defaultIntentType, new AppSelectedListener(this));
                        }
                    }
                }
                break;

            case R.id.copybutton:
                // Copy goes through the same storage checks as upload, then needs at least one
                // checked image and an activity that is not finishing. It passes no share intent.
                if (!StorageSetting.getInstance().isStorageReady()) {
                    if (StorageUtil.isShared()) {
                        showSdCardSharedDialog();
                    }
                    else {
                        showSdCardUnmountedDialog();
                    }
                } else if (StorageUtil.getAvailableSize() == 0L) {
                    showMemoryFullDialog();
                } else {
                    final int cnt = countCheckedImages();
                    AdbLog.debug("DateIndexFragment", "countOfCheckedImages : " + cnt);
                    if ((cnt > 0) && !getActivity().isFinishing()) {
                            startCopy(null);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Show-as-action 0 is SHOW_AS_ACTION_NEVER, so both entries go to the overflow menu.
        MenuItemCompat.setShowAsAction(menu.add(R.string.STRID_copy_image_size).setOnMenuItemClickListener(new CopyImageSizeMenuListener(this)), 0);
        // The storage path entry is added only when the storage setting allows choosing a path.
        if (StorageSetting.getInstance().isStoragePathSelectable()) {
            MenuItemCompat.setShowAsAction(menu.add(R.string.STRID_storage_path_setting_2).setOnMenuItemClickListener(new StoragePathMenuListener(this)), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final boolean bRet = true;
        switch (item.getItemId()) {
            // The home (up) button goes back to the date list the same way as the explicit return
            // and consumes the event.
            case android.R.id.home:
                launchDateList();
                return bRet;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        AdbLog.debug("DateIndexFragment", "onDestroy()");
        AdbLog.debug("PULL", "DateIndexFragment.onDestroy()");

        // Teardown runs once; a second call returns before touching the cleared fields.
        if (m_destroyed) {
            return;
        }

        m_destroyed = true;
        m_copyStarted = false;
        m_queryPaused = false;

        // Hides the processing overlay and dismisses every error dialog still held, so none
        // outlives the fragment.
        dismissProcessingDialog();

        if (m_triggeredErrorDialog != null) {
            m_triggeredErrorDialog.dismiss();
            m_triggeredErrorDialog = null;
        }
        if (m_webApiErrorDialog != null) {
            m_webApiErrorDialog.dismiss();
            m_webApiErrorDialog = null;
        }
        if (m_fetchErrorDialog != null) {
            m_fetchErrorDialog.dismiss();
            m_fetchErrorDialog = null;
        }
        if (m_otherDialog != null) {
            m_otherDialog.dismiss();
            m_otherDialog = null;
        }
        if (m_cameraStatusErrorDialog != null) {
            m_cameraStatusErrorDialog.dismiss();
            m_cameraStatusErrorDialog = null;
        }
        if (m_noMediumDialog != null) {
            m_noMediumDialog.dismiss();
            m_noMediumDialog = null;
        }
        if (m_processingDialog != null) {
            m_processingDialog.close();
        }

        // Unregisters from query results and contents changes, which were registered in onCreate.
        ContentsManager.getInstance(m_app).getContentsQuery().removeListener(this);

        m_app.contentsChangeNotifier.setListener((ContentsChangeListener) null);

        m_uploadButton = null;

        m_copyItems = null;

        m_toRemoteButton.setOnClickListener(null);
        m_copyUploadDialog = null;
        m_copyListener = null;

        // The camera function holder listener is removed only when a holder was set.
        if (m_cameraFunctionHolder != null) {
            m_cameraFunctionHolder.removeListener(this);
        }
        super.onDestroy();

        m_app = null;

        // Removes the connection listener from the camera it was registered on in onCreateView.
        m_cameraEventSource.removeListener(m_cameraEventAdapter);
        m_cameraEventSource = null;
    }

    private int countCheckedImages() {
        // Counts checked images and sets App's video and photo flags, after resetting both. For
        // example, 2 checked photos and 1 checked video return 3 and set both flags. The type is
        // compared ignoring case.
        int cnt = 0;
        m_app.videoSelected = false;
        m_app.photoSelected = false;
        if (m_images != null) {
            final int count = m_images.size();
            for (int i = 0; i < count; i++) {
                if (((CopyItemImage) m_images.get(i)).checked) {
                    if (((CopyItemImage) m_images.get(i)).type.equalsIgnoreCase("Video")) {
                        m_app.videoSelected = true;
                    }
                    if (((CopyItemImage) m_images.get(i)).type.equalsIgnoreCase("Photo")) {
                        m_app.photoSelected = true;
                    }
                    cnt++;
                }
            }
        }
        return cnt;
    }

    @Override
    public void onStop() {
        AdbLog.debug("DateIndexFragment", "onStop()");
        AdbLog.debug("PULL", "DateIndexFragment.onStop()");

        // When the copy dialog is showing while stopping, a running copy is interrupted and
        // marked, and the dialog is closed. onCopyCancelCompletely then sees the mark and finishes
        // the activity.
        if (m_copyUploadDialog != null) {
            if (m_copyUploadDialog.isShowing()) {
                if (m_copyListener != null) {
                    m_copyInterrupted = true;
                    m_copyListener.interrupt();
                }
                m_copyUploadDialog.close();
            }
            if (m_copyUploadDialog.isConfirmDialogShowing()) {
                m_copyUploadDialog.dismissConfirmDialog();
            }
            // A cancel already in progress also counts as an interruption, so the final callback
            // finishes the activity.
            if (m_copyUploadDialog.isCancelling()) {
                m_copyInterrupted = true;
            }
        }
        super.onStop();
    }

    /**
     * Synchronized together with m_copyStarted, so concurrent or repeated taps create at most one
     * copy dialog while the flag is set.
     */
    private synchronized void startCopy(final Intent intentForSendByUpload)
    {
        if (m_copyStarted) {
            return;
        }

        m_copyStarted = true;
        m_copyButton.setClickable(false);
        m_copyButton.setEnabled(false);
        m_copyButton.setTextColor(Color.argb(0x4d, 0xff, 0xff, 0xff));

        // build dialog for copy.
        m_copyUploadDialog = new CopyUploadDialog(getActivity(), intentForSendByUpload, m_app, m_date, m_app.thumbnailLoader);
        m_copyListener = m_copyUploadDialog;

        m_copyUploadDialog.copyListener = this;
        m_copyUploadDialog.setOnDismissListener(new CopyDialogDismissListener(this));
    }

    private void showMemoryFullDialog() {
        // Like the other dialog helpers, it does nothing without a live activity or while busy.
        // The dialog cannot be cancelled and has its own OK and key listeners.
        if ((getActivity() == null) || getActivity().isFinishing() || m_busy) {
            return;
        }

        final CharSequence okString = getText(R.string.ok);
        final CharSequence noMemorytring = getText(R.string.memory_full);
        final AlertDialog noMemoryDialog = new AlertDialog.Builder(getActivity()).create();

        noMemoryDialog.setMessage(noMemorytring);
        noMemoryDialog.setCancelable(false);
        noMemoryDialog.setButton(AlertDialog.BUTTON_POSITIVE, okString, new MemoryFullOkListener(this));
        noMemoryDialog.setOnKeyListener(new MemoryFullKeyListener(this));
        noMemoryDialog.show();
    }

    private void showSdCardUnmountedDialog() {
        // Shown when storage is not ready and not shared; same guard and non-cancelable setup as
        // the other storage dialogs.
        if ((getActivity() == null) || getActivity().isFinishing() || m_busy) {
            return;
        }

        final CharSequence okString = getText(R.string.ok);
        final CharSequence sdCardNotInsertedString = getText(R.string.sdCard_Unmounted);
        final AlertDialog sdCardNotInsertedDialog = new AlertDialog.Builder(getActivity()).create();

        sdCardNotInsertedDialog.setMessage(sdCardNotInsertedString);
        sdCardNotInsertedDialog.setCancelable(false);
        sdCardNotInsertedDialog.setButton(AlertDialog.BUTTON_POSITIVE, okString, new SdCardUnmountedOkListener(this));
        sdCardNotInsertedDialog.setOnKeyListener(new SdCardUnmountedKeyListener(this));
        sdCardNotInsertedDialog.show();
    }

    private void showSdCardSharedDialog() {
        // Shown when storage is not ready because it is shared.
        if ((getActivity() == null) || getActivity().isFinishing() || m_busy) {
            return;
        }

        final CharSequence okString = getText(R.string.ok);
        final CharSequence sdCardSharedString = getText(R.string.sdCard_shared);
        final AlertDialog sdCardSharedDialog = new AlertDialog.Builder(getActivity()).create();

        sdCardSharedDialog.setMessage(sdCardSharedString);
        sdCardSharedDialog.setCancelable(false);
        sdCardSharedDialog.setButton(AlertDialog.BUTTON_POSITIVE, okString, new SdCardSharedOkListener(this));
        sdCardSharedDialog.setOnKeyListener(new SdCardSharedKeyListener(this));
        sdCardSharedDialog.show();
    }

    final void showNotExecuteDialog() {
        // Shown after a failed camera function change. notifyEvent clears m_busy first so this
        // guard lets it through.
        if ((getActivity() == null) || getActivity().isFinishing() || m_busy) {
            return;
        }

        final CharSequence okString = getText(R.string.ok);
        final CharSequence notExecuteString = getText(R.string.STRID_not_execute_message);
        final AlertDialog notExecuteDialog = new AlertDialog.Builder(getActivity()).create();

        notExecuteDialog.setMessage(notExecuteString);
        notExecuteDialog.setCancelable(false);
        notExecuteDialog.setButton(AlertDialog.BUTTON_POSITIVE, okString, new NotExecuteOkListener(this));
        notExecuteDialog.setOnKeyListener(new NotExecuteKeyListener(this));
        notExecuteDialog.show();
    }

    final void showMoveToRemoteDialog() {
        if ((getActivity() == null) || getActivity().isFinishing() || m_busy) {
            return;
        }
        // The message is the two strings joined, with OK and cancel handled by separate listeners.
        final CharSequence message = new StringBuilder()
                    .append(getText(R.string.STRID_moveing_remote_mode_message))
                    .append(getText(R.string.STRID_lenz_out_message));

        final CharSequence okString = getText(R.string.ok);
        final CharSequence cancelString = getText(R.string.btn_cancel);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();

        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, okString, new MoveToRemoteOkListener(this));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, cancelString, new MoveToRemoteCancelListener(this));
        dialog.setOnKeyListener(new MoveToRemoteKeyListener(this));
        dialog.show();
    }

    /**
     * Shows the processing screen and asks the camera to switch to the given function.
     */
    private void startChangeCameraFunction(final String function) {
        // The overlay is shown only for a live, non-busy activity, but m_busy is set either way.
        // The camera's reply arrives through the callback and the CameraFunctionResult event.
        AdbLog.trace("DateIndexActivity:startChangeCameraFunction");
        if (getActivity() != null && !getActivity().isFinishing() && !m_busy) {
            AdbLog.trace("showProcessingDialog");
            m_processingShown = true;
            if (m_processingScreen.getVisibility() != View.VISIBLE) {
                m_processingScreen.setVisibility(View.VISIBLE);
                // The overlay gets a touch listener while it is visible; dismissProcessingDialog
                // removes it.
                m_processingScreen.setOnTouchListener(new ProcessingScreenTouchListener(this));
            }
        }
        m_busy = true;
        CameraFunctionApi.CameraFunction.setValue(new SetCameraFunctionCallback(this), CameraFunction.parse(function));
    }

    private void showErrorDialog(final CopyError kind)
    {
        // All CopyError kinds share the m_webApiErrorDialog slot, so a newer error replaces a
        // showing one, and the processing overlay is hidden first.
        if ((getActivity() == null) || getActivity().isFinishing() || m_busy) {
            return;
        }

        if (m_webApiErrorDialog != null) {
            if (m_webApiErrorDialog.isShowing()) {
                m_webApiErrorDialog.dismiss();
            }
        }
        dismissProcessingDialog();

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final String title = kind.getTitle();
        // The title is set only when the kind has a non-empty one.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(kind.getMessage());
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // OK finishes the activity only for kinds that require it and only while the
                // activity still exists.
                if (kind.isFinishRequired() && getActivity() != null) {
                    AdbLog.information("DateIndexFragment#showErrWebApiDlg#finish");
                    if (AdbAssert.isFalse(getActivity().isFinishing(), "getActivity().isFinishing()")) {
                        getActivity().finish();
                    }
                }
            }
        });
        m_webApiErrorDialog = builder.create();
        m_webApiErrorDialog.show();
    }

    private void showNoMediumDialog() {
        // The flag is set before the guard, so even when no dialog can be shown, the next
        // ContentsTransfer status returns to the date list.
        m_shouldRebrowse = true;

        if ((getActivity() != null) && !getActivity().isFinishing() && !m_busy) {
            if (m_noMediumDialog != null) {
                if (m_noMediumDialog.isShowing()) {
                    m_noMediumDialog.dismiss();
                }
            }

            final CharSequence message = new StringBuilder()
                .append(getText(R.string.STRID_moveing_remote_mode_out_medeia_mesage))
                .append(getText(R.string.STRID_lenz_out_message));

            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message);
            builder.setPositiveButton(R.string.ok, new NoMediumOkListener(this));
            builder.setCancelable(false);
            m_noMediumDialog = builder.create();
            m_noMediumDialog.setOnKeyListener(new NoMediumKeyListener(this));
            m_noMediumDialog.show();
        }

        // Any running copy is interrupted whether or not the dialog was shown.
        if (m_copyUploadDialog != null && m_copyListener != null) {
            m_copyListener.interrupt();
        }
    }

    /**
     * Copy and upload are enabled exactly when at least one image is checked. The select-all box
     * then follows the checks.
     */
    public final void updateCopyButtons() {
        if (m_images == null) {
            return;
        }

        boolean selectedShots = false;

        for (int i = 0; i < m_images.size(); i++) {
            if (((CopyItemImage) m_images.get(i)).checked) {
                selectedShots = true;
                break;
            }
        }

        if (selectedShots) {
            m_copyButton.setEnabled(true);
            m_copyButton.setTextColor(Color.rgb(0xff, 0xff, 0xff));
            m_uploadButton.setEnabled(true);
            m_uploadButton.setTextColor(Color.rgb(0xff, 0xff, 0xff));
        }
        else {
            m_copyButton.setEnabled(false);
            m_copyButton.setTextColor(Color.argb(0x4d, 0xff, 0xff, 0xff));
            m_uploadButton.setEnabled(false);
            m_uploadButton.setTextColor(Color.argb(0x4d, 0xff, 0xff, 0xff));
        }

        // A checked box is unchecked as soon as any selectable image is unchecked. This branch
        // never checks the box.
        if (m_dateCheckBox.isChecked()) {
            for (int i = 0; i < m_images.size(); i++) {
                if (((CopyItemImage) m_images.get(i)).selectable && !((CopyItemImage) m_images.get(i)).checked) {
                    m_dateCheckBox.setChecked(false);
                    break;
                }
            }
            return;
        }

        // An unchecked box is checked when the first image has a name, every selectable image is
        // checked, and the box is enabled. For example, 3 images with 2 selectable, both checked,
        // check the box; an empty list leaves it unchecked.
        boolean allChecked = false;
        if (m_images.size() > 0) {
            final String name = ((CopyItemImage) m_images.get(0)).name;
            if (name != null && name.length() != 0) {
                allChecked = true;
                for (int i = 0; i < m_images.size(); i++) {
                    if (((CopyItemImage) m_images.get(i)).selectable && !((CopyItemImage) m_images.get(i)).checked) {
                        allChecked = false;
                        break;
                    }
                }
            }
        }

        if (allChecked && m_dateCheckBox.isEnabled()) {
            m_dateCheckBox.setChecked(true);
        }
    }

    /**
     * Returns false for a null list and true for an empty one, since the loop then never clears
     * the flag. One empty or null name makes it false.
     */
    public final boolean allItemsNamed() {
        boolean named = false;

        if (m_images != null) {
            named = true;

            for (int i = 0; i < m_images.size(); i++) {
                final String name = ((CopyItemImage) m_images.get(i)).name;
                if (name != null && name.length() > 0) {
                    ;
                } else {
                    named = false;
                }
            }
        }

        return named;
    }

    /**
     * Returns true for an empty list. It reads m_images without a null test, and its caller in
     * onCreateView runs it only after allItemsNamed returned true, which requires a non-null list.
     */
    public final boolean noneSelectable() {
        boolean allNoneSelectable = true;

        for (int i = 0; i < m_images.size(); i++) {
            if (((CopyItemImage) m_images.get(i)).selectable) {
                allNoneSelectable = false;
                break;
            }
        }

        return allNoneSelectable;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        AdbLog.debug("PULL", "DateIndexFragment:onActivityResult called.");
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // For request code 7 with RESULT_OK, the grid scrolls to the CurFirstContentPos extra
            // (0 when absent). A true ShouldRebrowse extra passes straight back to the date list.
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    final Bundle extras = data.getExtras();
                    if (extras != null) {
                        final int pos = extras.getInt("CurFirstContentPos");
                        AdbLog.debug("PULL", "*** pos =" + pos);
                        m_gridView.setSelection(pos);

                        final boolean shouldRebrowse = extras.getBoolean("ShouldRebrowse");
                        if (shouldRebrowse) {
                            m_shouldRebrowse = true;
                            launchDateList();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onContentsChanged(final ContentsScreen window, final String date, final int queryId) {
        // Only changes for the DateIndex screen are handled, and only while copy items exist.
        if (m_copyItems != null && window == ContentsScreen.DateIndex) {
            m_handler.post(new ContentsChangedRunnable(this, date));
        }
    }

    @Override
    public final void onDataAvailable(final List list, final int result) {
        AdbLog.debug("PULL", "DateIndexFragment:onDataAvailble");
        // a failed query delivers no list together with one of these result codes
        if (list == null && (result == -12345 || result == -54321 || result == 302)
                && getActivity() != null && !getActivity().isFinishing() && !m_busy) {
            if (m_fetchErrorDialog != null) {
                if (m_fetchErrorDialog.isShowing()) {
                    m_fetchErrorDialog.dismiss();
                }
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.STRID_fail_to_fetch_image);
            builder.setPositiveButton(R.string.ok, new FetchErrorOkListener(this));
            builder.setCancelable(false);
            m_fetchErrorDialog = builder.create();
            m_fetchErrorDialog.setOnKeyListener(new FetchErrorKeyListener(this));
            m_fetchErrorDialog.show();
        }
    }

    @Override
    public final void onCopyFinished()
    {
        // Cancels the outstanding thumbnail request, unchecks every image and the select-all box,
        // and redraws the grid.
        if (m_app != null && m_app.imageLoader != null) {
            m_app.thumbnailLoader.cancelRequest(m_thumbnailRequestId);
        }
        m_dateCheckBox.setChecked(false);

        if (m_images != null) {
            for (int i = 0; i < m_images.size(); i++) {
                ((CopyItemImage) m_images.get(i)).checked = false;
            }
            ((DateIndexAdapter) m_gridView.getAdapter()).notifyDataSetChanged();
        }
        // With no image checked, this turns copy and upload back to their disabled look.
        updateCopyButtons();

        // Detaches from the dialog so it no longer calls back, and drops the interrupt handle so
        // later interrupt paths skip the finished copy.
        m_copyUploadDialog.copyListener = null;
        m_copyListener = null;
    }

    public final void dismissProcessingDialog() {
        AdbLog.trace("dismissProcessingDialog");
        // The flag is always cleared. The overlay is changed only when it is bound and visible, so
        // repeated calls do nothing more.
        m_processingShown = false;
        if (m_processingScreen != null && m_processingScreen.getVisibility() == View.VISIBLE) {
            m_processingScreen.setVisibility(View.GONE);
            m_processingScreen.setOnTouchListener(null);
        }
    }

    @Override
    public final void onCopyCancelCompletely() {
        AdbLog.debug("PULL", "onCopyCancelCompletely()");
        // The copy is over either way, so the dialog's callback and the interrupt handle are
        // dropped first.
        m_copyUploadDialog.copyListener = null;
        m_copyListener = null;
        // An interrupted copy ends the screen: the overlay is hidden and m_busy is set, so no
        // dialog appears while finishing. Otherwise the thumbnail request is cancelled and the
        // grid redrawn.
        if (m_copyInterrupted) {
            m_copyInterrupted = false;
            dismissProcessingDialog();
            m_busy = true;
            getActivity().finish();
        } else if (m_app.thumbnailLoader != null) {
            m_app.thumbnailLoader.cancelRequest(m_thumbnailRequestId);
            m_adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void notifyMediumStateChanged() {
        if (!m_destroyed) {
            // Only an ejected medium starts the no-medium flow; the holder is read without a null
            // test.
            if (m_cameraFunctionHolder.mediumEjected) {
                showNoMediumDialog();
            }
        }
    }

    @Override
    public final void notifyErrorOccurred(final WebApiErrorCode error) {
    }

    @Override
    public final void notifyConnectionFailed(final Camera eventSource, final WebApiErrorCode error) {
        onCameraConnectionError(ConnectionError.from(error));
    }

    public final void onCameraConnectionError(final ConnectionError error) {
        if (!m_destroyed) {
            // Wi-Fi loss, an unsupported magic word and an unsupported version map to their own
            // CopyError kinds. Every other connection error becomes CommunicationError.
            if (error == ConnectionError.WifiDisconnected) {
                showErrorDialog(CopyError.WifiDisconnected);
            }
            else if (error == ConnectionError.UnsupportedMagicWord) {
                showErrorDialog(CopyError.SuggestPmmUpdate);
            }
            else if (error == ConnectionError.UnsupportedVersion) {
                showErrorDialog(CopyError.UnsupportedDeviceVersion);
            }
            else {
                showErrorDialog(CopyError.CommunicationError);
            }
        }
    }

    /**
     * Update the UI of Move to Remote button.
     */
    public final void updateToRemoteButton() {
        // The button always leaves here disabled. Visibility follows m_webApiEnabled, and enabling
        // is left to updateRemoteButtonState, which must run afterwards.
        m_toRemoteButton.setEnabled(false);
        if (m_webApiEnabled) {
            AdbLog.debug("DateIndexFragment", "updateToRemote:WebAPI is Enable");
            m_toRemoteLayout.setVisibility(View.VISIBLE);
            m_toRemoteButton.setVisibility(View.VISIBLE);

        }
        else {
            m_toRemoteLayout.setVisibility(View.GONE);
            m_toRemoteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Enables the move to remote button when the camera offers remote shooting.
     */
    final void updateRemoteButtonState() {
        m_toRemoteButton.setEnabled(false);
        // The button is enabled only when a function holder exists, it offers setCameraFunction,
        // and RemoteShooting is among the available camera function values.
        if (m_cameraFunctionHolder != null &&
                m_cameraFunctionHolder.isAvailable(CameraApiFunction.setCameraFunction)) {
            final CameraFunctionInfo[] funcList = CameraFunctionApi.CameraFunction.getAvailableValues();
            for (final CameraFunctionInfo func : funcList) {
                if (func == CameraFunction.RemoteShooting) {
                    m_toRemoteButton.setEnabled(true);
                    break;
                }
            }
        }
    }


    @Override
    @TargetApi(16)
    public final void notifyEvent(final CameraEvent event, final Object param) {
        switch (event) {
            case CameraStatus:
            {
                final CameraStatusInfo cameraStatus = (CameraStatusInfo) param;
                AdbLog.debug("PULL", "    cameraStatus:" + cameraStatus.state);

                // These states mean the camera left content transfer. The copy dialog is closed
                // and a running copy interrupted. If no copy was interrupted, the screen finishes
                // here; otherwise onCopyCancelCompletely finishes it.
                if (cameraStatus.state == CameraState.IDLE
                        || cameraStatus.state == CameraState.IntervalRecording
                        || cameraStatus.state == CameraState.LoopRecording
                        || cameraStatus.state == CameraState.MovieRecording
                        || cameraStatus.state == CameraState.AudioRecording
                        || cameraStatus.state == CameraState.StillCapturing) {
                    if (m_copyUploadDialog != null) {
                        if (m_copyListener != null) {
                            m_copyInterrupted = true;
                            m_copyListener.interrupt();
                        }
                        m_copyUploadDialog.close();
                    }

                    if (!m_copyInterrupted) {
                        // The listener removal method was renamed in API 16, hence the version
                        // split and the TargetApi annotation.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            m_gridView.getViewTreeObserver().removeGlobalOnLayoutListener(m_layoutListener);
                        }
                        else {
                            m_gridView.getViewTreeObserver().removeOnGlobalLayoutListener(m_layoutListener);
                        }
                        // The overlay is hidden and m_busy set before finishing, so no dialog
                        // opens during teardown.
                        dismissProcessingDialog();
                        m_busy = true;
                        AdbLog.information("DateIndexFragment#notifyEvent(CameraStatus)#finish");
                        if (AdbAssert.isFalse(getActivity().isFinishing(), "getActivity().isFinishing()")) {
                            getActivity().finish();
                        }
                    }
                }
                else if (cameraStatus.state == CameraState.ContentsTransfer) {
                    AdbLog.debug("PULL", "DateIndexFragment#NotifyEvent:TRANSFER");
                    // Back in transfer mode, a pending rebrowse returns to the date list.
                    // Otherwise the overlay is hidden, the remote button refreshed, and m_busy
                    // cleared, which ends a camera function change.
                    if (m_shouldRebrowse) {
                        launchDateList();
                    }
                    else {
                        dismissProcessingDialog();
                        updateRemoteButtonState();
                        m_busy = false;
                    }
                }
                else if (cameraStatus.state == CameraState.Error) {
                    AdbLog.debug("PULL", "    SERVER_STATUS_ERROR");

                    // The error dialog needs a live, non-busy activity, but the overlay is hidden
                    // in every case.
                    if ((getActivity() != null) && !getActivity().isFinishing() && !m_busy) {
                        if (m_cameraStatusErrorDialog != null) {
                            if (m_cameraStatusErrorDialog.isShowing()) {
                                m_cameraStatusErrorDialog.dismiss();
                            }
                        }

                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(R.string.STRID_confirm_camera_and_memorycard);
                        builder.setPositiveButton(R.string.ok, new CameraStatusErrorOkListener(this));
                        builder.setCancelable(false);
                        m_cameraStatusErrorDialog = builder.create();
                        m_cameraStatusErrorDialog.setOnKeyListener(new CameraStatusErrorKeyListener(this));
                        m_cameraStatusErrorDialog.show();
                    }
                    dismissProcessingDialog();
                }
                break;
            }

            case CameraFunctionResult:
            {
                final ChangeCameraFunctionResult result = (ChangeCameraFunctionResult) param;
                // m_busy must be cleared before showNotExecuteDialog, which returns early while
                // busy. A successful change only logs and waits for the next status event.
                if (result == ChangeCameraFunctionResult.Failure) {
                    AdbLog.debug("PULL", "    CHANGE_CAMERA_FUNC_RESULT: Failure");
                    dismissProcessingDialog();
                    m_busy = false;
                    showNotExecuteDialog();
                }
                else {
                    AdbLog.debug("PULL", "    CHANGE_CAMERA_FUNC_RESULT: Success");
                }
                break;
            }

            case TriggeredError:
            {
                final TriggeredErrorCause triggeredError = (TriggeredErrorCause) param;

                // A busy or missing activity drops triggered errors without a dialog.
                if ((getActivity() == null) || getActivity().isFinishing() || m_busy) {
                    break;
                }

                if (m_triggeredErrorDialog != null) {
                    if (m_triggeredErrorDialog.isShowing()) {
                        m_triggeredErrorDialog.dismiss();
                    }
                }

                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Each cause picks its own message. A cause not listed still gets a dialog, with
                // an OK button and no message.
                switch (triggeredError) {
                    case NoMedia:
                        builder.setMessage(R.string.STRID_DONT_EXEC_NOMEDIA_MSG);
                        break;

                    case MediaUnsupported:
                        builder.setMessage(R.string.STRID_CAU_XAVCS_REC_ERROR_UNSUPPORT_MEDIA);
                        break;

                    case MediaRecovery:
                        builder.setMessage(R.string.STRID_FUNC_RECOVER_MSG2);
                        break;

                    case MediaTrouble:
                        builder.setMessage(R.string.STRID_CAU_REINSERT_MEDIA);
                        break;

                    case MediaFormatIncompatible:
                        builder.setMessage(R.string.STRID_remote_pal_ntsc_error);
                        break;

                    case ShootingImpossible:
                        builder.setMessage(R.string.STRID_cannot_shoot);
                        break;

                    case ShootingImpossibleByMediaFull:
                        builder.setMessage(R.string.STRID_full_media);
                        break;

                    case ShootingImpossibleByMaximumNumberOfShots:
                        builder.setMessage(R.string.STRID_exceeds_maximum_number_of_recordable);
                        break;

                    case BatteryTrouble:
                        builder.setMessage(R.string.STRID_buttery_error);
                        break;

                    case LowBattery:
                        builder.setMessage(R.string.STRID_battery_needs_to_be_charged);
                        break;

                    case Overheating:
                        builder.setMessage(R.string.STRID_camera_temperature_raised);
                        break;

                    case FatalError:
                        builder.setMessage(R.string.STRID_fatal_error);
                        break;

                    case RecoveryFailure:
                        builder.setMessage(R.string.STRID_faile_to_recovery);
                        break;

                    default:
                        break;
                }
                builder.setPositiveButton(R.string.ok, new TriggeredErrorOkListener(this));
                builder.setCancelable(false);
                m_triggeredErrorDialog = builder.create();
                m_triggeredErrorDialog.setOnKeyListener(new TriggeredErrorKeyListener(this));
                m_triggeredErrorDialog.show();
                break;
            }

            case NoMedium:
                // A no-medium event takes the same path as an ejected medium: rebrowse is flagged,
                // a dialog shown if possible, and any copy interrupted.
                showNoMediumDialog();
                break;

            default:
                break;
        }
    }
}
