/*
 * Names the two kinds of sound effect: command and notice.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.sound;

public enum EnumSoundEffect
{
    Command,
    Notice
}
