/*
 * Button-aggregator callback whose two methods ignore the button and only call a trace helper, for
 * callers that need a callback but act on no result.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode;

import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ICameraButtonOperationAggregatorCallback;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

import kotlin.text.StringsKt__AppendableKt;

public final class LoggingButtonOperationAggregatorCallback
    implements ICameraButtonOperationAggregatorCallback
{

    @Override
    public final void moreThanOneExecutionFailed(EnumButton enumbutton)
    {
        StringsKt__AppendableKt.trace$1();
    }

    @Override
    public final void operationCompletelyExecuted(EnumButton enumbutton)
    {
        StringsKt__AppendableKt.trace$1();
    }
}
