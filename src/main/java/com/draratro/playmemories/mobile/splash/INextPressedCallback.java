/*
 * Notifies a listener that a next button was pressed.
 */
package com.draratro.playmemories.mobile.splash;

public interface INextPressedCallback
{
    /**
     * 次へボタンが押されたことを通知します。
     */
    void onNextPressed();
}
