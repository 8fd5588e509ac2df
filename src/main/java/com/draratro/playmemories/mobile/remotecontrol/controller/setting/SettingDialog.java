/*
 * Builds a non-cancelable alert dialog that shows the given setting items in a ListView and offers
 * a close button. The constructor does all the wiring. It wraps the items in an adapter, inflates
 * the menu and title layouts, and attaches click listeners that receive this dialog. Those
 * listeners can then reach its package-visible fields, such as the menu, list view, progress bar
 * and dismissed flag.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AppLog;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlContext;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.menu.SettingItemCallback;

import java.util.ArrayList;

public class SettingDialog extends AlertDialog {
    private LayoutInflater inflater;
    final SettingMenu settingItems;
    ListView listView;
    SettingListAdapter adapter;
    final Context context;
    final RemoteControlContext remoteControl;
    private View contentView;
    boolean dismissed;
    ProgressBar progressBar;
    final SettingItemCallback itemCallback = new SettingDialogItemCallback(this);
    final DialogInterface.OnKeyListener keyListener = new SettingDialogKeyListener(this);

    public SettingDialog(Context context, SettingMenu settingItems, ArrayList items, RemoteControlContext remoteControl) {
        super(context);
        
        (new Object[1])[0] = items.size();
        AppLog.debug();
        this.context = context;
        this.settingItems = settingItems;
        this.remoteControl = remoteControl;
        this.adapter = new SettingListAdapter(context, items);
        
        AppLog.trace();
        // The string is the value of the standard Context.LAYOUT_INFLATER_SERVICE constant.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        // The throwaway LinearLayout only supplies layout params for the inflated root;
        // attachToRoot false keeps the view detached so that setView can take it.
        this.contentView = this.inflater.inflate(R.layout.settings_menu, new LinearLayout(context), false);
        this.listView = (ListView) this.contentView.findViewById(R.id.settings_menu_listview);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new SettingItemClickListener(this));
        // Zero spacing on all four sides lets the inflated layout fill the dialog's content area.
        this.setView(this.contentView, 0, 0, 0, 0);
        this.setCustomTitle(this.inflater.inflate(R.layout.settings_title, new LinearLayout(context), false));
        // Back presses and outside touches do not dismiss the dialog, which leaves the positive
        // button as its built-in way to close.
        this.setCancelable(false);
        this.setButton(AlertDialog.BUTTON_POSITIVE, context.getText(R.string.STRID_close), new CloseButtonClickListener(this));
    }
}
