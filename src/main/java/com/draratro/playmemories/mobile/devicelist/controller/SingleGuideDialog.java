/*
 * Declares an empty final class with no fields or methods.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

public final class SingleGuideDialog {
}
