/*
 * Declares a marker type with no members, so implementing it adds no methods.
 */
package com.draratro.playmemories.mobile.multi.wj.controller;

public interface IDroppable
{
}
