/*
 * An empty interface: implementing it adds a type but requires no methods.
 */
package com.draratro.playmemories.mobile.utility.permission;

public interface IPermissionControllerCallback {
}
