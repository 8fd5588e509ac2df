/*
 * An empty final class with no fields, methods or declared constructors.
 */
package com.draratro.playmemories.mobile.common;

public final class GUIUtil$$ExternalSyntheticApiModelOutline1 {}
