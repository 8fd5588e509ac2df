/*
 * Holds a serializable list of InfoData entries and saves and loads it. Loading goes through
 * deserialize, which reads the ".il.dat" app file directly. For each entry flagged as having an
 * image bitmap, it then reads a companion ".bmp.dat_<index>" file of bytes and gathers the bytes
 * by image URL into a NewsIcon, which it saves. It then deletes the companion files. Saving passes
 * the whole object to EventListener$2.serialize with argument 8. Lookup by guid, the guid-to-date
 * map and removal by guid all work on the single mListInfoList field.
 */
package com.draratro.playmemories.mobile.info;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import io.realm.coroutines.RealmFlowFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

import okhttp3.EventListener$2;

public class InfoDataLists implements Serializable {
    private static final long serialVersionUID = -5397823499195048082L;

    /**
     * Name of the app-private file that deserialize opens.
     */
    private static final String sFileName = ".il.dat";

    /**
     * Prefix of the per-entry bitmap files; the list index follows an underscore, so entry 2 uses
     * ".bmp.dat_2".
     */
    private static final String sBmpFileName = ".bmp.dat";

    private ArrayList<InfoData> mListInfoList = new ArrayList<InfoData>();

    /**
     * Tries every index of the list, not only entries flagged as having a bitmap; isFileExist
     * skips indices with no file. A null or empty list is reported as unexpected, and nothing is
     * deleted.
     */
    private static void deleteBitmapFiles(final ArrayList<InfoData> listInfoList) {
        if (listInfoList == null || listInfoList.isEmpty()) {
            AdbAssert.shouldNeverReachHere();
            return;
        }

        int index = 0;
        while (index < listInfoList.size()) {
            final String bmpFileName = InfoDataLists.sBmpFileName + "_" + Integer.toString(index);
            if (InfoDataLists.isFileExist(bmpFileName)) {
                if (App.mInstance.getApplicationContext().deleteFile(bmpFileName)) {
                    RealmFlowFactory.trimTag("CONNECTION_INFO");
                }
            }

            index += 1;
        }
    }

    /**
     * True only when the exact name is in the app's private file list; an empty or null name is
     * rejected before the lookup.
     */
    private static boolean isFileExist(final String nameFile) {
        if (TextUtils.isEmpty(nameFile)) {
            AdbAssert.shouldNeverReachHere();
            return false;
        }

        final String[] listNameFile = App.mInstance.getApplicationContext().fileList();
        if (listNameFile.length > 0) {
            int index = 0;
            while (index < listNameFile.length) {
                if (nameFile.equals(listNameFile[index])) {
                    return true;
                }

                index++;
            }
        }

        return false;
    }

    /**
     * Wraps the list without copying it and saves through the instance overload.
     */
    public static void serialize(final ArrayList<InfoData> newList) {
        serialize(new InfoDataLists(newList));
    }

    public InfoDataLists() {
        mListInfoList = new ArrayList<InfoData>();
    }

    /**
     * The empty list made here is replaced at once, so the instance keeps the caller's own list
     * and both see later changes.
     */
    public InfoDataLists(final ArrayList<InfoData> newList) {
        mListInfoList = new ArrayList<InfoData>();
        setCurrentInfoList(newList);
    }

    /**
     * Linear, case-sensitive search returning the first entry whose guid matches, or null when
     * none does.
     */
    public InfoData findInfo(final String guid) {
        for (final InfoData info : mListInfoList) {
            if (info.getGuid().equals(guid)) {
                return info;
            }
        }

        return null;
    }

    public ArrayList<InfoData> get() {
        return getCurrentInfoList();
    }

    /**
     * Returns null only when the stored object itself is null; a missing file or another read
     * error is caught instead.
     */
    public static InfoDataLists deserialize() {
        RealmFlowFactory.trimTag("CONNECTION_INFO");

        FileInputStream input1 = null;
        ObjectInputStream objectInput1 = null;
        FileInputStream input2 = null;
        ObjectInputStream objectInput2 = null;

        // Empty default; once the main file is read this is replaced, so a failure in the bitmap
        // loop still returns the list that was read.
        InfoDataLists newInfoDataLists = new InfoDataLists();
        final HashMap<String, byte[]> imageMap = new HashMap<String, byte[]>();
        try {
            try {
                input1 = App.mInstance.openFileInput(sFileName);
                objectInput1 = new ObjectInputStream(input1);
                final InfoDataLists infoDataLists = (InfoDataLists) objectInput1.readObject();
                if (infoDataLists == null) {
                    return null;
                }
                newInfoDataLists = infoDataLists;

                // Move the separately stored bitmaps into the NewsIcon store, then delete their files
                int index = 0;
                // The loop leaves only after the last index, and deletes the bitmap files at that
                // point; an exception inside skips the deletion, leaving the files in place.
                while (true) {
                    if (index >= infoDataLists.getCurrentInfoList().size()) {
                        deleteBitmapFiles(infoDataLists.getCurrentInfoList());
                        break;
                    }
                    final InfoData info = infoDataLists.getCurrentInfoList().get(index);
                    if (info.isAvailableImageBitmap()) {
                        RealmFlowFactory.trimTag("CONNECTION_INFO");
                        String str = sBmpFileName + "_" + Integer.toString(index);

                        RealmFlowFactory.trimTag("CONNECTION_INFO");
                        input2 = App.mInstance.openFileInput(str);
                        objectInput2 = new ObjectInputStream(input2);
                        // A null stored array still records the URL, mapped to null.
                        final byte[] array = (byte[])objectInput2.readObject();
                        if (array != null) {
                            RealmFlowFactory.trimTag("CONNECTION_INFO");
                            imageMap.put(infoDataLists.getCurrentInfoList().get(index).getImageUrl(), array);
                        } else {
                            RealmFlowFactory.trimTag("CONNECTION_INFO");
                            imageMap.put(infoDataLists.getCurrentInfoList().get(index).getImageUrl(), null);
                        }
                        // Each stream is nulled after closing so the finally block does not close
                        // it a second time.
                        input2.close();
                        input2 = null;
                        objectInput2.close();
                        objectInput2 = null;
                    }
                    // Once any image is collected, a NewsIcon built from the whole map is saved on
                    // every later pass, so the last save holds all the images.
                    if (!imageMap.isEmpty()) {
                        final NewsIcon newsIconData = new NewsIcon(imageMap);
                        NewsIcon.serialize(newsIconData);
                    }

                    ++index;
                }
            } catch (FileNotFoundException ex) {
                RealmFlowFactory.trimTag("CONNECTION_INFO");
            } catch (Exception ex) {
                ex.toString();
                RealmFlowFactory.trimTag("CONNECTION_INFO");
                AdbAssert.shouldNeverReachHere$1();
            }
        } finally {
            // Closes whichever of the four streams are still open; a failure here is only reported
            // through AdbAssert.
            try {
                if (input1 != null) {
                    input1.close();
                }
                if (objectInput1 != null) {
                    objectInput1.close();
                }
                if (input2 != null) {
                    input2.close();
                }
                if (objectInput2 != null) {
                    objectInput2.close();
                }
            } catch (Exception ex) {
                AdbAssert.shouldNeverReachHere$1();
            }
        }
        return newInfoDataLists;
    }

    /**
     * Saving goes through EventListener$2.serialize with argument 8, whereas deserialize reads
     * ".il.dat" by name.
     */
    public static void serialize(final InfoDataLists infoDataLists) {
        StringsKt__AppendableKt.trace();
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        EventListener$2.serialize(8, infoDataLists);
    }

    /**
     * Returns the live list, not a copy, so callers' changes alter the stored entries.
     */
    public ArrayList<InfoData> getCurrentInfoList() {
        return mListInfoList;
    }

    /**
     * Builds a new guid-to-date map; when entries share a guid, the later entry's date wins.
     */
    public HashMap<String, GregorianCalendar> getDeliveredDate() {
        final HashMap<String, GregorianCalendar> infoDateMap = new HashMap<String, GregorianCalendar>();
        for (final InfoData info : mListInfoList) {
            infoDateMap.put(info.getGuid(), info.getDate());
        }

        return infoDateMap;
    }

    /**
     * Matches are collected first and removed afterwards, because removing from mListInfoList
     * while iterating it would throw ConcurrentModificationException. Guids compare ignoring case,
     * unlike findInfo. The list is saved even when nothing matched.
     */
    public void removeInfoList(final ArrayList<String> guidList) {
        final ArrayList<InfoData> list = new ArrayList<InfoData>();
        for (final InfoData info : mListInfoList) {
            final String infoGuid = info.getGuid();
            for (final String guid : guidList) {
                if (infoGuid.equalsIgnoreCase(guid)) {
                    list.add(info);
                }
            }
        }

        for (final InfoData infoData : list) {
            mListInfoList.remove(infoData);
        }

        serialize(this);
    }

    private void setCurrentInfoList(final ArrayList<InfoData> list) {
        mListInfoList = list;
    }
}
