/*
 * Supplies the grid's cells: getView looks up the camera for a position, then either builds a
 * GridViewItem or reuses the one stored as a recycled view's tag, and starts its live view
 * drawing. Each new item is added to mItems, so a destroyed item found on a recycled view is
 * removed before its replacement is built. The column height given to the constructor is handed to
 * each new item.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.page;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.component.GridViewItem;
import com.draratro.playmemories.mobile.multi.xp.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;

import kotlin.text.StringsKt__AppendableKt;

public final class GridViewPageAdapter extends ListViewPageAdapter {
    public final int mColumnHeight;

    public GridViewPageAdapter(final Activity aActivity, final MessageDialog aMessageDialog, final int aColumnHeight, final EnumCameraGroup aGroup, final GridViewActionMode aGridViewActionMode, final TabLayoutActionMode aTabLayoutActionMode) {
        super(aActivity, aMessageDialog, aGroup, aGridViewActionMode, aTabLayoutActionMode);
        mColumnHeight = aColumnHeight;
    }

    public final GridViewItem createNewGridViewItem(final BaseCamera aCamera) {
        final GridViewItem item = new GridViewItem(mActivity, aCamera, null, mMessageDialog, mGroup, mColumnHeight, mGridViewActionMode);

        item.onCreate();

        // The layout's tag holds the item itself, which is how getView gets the item back from a
        // recycled view.
        item.mLayout.setTag(item);

        mItems.add(item);
        return item;
    }

    @Override
    public void destroy() {
        StringsKt__AppendableKt.trace();
        super.destroy();
    }

    @Override
    public View getView(final int aIndex, final View aConvertView, final ViewGroup aParent) {
        final Object key = getItem(aIndex);
        final BaseCamera camera = mCameras.get(key);

        GridViewItem item;
        final View innerView;
        if (aConvertView == null) {
            StringsKt__AppendableKt.trace$1();
            item = createNewGridViewItem(camera);
            innerView = item.mLayout;
        } else {
            StringsKt__AppendableKt.trace$1();
            item = (GridViewItem) aConvertView.getTag();
            // A recycled view whose item was destroyed is not reused: the stale item leaves
            // mItems, and the new item's layout is returned instead of aConvertView.
            if (item.mDestroyed) {
                mItems.remove(item);
                item = createNewGridViewItem(camera);
                innerView = item.mLayout;
            } else {
                item.setCamera(camera);
                StringsKt__AppendableKt.trace();

                // Hiding the dimmer and border on reuse keeps a state left over from the camera
                // the cell showed before from carrying over.
                item.mDimmer.setVisibility(View.INVISIBLE);
                item.mBorder.setVisibility(View.INVISIBLE);
                innerView = aConvertView;
            }
        }

        // Every path reaches this point, so each returned cell gets its background refreshed and
        // its live view drawing started.
        item.updateBackgroundColor();
        StringsKt__AppendableKt.trace$1();

        item.mScreen.startLiveviewDrawing();

        return innerView;
    }
}
