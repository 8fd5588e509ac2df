/*
 * Empty marker interface for application property keys; it declares no methods.
 */
package com.draratro.playmemories.mobile.webapi.pmca.property;

public interface IAppPropertyKey {
}
