/*
 * Fills the InfoData in mNews, one call per parsed key. Text keys are cast to String, the date is
 * parsed into a UTC calendar and Forcibly is cast to Boolean. Options carry a dialog, a verify
 * item or a notification flag, and unhandled ones are only traced.
 */
package com.draratro.playmemories.mobile.info.server;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.info.InfoData;
import com.draratro.playmemories.mobile.info.displaydialog.DisplayDialog;
import com.draratro.playmemories.mobile.info.verifyitem.VerifyItem;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.StringsKt__AppendableKt;

/**
 * One news item of the announcement list, filled key by key as NewsDownloader parses it. The Date
 * key is an ISO-8601 UTC time such as "2026-12-01T09:00:00Z".
 */
public final class DownloadedNews implements IDownloadedInfo {
    /**
     * Both setValue overloads write straight into this object, so it must be assigned before the
     * first key arrives; get returns it as filled so far.
     */
    public InfoData mNews;

    @Override
    public Object get() {
        return mNews;
    }

    @Override
    public void setValue(EnumAnnounceItemKey key, Object value) {
        // A missing key or value leaves the item unchanged.
        if (key == null || value == null) {
            return;
        }
        switch (key) {
            case GUID:
                mNews.setGuid((String) value);
                break;
            case Date:
                // The pattern reads the trailing Z as a literal letter, not as a zone, so the
                // formatter needs the UTC zone set; otherwise the text is taken as device-local
                // time and shifted by the local offset. The calendar is in UTC too, so its fields
                // keep the hour written in the text.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    GregorianCalendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
                    date.setTime(format.parse((String) value));
                    mNews.setDate(date);
                } catch (ParseException e) {
                    // Text that does not match the pattern leaves the item's date as it was.
                    AdbAssert.shouldNeverReachHere();
                }
                break;
            case Category:
                mNews.setCategory((String) value);
                break;
            case Title:
                mNews.setTitle((String) value);
                break;
            case Description:
                mNews.setDescription((String) value);
                break;
            case ContentURL:
                mNews.setContentUrl((String) value);
                break;
            case ImageURL:
                mNews.setImageUrl((String) value);
                break;
            case Forcibly:
                // The value must be a Boolean, as the other keys' values must be Strings; any
                // other type throws ClassCastException.
                mNews.setForcibly((Boolean) value);
                break;
            default:
                StringsKt__AppendableKt.trace(key);
                break;
        }
    }

    @Override
    public void setValue(EnumAnnounceOption option, Serializable value) {
        if (option == null) {
            return;
        }
        switch (option) {
            case DisplayDialog:
                mNews.setDisplayDialog((DisplayDialog) value);
                break;
            case VerifyItem:
                mNews.setVerifyItem((VerifyItem) value);
                break;
            case SendNotificationToAndroid:
                // Only option is null-checked in this overload. A null value reaches the two
                // setters above as it is, and here a null or non-Boolean value counts as false.
                mNews.setSendNotification(Boolean.TRUE.equals(value));
                break;
            default:
                // The iOS flag and the add-on keys say nothing about a news item on this phone.
                StringsKt__AppendableKt.trace(option);
                break;
        }
    }
}
