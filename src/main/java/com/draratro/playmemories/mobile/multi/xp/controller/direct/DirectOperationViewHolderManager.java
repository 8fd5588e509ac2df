/*
 * Makes the body rows of the direct-operation list: each row view is inflated from the
 * direct_operation_row layout, wrapped in a BodyViewHolder for its property and adapter, recorded
 * by the manager, and tagged with that holder so click handling can recover it from the view.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.direct;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.viewholder.BodyViewHolder;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.viewholder.ViewHolderManager;

import java.util.HashSet;

import kotlin.text.StringsKt__AppendableKt;

public final class DirectOperationViewHolderManager extends ViewHolderManager {
    public DirectOperationViewHolderManager(Activity activity, BaseAdapter adapter) {
        super(activity, adapter);
        StringsKt__AppendableKt.trace();
    }

    @Override // com.draratro.playmemories.mobile.transfer.mtp.grid.ViewHolderManager
    public final View createBodyViewHolder(ViewGroup parent, AbstractAggregatedProperty aggregatedProperty) {
        StringsKt__AppendableKt.trace$1();
        // attachToRoot is false because the ListView adds the returned row itself; the parent is
        // still passed so the row's layout parameters are resolved against it.
        View inflate = this.mInflater.inflate(R.layout.direct_operation_row, parent, false);
        BodyViewHolder bodyViewHolder = new BodyViewHolder(inflate, aggregatedProperty, this.mAdapter);
        // The holder list belongs to this manager, which the controller replaces whenever it
        // rebinds the ListView.
        this.mViewHolders.add(bodyViewHolder);
        inflate.setTag(bodyViewHolder);
        return inflate;
    }
}
