/*
 * An empty final class with no members, state or behavior.
 */
package com.draratro.playmemories.mobile.btconnection.internal.utility.log;

public final class AdbLog$1 {}
