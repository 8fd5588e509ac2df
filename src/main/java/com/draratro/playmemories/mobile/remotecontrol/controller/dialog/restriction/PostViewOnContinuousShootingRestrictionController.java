/*
 * Pairs the PostViewOnContinuousShooting device restriction with the message of the same name.
 * Apart from these two values and its name, it matches the bulb-shooting controller.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.dialog.restriction;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.device.did.EnumDeviceRestriction;
import com.draratro.playmemories.mobile.remotecontrol.OneTimeDialogHistory;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;

/**
 * Notice for the PostViewOnContinuousShooting restriction. It is attempted on every resume, and showDialog's
 * guards keep it to a single appearance per shared history.
 */
public final class PostViewOnContinuousShootingRestrictionController extends AbstractRestrictionController {
    public PostViewOnContinuousShootingRestrictionController(final RemoteControlActivity remoteControlActivity, final OneTimeDialogHistory oneTimeDialogHistory) {
        // Controllers built with the same OneTimeDialogHistory share one record of shown dialogs.
        super(remoteControlActivity, oneTimeDialogHistory);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after the base class's own resume handling, on each resume.
        this.showDialog();
    }

    @Override
    public final EnumDeviceRestriction getRestriction() {
        return EnumDeviceRestriction.PostViewOnContinuousShooting;
    }

    @Override
    public final EnumMessageId getMessage() {
        return EnumMessageId.PostViewOnContinuousShooting;
    }
}
