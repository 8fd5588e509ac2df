/*
 * Carries one focal marker record (its label, its position and that position's resolution) and
 * prints all three fields as one line for logging.
 */
package com.draratro.playmemories.mobile.ptpip.focalmarker.dataset;

public final class SDIFocalMarkerDataset {
    public LabelName mLabelName;
    public int mLabelPosition;
    public int mLabelPositionResolution;

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LabelName=");
        // Delegates to LabelName.toString, so the 65534 label prints as the infinity sign.
        sb.append(this.mLabelName);
        sb.append(", LabelPosition=");
        sb.append(this.mLabelPosition);
        sb.append(", LabelPositionResolution=");
        sb.append(this.mLabelPositionResolution);
        return sb.toString();
    }
}
