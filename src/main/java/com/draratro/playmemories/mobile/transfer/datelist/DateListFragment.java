/*
 * Shows the list of shooting dates read from a connected camera over DLNA and reacts to camera
 * status, error and function-change events while that list is on screen. onCreate registers the
 * fragment as the data listener and DLNA event listener and reuses any list already held in the
 * App instance. onCreateView wires up the list, footer and remote button, then shows the list, an
 * error dialog or the processing overlay. onDataAvailable receives the browse result, stores it in
 * the App, starts a low-priority thumbnail URL thread and starts a cache cleanup. onCameraEvent
 * switches overlays, dialogs and the isRemoteMode flag, which makes most dialogs and the overlay
 * return early; onDestroy releases the shared loaders, cancels DLNA work and clears the App's
 * list.
 */
package com.draratro.playmemories.mobile.transfer.datelist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraConnectionError;
import com.draratro.playmemories.mobile.camera.CameraEventAdapter;
import com.draratro.playmemories.mobile.camera.CameraEventSource;
import com.draratro.playmemories.mobile.camera.CameraEventSourceFactory;
import com.draratro.playmemories.mobile.camera.CameraModel;
import com.draratro.playmemories.mobile.common.CopyError;
import com.draratro.playmemories.mobile.common.content.CopyItem;
import com.draratro.playmemories.mobile.common.debug.ActivityUtil;
import com.draratro.playmemories.mobile.common.debug.AppLog;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.dialog.ProcessingDialog;
import com.draratro.playmemories.mobile.common.feature.FeatureManager;
import com.draratro.playmemories.mobile.database.ContentDatabase;
import com.draratro.playmemories.mobile.database.CopyItemType;
import com.draratro.playmemories.mobile.dlna.DataListener;
import com.draratro.playmemories.mobile.dlna.DlnaEventListener;
import com.draratro.playmemories.mobile.dlna.DlnaEventNotifier;
import com.draratro.playmemories.mobile.dlna.DlnaEventType;
import com.draratro.playmemories.mobile.dlna.DlnaSettings;
import com.draratro.playmemories.mobile.dlna.DlnaTask;
import com.draratro.playmemories.mobile.dlna.QueryManager;
import com.draratro.playmemories.mobile.transfer.util.ThumbnailCache;
import com.draratro.playmemories.mobile.transfer.util.ThumbnailLoader;
import com.draratro.playmemories.mobile.webapi.CameraApiFunction;
import com.draratro.playmemories.mobile.webapi.WebApiError;
import com.draratro.playmemories.mobile.webapi.camera.event.CameraEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.CameraEventType;
import com.draratro.playmemories.mobile.webapi.camera.event.CameraFunctionHolder;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatusInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatusType;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraTriggeredError;
import com.draratro.playmemories.mobile.webapi.camera.method.CameraFunctionApi;
import com.draratro.playmemories.mobile.webapi.camera.method.CameraFunctionInfo;
import com.draratro.playmemories.mobile.webapi.camera.method.param.CameraFunctionResultType;
import com.draratro.playmemories.mobile.webapi.camera.method.param.CameraFunctionType;
import com.draratro.playmemories.mobile.wifi.connection.WifiManagerHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class DateListFragment extends Fragment implements View.OnClickListener, DataListener, DlnaEventListener, CameraEventListener
{
	GestureDetector gestureDetector;

	/**
	 * Set once by onDestroy; onResume, showConnectionError, onNoMediaEvent and onDataAvailable
	 * check it so callbacks that arrive after teardown do nothing.
	 */
	boolean isDestroyed;

	App app;

	/**
	 * Holds CopyItem entries, as the casts in containsDate and hasCacheForDate show, and is the
	 * same object as app.dateContentList; null means no data has arrived yet, while an empty list
	 * means the camera returned no images.
	 */
	ArrayList dateContentList;

	String cameraName;

	/**
	 * When null, updateRemoteButtonEnabled leaves the remote button disabled; onNoMediaEvent reads
	 * its isNoMediaState without a null check.
	 */
	CameraFunctionHolder cameraFunction;

	private int thumbnailSize;

	DateListAdapter adapter;

	/**
	 * At most one thread per data load: it starts only while this is null, restartDlnaTask resets
	 * it to null so the next load starts a fresh one, and onDestroy interrupts it.
	 */
	private Thread thumbnailUrlThread;

	CameraEventSource cameraManager;

	ProcessingDialog processingDialog;

	ConfirmDialog standbyDialog;

	ImageButton remoteButton = null;

	/**
	 * While true, showProcessingDialog and every error dialog method return early; it is set when
	 * a camera function change starts or a shooting state is reported, and cleared on
	 * ContentsTransfer status or a failed function change.
	 */
	boolean isRemoteMode = false;

	private AlertDialog serverErrorDialog = null;

	private final AlertDialog notExecuteDialog = null;

	private AlertDialog unusedDialog = null;

	private AlertDialog cameraErrorDialog = null;

	private AlertDialog cameraStatusErrorDialog = null;

	private AlertDialog triggeredErrorDialog = null;

	private AlertDialog noMediaDialog = null;

	ListView dateListView = null;

	private boolean isProcessingShown = false;

	private View footerView = null;

	/**
	 * A view in the activity layout that is shown and hidden as a blocking overlay instead of
	 * using a dialog.
	 */
	private RelativeLayout processingScreen = null;

	private boolean fromRemoteActivity = false;

	/**
	 * Set by showNoMediaDialog and consumed by the next ContentsTransfer status, which then
	 * reloads the date list.
	 */
	private boolean isMediaEjected = false;

	private boolean shouldRebrowse = false;

	/**
	 * onDlnaEvent posts camera function changes through this handler instead of running them on
	 * the calling thread.
	 */
	final Handler handler = new DateListHandler(this);

	/**
	 * Written only by enableWebApi and read by updateToRemoteVisibility to decide whether the
	 * remote button is shown.
	 */
	boolean isWebApiEnabled = false;

	/**
	 * Added to cameraManager in onCreateView and removed in onDestroy, so the pair must stay
	 * balanced.
	 */
	private final CameraEventAdapter cameraStatusListener = new CameraStatusListener(this);

	static void notifyDlnaEvent(final DateListFragment fragment, final DlnaEventType type, final int errorCode, final String url, final Uri uri, final String detail)
	{
		// When the notifier is null the event is dropped; the remaining parameters of notifyEvent
		// are passed as null.
		final DlnaEventNotifier notifier = QueryManager.getInstance(fragment.app).getDlnaEventNotifier();
		if (notifier != null)
		{
			notifier.notifyEvent(type, url, errorCode, null, uri, null, null, null, detail);
		}
	}

	static void startChangeCameraFunction(final DateListFragment fragment, final String function)
	{
		AppLog.debug("DateIndexView:startChangeCameraFunction");
		// The overlay is shown before isRemoteMode is set because showProcessingDialog returns
		// early once remote mode is on; swapping these two lines would leave no overlay.
		fragment.showProcessingDialog();
		fragment.isRemoteMode = true;
		// The function name is converted with CameraFunctionType.fromString, and the result of the
		// change is handed to CameraFunctionChangeCallback.
		CameraFunctionApi.CameraFunction.execute(new CameraFunctionChangeCallback(fragment), CameraFunctionType.fromString(function));
	}

	// Deletes the cached entries of dates that are no longer in the date list
	static void deleteUnusedCache(final DateListFragment fragment, final List dateList)
	{
		// The database comes from the factory's current event source, not from the cameraManager
		// field, so this works even after onDestroy has cleared that field.
		final ContentDatabase db = CameraEventSourceFactory.getInstance().getCurrentSource().contentDatabase;
		if (ActivityUtil.isNotNull(db, "db"))
		{
			final List unusedDateList = new ArrayList<>();
			// Only GregorianCalendar entries count; others fail the isTrue check and are skipped.
			// A date is stale when hasCacheForDate finds no list item with the same "yyyy-M-d"
			// string, e.g. a cached 8 March 2015 is stale when the list only holds "2015-3-7".
			for (final Object date : dateList)
			{
				if (ActivityUtil.isTrue(date instanceof GregorianCalendar, "o is not instance of GregorianCalendar.")
						&& !fragment.hasCacheForDate((GregorianCalendar)date))
				{
					unusedDateList.add(date);
				}
			}
			if (unusedDateList.size() != 0)
			{
				final Object lastObject = unusedDateList.get(unusedDateList.size() - 1);
				AppLog.verbose("lastObject: "
						+ new SimpleDateFormat("yyyy-M-d", Locale.US).format(((GregorianCalendar)lastObject).getTime()));
				for (final Object date : unusedDateList)
				{
					AppLog.verbose("deleteCache: "
							+ new SimpleDateFormat("yyyy-M-d", Locale.US).format(((GregorianCalendar)date).getTime()));
					// One delete call per stale date, each with its own DeleteCacheCallback.
					db.deleteContents(date, CopyItemType.date, new DeleteCacheCallback(fragment));
				}
			}
		}
	}

	static boolean containsDate(final DateListFragment fragment, int firstPos, final int lastPos, final String date)
	{
		AppLog.trace(new Object[]{"mDateContentList:" + fragment.dateContentList.size(),
				"firstPos:" + firstPos, "lastPos:" + lastPos, date});
		// Scans the inclusive range firstPos..lastPos, also stopped by the list size: with
		// firstPos 2, lastPos 5 and four items, only indices 2 and 3 are checked. Equal positions
		// check that single index.
		if (firstPos != lastPos)
		{
			for (; firstPos <= lastPos && firstPos < fragment.dateContentList.size(); firstPos++)
			{
				if (date.equals(((CopyItem)fragment.dateContentList.get(firstPos)).date))
				{
					return true;
				}
			}
		}
		else if (date.equals(((CopyItem)fragment.dateContentList.get(firstPos)).date))
		{
			return true;
		}
		return false;
	}

	// Sort criteria of the content query; none for Bloggie cameras
	static String getSortOrder(final DateListFragment fragment)
	{
		// The leading minus asks the DLNA server for descending dc:date order, so newest dates
		// come first; null sends no sort criteria.
		return !fragment.cameraName.startsWith("Bloggie") && !QueryManager.getInstance(App.getInstance()).isSortDisabled() ? "-dc:date" : null;
	}

	static boolean enableWebApi(final DateListFragment fragment)
	{
		fragment.isWebApiEnabled = true;
		// Always returns true after setting the flag.
		return true;
	}

	public DateListFragment()
	{
		// Retaining the instance keeps fields such as the list, the thread and the dialogs across
		// configuration changes; onConfigurationChanged only refreshes the views.
		setRetainInstance(true);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		AppLog.info("PULL", "DateListFragment:onCreate()");
		super.onCreate(savedInstanceState);

		app = App.getInstance();
		cameraManager = CameraEventSourceFactory.getInstance().getCurrentSource();

		setHasOptionsMenu(true);

		thumbnailSize = 120;

		// The received flag is reset and this fragment registered so that the result of the DLNA
		// browse is delivered to onDataAvailable.
		app.dataListenerRegistry.setDataReceived(false);
		app.dataListenerRegistry.setListener(this);

		// Clears the cancel flag that a previous onDestroy may have left set, otherwise new DLNA
		// work would stop at once.
		DlnaSettings.getInstance(getActivity().getApplicationContext()).isCancelled = false;

		// Reuses a list that was already loaded, so onCreateView can show it without a new browse.
		dateContentList = app.dateContentList;

		fromRemoteActivity = getActivity().getIntent().getBooleanExtra("FROM_REMOTE_ACTIVITY", false);

		if (fromRemoteActivity)
		{
			// Returning from the remote activity asks the query manager to refresh its data.
			QueryManager.getInstance(app).refresh();
		}

		adapter = new DateListAdapter(this, getActivity());

		// The thumbnail loader lives in the App and is built only once, with a 120 by 120 size;
		// onDestroy releases it and sets it back to null so the next fragment builds a new one.
		if (app.thumbnailLoader == null)
		{
			final ThumbnailCache cache = new ThumbnailCache(getActivity(), "thumbs_head");
			cache.initialize();
			app.thumbnailLoader = new ThumbnailLoader(getActivity(), thumbnailSize, thumbnailSize, true);
			app.thumbnailLoader.setLoadingImage(R.drawable.thumbnail_loading_small);
			app.thumbnailLoader.addImageCache(getActivity().getSupportFragmentManager(), cache);
		}

		// Registers for DLNA events, which arrive in onDlnaEvent; removed again in onDestroy.
		QueryManager.getInstance(app).getDlnaEventNotifier().addListener(this);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		AppLog.info("PULL", "DateListFragment:onCreateView()");

		final View view = inflater.inflate(R.layout.datelist, container, false);

		// These views are looked up in the activity layout, not in the inflated view.
		processingScreen = (RelativeLayout)getActivity().findViewById(R.id.processing_screen);
		dateListView = (ListView)getActivity().findViewById(R.id.datelistview);
		// The footer is added before any setAdapter call, which older ListView versions require.
		dateListView.addFooterView(createFooterView());
		dateListView.setFooterDividersEnabled(false);
		gestureDetector = new GestureDetector(getActivity(), new DateGestureListener(this));
		view.setOnTouchListener(new ScreenTouchListener(this));
		// A non-empty list is shown directly and an empty one gives error 301; with no list the
		// intent's ErrState picks the case: -12344 gives 300, 302 gives 302, and anything else,
		// including the default 305, shows the overlay until onDataAvailable runs.
		if (dateContentList != null)
		{
			if (dateContentList.size() > 0)
			{
				dateListView.setAdapter(adapter);
			}
			else
			{
				showServerErrorDialog(301);
			}
		}
		else
		{
			final int err = getActivity().getIntent().getIntExtra("ErrState", 305);
			if (err == -12344)
			{
				showServerErrorDialog(300);
			}
			else if (err == 302)
			{
				showServerErrorDialog(302);
			}
			else
			{
				showProcessingDialog();
			}
		}
		dateListView.setOnItemClickListener(new ItemClickListener(this));

		cameraName = DlnaSettings.getInstance(getActivity().getApplicationContext()).serverName;

		final ActionBar bar = ((DateListActivity2)getActivity()).c_().a();
		bar.c();
		bar.a(cameraName);
		bar.a(true);
		bar.b(false);
		bar.f();

		remoteButton = (ImageButton)getActivity().findViewById(R.id.btn_to_remote);
		remoteButton.setImageResource(R.drawable.btn_move_shooting_mode);
		remoteButton.setOnClickListener(this);
		// Stays invisible until updateToRemoteVisibility shows it.
		remoteButton.setVisibility(View.INVISIBLE);
		processingDialog = new ProcessingDialog(getActivity());
		standbyDialog = new ConfirmDialog(getActivity());

		cameraManager.addListener(cameraStatusListener);

		return null;
	}

	@Override
	public void onResume()
	{
		// A destroyed instance ignores later resumes.
		if (isDestroyed)
		{
			return;
		}
		AppLog.info("PULL", "DateListFragment#onResume()");
		super.onResume();
		if (adapter != null)
		{
			adapter.notifyDataSetChanged();
		}
		// The App can ask every screen to finish; that request wins over loading thumbnails.
		if (app != null && app.isFinishRequested)
		{
			getActivity().finish();
		}
		else
		{
			if (dateContentList != null)
			{
				// An empty list returns before the remote button state is updated.
				if (dateContentList.size() == 0)
				{
					return;
				}
				// The thread is started only when none exists yet and runs at minimum priority so
				// it does not slow the UI.
				if (null == thumbnailUrlThread)
				{
					thumbnailUrlThread = new ThumbnailUrlThread(this);
					AppLog.info("PULL", "*** DateListFragment:getThumbnailUrlThread.start()");
					thumbnailUrlThread.setPriority(Thread.MIN_PRIORITY);
					thumbnailUrlThread.start();
				}
			}
			updateRemoteButtonEnabled();
		}
	}

	@Override
	public void onPause()
	{
		AppLog.info("DateListFragment", "onPause()");
		AppLog.info("PULL", "DateListFragment:onPause()");
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		AppLog.info("DateListFragment", "onDestroy()");
		AppLog.info("PULL", "DateListFragment:onDestroy()");
		super.onDestroy();

		// Guards against running the teardown twice on a retained instance.
		if (isDestroyed)
		{
			return;
		}
		isDestroyed = true;

		// Both shared loaders are cancelled, paused, cleared and released, then set to null in the
		// App so no later screen reuses them.
		if (app.thumbnailLoader != null)
		{
			app.thumbnailLoader.cancel(true);
			app.thumbnailLoader.pause();
			app.thumbnailLoader.clear();
			app.thumbnailLoader.release();
			app.thumbnailLoader = null;
		}
		if (app.listThumbnailLoader != null)
		{
			app.listThumbnailLoader.cancel(true);
			app.listThumbnailLoader.pause();
			app.listThumbnailLoader.clear();
			app.listThumbnailLoader.release();
			app.listThumbnailLoader = null;
		}

		AppLog.info("PULL", "DateListFragment#doCancelDlna()");
		// Setting the shared cancel flag tells running DLNA work to stop.
		DlnaSettings.getInstance(getActivity().getApplicationContext()).isCancelled = true;
		if (thumbnailUrlThread != null)
		{
			AppLog.info("PULL", "--- getThumbnailUrlThread.interrupt()");
			thumbnailUrlThread.interrupt();
		}
		QueryManager.getInstance(app).getDlnaEventNotifier().removeListener(this);
		dismissProcessingDialog();
		dateContentList = null;
		// Clearing the App copy keeps a new fragment from showing this data again.
		app.dateContentList = null;
		adapter = null;
		dateListView = null;
		remoteButton.setOnClickListener(null);
		if (processingDialog != null)
		{
			processingDialog.release();
		}
		app = null;

		if (cameraManager != null)
		{
			cameraManager.removeListener(cameraStatusListener);
			cameraManager = null;
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// The adapter is refreshed for the new layout; the visibility update runs before the
		// enabled update because it disables the button first.
		adapter.notifyDataSetChanged();

		updateToRemoteVisibility();
		updateRemoteButtonEnabled();
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
	{
		// A show-as-action value of 0 keeps both items in the overflow menu; the storage path item
		// appears only when the feature manager enables it.
		MenuItemCompat.setShowAsAction(menu.add(R.string.STRID_copy_image_size).setOnMenuItemClickListener(new CopyImageSizeMenuListener(this)), 0);
		if (FeatureManager.getInstance().isStoragePathSettingEnabled())
		{
			MenuItemCompat.setShowAsAction(menu.add(R.string.STRID_storage_path_setting_2).setOnMenuItemClickListener(new StoragePathMenuListener(this)), 0);
		}
	}

	public final void dismissProcessingDialog()
	{
		AppLog.debug("dismissProcessingDialog");
		isProcessingShown = false;
		// The flag is cleared every time, but the view is touched only when it is visible, and its
		// touch listener is removed with it.
		if (processingScreen.getVisibility() == View.VISIBLE)
		{
			processingScreen.setVisibility(View.GONE);
			processingScreen.setOnTouchListener(null);
		}
	}

	public final void showConnectionError(final CameraConnectionError error)
	{
		if (isDestroyed)
		{
			return;
		}
		if (error == CameraConnectionError.WifiDisconnected)
		{
			showCommunicationErrorDialog(CopyError.WifiDisconnected);
		}
		else if (error == CameraConnectionError.UnsupportedMagicWord) // Magic Wordエラーの場合
		{
			showCommunicationErrorDialog(CopyError.SuggestPmmUpdate);
		}
		else if (error == CameraConnectionError.UnsupportedVersion) // バージョンエラーの場合
		{
			showCommunicationErrorDialog(CopyError.UnsupportedDeviceVersion);
		}
		else // その他のエラーの場合
		{
			showCommunicationErrorDialog(CopyError.CommunicationError);
		}
	}

	@Override
	public final void onNoMediaEvent()
	{
		if (isDestroyed)
		{
			return;
		}
		if (cameraFunction.isNoMediaState)
		{
			showNoMediaDialog();
		}
	}

	@Override
	public final void onCameraError(final CameraEventSource source, final WebApiError error)
	{
		showConnectionError(CameraConnectionError.fromWebApiError(error));
	}

	@Override
	public final void onWebApiResponse(final WebApiError error)
	{
	}

	final void updateRemoteButtonEnabled()
	{
		remoteButton.setEnabled(false);
		if (cameraFunction == null || !cameraFunction.isSupported(CameraApiFunction.setCameraFunction))
		{
			return;
		}
		for (final CameraFunctionInfo info : CameraFunctionApi.CameraFunction.getFunctionInfos())
		{
			if (info == CameraFunctionType.RemoteShooting)
			{
				remoteButton.setEnabled(true);
				break;
			}
		}
	}

	final void showProcessingDialog()
	{
		if (getActivity() == null || getActivity().isFinishing())
		{
			return;
		}
		// In remote mode no overlay is shown; see startChangeCameraFunction for why that order
		// matters.
		if (isRemoteMode)
		{
			return;
		}
		AppLog.debug("showProcessingDialog");
		isProcessingShown = true;
		if (processingScreen.getVisibility() != View.VISIBLE)
		{
			processingScreen.setVisibility(View.VISIBLE);
			// ProcessingTouchListener is attached only while the overlay is visible.
			processingScreen.setOnTouchListener(new ProcessingTouchListener(this));
		}
	}

	final void showRemoteModeDialog()
	{
		if (getActivity() == null || getActivity().isFinishing())
		{
			return;
		}
		if (isRemoteMode)
		{
			return;
		}

		// The message is two string resources joined together; OK, Cancel and key presses each
		// have their own listener.
		final CharSequence message = getText(R.string.STRID_moveing_remote_mode_message) + "" + getText(R.string.STRID_lenz_out_message);
		final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
		final CharSequence btn = getText(R.string.ok);
		alert.setMessage(message);
		alert.setCancelable(false);
		alert.setButton(AlertDialog.BUTTON_POSITIVE, btn, new RemoteModeOkListener(this));
		alert.setButton(AlertDialog.BUTTON_NEGATIVE, getText(R.string.btn_cancel), new RemoteModeCancelListener(this));
		alert.setOnKeyListener(new RemoteModeKeyListener(this));
		alert.show();
	}

	private void showServerErrorDialog(final int errorValue)
	{
		if (getActivity() == null || getActivity().isFinishing())
		{
			return;
		}
		if (isRemoteMode)
		{
			return;
		}
		// A dialog that is still showing is dismissed first, so only one server error dialog is on
		// screen.
		if (serverErrorDialog != null && serverErrorDialog.isShowing())
		{
			serverErrorDialog.dismiss();
		}

		final android.app.AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Codes 300, 301 and 302 choose the message; any other value gives a dialog with no
		// message.
		switch (errorValue)
		{
		case 300:
			builder.setMessage(R.string.unable_to_connect);
			break;
		case 301:
			builder.setMessage(R.string.STRID_no_image_to_display);
			break;
		case 302:
			builder.setMessage(R.string.STRID_fail_to_fetch_image);
			break;
		default:
			break;
		}
		builder.setPositiveButton(R.string.ok, new ServerErrorOkListener(this));
		builder.setCancelable(false);
		serverErrorDialog = builder.create();
		serverErrorDialog.setOnKeyListener(new ServerErrorKeyListener(this));
		serverErrorDialog.show();
	}

	private void showCommunicationErrorDialog(final CopyError error)
	{
		if (getActivity() == null || getActivity().isFinishing())
		{
			return;
		}
		if (isRemoteMode)
		{
			return;
		}
		if (notExecuteDialog != null && notExecuteDialog.isShowing())
		{
			notExecuteDialog.dismiss();
		}

		// The overlay is hidden so it does not stay over the error dialog.
		dismissProcessingDialog();

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		final String title = error.getTitle();
		// The title is set only when the error has one.
		if (!TextUtils.isEmpty(title))
		{
			builder.setTitle(title);
		}
		builder.setMessage(error.getMessage());
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(final DialogInterface dialog, final int which)
			{
				// OK finishes the activity only for errors whose shouldFinish is true.
				if (error.shouldFinish() && getActivity() != null)
				{
					getActivity().finish();
				}
			}
		});
		builder.show();
	}

	final void showNotExecuteDialog()
	{
		if (getActivity() == null || getActivity().isFinishing())
		{
			return;
		}
		if (isRemoteMode)
		{
			return;
		}
		final CharSequence message = getText(R.string.STRID_not_execute_message);
		final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
		final CharSequence btn = getText(R.string.ok);
		alert.setMessage(message);
		alert.setCancelable(false);
		alert.setButton(AlertDialog.BUTTON_POSITIVE, btn, new NotExecuteOkListener(this));
		alert.setOnKeyListener(new NotExecuteKeyListener(this));
		alert.show();
	}

	private void dismissNoMediaDialog()
	{
		if (noMediaDialog != null)
		{
			// Dismissed and set to null, so a later call does nothing.
			noMediaDialog.dismiss();
			noMediaDialog = null;
		}
	}

	@Override
	public final void onCameraEvent(final CameraEventType eventType, final Object eventData)
	{
		switch (eventType)
		{
		case CameraStatus:
			final CameraStatusInfo info = (CameraStatusInfo)eventData;
			AppLog.info("PULL", "    cameraStatus:" + info.status);
			// Idle or a shooting state means the camera left transfer mode: remote mode is set
			// first so that no more dialogs appear, then the activity finishes.
			if (	info.status == CameraStatusType.IDLE
			||		info.status == CameraStatusType.IntervalRecording
			||		info.status == CameraStatusType.LoopRecording
			||		info.status == CameraStatusType.MovieRecording
			||		info.status == CameraStatusType.AudioRecording
			||		info.status == CameraStatusType.StillCapturing)
			{
				dismissProcessingDialog();
				isRemoteMode = true;
				if (getActivity() != null && !getActivity().isFinishing())
				{
					getActivity().finish();
				}
			}
			else if (info.status == CameraStatusType.ContentsTransfer)
			{
				AppLog.info("PULL", "    TRANSFER");
				// Transfer mode after a media ejection reloads the list from the start; otherwise
				// the camera has come back from remote mode, so remote mode is cleared.
				if (isMediaEjected == true)
				{
					AppLog.info("PULL", "DateListFragment#notifyEvent:mIsMediaEjected is true.");
					if (app != null)
					{
						dismissNoMediaDialog();
						showProcessingDialog();
						restartDlnaTask();
					}
					isMediaEjected = false;
				}
				else
				{
					dismissProcessingDialog();
					updateRemoteButtonEnabled();
					isRemoteMode = false;
				}
			}
			else if (info.status == CameraStatusType.Error)
			{
				AppLog.info("PULL", "    SERVER_STATUS_ERROR");
				// The camera error dialog is skipped in remote mode or while finishing, but the
				// overlay is hidden in every case.
				if (getActivity() != null && !getActivity().isFinishing() && !isRemoteMode)
				{
					if (cameraStatusErrorDialog != null && cameraStatusErrorDialog.isShowing())
					{
						cameraStatusErrorDialog.dismiss();
					}

					final android.app.AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(R.string.STRID_confirm_camera_and_memorycard);
					builder.setPositiveButton(R.string.ok, new CameraErrorOkListener(this));
					builder.setCancelable(false);
					cameraStatusErrorDialog = builder.create();
					cameraStatusErrorDialog.setOnKeyListener(new CameraErrorKeyListener(this));
					cameraStatusErrorDialog.show();
				}
				dismissProcessingDialog();
			}
			break;
		case CameraFunctionResult:
			final CameraFunctionResultType changeCameraFuncResult = (CameraFunctionResultType)eventData;
			if (changeCameraFuncResult == CameraFunctionResultType.Failure)
			{
				AppLog.info("PULL", "    CHANGE_CAMERA_FUNC_RESULT: Failure");
				dismissProcessingDialog();
				// Remote mode is cleared before showNotExecuteDialog because that method returns
				// early in remote mode.
				isRemoteMode = false;
				showNotExecuteDialog();
			}
			else
			{
				AppLog.info("PULL", "    CHANGE_CAMERA_FUNC_RESULT: Success");
			}
			break;
		case TriggeredError:
			final CameraTriggeredError triggeredError = (CameraTriggeredError)eventData;
			if (getActivity() == null || getActivity().isFinishing())
			{
				return;
			}
			if (isRemoteMode)
			{
				return;
			}
			if (triggeredErrorDialog != null && triggeredErrorDialog.isShowing())
			{
				triggeredErrorDialog.dismiss();
			}

			final android.app.AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			// Each triggered error picks its own message; any value not listed gives a dialog with
			// no message.
			switch (triggeredError)
			{
			case Overheating:
				builder.setMessage(R.string.STRID_camera_temperature_raised);
				break;
			case BatteryTrouble:
				builder.setMessage(R.string.STRID_buttery_error);
				break;
			case LowBattery:
				builder.setMessage(R.string.STRID_battery_needs_to_be_charged);
				break;
			case FatalError:
				builder.setMessage(R.string.STRID_fatal_error);
				break;
			case ShootingImpossibleByMediaFull:
				builder.setMessage(R.string.STRID_full_media);
				break;
			case ShootingImpossibleByMaximumNumberOfShots:
				builder.setMessage(R.string.STRID_exceeds_maximum_number_of_recordable);
				break;
			case NoMedia:
				builder.setMessage(R.string.STRID_DONT_EXEC_NOMEDIA_MSG);
				break;
			case MediaTrouble:
				builder.setMessage(R.string.STRID_CAU_REINSERT_MEDIA);
				break;
			case ShootingImpossible:
				builder.setMessage(R.string.STRID_cannot_shoot);
				break;
			case RecoveryFailure:
				builder.setMessage(R.string.STRID_faile_to_recovery);
				break;
			case MediaRecovery:
				builder.setMessage(R.string.STRID_FUNC_RECOVER_MSG2);
				break;
			case MediaFormatIncompatible:
				builder.setMessage(R.string.STRID_remote_pal_ntsc_error);
				break;
			case MediaUnsupported:
				builder.setMessage(R.string.STRID_CAU_XAVCS_REC_ERROR_UNSUPPORT_MEDIA);
				break;
			default:
				break;
			}
			builder.setPositiveButton(R.string.ok, new TriggeredErrorOkListener(this));
			builder.setCancelable(false);
			triggeredErrorDialog = builder.create();
			triggeredErrorDialog.setOnKeyListener(new TriggeredErrorKeyListener(this));
			triggeredErrorDialog.show();
			break;
		case NoMedium:
			showNoMediaDialog();
			break;
		default:
			break;
		}
	}

	private void showNoMediaDialog()
	{
		AppLog.info("PULL", "*** No Media ***");
		// The flag is set before the early returns, so an ejection is remembered even when no
		// dialog can be shown.
		isMediaEjected = true;
		if (getActivity() == null || getActivity().isFinishing())
		{
			return;
		}
		if (isRemoteMode)
		{
			return;
		}
		if (noMediaDialog != null && noMediaDialog.isShowing())
		{
			noMediaDialog.dismiss();
		}

		final android.app.AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		final CharSequence message = getText(R.string.STRID_moveing_remote_mode_out_medeia_mesage) + "" + getText(R.string.STRID_lenz_out_message);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.ok, new NoMediaOkListener(this));
		builder.setCancelable(false);
		noMediaDialog = builder.create();
		noMediaDialog.setOnKeyListener(new NoMediaKeyListener(this));
		noMediaDialog.show();
	}

	@Override
	public void onClick(final View view)
	{
		switch (view.getId())
		{
		case R.id.btn_to_remote:
			showRemoteModeDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public final void onDataAvailable(final List dataIndexContentList, final int errorState)
	{
		AppLog.info("PULL", "DateListFragment#onDataAvailble()");

		// The App is null after onDestroy, so a late result is ignored.
		if (isDestroyed || app == null)
		{
			return;
		}

		// Prepares a Looper when called on a thread without one, since the Handler-based dialog
		// code below needs a Looper on the current thread.
		if (Looper.myLooper() == null)
		{
			Looper.prepare();
		}

		dismissProcessingDialog();

		if (app.dataListenerRegistry != null)
		{
			app.dataListenerRegistry.setDataReceived(true);
		}

		if (dataIndexContentList != null)
		{
			AppLog.debug("onDataAvailable:dataIndexContentList != null");
			// The App gets its own copy of the received list, so later changes to the caller's
			// list do not reach it.
			app.dateContentList = new ArrayList(dataIndexContentList);
			// An empty result shows error 301; the list stays empty and no thread starts.
			if (dataIndexContentList.size() == 0)
			{
				showServerErrorDialog(301);
			}
			else
			{
				dateContentList = app.dateContentList;
				if (dateContentList != null)
				{
					cameraName = DlnaSettings.getInstance(getActivity().getApplicationContext()).serverName;
					final ActionBar bar = ((DateListActivity2)getActivity()).c_().a();
					bar.a(cameraName);
					dateListView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					// A thumbnail thread starts only if none exists, the same rule as in onResume.
					if (thumbnailUrlThread == null)
					{
						thumbnailUrlThread = new ThumbnailUrlLoadThread(this);
						AppLog.info("PULL", "DateListFragment:getThumbnailUrlThread.start()");
						thumbnailUrlThread.setPriority(Thread.MIN_PRIORITY);
						thumbnailUrlThread.start();
					}
				}
				AppLog.verbose("DateListFragment#cleanupCacheDb");
				if (ActivityUtil.isNotNull(dateContentList, "mDateContentList"))
				{
					final ContentDatabase db = CameraEventSourceFactory.getInstance().getCurrentSource().contentDatabase;
					if (ActivityUtil.isNotNull(db, "db"))
					{
						final ArrayList allDateList = new ArrayList();
						// CacheCleanupCallback is given the same list object that is passed to
						// deleteContents.
						db.deleteContents(allDateList, CopyItemType.date, new CacheCleanupCallback(this, allDateList));
					}
				}
			}
		}
		else
		{
			// No list at all is an error: -12344 maps to dialog 300 and every other state to 302.
			app.dateContentList = null;
			if (errorState == -12344)
			{
				showServerErrorDialog(300);
			}
			else
			{
				showServerErrorDialog(302);
			}
		}
	}

	@SuppressLint("SimpleDateFormat")
	private boolean hasCacheForDate(final GregorianCalendar cal)
	{
		if (ActivityUtil.isNotNull(dateContentList, "mDateContentList"))
		{
			// Uses the default locale and unpadded fields, e.g. 5 January 2014 formats as
			// "2014-1-5", which must match the CopyItem date strings exactly.
			final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-d");
			final String dateStr = formatter.format(cal.getTime());
			for (final Iterator itr = dateContentList.iterator(); itr.hasNext();)
			{
				final String content = ((CopyItem)itr.next()).date;
				// Returns true when the date is still in the list, which tells deleteUnusedCache
				// to keep its cache.
				if (content.equals(dateStr))
				{
					AppLog.verbose("DateListFragment#deleteCache(" + content + ") : true");
					return true;
				}
			}
			AppLog.verbose("DateListFragment#deleteCache(" + dateStr + ") : false");
			return false;
		}
		else
		{
			return false;
		}
	}

	@Override
	public final void onDlnaEvent(final DlnaEventType type, final String url, final int errorCode)
	{
		// The expected code depends on the camera model read from the connected SSID: -5555 for
		// BLOGGIE, -6666 otherwise.
		int expectedErrorCode = -6666;
		if (CameraModel.getModel(WifiManagerHolder.get().connectedSsid) == CameraModel.BLOGGIE)
		{
			expectedErrorCode = -5555;
		}

		// Only a DateList event with that code, arriving while a list is loaded, starts a function
		// change for the given url.
		if (dateContentList != null && type == DlnaEventType.DateList && errorCode == expectedErrorCode)
		{
			handler.post(new ChangeCameraFunctionRunnable(this, url));
		}
	}

	final View createFooterView()
	{
		// Inflated once and reused, so repeated calls return the same footer view.
		if (footerView == null)
		{
			footerView = getActivity().getLayoutInflater().inflate(R.layout.datelist_footer, null);
		}
		return footerView;
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		AppLog.info("PULL", "onActivityResult called.");
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 6 with RESULT_OK is handled: it restores the first visible date
		// position and, when ShouldRebrowse is set, reloads the list.
		if (requestCode == 6 && resultCode == Activity.RESULT_OK)
		{
			final Bundle dateInfo = data.getExtras();
			if (dateInfo != null)
			{
				final int pos = dateInfo.getInt("CurFirstDatePos");
				AppLog.info("PULL", "*** pos =" + pos);
				dateListView.setSelection(pos);
				shouldRebrowse = dateInfo.getBoolean("ShouldRebrowse");
				if (shouldRebrowse)
				{
					dismissNoMediaDialog();
					showProcessingDialog();
					restartDlnaTask();
				}
			}
		}
	}

	private void restartDlnaTask()
	{
		// Repeats the registration done in onCreate so the new task's result reaches
		// onDataAvailable.
		app.dataListenerRegistry.setDataReceived(false);
		app.dataListenerRegistry.setListener(this);
		DlnaSettings.getInstance(getActivity().getApplicationContext()).isCancelled = false;
		// Cleared so that onDataAvailable starts a new thumbnail thread for the new data.
		thumbnailUrlThread = null;
		app.dataListenerRegistry.clear();
		final FragmentActivity activity = getActivity();
		AppLog.debug("**** startDLNATask remote ****");
		app.dlnaTask = new DlnaTask();
		// From API 11 on, the task runs on the thread pool executor so it runs in parallel, not
		// queued behind other AsyncTasks.
		if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT)
		{
			app.dlnaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Context[]{activity});
		}
		else
		{
			app.dlnaTask.execute(new Context[]{activity});
		}
		// The old list is dropped and the adapter notified while the new data is loading.
		dateContentList = null;
		if (adapter != null)
		{
			adapter.notifyDataSetChanged();
		}
	}

	public final void updateToRemoteVisibility()
	{
		// Always disables the button; updateRemoteButtonEnabled must run afterwards to enable it
		// again, and onConfigurationChanged calls the two in that order.
		remoteButton.setEnabled(false);
		if (isWebApiEnabled)
		{
			AppLog.info("DateListFragment", "updateToRemoteVisibility:WebAPI is Enable");
			remoteButton.setVisibility(View.VISIBLE);
			return;
		}
		// GONE, unlike the INVISIBLE set in onCreateView, also frees the button's space in the
		// layout.
		remoteButton.setVisibility(View.GONE);
	}
}
