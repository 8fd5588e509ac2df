/*
 * Provides action-mode support for a DLNA content list. It holds the list view, adapter, message
 * controller and processing controller, plus a set of checked row positions that is safe to change
 * from several threads. The constructor creates a CdsActionModeController and registers this
 * object as that controller's listener. The create and destroy callbacks it receives are passed
 * straight on to the listener given by the caller.
 */
package com.draratro.playmemories.mobile.transfer.dlna.list;

import androidx.appcompat.app.AppCompatActivity;
import android.widget.ListView;

import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsActionModeController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsActionModeController.ICdsActionModeListener;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsMessageController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsProcessingController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.EnumCdsActionMode;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CdsListViewActionMode
implements ICdsActionModeListener
{
    /**
     * This set holds the indices of the checked list rows.
     */
    private final Set<Integer> mCheckedPositions;
    /**
     * These fields are package-private, so other classes in this package can read and set them
     * directly.
     */
    CdsRoot mCdsRoot;
    boolean mDestroyed;
    final CdsActionModeController mActionMode;
    private final CdsListViewAdapter mAdapter;
    private final ICdsActionModeListener mListener;
    private final CdsMessageController mMessenger;
    final ListView mListView;
    private final CdsProcessingController mProcesser;

    public CdsListViewActionMode(AppCompatActivity activity, ListView listView, CdsListViewAdapter adapter, CdsMessageController messenger, CdsProcessingController processer, ICdsActionModeListener listener)
    {
        // A set backed by a ConcurrentHashMap can be changed concurrently without outside locking,
        // but it rejects null elements.
        mCheckedPositions = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());
        mListView = listView;
        mAdapter = adapter;
        mMessenger = messenger;
        mProcesser = processer;
        // The controller is given this object as its listener, so action-mode events come back
        // through the two callbacks below.
        mActionMode = new CdsActionModeController(activity, listView, this);
        mListener = listener;
    }

    public final void onCreateActionMode(EnumCdsActionMode mode)
    {
        AdbLog.trace();
        mListener.onCreateActionMode(mode);
    }

    /**
     * This passes along both the mode and whether the back key ended it, so the outer listener can
     * tell a back-key exit from other ends.
     */
    public final void onDestroyActionMode(EnumCdsActionMode mode, boolean isPressedBackKey)
    {
        mListener.onDestroyActionMode(mode, isPressedBackKey);
    }
}
