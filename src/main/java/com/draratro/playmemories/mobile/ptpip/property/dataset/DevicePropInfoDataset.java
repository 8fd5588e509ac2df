/*
 * Holds one decoded device-property description and offers static readers that pull values from a
 * ByteBuffer. getValue reads one scalar whose width and signedness follow the EnumDataType, and
 * getStrValue reads a length-prefixed UTF-16LE string. Both advance the buffer's position, so
 * calls must follow the order of the fields in the data. An instance comes only from the full
 * constructor, never changes its fields afterward, and toString picks which fields to print from
 * mFormFlag.
 */
package com.draratro.playmemories.mobile.ptpip.property.dataset;

import com.google.android.gms.internal.vision.zzih;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class DevicePropInfoDataset {
    public final EnumDataType mDataType;
    public final String mDefaultStringValue;
    public final long mDefaultValue;
    public final EnumDevicePropCode mDevicePropCode;
    public final long mMaxValue;
    public final long mMinValue;
    public final EnumIsEnable mIsEnable;
    public final EnumGetSet mGetSet;
    public final long mCurrentValue;
    public final String mCurrentStringValue;
    /**
     * The form flag decides the toString layout: Range adds min, max and step, and None prints the
     * string pair when both strings are set.
     */
    public final EnumFormFlag mFormFlag;
    public final long mStepSize;
    public final List<Long> mGetSetValues;
    public final Set<Long> mSetValues;

    /**
     * Stores every argument as given, with no checks, so null strings, sets or lists stay null;
     * toString reads the string pair only under None, after a null check.
     */
    public DevicePropInfoDataset(EnumDevicePropCode devicePropCode, EnumDataType dataType, EnumGetSet getSet, EnumIsEnable isEnable, long defaultValue, long currentValue, String defaultStringValue, String currentStringValue, EnumFormFlag formFlag, long minValue, long maxValue, long stepSize, Set<Long> setValues, List<Long> getSetValues) {
        this.mDevicePropCode = devicePropCode;
        this.mDataType = dataType;
        this.mGetSet = getSet;
        this.mIsEnable = isEnable;
        this.mDefaultValue = defaultValue;
        this.mCurrentValue = currentValue;
        this.mDefaultStringValue = defaultStringValue;
        this.mCurrentStringValue = currentStringValue;
        this.mFormFlag = formFlag;
        this.mMinValue = minValue;
        this.mMaxValue = maxValue;
        this.mStepSize = stepSize;
        this.mSetValues = setValues;
        this.mGetSetValues = getSetValues;
    }

    public DevicePropInfoDataset() {
        // throw null raises a NullPointerException, so this constructor always fails.
        throw null;
    }

    // The length byte counts UTF-16 characters, so the byte count is twice that.
    public static String getStrValue(ByteBuffer byteBuffer) {
        // Masking with 0xff reads the length byte as unsigned, so 0x80 means 128 characters, 256
        // bytes, rather than a negative size; the largest is 255 characters, 510 bytes.
        int length = 2 * (byteBuffer.get() & 0xff);
        byte[] bytes = new byte[length];
        // Each get advances the buffer, so a length byte of 3 consumes 6 more bytes, 7 in all; if
        // fewer remain, ByteBuffer.get throws BufferUnderflowException.
        for (int index = 0; index < length; index++) {
            bytes[index] = byteBuffer.get();
        }
        String value = new String(bytes, StandardCharsets.UTF_16LE);
        AdbLog.verbose();
        return value;
    }

    public static long getValue(EnumDataType dataType, ByteBuffer byteBuffer) {
        // Dispatch is on the enum ordinal, not mCode: 1 INT8, 2 UINT8, 3 INT16, 4 UINT16, 6
        // UINT32, 8 UINT64, 21 STR; all other types, including INT32, INT64 and the array types,
        // take the last branch.
        int ordinal = dataType.ordinal();
        int value;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 6) {
                            if (ordinal != 8) {
                                if (ordinal != 21) {
                                    dataType.toString();
                                    // If this call returns, the result is -1 and no bytes have
                                    // been consumed.
                                    SetsKt.shouldNeverReachHere();
                                    return -1L;
                                }
                                ArrayList items = new ArrayList();
                                // STR is read as an unsigned count byte and then that many 16-bit
                                // units, so a count of 2 consumes 5 bytes; the units are gathered
                                // but the result is -1.
                                int count = byteBuffer.get() & 0xff;
                                for (int index = 0; index < count; index++) {
                                    items.add(Integer.valueOf(byteBuffer.getShort() & 0xffff));
                                }
                                dataType.toString();
                                items.toString();
                                AdbLog.verbose();
                                return -1L;
                            }
                            // The long is read as signed, so UINT64 values from 2^63 up come back
                            // negative; all-ones bytes give -1.
                            return byteBuffer.getLong();
                        }
                        // Masking with 0xffffffffL keeps UINT32 unsigned: bytes FF FF FF FF give
                        // 4294967295, not -1.
                        return byteBuffer.getInt() & 0xffffffffL;
                    } else {
                        // UINT16 is masked to 0..65535, while INT16 below keeps its sign: 0xFFFF
                        // gives 65535 here and -1 there.
                        value = byteBuffer.getShort() & 0xffff;
                    }
                } else {
                    value = byteBuffer.getShort();
                }
            } else {
                // UINT8 masks to 0..255, while INT8 below sign-extends: 0xFF gives 255 here and -1
                // there.
                value = byteBuffer.get() & 0xff;
            }
        } else {
            value = byteBuffer.get();
        }
        return (long) value;
    }

    public final String toString() {
        // Ordinal 0 is None, 1 Range and 2 Enumeration; any other form flag takes the last branch.
        int ordinal = this.mFormFlag.ordinal();
        if (ordinal == 0) {
            String currentString = this.mCurrentStringValue;
            String defaultString = this.mDefaultStringValue;
            // If either string is null, the numeric default and current values go through
            // zzih.toHexString instead, and this output has no closing parenthesis.
            if (currentString == null || defaultString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("(");
                sb.append(this.mDevicePropCode);
                sb.append(",");
                sb.append(this.mDataType);
                sb.append(",");
                sb.append(this.mGetSet);
                sb.append(",");
                sb.append(this.mIsEnable);
                sb.append(",");
                sb.append(zzih.toHexString(this.mDefaultValue));
                sb.append(",");
                sb.append(zzih.toHexString(this.mCurrentValue));
                sb.append(",");
                sb.append(this.mFormFlag);
                return sb.toString();
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append("(");
            sb2.append(this.mDevicePropCode);
            sb2.append(",");
            sb2.append(this.mDataType);
            sb2.append(",");
            sb2.append(this.mGetSet);
            sb2.append(",");
            sb2.append(this.mIsEnable);
            sb2.append(",");
            sb2.append(defaultString);
            sb2.append(",");
            sb2.append(currentString);
            sb2.append(",");
            sb2.append(this.mFormFlag);
            return sb2.toString();
        } else if (ordinal == 1) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("(");
            sb3.append(this.mDevicePropCode);
            sb3.append(",");
            sb3.append(this.mDataType);
            sb3.append(",");
            sb3.append(this.mGetSet);
            sb3.append(",");
            sb3.append(this.mIsEnable);
            sb3.append(",");
            sb3.append(zzih.toHexString(this.mDefaultValue));
            sb3.append(",");
            sb3.append(zzih.toHexString(this.mCurrentValue));
            sb3.append(",");
            sb3.append(this.mFormFlag);
            sb3.append(",");
            // Min and max go through zzih.toHexString, while the step size is printed in decimal.
            sb3.append(zzih.toHexString(this.mMinValue));
            sb3.append(",");
            sb3.append(zzih.toHexString(this.mMaxValue));
            sb3.append(",");
            sb3.append(this.mStepSize);
            sb3.append(")");
            return sb3.toString();
        } else if (ordinal == 2) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("(");
            sb4.append(this.mDevicePropCode);
            sb4.append(",");
            sb4.append(this.mDataType);
            sb4.append(",");
            sb4.append(this.mGetSet);
            sb4.append(",");
            sb4.append(this.mIsEnable);
            sb4.append(",");
            sb4.append(zzih.toHexString(this.mDefaultValue));
            sb4.append(",");
            sb4.append(zzih.toHexString(this.mCurrentValue));
            sb4.append(",");
            sb4.append(this.mFormFlag);
            // Empty slots stand where Range prints min, max and step, so both layouts have the
            // same number of commas.
            sb4.append(",,,)");
            return sb4.toString();
        } else {
            this.mFormFlag.toString();
            // If that call returns, the default value is printed in decimal and the current value
            // through zzih.toHexString.
            SetsKt.shouldNeverReachHere();
            StringBuilder sb5 = new StringBuilder();
            sb5.append("(");
            sb5.append(this.mDevicePropCode);
            sb5.append(",");
            sb5.append(this.mDataType);
            sb5.append(",");
            sb5.append(this.mGetSet);
            sb5.append(",");
            sb5.append(this.mIsEnable);
            sb5.append(",");
            sb5.append(this.mDefaultValue);
            sb5.append(",");
            sb5.append(zzih.toHexString(this.mCurrentValue));
            sb5.append(",");
            sb5.append(this.mFormFlag);
            return sb5.toString();
        }
    }
}
