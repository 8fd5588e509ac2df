/*
 * Kinds of events sent through the transfer event rooter, from the processing circle being shown
 * or dismissed to playback, content and editing actions.
 */
package com.draratro.playmemories.mobile.transfer.webapi;

public enum EnumTransferEventRooter {
    ActivityCircleShowed,
    ActivityCircleDismissed,
    StayCautionShowed,
    StayCautionDismissed,
    MessageShowed,
    MessageDismissed,
    PageFlipped,
    ContentChanged,
    ScrollStateChanged,
    Play,
    Stop,
    StreamingStarted,
    FilterChanged,
    Copy,
    Share,
    Delete,
    Edit,
    Reload,
    PictureQualityUpdated
}
