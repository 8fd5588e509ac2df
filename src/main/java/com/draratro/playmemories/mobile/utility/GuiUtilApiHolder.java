/*
 * Declares a final class with no fields or methods.
 */
package com.draratro.playmemories.mobile.utility;

public final class GuiUtilApiHolder {
}
