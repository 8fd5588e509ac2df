/*
 * Flags stored in each EnumVariable's capability set; EnumVariable.isParametric reads only the two
 * parametric ones.
 */
package com.draratro.playmemories.mobile.analytics.app.variable;

public enum EnumVariableCapability {
    NonCountable,
    LinkWithModel,
    LinkableWithModel,
    CountInMinutes,
    PreDefinedParametric,
    UserDefinedParametric
}
