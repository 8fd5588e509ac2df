/*
 * Holds three string lists describing a renderer's media support and moves them through Android
 * Parcel data. writeToParcel writes the three array lengths first and then the three arrays, and
 * the Parcel constructor reads them back in that same order. That shared order lets
 * blob2DmrDeviceCapabilities rebuild what toByteArray produced. After free, every getter returns
 * null.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Parcel;
import android.os.Parcelable;

public class DmrDeviceCapabilities implements Parcelable {
	/**
	 * Lets Android rebuild instances from a Parcel through the private constructor; newArray only
	 * allocates an empty array of the requested size.
	 */
	public static final Creator CREATOR;
	private String[] playMedia;
	private String[] recMedia;
	private String[] recQualityModes;

	static {
		CREATOR = new Parcelable.Creator<DmrDeviceCapabilities>() {
			@Override
			public DmrDeviceCapabilities createFromParcel(Parcel parcel) {
				return new DmrDeviceCapabilities(parcel);
			}

			@Override
			public DmrDeviceCapabilities[] newArray(int size) {
				return new DmrDeviceCapabilities[size];
			}
		};
	}

	/**
	 * Starts with empty arrays, so the length reads in writeToParcel work on a new object.
	 */
	DmrDeviceCapabilities() {
		this.playMedia = new String[0];
		this.recMedia = new String[0];
		this.recQualityModes = new String[0];
		return;
	}

	/**
	 * Makes a deep copy: each element goes through new String, so the new object shares no arrays
	 * with source. A null element in source throws NullPointerException in that String
	 * constructor.
	 */
	DmrDeviceCapabilities(DmrDeviceCapabilities source) {
		super();
		int modeIndex = 0;
		this.playMedia = new String[source.getPlayMedia().length];
		this.recMedia = new String[source.getRecMedia().length];
		this.recQualityModes = new String[source.getRecQualityModes().length];
		int index = 0;
		while (index < source.getPlayMedia().length) {
			this.playMedia[index] = new String(source.getPlayMedia()[index]);
			index += 1;
		}
		index = 0;
		while (index < source.getRecMedia().length) {
			this.recMedia[index] = new String(source.getRecMedia()[index]);
			index += 1;
		}
		while (modeIndex < source.getRecQualityModes().length) {
			this.recQualityModes[modeIndex] = new String(source.getRecQualityModes()[modeIndex]);
			modeIndex += 1;
		}
		return;
	}

	private DmrDeviceCapabilities(Parcel parcel) {
		super();
		// The lengths are read first and used to size the arrays, because readStringArray fills an
		// existing array and expects its length to match what was written. Example: lengths 2, 0
		// and 1 give arrays of those sizes before any strings are read.
		this.playMedia = new String[parcel.readInt()];
		this.recMedia = new String[parcel.readInt()];
		this.recQualityModes = new String[parcel.readInt()];
		parcel.readStringArray(this.playMedia);
		parcel.readStringArray(this.recMedia);
		parcel.readStringArray(this.recQualityModes);
		return;
	}

	/**
	 * Clears each element and then drops each array, so any later getter, writeToParcel or
	 * toByteArray call meets null and throws on .length.
	 */
	void free() {
		int index;
		int modeIndex = 0;
		index = 0;
		while (index < this.playMedia.length) {
			this.playMedia[index] = null;
			index += 1;
		}
		this.playMedia = null;
		index = 0;
		while (index < this.recMedia.length) {
			this.recMedia[index] = null;
			index += 1;
		}
		this.recMedia = null;
		while (modeIndex < this.recQualityModes.length) {
			this.recQualityModes[modeIndex] = null;
			modeIndex += 1;
		}
		this.recQualityModes = null;
		return;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String[] getPlayMedia() {
		return this.playMedia;
	}

	public String[] getRecMedia() {
		return this.recMedia;
	}

	public String[] getRecQualityModes() {
		return this.recQualityModes;
	}

	public byte[] toByteArray() {
		// Marshals through a pooled Parcel, copies the bytes into a fresh array, and then recycles
		// the Parcel back to the pool.
		Parcel parcel = Parcel.obtain();
		this.writeToParcel(parcel, 0);
		byte[] marshalled = parcel.marshall();
		int length = marshalled.length;
		byte[] copy = new byte[length];
		System.arraycopy(marshalled, 0, copy, 0, length);
		parcel.recycle();
		return copy;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(this.playMedia.length);
		parcel.writeInt(this.recMedia.length);
		parcel.writeInt(this.recQualityModes.length);
		parcel.writeStringArray(this.playMedia);
		parcel.writeStringArray(this.recMedia);
		parcel.writeStringArray(this.recQualityModes);
		return;
	}

	public static DmrDeviceCapabilities blob2DmrDeviceCapabilities(byte[] blob) {
		Parcel parcel = Parcel.obtain();
		parcel.unmarshall(blob, 0, blob.length);
		// Rewinds to the start so the constructor reads the first length instead of beginning
		// wherever unmarshall left the position.
		parcel.setDataPosition(0);
		DmrDeviceCapabilities capabilities = new DmrDeviceCapabilities(parcel);
		parcel.recycle();
		return capabilities;
	}
}
