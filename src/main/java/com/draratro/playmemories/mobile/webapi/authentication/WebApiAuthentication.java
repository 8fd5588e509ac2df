/*
 * Runs the camera's actEnableMethods handshake and tracks its outcome in a four-value state.
 * authenticate checks the state and executer, stores the caller's callback, marks Authenticating
 * and sends the request. The anonymous callback moves the state to Authenticated or ErrorOccured
 * and forwards the result to whatever callback is stored at that moment. destory clears the
 * callback and executer, and the answer handlers read the callback only when the answer arrives.
 */
package com.draratro.playmemories.mobile.webapi.authentication;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.ActEnableMethodsCallback;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperInfo;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperKey;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Opens the camera's methods to this app through its accessControl service (actEnableMethods).
 * Camera sets mExecuter once the clients are up; the answer goes to the callback given to
 * authenticate.
 */
public final class WebApiAuthentication {
    public enum State {
        Initialized,
        Authenticating,
        Authenticated,
        ErrorOccured
    }

    public State mState = State.Initialized;
    public WebApiExecuter mExecuter;
    public IWebApiAuthenticationCallback mCallback;

    public final void authenticate(final IWebApiAuthenticationCallback callback) {
        StringsKt__AppendableKt.trace();
        // After a failed attempt, further attempts are refused; the caller is told at once, on its
        // own thread, and no request is sent.
        if (mState == State.ErrorOccured || mExecuter == null) {
            callback.authenticationFailed(EnumErrorCode.IllegalState);
            return;
        }
        // Stored before sending, because the handlers read mCallback when the answer arrives
        // rather than capturing the argument.
        mCallback = callback;
        mState = State.Authenticating;
        final DeveloperInfo info = new DeveloperInfo();
        info.developerName = "";
        info.developerID = "";
        info.sg = "";
        info.methods = "";
        mExecuter.actEnableMethods(info, new ActEnableMethodsCallback() {
            @Override
            public void returnCb(final DeveloperKey key) {
                // Read once into a local so the null check and the call use the same reference.
                final IWebApiAuthenticationCallback target = mCallback;
                mState = State.Authenticated;
                if (target != null) {
                    target.authenticationSucceeded();
                }
            }

            @Override
            public void handleStatus(final int errorCode, final String errorMessage) {
                final IWebApiAuthenticationCallback target = mCallback;
                // Any error status ends in ErrorOccured, which blocks every later authenticate
                // call.
                mState = State.ErrorOccured;
                if (target != null) {
                    target.authenticationFailed(EnumErrorCode.valueOf(errorCode));
                }
            }
        });
    }

    /** Answers of a request still under way go nowhere after this. */
    public final void destory() {
        mCallback = null;
        mExecuter = null;
    }
}
