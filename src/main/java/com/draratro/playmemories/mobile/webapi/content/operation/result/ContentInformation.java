/*
 * Builds a flat, display-ready description of one content item from either a Content or an
 * EditedContent web-API struct. Both constructors first give every field an empty default. They
 * then copy the URI, title, per-still-object original URLs and file names, preview image URLs, a
 * folder-file name, the content kind and the remote play types. The creation timestamp goes
 * through setCreatedTime, which fills both a calendar and a localized display string. Fields are
 * public and several are not final, so callers read and may overwrite them directly.
 */
package com.draratro.playmemories.mobile.webapi.content.operation.result;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContent;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContentOriginal;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.Content;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.Original;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public final class ContentInformation {
    /**
     * Defaults are assigned before parsing, so fields the struct does not fill read as empty
     * strings, empty collections or Unknown rather than null.
     */
    public ContentInformation(final Content content) {
        mUri = "";
        mTitle = "";
        mStillObjectTypes = new HashSet<EnumStillObjectType>();
        mOriginalUrls = new HashMap<EnumStillObjectType, String>();
        mOriginalNames = new HashMap<EnumStillObjectType, String>();
        mThumbnailUrl = "";
        mLargeImageUrl = "";
        mSmallImageUrl = "";
        mFileName = "";
        mContentKind = EnumContentKind.Unknown;
        mCreatedTime = "";
        mRemotePlayType = new HashSet<EnumRemotePlayType>();
        // Starts at the current time; only a successful setCreatedTime replaces it.
        mDateTime = new GregorianCalendar();
        mUri = content.uri;
        mTitle = content.title;
        // Originals and image URLs come only from the nested content block; when it is null those
        // fields keep their empty defaults.
        if (content.content != null) {
            if (AdbAssert.isNotNull(content.content.original)) {
                for (final Original original : content.content.original) {
                    // Originals are keyed by their parsed still-object type, so two originals with
                    // the same type keep only the later URL and file name, while the set holds the
                    // type once.
                    final EnumStillObjectType sot = EnumStillObjectType.parse(original.stillObject);
                    mStillObjectTypes.add(sot);
                    mOriginalUrls.put(sot, original.url);
                    mOriginalNames.put(sot, original.fileName);
                }
            }
            mThumbnailUrl = content.content.thumbnailUrl;
            mLargeImageUrl = content.content.largeUrl;
            mSmallImageUrl = content.content.smallUrl;
        }
        final String folderNo = content.folderNo;
        final String fileNo = content.fileNo;
        // Joins folder and file numbers with a hyphen, e.g. folderNo "100" and fileNo "0001" give
        // "100-0001"; a null part becomes the text "null" through string concatenation.
        mFileName = folderNo + "-" + fileNo;
        mContentKind = EnumContentKind.parse(content.contentKind);
        // Must run after mDateTime is created, since setCreatedTime writes into it.
        setCreatedTime(content.createdTime);
        Boolean.parseBoolean(content.isBrowsable);
        // A null list leaves the set empty, and strings that parse to the same type collapse to
        // one entry.
        if (content.remotePlayType != null) {
        	for (final String type : content.remotePlayType) {
                mRemotePlayType.add(EnumRemotePlayType.parse(type));
            }
        }
        Boolean.parseBoolean(content.isProtected);
    }
    
    /**
     * Same steps as the Content constructor, applied to the v1_0 EditedContent struct and its
     * EditedContentOriginal entries.
     */
    public ContentInformation(final EditedContent editedContent) {
        mUri = "";
        mTitle = "";
        mStillObjectTypes = new HashSet<EnumStillObjectType>();
        mOriginalUrls = new HashMap<EnumStillObjectType, String>();
        mOriginalNames = new HashMap<EnumStillObjectType, String>();
        mThumbnailUrl = "";
        mLargeImageUrl = "";
        mSmallImageUrl = "";
        mFileName = "";
        mContentKind = EnumContentKind.Unknown;
        mCreatedTime = "";
        mRemotePlayType = new HashSet<EnumRemotePlayType>();
        mDateTime = new GregorianCalendar();
        mUri = editedContent.uri;
        mTitle = editedContent.title;
        if (editedContent.content != null) {
            if (AdbAssert.isNotNull(editedContent.content.original)) {
                for (final EditedContentOriginal original : editedContent.content.original) {
                    final EnumStillObjectType sot = EnumStillObjectType.parse(original.stillObject);
                    mStillObjectTypes.add(sot);
                    mOriginalUrls.put(sot, original.url);
                    mOriginalNames.put(sot, original.fileName);
                }
            }
            mThumbnailUrl = editedContent.content.thumbnailUrl;
            mLargeImageUrl = editedContent.content.largeUrl;
            mSmallImageUrl = editedContent.content.smallUrl;
        }
        final String folderNo = editedContent.folderNo;
        final String fileNo = editedContent.fileNo;
        mFileName = folderNo + "-" + fileNo;
        mContentKind = EnumContentKind.parse(editedContent.contentKind);
        setCreatedTime(editedContent.createdTime);
        Boolean.parseBoolean(editedContent.isBrowsable);
        if (editedContent.remotePlayType != null) {
        	for (final String type : editedContent.remotePlayType) {
                mRemotePlayType.add(EnumRemotePlayType.parse(type));
            }
        }
        Boolean.parseBoolean(editedContent.isProtected);
    }
    
    /**
     * Parses the first 19 characters as a timestamp and stores it both in mDateTime and, as a
     * localized long date plus time, in mCreatedTime; empty, short or unparseable input leaves
     * both unchanged.
     */
    public final void setCreatedTime(final String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        if (!AdbAssert.isTrue(19 <= time.length())) {
            return;
        }
        // Keeps exactly the yyyy-MM-dd'T'HH:mm:ss part, 19 characters, so any fraction or zone
        // suffix after the seconds is dropped and the text is read in the default time zone.
        final String str = time.substring(0, 19);
        try {
            // Locale.US keeps the parsing of digits and fields independent of the user's locale,
            // while the display formats below follow the user's settings.
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            final Date date = format.parse(str);
            mDateTime.setTime(date);
            // Reads the user's date and time format settings through the App.mInstance context.
            final DateFormat longDateFormat = android.text.format.DateFormat.getLongDateFormat(App.mInstance);
            final DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(App.mInstance);
            mCreatedTime = longDateFormat.format(date) + " " + timeFormat.format(date);
        }
        catch (ParseException e) {
            // A parse failure is only reported through the assert helper; mDateTime and
            // mCreatedTime keep their previous values, because setTime runs after parse.
            AdbAssert.shouldNeverReachHere$1();
        }
    }
    
    public String mCreatedTime;
    
    /**
     * Holds the parsed creation time, or the construction time when none could be parsed.
     */
    public final GregorianCalendar mDateTime;
    
    public EnumContentKind mContentKind;
    
    public String mFileName;
    
    public String mLargeImageUrl;
    
    /**
     * Maps each still-object type to its original file name, alongside mOriginalUrls and filled
     * with the same keys.
     */
    public final HashMap<EnumStillObjectType, String> mOriginalNames;
    
    public final HashMap<EnumStillObjectType, String> mOriginalUrls;
    
    public final HashSet<EnumRemotePlayType> mRemotePlayType;
    
    public String mSmallImageUrl;
    
    public final HashSet<EnumStillObjectType> mStillObjectTypes;
    
    public String mThumbnailUrl;
    
    public String mTitle;
    
    public String mUri;
}
