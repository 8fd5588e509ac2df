/*
 * Feeds a list menu from the camera and phone properties that are currently available.
 * Construction builds an AvailableProperties list and an AvailablePropertyObserver over the same
 * factory and client, and it makes the adapter the observer's callback. destroyAvailableProperties
 * detaches that observer from the client and from the properties it listened to, then dismisses
 * the listed properties. Rows whose key is an EnumPropertyTitle are section headers that use view
 * type 0 and are not enabled, while every other row uses type 1. Each notifyDataSetChanged also
 * asks the scroll restorer, when one is set, to restore the list position.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.PropertyFactory;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AvailableProperties;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AvailablePropertyObserver;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumPropertyTitle;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.SupportedProperties;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.nullobject.NullProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.viewholder.ViewHolderManager;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public final class MenuAdapter extends BaseAdapter {
    public final Activity mActivity;
    /**
     * Recreated on each createAvailableProperties call, so the adapter holds only the latest
     * instance.
     */
    public AvailablePropertyObserver mAvailablePropertyObserver;
    public AvailableProperties mAvailableProperties;
    public final PropertyFactory mFactory;
    /**
     * Optional; when it is null, notifyDataSetChanged skips restoring the scroll position.
     */
    public ScrollPositionRestorer mListener;
    public final PtpIpClient mPtpIpClient;
    public ViewHolderManager mViewHolderManager;

    @UiThread
    public MenuAdapter(Activity activity, PtpIpClient ptpIpClient) {
        StringsKt__AppendableKt.trace();
        this.mActivity = activity;
        this.mViewHolderManager = new ViewHolderManager(activity, this, ptpIpClient);
        this.mFactory = new PropertyFactory(activity);
        this.mPtpIpClient = ptpIpClient;
        createAvailableProperties();
    }

    @UiThread
    public final void createAvailableProperties() {
        StringsKt__AppendableKt.trace();
        this.mAvailableProperties = new AvailableProperties(this.mActivity, this.mFactory);
        this.mAvailablePropertyObserver = new AvailablePropertyObserver(this.mFactory, this.mAvailableProperties, this.mPtpIpClient);
        StringsKt__AppendableKt.trace();
        AvailablePropertyObserver availablePropertyObserver = this.mAvailablePropertyObserver;
        // The observer reports list changes to this adapter through mCallback.
        availablePropertyObserver.mCallback = this;
        notifyDataSetChanged();
    }

    @UiThread
    public final void destroyAvailableProperties() {
        if (this.mAvailablePropertyObserver != null) {
            StringsKt__AppendableKt.trace$1();
            AvailablePropertyObserver availablePropertyObserver = this.mAvailablePropertyObserver;
            StringsKt__AppendableKt.trace();
            // Marks the observer destroyed, then unhooks it from the client's general,
            // device-property and display-string listener lists when a client exists.
            availablePropertyObserver.mDestroyed = true;
            PropertyFactory factory = availablePropertyObserver.mFactory;
            PtpIpClient ptpIpClient = availablePropertyObserver.mPtpIpClient;
            if (ptpIpClient != null) {
                ptpIpClient.removeListener(availablePropertyObserver);
                ptpIpClient.removeDevicePropertyUpdaterListener(availablePropertyObserver);
                ptpIpClient.removeDisplayStringListUpdaterListener(availablePropertyObserver);
            }
            IPropertyKey[] cameraKeys = SupportedProperties.CAMERA;
            // Walks the first 33 CAMERA keys and then the first 7 PHONE keys, removing the
            // observer from each property that the factory returns for them.
            for (int i = 0; i < 33; i++) {
                factory.getProperty(cameraKeys[i]).removeListener(availablePropertyObserver);
            }
            IPropertyKey[] phoneKeys = SupportedProperties.PHONE;
            for (int i = 0; i < 7; i++) {
                factory.getProperty(phoneKeys[i]).removeListener(availablePropertyObserver);
            }
            ArrayList<AbstractProperty> availablePropertyList = this.mAvailableProperties.mAvailablePropertyList;
            StringsKt__AppendableKt.trace$1();
            // Dismisses each property still in the available list, and the list itself is left in
            // place.
            for (AbstractProperty property : availablePropertyList) {
                property.dismiss();
            }
        }
    }

    public final int getCount() {
        int size = this.mAvailableProperties.mAvailablePropertyList.size();
        StringsKt__AppendableKt.trace$1();
        return size;
    }

    public final Object getItem(int i) {
        // If the properties object is null or the position is past the end, a fresh NullProperty
        // is returned so that the view-type and enabled checks still get an AbstractProperty. For
        // example, position 5 in a 5-item list yields a NullProperty.
        if (!AdbAssert.isNotNull(this.mAvailableProperties)) {
            return new NullProperty(this.mActivity);
        }
        ArrayList arrayList = this.mAvailableProperties.mAvailablePropertyList;
        if (AdbAssert.isTrue(i < arrayList.size())) {
            return arrayList.get(i);
        }
        return new NullProperty(this.mActivity);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final int getItemViewType(int i) {
        // For example, a title row gives 0 and any other property gives 1, which matches the two
        // types declared by getViewTypeCount.
        return !(((AbstractProperty) getItem(i)).mKey instanceof EnumPropertyTitle) ? 1 : 0;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view passed in by the list goes to the view holder manager together with
        // the property for this position.
        return this.mViewHolderManager.getView((AbstractProperty) getItem(i), view, viewGroup);
    }

    public final int getViewTypeCount() {
        return 2;
    }

    public final boolean isEnabled(int i) {
        return !(((AbstractProperty) getItem(i)).mKey instanceof EnumPropertyTitle);
    }

    public final void notifyDataSetChanged() {
        // The restorer runs after the base notification, so the list position is reapplied after
        // observers have been told of the change.
        super.notifyDataSetChanged();
        ScrollPositionRestorer scrollPositionRestorer = this.mListener;
        if (scrollPositionRestorer != null) {
            scrollPositionRestorer.restore();
        }
    }
}
