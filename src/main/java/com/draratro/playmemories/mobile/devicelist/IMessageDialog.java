/*
 * Declares an empty public interface with no methods.
 */
package com.draratro.playmemories.mobile.devicelist;

public interface IMessageDialog {
}
