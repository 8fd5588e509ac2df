/*
 * Creates and recycles the two kinds of menu rows for a list adapter. getView classifies each
 * property as headline or body by its key type. When no view is given, it inflates a new row and
 * stores a holder in the view's tag; otherwise it rebinds the tagged holder to the property. Every
 * created holder is kept in one set so destroy can mark it destroyed and unregister it from its
 * property. The set is emptied only by destroy.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumPropertyTitle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The fields are typed Object as the first commit has them; the constructor stores an inflater, a
 * holder set and the adapter, and each method casts back.
 */
public class ViewHolderManager {
    public final Object mInflater;
    public final Object mViewHolders;
    public final Object mAdapter;

    public static int getItemViewType(AbstractAggregatedProperty abstractAggregatedProperty) {
        // Title keys give 0 (headline) and every other key gives 1 (body), which matches the count
        // of 2 from getViewTypeCount.
        int i = !(abstractAggregatedProperty.mKey instanceof EnumPropertyTitle) ? 1 : 0;
        StringsKt__AppendableKt.trace$1();
        return i;
    }

    public View createBodyViewHolder(ViewGroup viewGroup, AbstractAggregatedProperty abstractAggregatedProperty) {
        StringsKt__AppendableKt.trace$1();
        // attachToRoot is false so the list view attaches the returned row itself.
        View inflate = ((LayoutInflater) this.mInflater).inflate(R.layout.remote_control_activity_menu_row, viewGroup, false);
        BodyViewHolder bodyViewHolder = new BodyViewHolder(inflate, abstractAggregatedProperty, (BaseAdapter) this.mAdapter);
        ((HashSet) this.mViewHolders).add(bodyViewHolder);
        // The tag lets getView find this holder when the list hands the row back for reuse. The
        // holder was also added to the set so destroy can reach it.
        inflate.setTag(bodyViewHolder);
        return inflate;
    }

    /**
     * Marks each holder destroyed before unregistering it, so a redraw it has already posted is
     * skipped. Views keep their tags, but their holders stop reacting.
     */
    public void destroy() {
        HashSet hashSet = (HashSet) this.mViewHolders;
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            AbstractViewHolder abstractViewHolder = (AbstractViewHolder) it.next();
            abstractViewHolder.mDestroyed = true;
            abstractViewHolder.mAggregatedProperty.removeListener(abstractViewHolder);
        }
        hashSet.clear();
    }

    public View getView(AbstractAggregatedProperty abstractAggregatedProperty, View view, ViewGroup viewGroup) {
        View view2;
        StringsKt__AppendableKt.trace$1();
        int itemViewType = getItemViewType(abstractAggregatedProperty);
        // Any type other than 0 or 1 asserts and returns the given view unchanged.
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                AdbAssert.shouldNeverReachHere();
                return view;
            }
            StringsKt__AppendableKt.trace$1();
            if (view == null) {
                return createBodyViewHolder(viewGroup, abstractAggregatedProperty);
            }
            AbstractViewHolder abstractViewHolder = (AbstractViewHolder) view.getTag();
            // A recycled view whose tag is not a body holder asserts and is returned without
            // rebinding.
            if (!AdbAssert.isTrue(abstractViewHolder instanceof BodyViewHolder)) {
                return view;
            }
            // If the property is equal to the one already bound, update returns false and the row
            // is left as it is.
            abstractViewHolder.update(abstractAggregatedProperty);
            return view;
        }
        StringsKt__AppendableKt.trace$1();
        if (view == null) {
            StringsKt__AppendableKt.trace$1();
            View inflate = ((LayoutInflater) this.mInflater).inflate(R.layout.remote_control_activity_menu_title, viewGroup, false);
            HeadlineViewHolder headlineViewHolder = new HeadlineViewHolder(inflate, abstractAggregatedProperty, (BaseAdapter) this.mAdapter);
            ((HashSet) this.mViewHolders).add(headlineViewHolder);
            view2 = inflate;
            // Headline rows follow the same inflate, register and tag steps as body rows.
            inflate.setTag(headlineViewHolder);
        } else {
            AbstractViewHolder abstractViewHolder2 = (AbstractViewHolder) view.getTag();
            // Same type guard as for body rows, here requiring a headline holder.
            if (!AdbAssert.isTrue(abstractViewHolder2 instanceof HeadlineViewHolder)) {
                return view;
            }
            abstractViewHolder2.update(abstractAggregatedProperty);
            view2 = view;
        }
        return view2;
    }

    /** Headline rows and body rows, as getItemViewType gives them. */
    public final int getViewTypeCount() {
        return 2;
    }

    public ViewHolderManager(Activity activity, BaseAdapter baseAdapter) {
        this.mViewHolders = new HashSet();
        StringsKt__AppendableKt.trace();
        this.mInflater = LayoutInflater.from(activity);
        this.mAdapter = baseAdapter;
    }
}
