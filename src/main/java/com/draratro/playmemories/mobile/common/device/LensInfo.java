/*
 * Serializable record of a lens: its model number, firmware version and model name, all plain
 * strings with getters and setters.
 */
package com.draratro.playmemories.mobile.common.device;

import java.io.Serializable;

public class LensInfo implements Serializable {
    /**
     * Fixed serialization ID; changing it breaks reading back instances serialized with the
     * current value.
     */
    private static final long serialVersionUID = -263023176999194862L;

    private String mLensFwVersion;

    private String mLensModelName;

    private String mLensModelNumber;

    /**
     * Argument order is number, firmware, name, which differs from the order the fields are
     * declared in, so callers must pass them positionally in this order.
     */
    public LensInfo(String modelNumber, String fwVersion, String modelName) {
        this.mLensModelNumber = modelNumber;
        this.mLensFwVersion = fwVersion;
        this.mLensModelName = modelName;
    }

    public String getLensFwVersion() {
        return this.mLensFwVersion;
    }

    public String getLensModelName() {
        return this.mLensModelName;
    }

    public String getLensModelNumber() {
        return this.mLensModelNumber;
    }

    public void setLensFwVersion(String lensFwVersion) {
        this.mLensFwVersion = lensFwVersion;
    }

    public void setLensModelName(String lensModelName) {
        this.mLensModelName = lensModelName;
    }

    public void setLensModelNumber(String lensModelNumber) {
        this.mLensModelNumber = lensModelNumber;
    }
}
