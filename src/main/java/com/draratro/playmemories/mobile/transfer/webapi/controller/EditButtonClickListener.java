/*
 * Shows a popup menu anchored on the edit button, with one entry for each content-type key in the
 * controller's editing information. Choosing an entry broadcasts an Edit event through the
 * TransferEventRooter singleton, carrying that key string as the payload.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;

import kotlin.text.StringsKt__AppendableKt;

public final class EditButtonClickListener implements View.OnClickListener
{
    private final MenuController controller;
    private final ImageButton button;

    public EditButtonClickListener(final MenuController menuController, final ImageButton button)
    {
        this.controller = menuController;
        this.button = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view)
    {
        StringsKt__AppendableKt.anonymousTrace("OnClickListener");
        // The popup is rebuilt on every click, so it lists the keys held at click time.
        // mEditingInformation must be set before the button is pressed, or reading its map throws.
        final PopupMenu popupMenu = new PopupMenu(controller.mActivity, button);
        for (final String contentType : controller.mEditingInformation.mContentTypes.keySet())
        {
            StringsKt__AppendableKt.trace$1();
            popupMenu.getMenu().add(contentType).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override // android.view.MenuItem.OnMenuItemClickListener
                public final boolean onMenuItemClick(final MenuItem menuItem)
                {
                    // Each anonymous listener captures its own contentType, so the payload matches
                    // the title of the tapped entry.
                    TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Edit, controller.mActivity, contentType);
                    return true;
                }
            });
        }
        popupMenu.show();
    }
}
