/*
 * Builds the contextual action mode for the continuous-shooting preview screen. The mode shows a
 * back button and a copy button, and taps on them become Copy or BackToRemote notifications on the
 * shared ContShootPreviewEvent instance. onCreateActionMode records where each item sits in
 * indexMap, and onPrepareActionMode uses that record to find the copy item again. bCopyEnabled
 * holds the copy state. setMenuEnabled applies it to the item at once, and each later prepare
 * applies it again. Closing the mode also sends BackToRemote and clears mActionMode.
 */
package com.draratro.playmemories.mobile.contshootpreview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.MenuItemCompat;

import com.draratro.playmemories.mobile.R;

import java.util.concurrent.ConcurrentHashMap;

public final class ContShootActionBarController
{
    /**
     * Used as the Context for strings and resources, and passed as the source with every event
     * notification.
     */
    public final ContShootPreviewActivity mActivity;
    public final ActionMode.Callback mActionModeCallback;
    /**
     * Assigned by the activity when it starts the mode and reset to null in onDestroyActionMode.
     */
    public ActionMode mActionMode = null;
    /**
     * Copy starts disabled; written by setMenuEnabled and read on every onPrepareActionMode.
     */
    public boolean bCopyEnabled = false;
    /**
     * Captured in onCreateActionMode; null before that, hence the check in setMenuEnabled.
     */
    public MenuItem mCopyIcon;
    /**
     * Maps an item id to the menu position recorded in onCreateActionMode (back 0, copy 1);
     * onPrepareActionMode uses it with menu.getItem.
     */
    public final ConcurrentHashMap<Integer, Integer> indexMap = new ConcurrentHashMap<>();
    public ContShootActionBarController(ContShootPreviewActivity activity) {
        mActivity = activity;
        mActionModeCallback = new ActionMode.Callback() {
            @Override
            public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                ContShootPreviewActivity context = mActivity;
                // The home button and the back item both mean BackToRemote; any other id returns
                // false so the mode does not consume it.
                switch (menuItem.getItemId()) {
                    case R.id.cont_shoot_preview_copy_menu_item:
                        ContShootPreviewEvent.Holder.sInstance.notifyEvent(EnumContShootPreviewEvent.Copy, context, null);
                        return true;
                    case android.R.id.home:
                    case R.id.cont_shoot_preview_back_menu_item:
                        ContShootPreviewEvent.Holder.sInstance.notifyEvent(EnumContShootPreviewEvent.BackToRemote, context, null);
                        return true;
                }
                return false;
            }

            @Override
            public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
                Context context = ContShootActionBarController.this.mActivity;
                // Removes the share item so only the back and copy items added here remain.
                menu.removeItem(R.id.share_menu_item);
                MenuItem backButton = menu.add(0, R.id.cont_shoot_preview_back_menu_item, 0, context.getString(R.string.STRID_camera));
                // 1 is SHOW_AS_ACTION_IF_ROOM.
                MenuItemCompat.setShowAsAction(backButton, 1);
                backButton.setIcon(R.drawable.ic_viewer_shooting_back);
                // mutate() gives this item its own drawable state, so the alpha change does not
                // reach other users of the same resource.
                backButton.getIcon().mutate().setAlpha(255);
                MenuItem copyButton = menu.add(0, R.id.cont_shoot_preview_copy_menu_item, 0, context.getString(R.string.copy_button));
                MenuItemCompat.setShowAsAction(copyButton, 1);
                copyButton.setIcon(R.drawable.ic_viewer_transfer);
                indexMap.put(R.id.cont_shoot_preview_back_menu_item, 0);
                indexMap.put(R.id.cont_shoot_preview_copy_menu_item, 1);
                mode.setTitle("");
                mCopyIcon = copyButton;
                return true;
            }

            @Override
            public final void onDestroyActionMode(ActionMode mode) {
                // Closing the mode by any route counts as going back to the remote screen; the
                // field is cleared so a closed mode is not reused.
                ContShootPreviewEvent.Holder.sInstance.notifyEvent(EnumContShootPreviewEvent.BackToRemote, mActivity, null);
                mActionMode = null;
            }

            @Override
            public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                MenuItem addToQueueIcon;
                // Fetches the copy item through its recorded position (1) rather than by id.
                addToQueueIcon = menu.getItem(indexMap.get(R.id.cont_shoot_preview_copy_menu_item));
                addToQueueIcon.setEnabled(bCopyEnabled);

                ContShootPreviewActivity activity = mActivity;
                // Loads a fresh drawable on each prepare; alpha 127 dims it to about half when
                // copy is disabled, 255 keeps it opaque.
                Drawable shareIcon = activity.getResources().getDrawable(R.drawable.ic_viewer_transfer, activity.getTheme());
                if(!bCopyEnabled) {
                    shareIcon.mutate().setAlpha(127);
                } else {
                    shareIcon.mutate().setAlpha(255);
                }
                addToQueueIcon.setIcon(shareIcon);
                return true;
            }
        };
    }

    /**
     * Safe to call before the mode exists: only the flag is stored, and the next
     * onPrepareActionMode applies it. Example: setMenuEnabled(false) with the item present
     * disables it and sets icon alpha to 127.
     */
    public final void setMenuEnabled(boolean bEnabled)
    {
        bCopyEnabled = bEnabled;
        if(mCopyIcon != null) {
            mCopyIcon.setEnabled(bCopyEnabled);
            if(!bCopyEnabled) {
                mCopyIcon.getIcon().mutate().setAlpha(127);
            } else {
                mCopyIcon.getIcon().mutate().setAlpha(255);
            }
        }
    }
}
