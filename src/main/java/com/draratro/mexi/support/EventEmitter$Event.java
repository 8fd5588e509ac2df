/*
 * Lists the event kinds an EventEmitter can emit; CLOSE is the only one.
 */
package com.draratro.mexi.support;

public enum EventEmitter$Event
{
  CLOSE;
}
