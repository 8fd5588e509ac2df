/*
 * Lists notification entries and lets the user open one or delete a selection. Each resume first
 * checks NotificationConsent. Without consent, it registers this activity as an InfoListener and
 * shows a consent dialog. With consent, it reloads the stored lists and refreshes the view. Both
 * InfoListener callbacks unregister the activity, hide the processing layout and reload the lists,
 * whether the fetch succeeded or failed. Tapping a row opens InfoDetailActivity with that entry's
 * GUID. While an action mode exists, taps change the checked set instead, and the checked count
 * drives the action mode's text and the delete item's state.
 */
package com.draratro.playmemories.mobile.info.infoview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.format.DateFormat;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.ActivityRegistry;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.UiUtil;
import com.draratro.playmemories.mobile.common.device.DeviceMonitor;
import com.draratro.playmemories.mobile.common.log.Logger;
import com.draratro.playmemories.mobile.info.InfoData;
import com.draratro.playmemories.mobile.info.InfoDataLists;
import com.draratro.playmemories.mobile.info.InfoListener;
import com.draratro.playmemories.mobile.info.InfoManager;
import com.draratro.playmemories.mobile.info.NotificationConsent;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;

public class InfoMainActivity extends ActionBarActivity
  implements AdapterView.OnItemClickListener, InfoListener
{
  /**
   * Set in onCreate and nulled in onDestroy. Home and back navigation notify ActivityRegistry only
   * while it is non-null.
   */
  private App app = null;
  InfoDataLists infoLists = null;
  /**
   * The entries shown in the list. List positions index into it directly in onItemClick and
   * deleteSelectedItems2.
   */
  ArrayList infoList = null;
  ArrayList newInfoList = null;
  InfoListAdapter infoListAdp = null;
  ListView infoListView = null;
  TextView noInfoTextView = null;
  RelativeLayout processingLayout = null;
  /**
   * Set when the processing layout is shown and cleared when it is dismissed.
   */
  private boolean mIsProcessing = false;
  SelectionCallback actionModeCallback = null;
  Menu menu;
  /**
   * Non-null only while selection mode is active; onItemClick and updateActionModeTitle branch on
   * it.
   */
  android.support.v7.b.a_2 actionMode = null;
  private AlertDialog consentDialog = null;

  /**
   * Static, so a calendar's time can be formatted with the app's date format without an activity
   * instance.
   */
  static String formatDate(GregorianCalendar calendar)
  {
    return DateFormat.getDateFormat(App.getInstance()).format(calendar.getTime());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    Logger.info("CONNECTION_INFO", "InfoMainActivity#onCreate()");
    super.onCreate(savedInstanceState);
    ActivityRegistry.getInstance().onActivityCreated(this);
    this.app = App.getInstance();
    // The layout is built before the action bar is configured.
    initView2();
    ActionBar actionBar = getSupportActionBar();
    actionBar.b(true);
    actionBar.d(true);
    actionBar.a(getResources().getString(R.string.STRID_notification));
  }

  @Override
  public void onStart()
  {
    Logger.info("CONNECTION_INFO", "InfoMainActivity#onStart()");
    super.onStart();
    ActivityRegistry.getInstance().onActivityStarted(this);
  }

  @Override
  protected void onResume()
  {
    Logger.info("CONNECTION_INFO", "InfoMainActivity#onResume()");
    DeviceMonitor.start(this);
    super.onResume();
    // Without consent the list is not loaded here; loading waits for an InfoListener callback.
    if (!NotificationConsent.isAgreed())
    {
      // Registered before the dialog shows, so the completion or failure callback reaches this
      // activity. Both callbacks and onDestroy remove it again.
      InfoManager.getInstance().addListener(this);
      if (!isFinishing())
      {
        // A dialog left over from an earlier resume is closed first, so only one is on screen.
        if ((this.consentDialog != null) && (this.consentDialog.isShowing()))
          this.consentDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.STRID_notification_consent_title));
        builder.setMessage(getResources().getString(R.string.STRID_notification_consent_message));
        builder.setPositiveButton(R.string.ok, new ConsentOkListener(this));
        builder.setNegativeButton(getResources().getString(R.string.btn_cancel), new ConsentCancelListener(this));
        // The dialog is not cancelable, so only its buttons or its key listener can close it.
        builder.setCancelable(false);
        this.consentDialog = builder.create();
        this.consentDialog.setOnKeyListener(new ConsentKeyListener(this));
        this.consentDialog.show();
      }
    }
    else
    {
      this.infoLists = InfoDataLists.Deserialize();
      if (this.infoLists != null)
      {
        this.infoList = this.infoLists.getCurrentInfoList();
        // The list of new entries is recomputed before it is read.
        InfoManager.getInstance().updateNewInfoList();
        this.newInfoList = InfoManager.getInstance().getNewInfoList();
      }
      updateView2();
    }
  }

  @Override
  protected void onPause()
  {
    Logger.info("CONNECTION_INFO", "InfoMainActivity#onPause()");
    DeviceMonitor.stop(this);
    super.onPause();
  }

  @Override
  protected void onStop()
  {
    Logger.info("CONNECTION_INFO", "InfoMainActivity#onStop()");
    super.onStop();
    ActivityRegistry.getInstance().onActivityStopped(this);
  }

  @Override
  protected void onDestroy()
  {
    Logger.info("CONNECTION_INFO", "InfoMainActivity#onDestroy()");
    super.onDestroy();
    ActivityRegistry.getInstance().onActivityDestroyed(this);
    // Removes the listener in case neither callback arrived before the activity was destroyed.
    InfoManager.getInstance().removeListener(this);
    // Dismissing the dialog here keeps its window from outliving the activity.
    if (this.consentDialog != null)
    {
      this.consentDialog.dismiss();
      this.consentDialog = null;
    }
    this.actionModeCallback = null;
    this.actionMode = null;
    this.infoListAdp = null;
    this.infoListView = null;
    this.newInfoList = null;
    this.infoList = null;
    this.infoLists = null;
    this.app = null;
  }

  @Override
  public void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    DeviceMonitor.start((Context)this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    boolean enabled = false;
    getMenuInflater().inflate(R.menu.menu_helpguide_main, menu);
    MenuItem menuItem = menu.getItem(0);
    if (menuItem.getItemId() == R.id.select)
    {
      // The select item is enabled only for a non-empty list. A null list, such as before consent
      // or when deserialization returns null, disables it.
      if ((this.infoList != null) && (this.infoList.size() > 0))
        enabled = true;
      menuItem.setEnabled(enabled);
    }
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu)
  {
    // The check is repeated each time the menu is prepared, so the item follows the list as it
    // changes after the menu was created.
    boolean enabled = false;
    MenuItem menuItem = menu.getItem(0);
    if (menuItem.getItemId() == R.id.select)
    {
      if ((this.infoList != null) && (this.infoList.size() > 0))
        enabled = true;
      menuItem.setEnabled(enabled);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    boolean handled = true;
    switch (item.getItemId())
    {
    case android.R.id.home:
      finish();
      // app is null only after onDestroy, and in that case the registry is not told.
      if (this.app != null)
        ActivityRegistry.getInstance().onBackNavigation();
      break;
    case R.id.select:
      // A second select while selection mode is already active is reported as unhandled.
      if (this.actionMode != null)
      {
        handled = false;
        break;
      }
      this.actionMode = a(this.actionModeCallback);
      updateActionModeTitle();
      break;
    default:
      handled = super.onOptionsItemSelected(item);
      break;
    }
    return handled;
  }

  final void updateActionModeTitle()
  {
    if (this.actionMode != null)
    {
      // The array can hold false entries for rows that were unchecked, so size() is not the count.
      // For example, for {0:true, 2:false, 3:true} the size is 3 but the count is 2.
      SparseBooleanArray checkedPositions = this.infoListView.getCheckedItemPositions();
      int i = 0;
      int j = 0;
      while (j < checkedPositions.size())
      {
        if (checkedPositions.valueAt(j))
          i++;
        j++;
      }
      // The count is formatted into the selected-count string, which is passed to the action mode.
      String str = getString(R.string.STRID_selected_count, new Object[] { Integer.valueOf(i) });
      this.actionMode.a(str);
      MenuItem menuItem = this.actionMode.b().getItem(0);
      // Delete is enabled at full alpha when one or more rows are checked, and disabled at alpha
      // 130 of 255 when none are.
      if (menuItem.getItemId() == R.id.menu_delete)
      {
        if (i > 0)
        {
          menuItem.setEnabled(true);
          menuItem.getIcon().setAlpha(255);
        }
        else
        {
          menuItem.setEnabled(false);
          menuItem.getIcon().setAlpha(130);
        }
      }
    }
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    if (this.actionMode == null)
    {
      // Request code 5 is matched in onActivityResult, which clears the checks when the detail
      // screen returns.
      Intent intent = new Intent(this, InfoDetailActivity.class);
      intent.putExtra("GUID", ((InfoData)this.infoList.get(position)).getGuid());
      intent.setAction("android.intent.action.VIEW");
      startActivityForResult(intent, 5);
    }
    else
    {
      // The loop stops at the first checked position it finds.
      boolean anyChecked = false;
      SparseBooleanArray checkedPositions = this.infoListView.getCheckedItemPositions();
      int j = 0;
      while ((j < checkedPositions.size()) && (!anyChecked))
      {
        anyChecked = checkedPositions.valueAt(j);
        j++;
      }
      if ((anyChecked) && (this.actionMode == null))
        this.actionMode = a(this.actionModeCallback);
      // Checked rows are counted the same way as in updateActionModeTitle.
      int k = 0;
      for (int m = 0; m < checkedPositions.size(); m++)
        if (checkedPositions.valueAt(m))
          k++;
      // Here the delete item comes from the menu field, not from the action mode's menu.
      MenuItem menuItem = this.menu.getItem(0);
      if (menuItem.getItemId() == R.id.menu_delete)
      {
        if (k > 0)
        {
          menuItem.setEnabled(true);
          menuItem.getIcon().setAlpha(255);
        }
        else
        {
          menuItem.setEnabled(false);
          menuItem.getIcon().setAlpha(130);
        }
      }
      String str = getString(R.string.STRID_selected_count, new Object[] { Integer.valueOf(k) });
      this.actionMode.a(str);
    }
  }

  public final void deleteSelectedItems2(SparseBooleanArray checkedPositions)
  {
    Logger.info("CONNECTION_INFO", "InfoMainActivity#deleteSelectedItems()");
    // An empty array changes nothing: no deletion is committed and the view is not refreshed.
    if (checkedPositions.size() > 0)
    {
      for (int i = 0; i < checkedPositions.size(); i++)
        if (checkedPositions.valueAt(i))
        {
          // keyAt gives the list position, which indexes infoList to find the GUID.
          // InfoManager.deleteInfo receives that GUID together with the whole list.
          int j = checkedPositions.keyAt(i);
          InfoManager infoManager = InfoManager.getInstance();
          String str = ((InfoData)this.infoList.get(j)).getGuid();
          ArrayList entries = this.infoList;
          infoManager.deleteInfo(str, entries);
        }
      // The list is handed to InfoManager before commitDeletion runs.
      InfoManager.getInstance().updateInfoList(this.infoList);
      // Debug builds log the GUID of each remaining entry.
      if (BuildImage.isDebug())
      {
        Iterator iterator = this.infoList.iterator();
        while (iterator.hasNext())
        {
          InfoData infoData = (InfoData)iterator.next();
          Logger.info("CONNECTION_INFO", "InfoMainActivity#deleteSelectedItems():---> GUID = " + infoData.getGuid());
        }
      }
      InfoManager.getInstance().commitDeletion();
      // Every row is unchecked, so the selection does not carry over to the refreshed list.
      for (int k = 0; k < this.infoListView.getCount(); k++)
        this.infoListView.setItemChecked(k, false);
      updateView2();
      this.infoListAdp.notifyDataSetChanged();
    }
  }

  public final void updateView2()
  {
    Logger.info("CONNECTION_INFO", "InfoMainActivity#updateView()");
    // The refresh runs as an UpdateViewRunnable that holds this activity and is passed to
    // UiUtil.runOnUiThread.
    UiUtil.runOnUiThread(new UpdateViewRunnable(this));
  }

  private void initView2()
  {
    Logger.info("CONNECTION_INFO", "InfoMainActivity#initView()");
    setContentView(R.layout.info_main);
    this.noInfoTextView = ((TextView)findViewById(R.id.no_info_text));
    // Both the empty-list text and the list start invisible; nothing in this method shows them.
    this.noInfoTextView.setVisibility(View.INVISIBLE);
    this.infoListView = ((ListView)findViewById(R.id.infolistview));
    this.infoListView.setVisibility(View.INVISIBLE);
    // The adapter receives this activity as well as the application context.
    this.infoListAdp = new InfoListAdapter(this, getApplicationContext());
    this.infoListView.setAdapter(this.infoListAdp);
    this.processingLayout = ((RelativeLayout)findViewById(R.id.processing_screen));
  }

  public final void showProcessingDialog()
  {
    // Never shown while finishing. The touch listener is attached only when the layout turns
    // visible.
    if (!isFinishing())
    {
      Logger.debug("showProcessingDialog");
      // The flag is set even when the layout was already visible.
      this.mIsProcessing = true;
      if (this.processingLayout.getVisibility() != View.VISIBLE)
      {
        this.processingLayout.setVisibility(View.VISIBLE);
        this.processingLayout.setOnTouchListener(new ProcessingTouchListener(this));
      }
    }
  }

  private void dismissProcessingDialog()
  {
    Logger.info("CONNECTION_INFO", "InfoMainActivity#dismissProcessingDialog");
    // The flag is cleared at once, while the layout change is posted as a
    // DismissProcessingRunnable.
    this.mIsProcessing = false;
    UiUtil.runOnUiThread(new DismissProcessingRunnable(this));
  }

  @Override
  public final void onGetNewsInfoCompletely()
  {
    Logger.info("CONNECTION_INFO", "InfoMainActivity#onGetNewsInfoCompletely");
    // Unregisters at once, matching the registration made in onResume.
    InfoManager.getInstance().removeListener(this);
    dismissProcessingDialog();
    // Only the success path calls onNewsInfoReceived before the lists are reloaded.
    InfoManager.getInstance().onNewsInfoReceived();
    this.infoLists = InfoDataLists.Deserialize();
    if (this.infoLists != null)
    {
      this.infoList = this.infoLists.getCurrentInfoList();
      InfoManager.getInstance().updateNewInfoList();
      this.newInfoList = InfoManager.getInstance().getNewInfoList();
    }
    updateView2();
  }

  @Override
  public final void onGetNewsInfoFailed()
  {
    Logger.info("CONNECTION_INFO", "InfoMainActivity#onGetNewsInfoFailed");
    InfoManager.getInstance().removeListener(this);
    dismissProcessingDialog();
    // On failure, the lists already stored are still loaded and shown.
    this.infoLists = InfoDataLists.Deserialize();
    if (this.infoLists != null)
    {
      this.infoList = this.infoLists.getCurrentInfoList();
      InfoManager.getInstance().updateNewInfoList();
      this.newInfoList = InfoManager.getInstance().getNewInfoList();
    }
    updateView2();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // 5 is the request code used when onItemClick opens the detail screen. When that screen
    // returns, every row is unchecked and the adapter is notified so the rows redraw.
    if (requestCode == 5)
    {
      for (int i = 0; i < this.infoListAdp.getCount(); i++)
        this.infoListView.setItemChecked(i, false);
      this.infoListAdp.notifyDataSetChanged();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    // The checked positions are read from the old list view before initView2 replaces it with a
    // new one.
    SparseBooleanArray checkedPositions = this.infoListView.getCheckedItemPositions();
    initView2();
    updateView2();
    // They are restored only while selection mode is active. For example, {1:true, 4:true} checks
    // rows 1 and 4 again.
    if (this.actionMode != null)
      for (int i = 0; i < checkedPositions.size(); i++)
        this.infoListView.setItemChecked(checkedPositions.keyAt(i), checkedPositions.valueAt(i));
  }

  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
    // As with the home button, back navigation notifies ActivityRegistry only while app is
    // non-null.
    if (this.app != null)
      ActivityRegistry.getInstance().onBackNavigation();
  }
}
