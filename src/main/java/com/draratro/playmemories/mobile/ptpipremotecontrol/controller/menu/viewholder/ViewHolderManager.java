/*
 * Creates and recycles the holders behind the settings list rows and tears them all down at the
 * end. getView picks a headline layout for keys that are EnumPropertyTitle and a body layout for
 * all others. It reuses the holder stored in a recycled view's tag, or it inflates a new row and
 * holder. Every holder created is kept in mViewHolders so destroy can mark it destroyed and
 * unregister it from its property and from the PtpIpClient.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumPropertyTitle;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public final class ViewHolderManager {
    public final BaseAdapter mAdapter;
    public final LayoutInflater mInflater;
    public final PtpIpClient mPtpIpClient;
    /**
     * Grows by one per inflated row; recycled rows reuse their holder, so the size tracks inflated
     * views, not list items.
     */
    public final HashSet<AbstractViewHolder> mViewHolders = new HashSet<>();

    public ViewHolderManager(Activity activity, BaseAdapter baseAdapter, PtpIpClient ptpIpClient) {
        StringsKt__AppendableKt.trace();
        this.mInflater = LayoutInflater.from(activity);
        this.mAdapter = baseAdapter;
        this.mPtpIpClient = ptpIpClient;
    }

    public final void destroy() {
        Iterator<AbstractViewHolder> it = this.mViewHolders.iterator();
        while (it.hasNext()) {
            AbstractViewHolder next = it.next();
            // Flag first, so scheduled refreshes and callbacks that still arrive return early.
            next.mDestroyed = true;
            // Unregister from both the property and the client so neither keeps calling into a
            // torn-down row.
            next.mProperty.removeListener(next);
            PtpIpClient ptpIpClient = next.mPtpIpClient;
            ptpIpClient.removeDevicePropertyUpdaterListener(next);
            ptpIpClient.removeDisplayStringListUpdaterListener(next);
        }
    }

    public final View getView(AbstractProperty abstractProperty, View view, ViewGroup viewGroup) {
        boolean isTitle = abstractProperty.mKey instanceof EnumPropertyTitle;
        boolean isBody = !isTitle;
        HashSet<AbstractViewHolder> hashSet = this.mViewHolders;
        PtpIpClient ptpIpClient = this.mPtpIpClient;
        BaseAdapter baseAdapter = this.mAdapter;
        LayoutInflater layoutInflater = this.mInflater;
        if (isTitle) {
            if (view != null) {
                AbstractViewHolder abstractViewHolder = (AbstractViewHolder) view.getTag();
                // A recycled view whose tagged holder is of the other kind goes through the
                // assertion and is returned unchanged, not rebound.
                if (!AdbAssert.isTrue(abstractViewHolder instanceof HeadlineViewHolder)) {
                    return view;
                }
                // Reuse rebinds through update, which does nothing when the same property is
                // passed again.
                abstractViewHolder.update(abstractProperty);
                return view;
            }
            StringsKt__AppendableKt.trace$1();
            View inflate = layoutInflater.inflate(R.layout.remote_control_activity_menu_title, viewGroup, false);
            HeadlineViewHolder headlineViewHolder = new HeadlineViewHolder(inflate, abstractProperty, baseAdapter, ptpIpClient);
            hashSet.add(headlineViewHolder);
            // The tag is how a later call with this recycled view finds its holder again.
            inflate.setTag(headlineViewHolder);
            return inflate;
        } else if (isBody) {
            if (view != null) {
                AbstractViewHolder abstractViewHolder2 = (AbstractViewHolder) view.getTag();
                if (!AdbAssert.isTrue(abstractViewHolder2 instanceof BodyViewHolder)) {
                    return view;
                }
                abstractViewHolder2.update(abstractProperty);
                return view;
            }
            StringsKt__AppendableKt.trace$1();
            View inflate2 = layoutInflater.inflate(R.layout.remote_control_activity_menu_row, viewGroup, false);
            BodyViewHolder bodyViewHolder = new BodyViewHolder(inflate2, abstractProperty, baseAdapter, ptpIpClient);
            hashSet.add(bodyViewHolder);
            inflate2.setTag(bodyViewHolder);
            return inflate2;
        } else {
            AdbAssert.shouldNeverReachHere();
            return view;
        }
    }
}
