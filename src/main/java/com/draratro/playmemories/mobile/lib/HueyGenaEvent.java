/*
 * Carries one event notification: the device UDN, a sequence number, and parallel arrays of
 * state-variable names and values. writeToParcel and the Parcel constructor use the same field
 * order. toByteArray and blob2HueyGenaEvent turn an event into bytes and back.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Parcel;
import android.os.Parcelable;

public class HueyGenaEvent implements Parcelable {
	public int mSEQ;
	public int mStateVariablesNum;
	public String[] mName;
	public String mUdn;
	public String[] mValue;

	public HueyGenaEvent() {
		super();
		this.mUdn = new String("");
		// A sequence of -1 and zero-length arrays mark an event that has no data yet.
		this.mSEQ = -1;
		this.mStateVariablesNum = 0;
		this.mName = new String[0];
		this.mValue = new String[0];
		return;
	}

	private HueyGenaEvent(Parcel parcel) {
		super();
		this.mUdn = parcel.readString();
		this.mSEQ = parcel.readInt();
		this.mStateVariablesNum = parcel.readInt();
		// Both arrays are sized from mStateVariablesNum, so the writer's mName and mValue must
		// each hold exactly that many entries or readStringArray will not match. Example: a count
		// of 2 needs two names and two values.
		this.mName = new String[this.mStateVariablesNum];
		parcel.readStringArray(this.mName);
		this.mValue = new String[this.mStateVariablesNum];
		parcel.readStringArray(this.mValue);
		return;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	public static HueyGenaEvent blob2HueyGenaEvent(byte[] blob) {
		Parcel parcel = Parcel.obtain();
		parcel.unmarshall(blob, 0, blob.length);
		parcel.setDataPosition(0);
		HueyGenaEvent event = new HueyGenaEvent(parcel);
		parcel.recycle();
		return event;
	}

	public byte[] toByteArray() {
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
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.mUdn);
		parcel.writeInt(this.mSEQ);
		parcel.writeInt(this.mStateVariablesNum);
		parcel.writeStringArray(this.mName);
		parcel.writeStringArray(this.mValue);
		return;
	}
}
