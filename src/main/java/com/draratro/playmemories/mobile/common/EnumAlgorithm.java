/*
 * Queue order for ZeroThreadedTaskScheduler: under FIFO its primary queue gives up its oldest
 * task, under LIFO its newest.
 */
package com.draratro.playmemories.mobile.common;

public enum EnumAlgorithm
{
    FIFO,
    LIFO;
}
