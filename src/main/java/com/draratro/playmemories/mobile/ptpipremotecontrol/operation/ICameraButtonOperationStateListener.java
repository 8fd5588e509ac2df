/*
 * Marker type with no methods; CameraButtonOperation.destroy expects none registered.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

public interface ICameraButtonOperationStateListener
{
}
