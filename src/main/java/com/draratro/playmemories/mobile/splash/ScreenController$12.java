/*
 * Drops the splash controller's reference to the user-profile controller once the profile
 * questions are done, then has ScreenController advance past UserProfile.
 */
package com.draratro.playmemories.mobile.splash;

/** Next after the last user profile question. */
public final class ScreenController$12 implements INextPressedCallback {
    public final ScreenController this$0;

    public ScreenController$12(ScreenController screenController) {
        this$0 = screenController;
    }

    @Override
    public final void onNextPressed() {
        this$0.mUserProfileScreenController = null;
        this$0.showNextScreen();
    }
}
