/*
 * Base for grid pages that tie the building and teardown of their views to the controller
 * lifecycle, and pass drag events to a DragAndDrop helper. Subclasses supply bindView, create and
 * release. The final lifecycle methods call bindView and then create on start, and release on
 * stop. A configuration change runs release, bindView and create in turn, so the views are rebuilt
 * for the new configuration. The dialog, layout and action-mode collaborators are fixed at
 * construction, while mDragAndDrop and mGridView are left for subclasses to assign.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.page;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.DragEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.wj.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;

import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbsListViewPage extends AbstractAggregatedController implements AbsListView.OnScrollListener, View.OnDragListener {
    public DragAndDrop mDragAndDrop;
    public GridView mGridView;
    public final MessageDialog mMessageDialog;
    public final RelativeLayout mLayout;
    public boolean mBinded;
    public final TabLayoutActionMode mTabActionMode;
    public final GridViewActionMode mGridViewActionMode;

    public abstract void bindView();

    public abstract void create();

    public abstract void release();

    public AbsListViewPage(Activity activity, MessageDialog messageDialog,
            RelativeLayout layout, HashMap bundle, EnumCameraGroup group,
            TabLayoutActionMode tabActionMode, GridViewActionMode gridViewActionMode) {
        super(activity, bundle, group);
        mMessageDialog = messageDialog;
        mLayout = layout;
        mTabActionMode = tabActionMode;
        mGridViewActionMode = gridViewActionMode;
    }

    @UiThread
    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        StringsKt__AppendableKt.trace$1();
        super.onConfigurationChanged(newConfig);
        // Release runs first so the old views are torn down before bindView and create build them
        // again for the new configuration.
        release();
        bindView();
        create();
    }

    @Override
    public final boolean onDrag(final View v, final DragEvent event) {
        // Without a helper the event is reported as unhandled. On ACTION_DRAG_STARTED that false
        // result stops this view from getting the rest of the drag.
        if (!AdbAssert.isNotNull(mDragAndDrop)) {
            return false;
        }
        mDragAndDrop.onDrag(v, event);
        return true;
    }

    @UiThread
    @Override
    public final void onStart() {
        StringsKt__AppendableKt.trace$1();
        super.onStart();
        bindView();
        create();
    }

    @UiThread
    @Override
    public final void onStop() {
        StringsKt__AppendableKt.trace$1();
        super.onStop();
        release();
    }
}
