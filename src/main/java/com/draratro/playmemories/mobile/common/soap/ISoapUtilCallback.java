/*
 * Callback for a SOAP request's result: the response body text, or a failure.
 */
package com.draratro.playmemories.mobile.common.soap;

public interface ISoapUtilCallback
{
    void onExecuted(String response);
    void onExecutionFailed();
}
