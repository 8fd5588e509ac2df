/*
 * Creates the body rows of the direct-operation list. Each row is inflated from
 * direct_operation_row and given a BodyViewHolder bound to its property and the adapter. The
 * holder is tracked in the manager's holder set and stored as the row view's tag.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.direct;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.viewholder.BodyViewHolder;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.viewholder.ViewHolderManager;

import java.util.HashSet;

import kotlin.text.StringsKt__AppendableKt;

public final class DirectOperationViewHolderManager extends ViewHolderManager {
    public DirectOperationViewHolderManager(Activity activity, BaseAdapter adapter) {
        super(activity, adapter);
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final View createBodyViewHolder(ViewGroup viewGroup, AbstractAggregatedProperty abstractAggregatedProperty) {
        StringsKt__AppendableKt.trace$1();
        View inflate = ((LayoutInflater) this.mInflater).inflate(R.layout.direct_operation_row, viewGroup, false);
        BodyViewHolder bodyViewHolder = new BodyViewHolder(inflate, abstractAggregatedProperty, (BaseAdapter) this.mAdapter);
        ((HashSet) this.mViewHolders).add(bodyViewHolder);
        // DirectOperationListViewController.onItemClick reads this tag back with getTag and casts
        // it to BodyViewHolder.
        inflate.setTag(bodyViewHolder);
        return inflate;
    }
}
