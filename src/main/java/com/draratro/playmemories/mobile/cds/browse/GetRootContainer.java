/*
 * Builds the browser's starting point through a chain of asynchronous SOAP steps: run asks for
 * sort capabilities, the reply is stored as the sort criteria and starts a browse of the root
 * container's direct children, and that reply's container id is handed to
 * GetIntermediateContainer. Each step runs from the previous step's callback and shares the SOAP
 * action's cancel flag. Any failure resets mCalled, records the error in the shared parameters and
 * notifies the browser, so run can be called again.
 */
package com.draratro.playmemories.mobile.cds.browse;

import com.draratro.playmemories.mobile.cds.action.BrowseDirectChildren;
import com.draratro.playmemories.mobile.cds.action.GetSortCapabilities;
import com.draratro.playmemories.mobile.cds.action.ISoapActionCallback;
import com.draratro.playmemories.mobile.cds.action.SoapAction;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

// CdsObjectBrowserの初期化
public final class GetRootContainer implements Runnable
{
    /**
     * Shared state for the whole chain: the SOAP action, destroyed flag, sort criteria, error,
     * count-available flag and the browser to notify.
     */
    public final CdsObjectBrowseParameters mParam;
    /**
     * Set when a chain starts and cleared only by a failure, so after a successful start further
     * run calls do nothing.
     */
    public boolean mCalled;

    public GetRootContainer(final CdsObjectBrowseParameters param)
    {
        StringsKt__AppendableKt.trace();
        this.mParam = param;
    }

    // 何度も初期化しないためにsynchronized
    @Override
    public final synchronized void run()
    {
        if (mCalled)
        {
            return;
        }
        mCalled = true;
        StringsKt__AppendableKt.trace();
        final SoapAction soapAction = mParam.mSoapAction;
        StringsKt__AppendableKt.trace();
        new GetSortCapabilities(mGetSortCapabilitiesCallback, soapAction, soapAction.mCancel).run();
    }

    private static void onActionFailed(final GetRootContainer me, final EnumErrorCode error)
    {
        // Clearing the guard lets run start the chain again; the count-available flag is set even
        // on failure, so it is raised together with the error before the browser is notified.
        me.mCalled = false;
        me.mParam.mError = error;
        me.mParam.mIsGetContentCountAvailable.set(true);
        me.mParam.mBrowser.notifyObjectBrowserAvailable();
    }

    public final ISoapActionCallback mGetSortCapabilitiesCallback = new ISoapActionCallback() {
        @Override
        public final void actionExecuted(final Object aResult)
        {
            // Replies that arrive after destruction are dropped without touching the parameters.
            if (mParam.mDestroyed.get())
            {
                return;
            }
            if (!AdbAssert.isTrue(aResult instanceof String))
            {
                onActionFailed(GetRootContainer.this, EnumErrorCode.IllegalDataFormat);
                return;
            }
            mParam.mSortCriteria = (String) aResult;
            final SoapAction soapAction = mParam.mSoapAction;
            StringsKt__AppendableKt.trace();
            final AtomicBoolean cancel = soapAction.mCancel;
            // ルートコンテナ("0")の子要素を取得する
            final BrowseDirectChildren browse = new com.draratro.playmemories.mobile.cds.action.GetRootContainer(mGetRootContainerCallback, soapAction, "0");
            browse.mCancel = cancel;
            browse.run();
        }

        @Override
        public final void actionFailed(final EnumErrorCode aError)
        {
            onActionFailed(GetRootContainer.this, aError);
        }
    };

    public final ISoapActionCallback mGetRootContainerCallback = new ISoapActionCallback() {
        @Override
        public final void actionExecuted(final Object aResult)
        {
            if (mParam.mDestroyed.get())
            {
                return;
            }
            new GetIntermediateContainer(((BrowseResponseContainer) aResult).mId, mParam).run();
        }

        @Override
        public final void actionFailed(final EnumErrorCode aError)
        {
            onActionFailed(GetRootContainer.this, aError);
        }
    };
}
