/*
 * Collects static helpers for the app's screens. decodeBitmap hands its result to rotateBitmap to
 * make Exif-tagged images upright, and two methods load thumbnails either from the media store or
 * by sampled decoding. Others answer display size and orientation queries, fit text to a width,
 * and apply one value to many views while skipping nulls. Resource lookups turn MIME types, shoot
 * modes and camera categories into drawable ids, and getStringFromStrId resolves string resources
 * by name. Most helpers read resources through App's instance, and the thread helpers only forward
 * to ThreadUtil.
 */
package com.draratro.playmemories.mobile.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.internal.vision.zzhx;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.EnumDeviceType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.LazyKt__LazyJVMKt;

public final class GUIUtil {
    /**
     * One shared instance: a view given it as touch listener has every event consumed, so the
     * view's own touch handling and click listeners never run.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static final GUIUtil$1 DO_NOTHING_TOUCH_LISTENER = new GUIUtil$1();

    static {
        new ThreadLocal<SimpleDateFormat>() {

            @Override
            public final SimpleDateFormat initialValue() {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            }
        };
    }

    /**
     * Keeps the view fully opaque for the 3000 ms start offset, then fades it to alpha 0 over 250
     * ms on an accelerating curve, ending 3.25 s after start. setFillAfter keeps it invisible
     * afterwards, though the view's visibility value is unchanged.
     */
    public static AlphaAnimation createAutomaticallyDismissAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setStartOffset(3000L);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(250L);
        alphaAnimation.setRepeatMode(1);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    /**
     * Decodes image bytes and turns them upright by their Exif orientation; an empty array returns
     * null. Orientations other than 3, 6 and 8, including the mirrored ones, leave degrees at 0,
     * and rotateBitmap then returns the decoded bitmap as is.
     */
    public static Bitmap decodeBitmap(byte[] data) {
        if (data.length == 0) {
            zzhx.shouldNeverReachHere();
            return null;
        }
        int length = data.length;
        int degrees = 0;
        // Decoded before the Exif read so that an IOException there still returns the unrotated
        // bitmap; bytes that aren't an image give null here.
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(data, 0, length);
        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data)) {
            int orientation = new ExifInterface(byteArrayInputStream).getAttributeInt("Orientation", 1);
            // Exif orientation 3, 6 and 8 mean a rotation of 180, 90 and 270 degrees
            if (orientation == 3) {
                degrees = 180;
            } else if (orientation == 6) {
                degrees = 90;
            } else if (orientation == 8) {
                degrees = 270;
            }
            decodeByteArray = rotateBitmap(decodeByteArray, degrees);
        } catch (IOException unused) {
            zzhx.shouldNeverReachHere$1();
        }
        return decodeByteArray;
    }

    /**
     * From Android 11 on, gives the current window's bounds, which can be smaller than the screen
     * in multi-window mode; earlier versions get the display's real size, including system bars.
     */
    public static Size getDisplaySize(Activity activity) {
        if (BuildImage.isAndroid11OrLater()) {
            Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
            return new Size(bounds.width(), bounds.height());
        }
        Point point = new Point();
        ((WindowManager) activity.getApplicationContext().getSystemService("window")).getDefaultDisplay().getRealSize(point);
        return new Size(point.x, point.y);
    }

    /**
     * Pads the view by the given kinds of system insets (bars, cutout), so that they hide none of
     * it. Used by the transfer detail screens.
     */
    public static androidx.core.view.OnApplyWindowInsetsListener getInsetsAdjustListener(final int insetsTypes) {
        return (view, windowInsets) -> {
            final androidx.core.graphics.Insets insets = windowInsets.getInsets(insetsTypes);
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return windowInsets;
        };
    }

    /**
     * ARW raw and JPEG share the still-image placeholder, MP4 gets the movie one, and every other
     * type gets the unknown one; a null mimeType throws NullPointerException, as any string switch
     * does.
     */
    public static int getNoImageIconResourceId(String mimeType) {
        switch (mimeType) {
            case "image/x-sony-arw":
            case "image/jpeg":
                return R.drawable.image_thumbnail_no_image;
            case "video/mp4":
                return R.drawable.image_thumbnail_no_movie;
            default:
                return R.drawable.image_thumbnail_no_unknown;
        }
    }

    /**
     * Resolves a string resource by its name in the app's own package; when no such resource
     * exists getIdentifier returns 0 and the name itself is returned, so a missing key shows as
     * the key text.
     */
    public static String getStringFromStrId(String name) {
        int identifier = App.mInstance.getResources().getIdentifier(name, "string", App.mInstance.getPackageName());
        if (identifier == 0) {
            return name;
        }
        return App.mInstance.getString(identifier);
    }

    /**
     * Compares with Configuration's values 2 (landscape) and 1 (portrait); 0 (undefined) and 3
     * (square) go to zzhx.shouldNeverReachHereThrow, and should that return, both this method and
     * isPortrait give false.
     */
    public static boolean isLandscape() {
        int orientation = App.mInstance.getResources().getConfiguration().orientation;
        if (orientation == 3) {
            zzhx.shouldNeverReachHereThrow();
        }
        if (orientation == 0) {
            zzhx.shouldNeverReachHereThrow();
        }
        return orientation == 2;
    }

    /**
     * Mirror of isLandscape, testing for orientation 1; the two are never both true.
     */
    public static boolean isPortrait() {
        int orientation = App.mInstance.getResources().getConfiguration().orientation;
        if (orientation == 3) {
            zzhx.shouldNeverReachHereThrow();
        }
        if (orientation == 0) {
            zzhx.shouldNeverReachHereThrow();
        }
        return orientation == 1;
    }

    /**
     * Wraps view in a new ScrollView that fills its parent, with faded top and bottom edges; view
     * must not already have a parent, or addView throws IllegalStateException.
     */
    public static ScrollView makeScrollable(View view, Context context) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        scrollView.setVerticalFadingEdgeEnabled(true);
        scrollView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return scrollView;
    }

    /**
     * Returns bitmap itself for 0 degrees, even when it is null, and returns null when
     * zzhx.isNotNull rejects it otherwise. A rotated copy replaces the source, which is then
     * recycled, so callers must use only the returned bitmap; at 90 or 270 degrees width and
     * height swap, e.g. 4000 x 3000 becomes 3000 x 4000.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        if (!zzhx.isNotNull(bitmap)) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.setRotate(degrees);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can hand back the source itself, which must then not be recycled.
        if (createBitmap != bitmap) {
            bitmap.recycle();
            return createBitmap;
        }
        return createBitmap;
    }

    /**
     * Skips null entries, so optional views can be passed as they are, and returns at once for an
     * empty list. The array itself must not be null, since views.length is read first. The other
     * multi-view setters below follow the same pattern.
     */
    public static void setAlpha(float alpha, @Nullable View... views) {
        if (views.length == 0) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setAlpha(alpha);
            }
        }
    }

    public static void setEnable(boolean enabled, @Nullable View... views) {
        if (views.length == 0) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    public static void setImageAlpha(int alpha, @Nullable ImageView... imageViews) {
        if (imageViews.length == 0) {
            return;
        }
        for (ImageView imageView : imageViews) {
            if (imageView != null) {
                imageView.setImageAlpha(alpha);
            }
        }
    }

    public static void setImageResource(int resId, @Nullable ImageView... imageViews) {
        if (imageViews.length == 0) {
            return;
        }
        for (ImageView imageView : imageViews) {
            if (imageView != null) {
                imageView.setImageResource(resId);
            }
        }
    }

    /**
     * A multiplier of 0 makes each line's height just the added spacing,
     * LazyKt__LazyJVMKt.dpToPixel(24), whatever the font size; a textView rejected by
     * zzhx.isNotNull is left alone.
     */
    public static void setLineSpacing(TextView textView) {
        if (zzhx.isNotNull(textView)) {
            textView.setLineSpacing(LazyKt__LazyJVMKt.dpToPixel(24), 0.0f);
        }
    }

    public static void setOnclickListener(View.OnClickListener onClickListener, @Nullable View... views) {
        if (views.length == 0) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(onClickListener);
            }
        }
    }

    public static void setText(String text, @Nullable TextView... textViews) {
        if (textViews.length == 0) {
            return;
        }
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setText(text);
            }
        }
    }

    public static void setTypeface(Typeface typeface, @Nullable TextView... textViews) {
        if (textViews.length == 0) {
            return;
        }
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTypeface(typeface);
            }
        }
    }

    public static void setVisibility(int visibility, @Nullable View... views) {
        if (views.length == 0) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Lowers textSize in steps of 1 until the measured width fits maxWidth, then returns that
     * size, or 0 once the size would go below 0. For example, text 220 px wide at size 20 with
     * maxWidth 200 fits near size 18, since width scales about linearly with size; text that
     * already fits keeps its size.
     */
    public static float shrinkTextSize(String text, float textSize, float maxWidth, Typeface typeface) {
        Paint paint = new Paint();
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        paint.setTextSize(textSize);
        for (float measureText = paint.measureText(text); maxWidth < measureText; measureText = paint.measureText(text)) {
            textSize -= 1.0f;
            if (textSize < 0.0f) {
                return 0.0f;
            }
            paint.setTextSize(textSize);
        }
        return textSize;
    }

    // The thread helpers its callers reach through GUIUtil are ThreadUtil's.
    public static void runOnUiThread(Runnable task) {
        ThreadUtil.runOnUiThread(task);
    }

    public static void runOnThreadPool(Runnable task) {
        ThreadUtil.runOnThreadPool(task);
    }

    public static void postDelayedOnUiThread(Runnable task, long delay) {
        ThreadUtil.postDelayedOnUiThread(task, delay);
    }

    public static void postToUiThread(Runnable task) {
        ThreadUtil.postToUiThread(task);
    }

    public static void postToWorkerThread(Runnable task) {
        ThreadUtil.postToWorkerThread(task);
    }

    /** Density-independent pixels to pixels on this device, rounded. */
    public static int dpToPixel(int dp) {
        // Adds 0.5 before the int cast to round, so 10 dp at density 2.75 is 27.5 + 0.5 = 28 px;
        // the cast truncates toward zero, so negative values round differently.
        return (int) (dp * App.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Keeps the screen on while the activity's window shows (a long copy). */
    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Only clears the keep-on flag set by keepScreenOn; the screen then follows its normal timeout
     * rather than being turned off.
     */
    public static void keepScreenOff(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** The media store's mini thumbnail (512 x 384) of an image row, or null when it has none. */
    @SuppressWarnings("deprecation")
    public static Bitmap getImageThumbnailFromMediaStore(ContentResolver contentResolver, int imageId) {
        if (BuildImage.isAndroid10OrLater()) {
            try {
                // imageId is appended to the external images URI, so it must be an id from that
                // table; an IOException gives null.
                return contentResolver.loadThumbnail(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId), new Size(512, 384), null);
            } catch (IOException e) {
                return null;
            }
        }
        return MediaStore.Images.Thumbnails.getThumbnail(contentResolver, imageId, MediaStore.Images.Thumbnails.MINI_KIND, null);
    }

    /**
     * A thumbnail of the image behind a content or file URI: the media store's where it has one,
     * else the image decoded at a power-of-two scale no smaller than 512 x 384. Null when it can't
     * be read.
     */
    public static Bitmap getThumbnailBitmapFromUri(Uri uri, Activity activity) {
        ContentResolver contentResolver = activity.getContentResolver();
        // Only content URIs on Android 10 and later try the media store; file URIs and failed
        // lookups, including RuntimeExceptions such as SecurityException, fall through to
        // decoding.
        if (BuildImage.isAndroid10OrLater() && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try {
                return contentResolver.loadThumbnail(uri, new Size(512, 384), null);
            } catch (IOException | RuntimeException e) {
                // Not a media item with a thumbnail: decode it below.
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without pixels; the stream is opened again for
        // the real decode because this pass consumes it. For a header that can't be decoded,
        // outWidth stays -1 and the loop below doesn't run.
        options.inJustDecodeBounds = true;
        try (InputStream in = contentResolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the sample size while the halved image would still be at least 512 x 384: a 4000
        // x 3000 image stops at 4 (1000 x 750), since 4000 / 8 = 500 is below 512.
        while (options.outWidth / (sampleSize * 2) >= 512 && options.outHeight / (sampleSize * 2) >= 384) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        try (InputStream in = contentResolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The small shoot mode icon of a camera's tile on the multi-camera screens; 0 (no icon) for other modes. */
    public static int getShootModeIconForMultiScreen(com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode mode) {
        // A null mode throws NullPointerException here, as any enum switch does.
        switch (mode) {
            case audio:
                return R.drawable.icon_ap_multi_mode_audio;
            case intervalstill:
                return R.drawable.icon_ap_multi_mode_interval;
            case looprec:
                return R.drawable.icon_ap_multi_mode_looprec;
            case movie:
                return R.drawable.icon_ap_multi_mode_movie;
            case still:
                return R.drawable.icon_ap_multi_mode_still;
            // Any other mode reaches AdbAssert.shouldNeverReachHere and gets 0 instead of a
            // drawable id.
            default:
                com.draratro.playmemories.mobile.common.log.AdbAssert.shouldNeverReachHere();
                return 0;
        }
    }

    /** The device icon of a camera category; other categories get the A-mount icon, as elsewhere in the app. */
    public static int getDeviceResourceIdFromCategory(Consts.CameraCategory category) {
        // A null category throws NullPointerException here; OTHER falls through to default and
        // shares the ILCA icon.
        switch (category) {
            case PXC:
                return R.drawable.icon_connected_device_actioncam;
            case DSC:
                return R.drawable.icon_connected_device_dsc;
            case RX0:
                return R.drawable.icon_connected_device_rx0;
            case CAM:
                return R.drawable.icon_connected_device_cam;
            case ILCE:
                return R.drawable.icon_connected_device_emount;
            case ILCA:
                return R.drawable.icon_connected_device_amount;
            case LSC:
                return R.drawable.icon_connected_device_lsc;
            case OTHER:
            default:
                return R.drawable.icon_connected_device_amount;
        }
    }

    /** The icon of the camera an SSID names: the device type is looked up, but every type has the same icon. */
    public static int getDeviceResourceIdFromSsid(String ssid) {
        EnumDeviceType.getDeviceType(ssid, false);
        return R.drawable.device_alpha;
    }
}
