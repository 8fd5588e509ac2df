/*
 * Builds and recycles the rows of an adapter-backed menu list, one row per
 * AbstractAggregatedProperty. getItemViewType sorts each property into a headline row (key is an
 * EnumPropertyTitle, type 0) or a body row (type 1). getView then either reuses the given view by
 * updating the holder stored in its tag, or inflates the matching layout, wraps it in a new
 * holder, tags the view with that holder and records it. destroy() ends the life of every recorded
 * holder and empties the record.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.gms.internal.vision.zzhx;
import com.google.zxing.common.detector.MathUtils;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.EnumPropertyTitle;

import java.util.HashSet;

public class ViewHolderManager {
    public final LayoutInflater mInflater;
    /**
     * Holds every holder this manager has created, so that destroy() can reach them. Holders are
     * added only when a row is inflated, never when a row is reused.
     */
    public final HashSet<AbstractViewHolder> mViewHolders = new HashSet<>();
    public final BaseAdapter mAdapter;

    public ViewHolderManager(final Activity activity, final BaseAdapter adapter) {
        MathUtils.trace();
        mInflater = LayoutInflater.from(activity);
        mAdapter = adapter;
    }

    /**
     * Returns 0 or 1, the two cases getView switches on. For example, a property whose mKey is an
     * EnumPropertyTitle value gives 0 and gets the title layout; any other key gives 1.
     */
    public static int getItemViewType(final AbstractAggregatedProperty aggregatedProperty) {
        final int itemViewType = aggregatedProperty.mKey instanceof EnumPropertyTitle ? 0 : 1;
        MathUtils.trace$1();
        return itemViewType;
    }

    /**
     * Inflates with attachToRoot false, so the parent's layout params apply but the row is not
     * added to the parent here. The holder is stored as the view's tag so that a later getView
     * call with this view can find it again.
     */
    public View createBodyViewHolder(final ViewGroup viewGroup, final AbstractAggregatedProperty aggregatedProperty) {
        MathUtils.trace$1();
        final View inflate = this.mInflater.inflate(R.layout.remote_control_activity_menu_row, viewGroup, false);
        final BodyViewHolder bodyViewHolder = new BodyViewHolder(inflate, aggregatedProperty, this.mAdapter);
        this.mViewHolders.add(bodyViewHolder);
        inflate.setTag(bodyViewHolder);
        return inflate;
    }

    /**
     * For each holder, sets the destroyed flag first and then removes the holder as a listener of
     * its property. Clearing the set afterwards drops the references, so a second call finds
     * nothing to do.
     */
    public final void destroy() {
        final HashSet<AbstractViewHolder> mViewHolders = this.mViewHolders;
        for (final AbstractViewHolder next : mViewHolders) {
            next.mDestroyed = true;
            next.mAggregatedProperty.removeListener(next);
        }
        mViewHolders.clear();
    }

    public final View getView(final AbstractAggregatedProperty aggregatedProperty, final View view, final ViewGroup viewGroup) {
        MathUtils.trace$1();
        switch (getItemViewType(aggregatedProperty)) {
            default: {
                zzhx.shouldNeverReachHere();
                return view;
            }
            case 1: {
                MathUtils.trace$1();
                // A reused view carries the holder set when it was inflated. The holder is updated
                // with the new property only if its type matches this row kind. Otherwise the view
                // is returned unchanged.
                if (view != null) {
                    final AbstractViewHolder viewHolder = (AbstractViewHolder)view.getTag();
                    if (zzhx.isTrue(viewHolder instanceof BodyViewHolder)) {
                        viewHolder.update(aggregatedProperty);
                    }
                    return view;
                }
                // There is no view to reuse, so a new body row is built and registered.
                return this.createBodyViewHolder(viewGroup, aggregatedProperty);
            }
            case 0: {
                MathUtils.trace$1();
                if (view != null) {
                    final AbstractViewHolder viewHolder2 = (AbstractViewHolder)view.getTag();
                    if (zzhx.isTrue(viewHolder2 instanceof HeadlineViewHolder)) {
                        viewHolder2.update(aggregatedProperty);
                    }
                    return view;
                }
                MathUtils.trace$1();
                // Headline rows follow the same steps as createBodyViewHolder, but use the title
                // layout and a HeadlineViewHolder.
                final View inflate = this.mInflater.inflate(R.layout.remote_control_activity_menu_title, viewGroup, false);
                final HeadlineViewHolder headlineViewHolder = new HeadlineViewHolder(inflate, aggregatedProperty, this.mAdapter);
                this.mViewHolders.add(headlineViewHolder);
                inflate.setTag(headlineViewHolder);
                return inflate;
            }
        }
    }
}
