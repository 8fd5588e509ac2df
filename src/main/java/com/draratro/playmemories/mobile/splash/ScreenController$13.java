package com.draratro.playmemories.mobile.splash;

/** Next on the what's-new screen; WhatsNewScreenController$1 reads this$0 and moves on. */
public final class ScreenController$13 implements INextPressedCallback {
    public final ScreenController this$0;

    public ScreenController$13(ScreenController screenController) {
        this$0 = screenController;
    }

    @Override
    public final void onNextPressed() {
        this$0.showNextScreen();
    }
}
