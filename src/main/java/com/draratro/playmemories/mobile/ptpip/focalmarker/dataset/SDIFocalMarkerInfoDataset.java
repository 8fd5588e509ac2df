/*
 * Parses a focal-marker block from a ByteBuffer: one unit byte, a record count, then that many
 * fixed-size marker records, collected in order into a list.
 */
package com.draratro.playmemories.mobile.ptpip.focalmarker.dataset;

import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public final class SDIFocalMarkerInfoDataset {
    public UnitType mUnitType;
    public LinkedList mSDIFocalMarkerDatasets;

    /**
     * Each read advances the buffer's position and follows its byte order; too few remaining bytes
     * makes ByteBuffer throw BufferUnderflowException partway through.
     */
    public static SDIFocalMarkerInfoDataset valueOf(ByteBuffer byteBuffer) {
        UnitType unitType = new UnitType(byteBuffer.get() & 255);
        // The count is a signed int, so a value above Integer.MAX_VALUE reads as negative and
        // yields an empty list.
        int count = byteBuffer.getInt();
        LinkedList linkedList = new LinkedList();
        for (int i = 0; i < count; i++) {
            // Each record takes six bytes, read as three shorts masked to 0..65535; for example, a
            // label short of 0xFFFE becomes 65534, the infinity label.
            LabelName labelName = new LabelName(byteBuffer.getShort() & 0xffff);
            int labelPosition = byteBuffer.getShort() & 0xffff;
            int labelPositionResolution = byteBuffer.getShort() & 0xffff;
            labelName.toString();
            AdbLog.trace$1();
            SDIFocalMarkerDataset sDIFocalMarkerDataset = new SDIFocalMarkerDataset();
            sDIFocalMarkerDataset.mLabelName = labelName;
            sDIFocalMarkerDataset.mLabelPosition = labelPosition;
            sDIFocalMarkerDataset.mLabelPositionResolution = labelPositionResolution;
            linkedList.add(sDIFocalMarkerDataset);
        }
        AdbLog.trace$1();
        SDIFocalMarkerInfoDataset sDIFocalMarkerInfoDataset = new SDIFocalMarkerInfoDataset();
        sDIFocalMarkerInfoDataset.mUnitType = unitType;
        sDIFocalMarkerInfoDataset.mSDIFocalMarkerDatasets = linkedList;
        return sDIFocalMarkerInfoDataset;
    }
}
