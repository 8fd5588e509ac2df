/*
 * Shows a thumbnail of the first shared item on the share screen, falling back to a bundled
 * placeholder when no bitmap loads. When more than one item is shared, a layout listener sizes a
 * background image slightly larger than the thumbnail's drawn area to suggest a stack; otherwise
 * the background stays invisible. destroy() removes that listener.
 */
package com.draratro.playmemories.mobile.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil;

import java.util.ArrayList;

public class ThumbnailController {
    public final Activity mActivity;
    public final ArrayList<Uri> mUriList;

    public ImageView mBackgroundImage;
    public ImageView mThumbnailImage;
    /**
     * Never null after initialize(); the layout listener uses its width and height for the aspect
     * ratio.
     */
    public Bitmap mBitmap;

    public ThumbnailController(Activity activity, Intent intent) {
        DeviceUtil.trace(activity, intent);
        if (!CameraManagerUtil.isNotNull(activity, intent)) {
            DeviceUtil.shouldNeverReachHereThrow("argument is null");
        }
        mActivity = activity;
        mUriList = ShareIntentUtil.getUriList(intent);
        initialize();
    }

    public void destroy() {
        DeviceUtil.trace();
        mThumbnailImage.removeOnLayoutChangeListener(mListener);
    }

    private void initialize() {
        mBackgroundImage = (ImageView) mActivity.findViewById(R.id.thumbnail_image_background);
        mThumbnailImage = (ImageView) mActivity.findViewById(R.id.thumbnail_image);

        // Thumbnail of the first item, or the default one if it cannot be loaded.
        {
            if (mUriList != null && !mUriList.isEmpty()) {
                mBitmap = GUIUtil.getThumbnailBitmapFromUri(mUriList.get(0), mActivity);
            }
            if (mBitmap == null) {
                mBitmap = BitmapFactory.decodeResource(App.mInstance.getResources(), R.drawable.thumbnail_unknown_small);
            }
            mThumbnailImage.setImageBitmap(mBitmap);
        }

        // If mUriList size >= 2, Show another cassette box thumbnail as background.
        if (mUriList != null && mUriList.size() > 1) {
            DeviceUtil.trace();
            mThumbnailImage.addOnLayoutChangeListener(mListener);
        } else {
            DeviceUtil.trace();
            mBackgroundImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs on each layout of the thumbnail. The aspect ratios are compared by cross-multiplying in
     * long, so large sizes do not overflow int. A bitmap relatively taller than the view fills the
     * view height, and the background gets the scaled width plus 16dp. Otherwise the background
     * gets full width and scaled height plus 16dp. For example, a 400x300 bitmap in an 800x400
     * view gives 160000 < 240000, so the width is 400*400/300 = 533 px plus 16dp.
     */
    public final View.OnLayoutChangeListener mListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
            final RelativeLayout.LayoutParams params;

            if ((long) mBitmap.getWidth() * mThumbnailImage.getHeight() < (long) mThumbnailImage.getWidth() * mBitmap.getHeight()) {
                params = new RelativeLayout.LayoutParams((mBitmap.getWidth() * mThumbnailImage.getHeight() / mBitmap.getHeight()) + CameraManagerUtil.dpToPixel(16), ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (mBitmap.getHeight() * mThumbnailImage.getWidth() / mBitmap.getWidth()) + CameraManagerUtil.dpToPixel(16));
            }

            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mBackgroundImage.setVisibility(View.VISIBLE);
            mBackgroundImage.setLayoutParams(params);
        }
    };
}
