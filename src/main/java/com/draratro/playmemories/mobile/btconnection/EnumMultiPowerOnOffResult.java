/*
 * Three-value enum of outcomes: all failed, all succeeded, or some failed.
 */
package com.draratro.playmemories.mobile.btconnection;

public enum EnumMultiPowerOnOffResult {
    AllFailure,
    AllSuccess,
    PartOfFailure,
}
