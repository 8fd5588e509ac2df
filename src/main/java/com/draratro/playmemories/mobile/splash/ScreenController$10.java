package com.draratro.playmemories.mobile.splash;

/** Next on the agreement screen: records the agreement and moves on. */
public final class ScreenController$10 implements INextPressedCallback {
    public final ScreenController this$0;

    public ScreenController$10(ScreenController screenController) {
        this$0 = screenController;
    }

    @Override
    public final void onNextPressed() {
        this$0.onAgreed();
    }
}
