/*
 * Nine MTP controller steps, from initializing and counting objects to selecting and copying
 * items.
 */
package com.draratro.playmemories.mobile.transfer.mtp.controller

enum class EnumMtpProcess {
    SELECT_ALL,
    COPY,
    SET_CAMERA_FUNCTION,
    SELECT_ITEM,
    SET_ITEM_DISABLE,
    GET_CONTAINER,
    GET_CONTENT,
    GET_OBJECT_COUNT,
    INITIALIZE
}
