/*
 * Keeps the set of menu view holders together with the adapter and a layout inflater built from
 * the activity, and tears them all down in destroy. For each holder, destroy sets its destroyed
 * flag and removes it as a listener of its property. Holders whose property is a SelfTimer are
 * also removed as listeners of their web API event, but only while getEvent is absent from that
 * event's available API list.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.google.zxing.common.detector.MathUtils;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.SelfTimer;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

import java.util.HashSet;

/**
 * メニュー画面のViewHolderを管理するHolderManager
 */
public final class ViewHolderManager {
    public final BaseAdapter mAdapter;
    public final HashSet<AbstractViewHolder> mViewHolders;
    public final LayoutInflater mInflater;

    public ViewHolderManager(final Activity activity, final BaseAdapter adapter) {
        MathUtils.trace();
        mViewHolders = new HashSet<>();
        mInflater = LayoutInflater.from(activity);
        mAdapter = adapter;
    }

    public final void destroy() {
        for (AbstractViewHolder entry : mViewHolders) {
            entry.mDestroyed = true;
            entry.mProperty.removeListener(entry);
            if (entry.mProperty instanceof SelfTimer) {
                WebApiEvent webApiEvent = entry.mWebApiEvent;
                EnumWebApi api = EnumWebApi.getEvent;
                if (!webApiEvent.mAvailableApiList.contains(api)) {
                    webApiEvent.removeListener(entry);
                }
            }
        }
    }
}
