package com.draratro.mexi.webapi;

/**
 * Receives the method types a service supports.
 */
public interface MethodTypeHandler extends Callbacks {
    void returnCb(MethodInfo[] methodInfo);
}
