/*
 * Shows a single notification entry, chosen by the GUID extra of the intent that started it. On
 * each resume it reloads the stored lists through InfoDataLists.Deserialize and finds the entry
 * with that GUID. It then marks the GUID as read in InfoManager, binds the entry's image, title,
 * text and date to the views, and reports a tracking event. The action bar offers a delete item
 * that raises a confirmation dialog, and the browse button opens the entry's content URL in
 * another app. onNewIntent replaces the stored intent, so the next resume shows the newly
 * requested entry.
 */
package com.draratro.playmemories.mobile.info.infoview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.ActivityRegistry;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.definition.TrackingEvent;
import com.draratro.playmemories.mobile.analytics.definition.TrackingKey;
import com.draratro.playmemories.mobile.analytics.tracker.Tracker;
import com.draratro.playmemories.mobile.common.UiUtil;
import com.draratro.playmemories.mobile.common.device.DeviceMonitor;
import com.draratro.playmemories.mobile.common.log.Logger;
import com.draratro.playmemories.mobile.info.InfoData;
import com.draratro.playmemories.mobile.info.InfoDataLists;
import com.draratro.playmemories.mobile.info.InfoManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class InfoDetailActivity extends ActionBarActivity
  implements View.OnClickListener
{
  /**
   * Reloaded from storage on every onResume and cleared in onDestroy.
   */
  private InfoDataLists infoLists = null;
  ArrayList infoList = null;
  /**
   * The entry being shown, or null while nothing has matched; both bindInfo and the options menu
   * read it.
   */
  private InfoData info = null;
  String guid = null;
  private ImageView imageView;
  private TextView titleTextView;
  private TextView dateTextView;
  private TextView descriptionText;
  private Button browseButton;
  private ScrollView scrollView = null;
  /**
   * Kept so that a repeated delete request can close the previous dialog and so that onDestroy can
   * dismiss it.
   */
  private AlertDialog deleteConfirmDialog = null;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The activity is registered here and unregistered in onDestroy; onStart and onStop report
    // start and stop to the same registry.
    ActivityRegistry.getInstance().onActivityCreated(this);
    // The views must exist before onResume calls bindInfo.
    initViews();
    ActionBar actionBar = getSupportActionBar();
    actionBar.b(true);
    actionBar.d(true);
    actionBar.a(getResources().getString(R.string.STRID_notification));
  }

  @Override
  protected void onResume()
  {
    // DeviceMonitor runs only while the activity is in the foreground, and onPause stops it again.
    DeviceMonitor.start(this);
    super.onResume();
    Intent intent = getIntent();
    // The lists are read on every resume, so the shown entry reflects changes made while the
    // activity was in the background.
    this.infoLists = InfoDataLists.Deserialize();
    // guid comes from the current intent, which onNewIntent can replace; if the extra is missing,
    // guid is null.
    this.guid = intent.getStringExtra("GUID");
    if (this.infoLists != null)
    {
      this.infoList = this.infoLists.getCurrentInfoList();
      Iterator iterator = this.infoList.iterator();
      // When no entry matches, the previously shown entry is kept
      while (iterator.hasNext())
      {
        InfoData infoData = (InfoData)iterator.next();
        if (infoData.getGuid().equals(this.guid))
        {
          this.info = infoData;
          break;
        }
      }
    }
    // The GUID is marked as read and saved even when no stored entry matched it.
    InfoManager.getInstance().markAsRead(this.guid);
    InfoManager.getInstance().saveReadStatus();
    bindInfo();
    // The GUID is logged and a tracking event keyed by TrackingKey.UUID is sent on every resume,
    // not only the first.
    Object[] traceArguments = new Object[1];
    traceArguments[0] = this.guid;
    Logger.trace(traceArguments);
    LinkedHashMap params = new LinkedHashMap();
    params.put(TrackingKey.UUID, this.guid);
    Tracker.getInstance().track(TrackingEvent.DevHitsOfAnnouncement, params);
  }

  @Override
  protected void onPause()
  {
    DeviceMonitor.stop(this);
    super.onPause();
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    ActivityRegistry.getInstance().onActivityStopped(this);
  }

  @Override
  protected void onDestroy()
  {
    Logger.debug("InfoDetailActivity:onDestroy()");
    super.onDestroy();
    ActivityRegistry.getInstance().onActivityDestroyed(this);
    if (this.deleteConfirmDialog != null)
    {
      this.deleteConfirmDialog.dismiss();
      this.deleteConfirmDialog = null;
    }
    this.guid = null;
    this.info = null;
    this.infoList = null;
    this.infoLists = null;
  }

  @Override
  public void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // Without setIntent, getIntent in the following onResume would still return the first intent
    // and show the old entry.
    setIntent(intent);
    DeviceMonitor.start((Context)this);
  }

  @Override
  public void onStart()
  {
    super.onStart();
    ActivityRegistry.getInstance().onActivityStarted(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    boolean enabled = false;
    getMenuInflater().inflate(R.menu.menu_infodetail, menu);
    // Only the first item of the inflated menu is configured.
    MenuItem menuItem = menu.getItem(0);
    MenuItemCompat.setShowAsAction(menuItem, 1);
    menuItem.setIcon(android.R.drawable.ic_menu_delete);
    if (menuItem.getItemId() == R.id.delete)
    {
      // Delete is enabled only when an entry is bound and its isForcibly() returns false.
      // Otherwise the item is disabled and its icon is drawn at alpha 130 of 255 instead of fully
      // opaque.
      if ((this.info != null) && (!this.info.isForcibly()))
        enabled = true;
      menuItem.setEnabled(enabled);
      if (enabled)
        menuItem.getIcon().setAlpha(255);
      else
        menuItem.getIcon().setAlpha(130);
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
      break;
    case R.id.delete:
      // No dialog is built while the activity is finishing.
      if (!isFinishing())
      {
        // Any earlier dialog still on screen is closed first, so two dialogs never stack.
        if ((this.deleteConfirmDialog != null) && (this.deleteConfirmDialog.isShowing()))
          this.deleteConfirmDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.STRID_delete_confirmation));
        // Each listener receives this activity. Because the dialog is not cancelable, only its
        // buttons or its key listener can close it.
        builder.setPositiveButton(R.string.ok, new DeleteConfirmListener(this));
        builder.setNegativeButton(getResources().getString(R.string.btn_cancel), new CancelDeleteListener(this));
        builder.setCancelable(false);
        this.deleteConfirmDialog = builder.create();
        this.deleteConfirmDialog.setOnKeyListener(new DeleteDialogKeyListener(this));
        this.deleteConfirmDialog.show();
      }
      break;
    default:
      handled = super.onOptionsItemSelected(item);
      break;
    }
    return handled;
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.browse_btn:
      // With no bound entry the button does nothing, and bindInfo also disables it in that case.
      if (this.info != null)
      {
        // The content URL is handed to whichever app handles ACTION_VIEW for it.
        Uri uri = Uri.parse(this.info.getContentUrl());
        startActivity(new Intent("android.intent.action.VIEW", uri));
      }
      break;
    default:
      break;
    }
  }

  private void initViews()
  {
    setContentView(R.layout.info_detail);
    // The fields are reassigned on every call, so after a configuration change they point at the
    // new layout's views.
    this.imageView = ((ImageView)findViewById(R.id.category));
    this.titleTextView = ((TextView)findViewById(R.id.info_title));
    this.dateTextView = ((TextView)findViewById(R.id.info_date));
    this.descriptionText = ((TextView)findViewById(R.id.infoDescription));
    this.browseButton = ((Button)findViewById(R.id.browse_btn));
    this.browseButton.setOnClickListener(this);
    this.scrollView = ((ScrollView)findViewById(R.id.infoScrollView));
    this.scrollView.setVerticalFadingEdgeEnabled(true);
    // The fade length is 30 dp converted to pixels for the current display.
    this.scrollView.setFadingEdgeLength(UiUtil.dpToPixel(30));
  }

  private void bindInfo()
  {
    if (this.info == null)
    {
      // The image keeps its space in the layout.
      this.imageView.setVisibility(View.INVISIBLE);
      this.titleTextView.setText(null);
      this.descriptionText.setText(null);
      this.browseButton.setEnabled(false);
      this.dateTextView.setText(null);
    }
    else
    {
      // Both a missing URL and a URL whose bitmap is not loaded show the placeholder background.
      if (this.info.getImageUrl() == null)
        this.imageView.setBackgroundResource(R.drawable.icon_news_no_image);
      else if (this.info.getImageBitmap() == null)
        this.imageView.setBackgroundResource(R.drawable.icon_news_no_image);
      else
        this.imageView.setImageBitmap(this.info.getImageBitmap());
      this.titleTextView.setText(this.info.getTitle());
      this.descriptionText.setText(this.info.getDescription());
      this.browseButton.setEnabled(true);
      // The date uses the system date format for the App context, so the order of day, month and
      // year follows the device settings.
      String str = DateFormat.getDateFormat(App.getInstance()).format(this.info.getDate().getTime());
      this.dateTextView.setText(str);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    // For a handled configuration change onCreate does not run again, so the layout is inflated
    // anew and the current entry is rebound to the fresh views.
    super.onConfigurationChanged(newConfig);
    initViews();
    bindInfo();
  }
}
