/*
 * Small view and bitmap helpers: a touch listener that swallows every touch, a rotation that
 * returns a new bitmap and recycles the old one, and a per-thread date formatter.
 */
package com.draratro.playmemories.mobile.utility;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.collections.SetsKt;

public final class GuiUtil {
    @SuppressLint("ClickableViewAccessibility")
    public static final View.OnTouchListener DO_NOTHING_TOUCH_LISTENER = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(final View view, final MotionEvent event) {
            return true;
        }
    };

    public static Bitmap rotateBitmap(final Bitmap bitmap, final int angle) {
        // Angle 0 returns the input before the null check, so a null bitmap with angle 0 comes
        // back as null without the check being reached.
        if (angle == 0) {
            return bitmap;
        }

        if (!SetsKt.isNotNull(bitmap)) {
            return null;
        }

        final Matrix matrix = new Matrix();
        matrix.reset();
        matrix.setRotate(angle);
        final Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the same object when nothing changes. The input is recycled only
        // when a new bitmap was made, so callers must use the returned bitmap and must not use the
        // argument again.
        if (newBitmap != bitmap) {
            bitmap.recycle();
        }

        return newBitmap;
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own "yyyy-MM-dd" instance with
     * US locale.
     */
    private static final ThreadLocal<SimpleDateFormat> sDateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    };
}
