/*
 * Callback contract whose returnCb gets two things in one call: the current white balance as
 * WhiteBalanceParams and an array of WhiteBalanceParamCandidate entries.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.whitebalance;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParams;

/**
 * Receives the result of getAvailableWhiteBalance.
 */
public interface GetAvailableWhiteBalanceCallback extends CallbackHandler {

    void returnCb(WhiteBalanceParams whiteBalanceParams, WhiteBalanceParamCandidate[] whiteBalanceParamCandidates);
}
