/*
 * Pairs a value with an owner object in two modes. Built from a plain value, it records the
 * creating thread and hands the value out only on that thread. Built from an Activity, it holds
 * the list of EXIF information entries and uses the Activity to look up a file's MIME type and
 * content URI, open metadata readers and refresh every entry. get and update cast the fields to
 * those types, so they need the Activity constructor.
 */
package kotlin.reflect.jvm.internal.impl.storage;

import android.app.Activity;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.measurement.internal.zzcn;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.ExifInformationManager;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.NullInformation;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class SingleThreadValue {
    public final Object value;
    public Object thread;

    public SingleThreadValue(Object imageInfoList) {
        this.value = imageInfoList;
        this.thread = Thread.currentThread();
    }

    /** The reflection library's members, which it calls on this class: the value belongs to the creating thread. */
    public boolean hasValue() {
        return this.thread == Thread.currentThread();
    }

    public Object getValue() {
        if (!hasValue()) {
            throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
        }
        return this.value;
    }

    /**
     * Only entries whose isAvailable is true are counted, so index is a position among available
     * entries: with availability false, true, true, index 1 returns the third entry. An index at
     * or past the available count falls through to a NullInformation with an empty label.
     */
    public final synchronized AbstractExifInformation get(int index) {
        int count = 0;
        for (int curr = 0; curr < ((List) this.value).size(); ++curr) {
            if (((AbstractExifInformation) ((List) this.value).get(curr)).isAvailable()) {
                int prev = count++;
                if (prev == index) {
                    return (AbstractExifInformation) ((List) this.value).get(curr);
                }
            }
        }
        zzcn.shouldNeverReachHere();
        return new NullInformation("");
    }

    public final synchronized void update(String path) {
        CommonsImaging commonsImaging;
        AdbLog.trace$1();
        String mimeType = LocalContents.getInstance((Activity) this.thread).getMimeType(path);
        Uri uri = LocalContents.getInstance((Activity) this.thread).getContentUri(path);
        AdbLog.trace$1();
        InputStream is = null;
        XmpToolkit xmpToolkit = null;
        ExifInterface exifInterface = null;
        // A JPEG gets a CommonsImaging reader and an XmpToolkit, and the ARW raw type gets only an
        // ExifInterface read from the content URI stream. Any other type leaves all three null,
        // and each entry receives them as they are.
        if ("image/jpeg".equals(mimeType)) {
            commonsImaging = new CommonsImaging(path);
            xmpToolkit = new XmpToolkit((Activity) this.thread, path);
        } else if ("image/x-sony-arw".equals(mimeType)) {
            commonsImaging = null;
            try {
                is = ((Activity) this.thread).getContentResolver().openInputStream(uri);
                if (is != null) {
                    exifInterface = new ExifInterface(is);
                }
            } catch (IOException e) {
                zzcn.shouldNeverReachHere$1();
            }
        } else {
            commonsImaging = null;
        }
        for (AbstractExifInformation information : (List<AbstractExifInformation>) this.value) {
            information.update(commonsImaging, xmpToolkit, exifInterface, path);
        }
        // The stream exists only in the ARW case and is closed after all entries are updated; a
        // close failure goes to the zzcn call rather than propagating.
        if (is != null) {
            try {
                is.close();
            } catch (IOException ignore) {
                zzcn.shouldNeverReachHere$1();
            }
        }
    }

    public SingleThreadValue(Activity activity) {
        // The same entries, with their labels and contexts, as the detail screen's ExifInformationManager.
        this.value = new ExifInformationManager((CommonActivity) activity).mExifInformations;
        this.thread = activity;
    }
}
