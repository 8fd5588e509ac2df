/*
 * Reads an image's XMP metadata once, when the object is built, and caches its Rating. setRating
 * and writeXmpMeta then store a new rating by rewriting the whole image with an updated XMP
 * section. The image is read from a media-collection content URI when one resolves for the path;
 * otherwise it is read from the file itself, and only .jpg or .jpeg paths are read at
 * construction. When the write throws RecoverableSecurityException, writeXmpMeta saves the rating
 * in mPendingRating, registers this object as an activity-result listener and asks the user for
 * access. onActivityResult then retries the write with that rating and reports the outcome to the
 * callback that setRating left in mCallback.
 */
package com.draratro.playmemories.mobile.common.content;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.impl.XMPMetaImpl;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.common.content.download.streamcreator.FileStreamCreatorUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.streamcreator.FileStreamCreatorUsingUri;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import kotlin.text.StringsKt__AppendableKt;

public final class XmpToolkit implements CommonActivity.OnActivityResultListener {
    public final CommonActivity mActivity;
    public final String mFilePath;
    public final Uri mUri;
    public final XMPMetaImpl mXMPMeta;

    /**
     * Stays -1 when no XMP or no Rating property could be read. setRating compares against it, so
     * setRating(-1, cb) on such a file returns at once.
     */
    public int mRating = -1;
    /**
     * A value of 0 or more means a permission prompt was launched for that rating and its result
     * has not yet been handled. -1 means no prompt is in flight.
     */
    public int mPendingRating = -1;
    /**
     * Set only while a permission prompt is in flight. onActivityResult invokes it once and then
     * clears it.
     */
    public SetRatingCallback mCallback = null;

    public interface SetRatingCallback {
        void onFailure();

        void onSuccess();
    }

    /**
     * The activity must be a CommonActivity, because the permission-retry path registers with its
     * mOnActivityResultListeners. Otherwise mActivity stays null and writeXmpMeta skips that path.
     */
    public XmpToolkit(final Activity activity, final String filePath) {
        if (activity instanceof CommonActivity) {
            mActivity = (CommonActivity) activity;
        } else {
            mActivity = null;
            AdbAssert.shouldNeverReachHere();
        }
        mFilePath = filePath;
        XMPMetaImpl xmpMeta = null;
        // A non-null URI decides that both reading here and writing in writeXmpMeta go through the
        // ContentResolver.
        mUri = MediaCollectionUtils.getUri(App.mInstance, filePath, false);
        if (mUri != null) {
            try {
                xmpMeta = XmpUtil.extractXMPMeta(App.mInstance.getContentResolver().openInputStream(mUri));
            } catch (final FileNotFoundException ignored) {
                AdbAssert.shouldNeverReachHere$1();
            }
        } else {
            // Only JPEG files are read directly from the file path
            if (filePath.toLowerCase().endsWith(".jpg") || filePath.toLowerCase().endsWith(".jpeg")) {
                try {
                    xmpMeta = XmpUtil.extractXMPMeta(new FileInputStream(filePath));
                } catch (final FileNotFoundException ignored) {
                }
            }
        }
        mXMPMeta = xmpMeta;
        if (AdbAssert.isNotNull(mXMPMeta)) {
            try {
                // getPropertyInteger returns an Integer, which is null when there is no Rating
                // property. Unboxing that null throws the NullPointerException caught below, and
                // mRating keeps -1.
                mRating = mXMPMeta.getPropertyInteger(XMPConst.NS_XMP, "Rating");
            } catch (final XMPException ignored) {
                AdbAssert.shouldNeverReachHere$1();
            } catch (final NullPointerException ignored) {
                StringsKt__AppendableKt.warning();
            }
        }
    }

    /**
     * Accepts null because writeXmpMeta's finally block can run before any stream was created.
     * Flushing before closing pushes buffered segment bytes to the target.
     */
    public static void closeOutputStream(final BufferedOutputStream outputStream) {
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.flush();
            outputStream.close();
        } catch (final IOException ignored) {
            AdbAssert.shouldNeverReachHere$1();
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        StringsKt__AppendableKt.trace$1();
        // Must match the request code passed to startIntentSenderForResult in writeXmpMeta.
        // Results carrying other codes are ignored, so they pass to other listeners untouched.
        final int REQUEST_CODE = 13;
        boolean isSuccess;
        if (requestCode == REQUEST_CODE) {
            // A denied or cancelled prompt counts as a failure, and no write is attempted.
            isSuccess = false;
            if (resultCode == Activity.RESULT_OK) {
                isSuccess = writeXmpMeta(mPendingRating);
            }
            mActivity.mOnActivityResultListeners.remove(this);
            mPendingRating = -1;
            if (mCallback != null) {
                if (isSuccess) {
                    mCallback.onSuccess();
                } else {
                    mCallback.onFailure();
                }
                mCallback = null;
            }
        }
    }

    /**
     * If the rating equals mRating, the method returns without calling the callback at all.
     * Example: with mRating 3, setRating(3, cb) never calls cb.
     */
    public final void setRating(final int rating, final SetRatingCallback callback) {
        if (mRating == rating) {
            return;
        }

        StringsKt__AppendableKt.trace$1();

        if (writeXmpMeta(rating)) {
            callback.onSuccess();
        } else {
            // mPendingRating can only be 0 or more here if the writeXmpMeta call just above
            // launched a permission prompt. The callback is then kept and answered later from
            // onActivityResult.
            if (mPendingRating < 0) {
                callback.onFailure();
            } else {
                mCallback = callback;
            }
        }
    }

    /**
     * The catch clause references RecoverableSecurityException, a platform class that exists only
     * on newer Android API levels.
     */
    @SuppressLint("NewApi")
    public final boolean writeXmpMeta(final int rating) {
        StringsKt__AppendableKt.trace$1();
        BufferedOutputStream outputStream = null;
        boolean isSuccess = false;
        try {
            if (AdbAssert.isNotNull(mXMPMeta)) {
                // The in-memory XMP is updated before the write. It keeps the new rating even if
                // the write fails, while mRating changes only after a successful write.
                mXMPMeta.setPropertyInteger(XMPConst.NS_XMP, "Rating", rating);
                // The original image is read again because the output is rebuilt from its parsed
                // segments.
                final InputStream inputStream = mUri != null ? App.mInstance.getContentResolver().openInputStream(mUri) : new FileInputStream(mFilePath);
                if (inputStream == null) {
                    AdbAssert.shouldNeverReachHere();
                } else {
                    final List outputSegments = XmpUtil.insertXMPSection(XmpUtil.parse(inputStream, false), mXMPMeta);
                    if (AdbAssert.isNotNull(outputSegments)) {
                        if (mUri != null) {
                            // Mode "rwt" truncates the target, so a shorter rewritten image leaves
                            // no trailing bytes of the old content.
                            final OutputStream os = App.mInstance.getContentResolver().openOutputStream(mUri, "rwt");
                            if (os == null) {
                                return false;
                            }
                            outputStream = new BufferedOutputStream(os);
                        } else {
                            final File file = new File(mFilePath);
                            // The saving-destination setting decides whether the local file is
                            // opened through a URI-based or a path-based stream creator.
                            outputStream = (SavingDestinationSettingUtil.getInstance().shouldProcessWithUri(file)
                                    ? new FileStreamCreatorUsingUri(file)
                                    : new FileStreamCreatorUsingFilePath(file)).create();
                        }
                        XmpUtil.writeJpegFile(outputStream, outputSegments);
                        mRating = rating;
                        isSuccess = true;
                    }
                }
            }
        } catch (final XMPException ignored) {
            AdbAssert.shouldNeverReachHere$1();
        } catch (final FileNotFoundException ignored) {
            AdbAssert.shouldNeverReachHere$1();
        } catch (final IOException ignored) {
            AdbAssert.shouldNeverReachHere$1();
        } catch (final RecoverableSecurityException exception) {
            // Ask the user for write access; the write is retried in onActivityResult
            if (AdbAssert.isNotNull(mActivity)) {
                final IntentSender sender = exception.getUserAction().getActionIntent().getIntentSender();
                try {
                    // The pending rating and the listener registration are set before the prompt
                    // starts, so that onActivityResult finds both when the result arrives with
                    // code 13.
                    mPendingRating = rating;
                    mActivity.mOnActivityResultListeners.add(this);
                    mActivity.startIntentSenderForResult(sender, 13, null, 0, 0, 0, null);
                } catch (final IntentSender.SendIntentException ignored2) {
                    AdbAssert.shouldNeverReachHere$1();
                }
            }
        } finally {
            // This runs on every exit, including the early return false when no output stream
            // could be opened.
            closeOutputStream(outputStream);
        }

        return isSuccess;
    }
}
