/*
 * Shows the record-target storage in one setting-table row: an icon for internal media or a memory
 * card, and a label with the remaining capacity. bindView finds the row views, sets the label font
 * and calls update, which requires both getEvent and getStorageInformation in the available API
 * list. Storage information is cached in mLastStorageInformation. It is fetched on the first
 * update and replaced whenever an event with ordinal 11 arrives; other paths redraw from the
 * cache. Depending on the current shoot mode, the label shows the remaining image count or the
 * remaining minutes. When no record target is found, it shows an orange "NO CARD" instead.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt__AppendableKt;

public final class StorageStatusController extends AbstractController {
    public ImageView mImageView;
    public LinearLayout mLinearLayout;
    /**
     * Storage entries keyed by string. Null means not yet fetched, and an empty map is rendered as
     * NO CARD.
     */
    public HashMap<String, StorageInformation> mLastStorageInformation;
    public TextView mTextView;

    public final void bindView() {
        mLinearLayout = (LinearLayout) mActivity.findViewById(R.id.remote_control_activity_setting_table_storage_layout);
        mImageView = (ImageView) mActivity.findViewById(R.id.remote_control_activity_setting_table_storage_icon);
        mTextView = (TextView) mActivity.findViewById(R.id.remote_control_activity_setting_table_storage_text);
        mTextView.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf"));
        update();
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent type, final Object obj) {
        if (mDestroyed || mLinearLayout == null) {
            return;
        }

        switch (type.ordinal()) {
        case 0:
            update();
            break;
        case 11:
            // Replaces the cache before redrawing so the new storage state is used; update on its
            // own would reuse the old map.
            mLastStorageInformation = mWebApiEvent.getRecordableStorageInformation();
            update();
            break;
        default:
            type.toString();
            AdbAssert.shouldNeverReachHere();
        }
    }

    public StorageStatusController(final Activity activity, final EnumSet<EnumWebApiEvent> mONStatus) {
        super(activity, mONStatus);
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);

        StringsKt__AppendableKt.trace();
        bindView();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        StringsKt__AppendableKt.trace();
        bindView();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (mDestroyed || mLinearLayout == null) {
            return;
        }
        update();
    }

    public final void update() {
        if (mDestroyed || mLinearLayout == null) {
            return;
        }

        if (!mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getEvent) || !mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getStorageInformation)) {
            if (mLinearLayout != null) {
                mLinearLayout.setVisibility(View.GONE);
            }
            return;
        }

        // Fetches only when nothing is cached. Later updates reuse the map until an ordinal-11
        // event refreshes it.
        if (mLastStorageInformation == null) {
            mLastStorageInformation = mWebApiEvent.getRecordableStorageInformation();
        }
        final HashMap<String, StorageInformation> storageInformation = mLastStorageInformation;
        if (mDestroyed || mLinearLayout == null) {
            return;
        }
        // If the fetch yields null, the row is hidden, just as when either API is unavailable.
        if (!mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getEvent) || !mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getStorageInformation) || storageInformation == null) {
            if (mLinearLayout != null) {
                mLinearLayout.setVisibility(View.GONE);
            }
            return;
        }
        mLinearLayout.setVisibility(View.VISIBLE);

        // An empty map and a map without a record target are handled the same way: the icon is
        // hidden and "NO CARD" appears in orange (RGB 255, 149, 0).
        if (storageInformation.isEmpty()) {
            mImageView.setVisibility(View.GONE);
            mTextView.setText("NO CARD");
            mTextView.setTextColor(Color.argb(255, 255, 149, 0));
            return;
        }

        StorageInformation recordTargetStorage = null;
        // Keeps the entry flagged as record target. If several are flagged, the last one in
        // HashMap iteration order wins, and that order is not defined.
        for (final Map.Entry<String, StorageInformation> entry : storageInformation.entrySet()) {
            final StorageInformation storage = entry.getValue();
            if (storage.mRecordTarget) {
                recordTargetStorage = storage;
            }
        }

        if (recordTargetStorage == null) {
            mImageView.setVisibility(View.GONE);
            mTextView.setText("NO CARD");
            mTextView.setTextColor(Color.argb(255, 255, 149, 0));
            return;
        }

        mImageView.setVisibility(View.VISIBLE);
        // Resets the label colour, which may still be orange from an earlier NO CARD state.
        mTextView.setTextColor(Color.WHITE);
        // A description containing "Internal" (case-sensitive) selects the internal-media icon;
        // any other description gets the memory-card icon.
        if (recordTargetStorage.mStorageDescription.contains("Internal")) {
            mImageView.setImageResource(R.drawable.icon_record_target_internal_media);
        } else {
            mImageView.setImageResource(R.drawable.icon_record_target_memory_card);
        }
        // The shoot mode stays Unknown when getShootMode is unavailable or the property has no
        // current value. That case lands in the default branch and blanks the label.
        EnumShootMode currentShootMode = EnumShootMode.Unknown;
        if (mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getShootMode)) {
            currentShootMode = (EnumShootMode) EnumCameraProperty.ShootMode.getCurrentValue();
            if (currentShootMode == null) {
                currentShootMode = EnumShootMode.Unknown;
            }
        }
        int recordableTime;
        // Still image modes show the remaining image count, recording modes the remaining minutes
        switch (currentShootMode.ordinal()) {
        default:
            mTextView.setText("");
            return;

        case 2:
        case 4:
            // A negative count blanks the label, 0 shows "0", and counts up to 9999 are shown as
            // is. For example, 250 gives "250" and 12000 gives ">9999".
            if (recordTargetStorage.mNumberOfRecordableImages < 0) {
                mTextView.setText("");
                return;
            } else if (recordTargetStorage.mNumberOfRecordableImages < 1) {
                mTextView.setText("0");
            } else if (recordTargetStorage.mNumberOfRecordableImages < 10000) {
                mTextView.setText(String.valueOf(recordTargetStorage.mNumberOfRecordableImages));
            } else {
                mTextView.setText(">9999");
            }
            break;

        case 3:
        case 5:
        case 7:
        case 8:
            recordableTime = recordTargetStorage.mRecordableTime;
            // Same banding in minutes: -1 blanks the label, 0 gives "0min", 45 gives "45min" and
            // 1500 gives ">999min".
            if (recordableTime < 0) {
                mTextView.setText("");
            } else if (recordableTime < 1) {
                mTextView.setText("0min");
            } else if (recordableTime < 1000) {
                mTextView.setText(recordTargetStorage.mRecordableTime + "min");
            } else {
                mTextView.setText(">999min");
            }
            break;
        }
    }

}
