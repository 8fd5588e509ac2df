/*
 * Fills a list view with one row per device description, showing its friendly name and an icon.
 * The constructor hands the list to ArrayAdapter, which supplies positions and getItem, and builds
 * an inflater from the activity. getView reuses a recycled row when one is passed, reaching its
 * widgets through a ListItemViewHolder kept in the view's tag, and otherwise inflates a new row
 * and attaches a fresh holder. Every row's icon is set to the same drawable, loaded with the
 * context's resources and theme.
 */
package com.draratro.playmemories.mobile.wifi.pairing;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;

import java.util.ArrayList;

public final class WifiPairingDeviceListAdapter extends ArrayAdapter<DeviceDescription> {
    public Context mContext;
    public LayoutInflater mInflater;

    /**
     * Holds the row's two child views so that findViewById runs once per inflated row, not on
     * every bind.
     */
    public final class ListItemViewHolder {
        public TextView mName;
        public ImageView mIcon;

        public ListItemViewHolder(View view) {
            this.mName = (TextView) view.findViewById(R.id.wifi_pairing_device_list_name);
            this.mIcon = (ImageView) view.findViewById(R.id.wifi_pairing_device_list_icon);
        }
    }

    public WifiPairingDeviceListAdapter(Activity activity, ArrayList<DeviceDescription> arrayList) {
        // Layout resource 0 is passed because getView inflates its own row layout.
        super(activity, 0, arrayList);
        this.mContext = activity;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        ListItemViewHolder listItemViewHolder;
        if (view == null) {
            // Inflating against the parent with attach set to false gives the row the parent's
            // layout params without adding it; the list view adds it.
            view = this.mInflater.inflate(R.layout.wifi_pairing_device_list_item, viewGroup, false);
            listItemViewHolder = new ListItemViewHolder(view);
            view.setTag(listItemViewHolder);
        } else {
            // A recycled row was built by the branch above, so its tag holds its holder.
            listItemViewHolder = (ListItemViewHolder) view.getTag();
        }
        DeviceDescription deviceDescription = getItem(position);
        listItemViewHolder.mName.setText(deviceDescription.mFriendlyName);
        ImageView imageView = listItemViewHolder.mIcon;
        // Needs mDidXml and mDeviceInfo to be non-null for every item, or this line throws.
        String category = deviceDescription.mDidXml.mDeviceInfo.mCategory;
        // 1-based camera category index; 8 means unknown
        int categoryIndex = 8;
        // Matching ignores case, so "ilce" gives 4; a null or unlisted category keeps 8.
        if (category != null) {
            if (category.equalsIgnoreCase("CAM")) {
                categoryIndex = 2;
            } else if (category.equalsIgnoreCase("PXC")) {
                categoryIndex = 3;
            } else if (category.equalsIgnoreCase("DSC")) {
                categoryIndex = 1;
            } else if (category.equalsIgnoreCase("ILCA")) {
                categoryIndex = 5;
            } else if (category.equalsIgnoreCase("ILCE")) {
                categoryIndex = 4;
            } else if (category.equalsIgnoreCase("LSC")) {
                categoryIndex = 6;
            } else if (category.equalsIgnoreCase("RX0")) {
                categoryIndex = 7;
            }
        }
        Resources resources = this.mContext.getResources();
        GUIUtil$1 doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        imageView.setImageDrawable(resources.getDrawable(R.drawable.device_alpha, this.mContext.getTheme()));
        return view;
    }
}
