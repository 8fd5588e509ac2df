/*
 * Lists the events of this package's transfer screens: activity circle and caution display,
 * messages, paging, content changes, copy, share, action mode and picture-quality updates.
 */
package com.draratro.playmemories.mobile.transfer.dlna;

public enum EnumCdsTransferEventRooter
{
    ActivityCircleShowed,
    ActivityCircleDismissed,
    StayCautionShowed,
    StayCautionDismissed,
    MessageShowed,
    MessageDismissed,
    PageFlipped,
    ContentChanged,
    Copy,
    Share,
    ActionModeStarted,
    ActionModeFinished,
    PictureQualityUpdated
}
