/*
 * Saves and loads Java-serialized objects in app-private files, one file for each EnumFileName
 * constant, whose toString gives the file name. serialize replaces the file's content with a
 * single object, and deserialize reads it back and casts it to the caller's type. Failures are
 * reported through AdbAssert and swallowed, so deserialize returns null and serialize gives no
 * signal.
 */
package com.draratro.playmemories.mobile.common;

import android.content.Context;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class Serializer
{
    /**
     * Each constant names a file in the app's files directory; renaming one means data saved under
     * the old name is no longer found.
     */
    public enum EnumFileName {
        UserProfileSettingData(".up.dat"),
        CameraLogStorage(".camera.dat"),
        VariableStorage(".app.dat"),
        LensInfoOfConnectedCameras(".liocc.dat"),
        CameraInfoOfConnectedCameras(".ch2.dat"),
        // for News
        NewsLastDownloadedTimeData("nldt.dat"),
        NewsIconThumbnailData("nitb.dat"),
        NewsDataStorage(".il.dat"),
        NeverShowAgainIds(".nsa.dat");

        private final String mFileName;

        EnumFileName(final String fileName) {
            mFileName = fileName;
        }

        /**
         * Returns the file name rather than the constant name, and both methods pass this to open
         * the file.
         */
        @Override
        public final String toString() {
            return mFileName;
        }
    }

    public static <T> T deserialize(final EnumFileName name) {
        FileInputStream fis = null;
        ObjectInputStream is = null;
        T result = null;
        try {
            fis = App.getInstance().openFileInput(name.toString());
            is = new ObjectInputStream(fis);
            // Unchecked cast: because of erasure, a type mismatch only throws ClassCastException
            // where the caller assigns the result.
            result = (T)is.readObject();
        } catch (FileNotFoundException e) {
            AdbAssert.shouldNeverReachHere();
        } catch (Exception e) {
            AdbAssert.shouldNeverReachHere();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                AdbAssert.shouldNeverReachHere();
            }
        }
        return result;
    }

    public static <T> void serialize(final T object, final EnumFileName name) {
        FileOutputStream fos = null;
        ObjectOutputStream os = null;
        try {
            // MODE_PRIVATE overwrites any earlier content of the file.
            fos = App.getInstance().openFileOutput(name.toString(), Context.MODE_PRIVATE);
            os = new ObjectOutputStream(fos);
            os.writeObject(object);
        } catch (Exception e) {
            AdbAssert.shouldNeverReachHere();
        } finally {
            try {
                // Closing the object stream first flushes its buffered data into fos before fos is
                // closed.
                if (os != null) {
                    os.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                AdbAssert.shouldNeverReachHere();
            }
        }
    }
}
