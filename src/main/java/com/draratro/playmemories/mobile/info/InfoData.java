/*
 * Holds one information item: its GUID, date, category, title, description, content and image
 * URLs, flags, and attached VerifyItem and DisplayDialog objects. compareTo sorts items newest
 * first by date. isMandatoryData reports whether the required text fields and the date are
 * present. The Bitmap field is transient, so Java serialization skips it while writing every other
 * field.
 */
package com.draratro.playmemories.mobile.info;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.info.displaydialog.DisplayDialog;
import com.draratro.playmemories.mobile.info.verifyitem.VerifyItem;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class InfoData implements Comparable<InfoData>, Serializable
{
    private String m_category;
    private String m_contentUrl;
    private GregorianCalendar m_date;
    private String m_description;
    private boolean m_forcibly;
    private String m_guid;
    private String m_imageUrl;
    /**
     * Because the field is transient, it is null after deserialization.
     */
    private transient Bitmap m_ImageBitmap;
    private boolean mIsAvailableImageBitmap;
    private boolean mSendNotification;
    private String m_title;
    private static final long serialVersionUID = -8546028800696701977L;
    private VerifyItem mVerifyItem;
    private DisplayDialog mDisplayDialog;

    /**
     * Leaves every field at its default of null or false.
     */
    public InfoData()
    {
    }

    /**
     * Only the date and GUID are set; the other assignments restate the defaults.
     */
    public InfoData(final GregorianCalendar m_date, final String m_guid)
    {
        this.m_contentUrl = null;
        this.m_imageUrl = null;
        this.m_ImageBitmap = null;
        this.mIsAvailableImageBitmap = false;
        this.m_date = m_date;
        this.m_guid = m_guid;
    }

    public String getCategory()
    {
        return this.m_category;
    }

    public String getContentUrl()
    {
        return this.m_contentUrl;
    }

    public GregorianCalendar getDate()
    {
        return this.m_date;
    }

    public String getDescription()
    {
        return this.m_description;
    }

    public DisplayDialog getDisplayDialog()
    {
        return this.mDisplayDialog;
    }

    public String getGuid()
    {
        return this.m_guid;
    }

    public Bitmap getImageBitmap()
    {
        AdbAssert.notImplemented();
        return this.m_ImageBitmap;
    }

    public String getImageUrl()
    {
        return this.m_imageUrl;
    }

    public String getTitle()
    {
        return this.m_title;
    }

    public VerifyItem getVerifyItem()
    {
        return this.mVerifyItem;
    }

    public boolean isAvailableImageBitmap()
    {
        return this.mIsAvailableImageBitmap;
    }

    public boolean isForcibly()
    {
        return this.m_forcibly;
    }

    /**
     * Returns true only when the GUID, category, title, description and image URL are non-empty
     * and the date is non-null. TextUtils.isEmpty treats null and "" alike. The content URL,
     * flags, verify item and dialog are not checked.
     */
    public boolean isMandatoryData()
    {
        return !TextUtils.isEmpty(this.m_guid)
                && this.m_date != null
                && !TextUtils.isEmpty(this.m_category)
                && !TextUtils.isEmpty(this.m_title)
                && !TextUtils.isEmpty(this.m_description)
                && !TextUtils.isEmpty(this.m_imageUrl);
    }

    public boolean isSendNotification()
    {
        return this.mSendNotification;
    }

    public void setCategory(final String m_category)
    {
        this.m_category = m_category;
    }

    public void setContentUrl(final String m_contentUrl)
    {
        this.m_contentUrl = m_contentUrl;
    }

    public void setDate(final GregorianCalendar m_date)
    {
        this.m_date = m_date;
    }

    public void setDescription(final String m_description)
    {
        this.m_description = m_description;
    }

    public void setDisplayDialog(final DisplayDialog mDisplayDialog)
    {
        this.mDisplayDialog = mDisplayDialog;
    }

    public void setForcibly(final boolean m_forcibly)
    {
        this.m_forcibly = m_forcibly;
    }

    public void setGuid(final String m_guid)
    {
        this.m_guid = m_guid;
    }

    public void setImageBitmap(final Bitmap imageBitmap)
    {
        AdbAssert.notImplemented();
    }

    public void setImageUrl(final String m_imageUrl)
    {
        this.m_imageUrl = m_imageUrl;
    }

    public void setSendNotification(final boolean mSendNotification)
    {
        this.mSendNotification = mSendNotification;
    }

    public void setTitle(final String m_title)
    {
        this.m_title = m_title;
    }

    public void setVerifyItem(final VerifyItem mVerifyItem)
    {
        this.mVerifyItem = mVerifyItem;
    }

    /**
     * Sorts by descending date because the argument's date is compared against this item's date.
     * For example, if this item is dated day 1 and the other is dated day 2, the result is
     * positive, so this item sorts after the newer one.
     */
    @Override
    public int compareTo(final InfoData info)
    {
        final GregorianCalendar calendar = this.m_date;
        final Calendar calendar2 = info.getDate();
        // If either date is missing, the two items count as equal.
        if (calendar == null || calendar2 == null)
        {
            return 0;
        }
        return calendar2.compareTo(calendar);
    }
}
