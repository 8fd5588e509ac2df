/*
 * Swaps a transfer screen between its content list and a caution view. Two inputs lead to show:
 * the camera's NoMedium Web API event, which is posted to the UI thread, and setItemCount with a
 * completed count of 0. Only a positive count leads to dismiss. mIsShowing makes show and dismiss
 * idempotent, so each real change swaps the visibility of the two views and sends one
 * StayCautionShowed or StayCautionDismissed through CdsTransferEventRooter. Once mDestroyed is
 * set, every entry point does nothing.
 */
package com.draratro.playmemories.mobile.transfer.dlna.controller;

import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Puts the "no images" caution in place of the list when the camera has no medium or its contents
 * count comes to 0, and takes it away when contents come back. Showing and hiding are told to the
 * other controllers as StayCautionShowed and StayCautionDismissed.
 */
public final class CdsStayCautionController {
    public final CommonActivity mActivity;
    public final RelativeLayout mCaution;
    public final AbsListView mListView;
    public final WebApiEvent mEvent;
    /**
     * True while the caution covers the list; it stops the same state from being announced twice.
     */
    public boolean mIsShowing;
    /**
     * Not set within this class; every method and the event listener check it first.
     */
    public boolean mDestroyed;

    public final IWebApiEventListener mWebApiEventListener = new IWebApiEventListener() {
        @Override
        public final void errorOccurred(final Camera camera, final EnumErrorCode errorCode) {
        }

        @Override
        public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object value) {
            // The listener is registered only for NoMedium, but the event is still checked here.
            if (CdsStayCautionController.this.mDestroyed || event != EnumWebApiEvent.NoMedium) {
                return;
            }
            // View visibility is changed on the UI thread, so show runs there.
            CdsStayCautionController.this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    CdsStayCautionController.this.show();
                }
            });
        }

        @Override
        public final void setupFailed(final Camera camera, final EnumErrorCode errorCode) {
        }

        @Override
        public final void setupSucceeded(final Camera camera) {
        }
    };

    public CdsStayCautionController(final CommonActivity activity, final RelativeLayout caution, final AbsListView listView, final BaseCamera camera) {
        StringsKt__AppendableKt.trace();
        this.mActivity = activity;
        this.mCaution = caution;
        this.mListView = listView;
        this.mEvent = camera.getWebApiEvent();
        // Only NoMedium is subscribed; the other listener callbacks are left empty.
        this.mEvent.addListener(this.mWebApiEventListener, EnumSet.of(EnumWebApiEvent.NoMedium));
    }

    /**
     * A completed count of 0 shows the caution; any contents hide it.
     */
    public final void setItemCount(final int count, final boolean completed) {
        if (this.mDestroyed) {
            return;
        }
        // A count of 0 that is not yet completed leaves the view as it is. (0,false) keeps the
        // current view, (0,true) shows the caution, (5,false) or (5,true) hides it, and a negative
        // count changes nothing.
        if (count == 0 && completed) {
            show();
        } else if (count > 0) {
            dismiss();
        }
    }

    public final void show() {
        if (this.mDestroyed || this.mIsShowing) {
            return;
        }
        this.mIsShowing = true;
        this.mCaution.setVisibility(View.VISIBLE);
        this.mListView.setVisibility(View.GONE);
        CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.StayCautionShowed, this.mActivity, null);
    }

    public final void dismiss() {
        if (this.mDestroyed || !this.mIsShowing) {
            return;
        }
        this.mIsShowing = false;
        this.mCaution.setVisibility(View.GONE);
        this.mListView.setVisibility(View.VISIBLE);
        CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.StayCautionDismissed, this.mActivity, null);
    }
}
