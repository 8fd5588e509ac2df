/*
 * Empty marker interface with no methods, so implementing it only tags a type.
 */
package com.draratro.playmemories.mobile.utility;

public interface IPropertyValue {
}
