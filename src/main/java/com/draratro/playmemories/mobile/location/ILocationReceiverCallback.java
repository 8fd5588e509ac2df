package com.draratro.playmemories.mobile.location;

/**
 * Declares no methods, so it only marks implementing types.
 */
public interface ILocationReceiverCallback
{
}
