/*
 * Marker interface with no members; implementing it adds no methods.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

public interface IDroppable {}
