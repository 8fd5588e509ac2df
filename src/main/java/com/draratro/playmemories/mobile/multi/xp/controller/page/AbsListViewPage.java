/*
 * Base for a page whose content is built around a GridView, tying its view lifecycle to start,
 * stop and configuration changes and routing drag events to a DragAndDrop helper. Subclasses
 * supply bindView, create and release: start binds and creates, stop releases, and a configuration
 * change runs all three in the order release, bind, create so views are rebuilt from the new
 * layout.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.page;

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
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.EnumSet;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbsListViewPage extends AbstractAggregatedController implements AbsListView.OnScrollListener, View.OnDragListener {

    public AbsListViewPage(final Activity activity, final MessageDialog message, final RelativeLayout layout,
            final HashMap cameras, final EnumCameraGroup group, final TabLayoutActionMode tabActionMode,
            final GridViewActionMode gridViewActionMode) {
        // The page registers for no web API events; it passes an empty event set to the base
        // controller.
        super(activity, EnumSet.noneOf(EnumWebApiEvent.class), cameras, group);
        this.mMessageDialog = message;
        this.mLayout = layout;
        this.mTabActionMode = tabActionMode;
        this.mGridViewActionMode = gridViewActionMode;
    }

    @Override
    public final boolean onDrag(final View view, final DragEvent event) {
        // With no helper assigned, false is returned so the view does not accept the drag;
        // otherwise the event goes to the helper and true is returned.
        if (!AdbAssert.isNotNull(this.mDragAndDrop)) {
            return false;
        }
        this.mDragAndDrop.onDrag(view, event);
        return true;
    }

    @Override
    @UiThread
    public final void onConfigurationChanged(final Configuration newConfig) {
        StringsKt__AppendableKt.trace$1();
        super.onConfigurationChanged(newConfig);
        // Releasing first lets the subclass drop references to the old views before bindView looks
        // them up again for the new configuration.
        this.release();
        this.bindView();
        this.create();
    }

    /**
     * xmlレイアウトにある各コントロールをフィールドに割り当てます。
     */
    public abstract void bindView();

    public abstract void create();

    @Override
    @UiThread
    public final void onStart() {
        StringsKt__AppendableKt.trace$1();
        super.onStart();
        this.bindView();
        this.create();
    }

    @Override
    @UiThread
    public final void onStop() {
        StringsKt__AppendableKt.trace$1();
        super.onStop();
        this.release();
    }

    public abstract void release();

    public boolean mBinded;
    public DragAndDrop mDragAndDrop;
    public final MessageDialog mMessageDialog;
    public final GridViewActionMode mGridViewActionMode;
    public final RelativeLayout mLayout;
    public final TabLayoutActionMode mTabActionMode;
    public GridView mGridView;
}
