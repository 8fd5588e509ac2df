/*
 * Serializable record of one past camera connection: date, SSID, model, firmware version, serial
 * numbers, check code, guide URL and availability, and camera type. Records sort newest first
 * through compareTo, which orders by date in reverse; the raw Comparable overload casts and
 * forwards to the typed one.
 */
package com.draratro.playmemories.mobile.info.connection;

import java.io.Serializable;
import java.util.GregorianCalendar;

@SuppressWarnings("rawtypes")
public class ConnectionInfoData implements Serializable, Comparable {

	/**
	 * Explicit so Java serialization does not fall back to an identifier computed from the class
	 * structure.
	 */
	private static final long serialVersionUID = 3169740177148060805L;
	private GregorianCalendar mDate;
	private String mSsid;
	private String mModelName;
	private String mFwVersion;
	private int mSerialNo;
	private int mCheckCode;
	private int mUsbSerial;
	private String mGuideUrl;
	private boolean mIsAvailableGuide;
	private int mCameraType;

	public ConnectionInfoData(final GregorianCalendar date, final String ssid, final String modelName, final String fwVersion, final int serialNo, final int checkCode, final int usbSerial) {
		this.mDate = date;
		this.mSsid = ssid;
		this.mModelName = modelName;
		this.mFwVersion = fwVersion;
		this.mSerialNo = serialNo;
		this.mCheckCode = checkCode;
		this.mUsbSerial = usbSerial;
		// A new record starts with no guide: unavailable, a null URL and the default camera type;
		// the setters fill these in later.
		this.mIsAvailableGuide = false;
		this.mGuideUrl = null;
		this.mCameraType = CameraType.DEFAULT;
	}

	public GregorianCalendar getDateValue() {
		return this.mDate;
	}

	public String getModelName() {
		return this.mModelName;
	}

	public String getSSID() {
		return this.mSsid;
	}

	public String getFwVersion()
	{
		return this.mFwVersion;
	}

	public int getSerialNumber() {
		return this.mSerialNo;
	}

	public int getCheckCode() {
		return this.mCheckCode;
	}

	public int getUsbSerial() {
		return this.mUsbSerial;
	}

	public String getGuideUrl() {
		return this.mGuideUrl;
	}

	public boolean isAvailableGuide() {
		return this.mIsAvailableGuide;
	}

	public void setDateValue(final GregorianCalendar dateValue) {
		this.mDate = dateValue;
	}

	public void setSSID(final String ssid) {
		this.mSsid = ssid;
	}

	public void setModelName(final String modelName) {
		this.mModelName = modelName;
	}

	public void setFwVersion(final String fwVersion) {
		this.mFwVersion = fwVersion;
	}

	public void setSerialNumber(final int serialNumber) {
		this.mSerialNo = serialNumber;
	}

	public void setCheckCode(final int checkCode) {
		this.mCheckCode = checkCode;
	}

	public void setUsbSerial(final int usbSerial) {
		this.mUsbSerial = usbSerial;
	}

	public void setGuideUrl(final String guideUrl) {
		this.mGuideUrl = guideUrl;
	}

	public void setIsAvailableGuide(final boolean isAvailableGuide) {
		this.mIsAvailableGuide = isAvailableGuide;
	}

	public int getCameraType() {
		return this.mCameraType;
	}

	public void setCameraType(final int cameraType) {
		this.mCameraType = cameraType;
	}

	// DateValueを比較して評価
	public int compareTo(final ConnectionInfoData another) {
		// Stays 0, meaning equal, when the other record, its date or this date is null.
		int ret = 0;

		if ((another != null) && (this.mDate != null)) {
			final GregorianCalendar date = another.getDateValue();
			if (date != null) {
				// Comparing the other date against this one reverses the natural order: if this
				// record is from day 2 and the other from day 1, the result is negative, so this
				// record sorts first.
				ret = date.compareTo(this.mDate);
			}
		}

		return ret;
	}

	@Override
	public int compareTo(final Object another) {
		// The raw interface method casts, so passing anything other than a ConnectionInfoData
		// throws ClassCastException.
		return this.compareTo((ConnectionInfoData) another);
	}
}
