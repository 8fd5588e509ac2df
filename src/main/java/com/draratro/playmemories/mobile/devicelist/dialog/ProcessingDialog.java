/*
 * Defines a dialog subclass that adds no behavior and passes its activity and manager to the
 * parent.
 */
package com.draratro.playmemories.mobile.devicelist.dialog;

import android.app.Activity;

/**
 * プロセッシングダイアログを表示します。
 *
 */
public class ProcessingDialog extends AbstractDialog {
    public ProcessingDialog(final Activity activity, final DialogManager dialogManager) {
        super(activity, dialogManager);
    }
}
