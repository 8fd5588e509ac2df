/*
 * Shows the recording target's storage as an icon for internal media or memory card, plus text
 * giving remaining shots, remaining minutes or "NO CARD". The controller subscribes to
 * AvailableApiList and RecordableStorageNumber events. Those events, onCreate and setupSucceeded
 * all call update with the current storage information from mWebApiEvent. onCreate finds the views
 * and sets mBinded, and update does nothing before that or after destroy. The row is hidden when
 * the camera lacks getStorageInformation, or when this is a list item whose continuous-error icon
 * is showing.
 */
package com.draratro.playmemories.mobile.multi.xp.component.controller;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.multi.xp.component.AbstractItem;
import com.draratro.playmemories.mobile.multi.xp.component.ListViewItem;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.text.StringsKt__AppendableKt;

public final class StorageStatus extends AbstractController {
    /**
     * Only the visibility of its mErrorIcon is read; in list items the storage row gives way to
     * that icon.
     */
    public final ContinuousError mContinuousError;
    public final AbstractItem mItem;
    /**
     * Set only after onCreate has found the views; volatile makes that write visible to whichever
     * thread calls update.
     */
    public volatile boolean mBinded;
    public ImageView mImageView;
    public View mLayout;
    public TextView mTextView;

    public StorageStatus(Activity activity, BaseCamera baseCamera, AbstractItem abstractItem, ContinuousError continuousError, EnumCameraGroup enumCameraGroup) {
        // Subscribes to exactly two event kinds; notifyEvent treats any other kind as unexpected.
        super(activity, baseCamera, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.RecordableStorageNumber), enumCameraGroup);
        StringsKt__AppendableKt.trace();
        this.mItem = abstractItem;
        this.mContinuousError = continuousError;
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        int ordinal = enumWebApiEvent.ordinal();
        // Ordinals 0 and 11 are taken to be the two subscribed events and both refresh the
        // display; any other ordinal asserts and is ignored.
        if (ordinal != 0) {
            if (ordinal != 11) {
                enumWebApiEvent.toString();
                AdbAssert.shouldNeverReachHere();
                return;
            }
            update(this.mWebApiEvent.getRecordableStorageInformation());
            return;
        }
        update(this.mWebApiEvent.getRecordableStorageInformation());
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mLayout = this.mItem.mLayout.findViewById(R.id.remote_control_activity_setting_table_storage_layout);
        this.mImageView = (ImageView) this.mItem.mLayout.findViewById(R.id.remote_control_activity_setting_table_storage_icon);
        TextView textView = (TextView) this.mItem.mLayout.findViewById(R.id.remote_control_activity_setting_table_storage_text);
        this.mTextView = textView;
        textView.setTypeface(Typeface.createFromAsset(this.mActivity.getAssets(), "fonts/SST-Roman.otf"));
        // Set before the first update, so the update on the next line is the first one that can
        // change the views.
        this.mBinded = true;
        update(this.mWebApiEvent.getRecordableStorageInformation());
    }

    @Override
    public final void setupSucceeded(Camera camera) {
        update(this.mWebApiEvent.getRecordableStorageInformation());
    }

    public final void update(HashMap<String, StorageInformation> hashMap) {
        // The map may come from an event before onCreate; that call is dropped, and onCreate later
        // refreshes from the same source.
        if (this.mDestroyed || !this.mBinded) {
            return;
        }
        if (!this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getStorageInformation)) {
            View view = this.mLayout;
            if (view != null) {
                view.setVisibility(View.GONE);
                return;
            }
            return;
        }
        AbstractItem abstractItem = this.mItem;
        // Only ListViewItem instances give way to the error icon; other item kinds show storage
        // regardless.
        if ((abstractItem instanceof ListViewItem) && this.mContinuousError.mErrorIcon.getVisibility() == View.VISIBLE) {
            View view2 = this.mLayout;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // From here on the three views are used without null checks, relying on onCreate having
        // found them.
        this.mLayout.setVisibility(View.VISIBLE);
        // An empty map means no storage is reported, so "NO CARD" is shown in orange (255, 149, 0)
        // with no icon.
        if (hashMap.isEmpty()) {
            this.mImageView.setVisibility(View.GONE);
            this.mTextView.setText("NO CARD");
            this.mTextView.setTextColor(Color.argb(255, 255, 149, 0));
            return;
        }
        StorageInformation storageInformation = null;
        // The last entry marked as record target wins. HashMap iteration order is unspecified, so
        // if several were marked, which one is shown is not fixed.
        Iterator<Map.Entry<String, StorageInformation>> it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, StorageInformation> next = it.next();
            if (next.getValue().mRecordTarget) {
                storageInformation = next.getValue();
            }
        }
        // Entries exist but none is the record target, which is shown the same way as an empty
        // map.
        if (storageInformation == null) {
            this.mImageView.setVisibility(View.GONE);
            this.mTextView.setText("NO CARD");
            this.mTextView.setTextColor(Color.argb(255, 255, 149, 0));
            return;
        }
        this.mImageView.setVisibility(View.VISIBLE);
        this.mTextView.setTextColor(Color.argb(255, 255, 255, 255));
        // A case-sensitive substring test on the description picks the internal-media icon; any
        // other description gets the memory-card icon.
        if (storageInformation.mStorageDescription.contains("Internal")) {
            this.mImageView.setImageResource(R.drawable.icon_record_target_internal_media);
        } else {
            this.mImageView.setImageResource(R.drawable.icon_record_target_memory_card);
        }
        // Stays Unknown when getShootMode is unavailable or the property value is null, which
        // leads to blank text below.
        EnumShootMode enumShootMode = EnumShootMode.Unknown;
        if (this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getShootMode)) {
            enumShootMode = (EnumShootMode) this.mCamera.getCameraProperty().getProperty(EnumCameraProperty.ShootMode).getCurrentValue();
            if (enumShootMode == null) {
                enumShootMode = EnumShootMode.Unknown;
            }
        }
        // Depends on the enum's constant order: ordinals 2 and 4 show an image count, ordinals 3,
        // 5, 7 and 8 show recordable time, and all others show blank text.
        int ordinal = enumShootMode.ordinal();
        if (ordinal == 2) {
            // The count is clamped for display: negative is blank, 0 shows "0", 1 to 9999 shows
            // the number, and 10000 or more shows ">9999". For example, 12345 becomes ">9999".
            if (storageInformation.mNumberOfRecordableImages < 0) {
                this.mTextView.setText("");
            } else if (storageInformation.mNumberOfRecordableImages < 1) {
                this.mTextView.setText("0");
            } else if (storageInformation.mNumberOfRecordableImages < 10000) {
                this.mTextView.setText("" + storageInformation.mNumberOfRecordableImages);
            } else {
                this.mTextView.setText(">9999");
            }
        } else if (ordinal != 3 && ordinal != 5 && ordinal != 7 && ordinal != 8) {
            if (ordinal == 4) {
                if (storageInformation.mNumberOfRecordableImages < 0) {
                    this.mTextView.setText("");
                } else if (storageInformation.mNumberOfRecordableImages < 1) {
                    this.mTextView.setText("0");
                } else if (storageInformation.mNumberOfRecordableImages < 10000) {
                    this.mTextView.setText("" + storageInformation.mNumberOfRecordableImages);
                } else {
                    this.mTextView.setText(">9999");
                }
            } else {
                this.mTextView.setText("");
            }
        } else if (storageInformation.mRecordableTime < 0) {
            this.mTextView.setText("");
        } else {
            if (storageInformation.mRecordableTime < 1) {
                this.mTextView.setText("0min");
            } else if (storageInformation.mRecordableTime < 1000) {
                TextView textView = this.mTextView;
                StringBuilder sb = new StringBuilder();
                sb.append(storageInformation.mRecordableTime);
                sb.append("min");
                textView.setText(sb.toString());
            } else {
                this.mTextView.setText(">999min");
            }
        }
    }
}
