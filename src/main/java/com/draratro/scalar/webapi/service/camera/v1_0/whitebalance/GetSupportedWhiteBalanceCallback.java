/*
 * Callback contract whose returnCb gets only the candidate list, as a WhiteBalanceParamCandidate
 * array, without any current-setting object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.whitebalance;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate;

/**
 * Receives the result of getSupportedWhiteBalance.
 */
public interface GetSupportedWhiteBalanceCallback extends CallbackHandler {

    void returnCb(WhiteBalanceParamCandidate[] whiteBalanceParamCandidate);
}
