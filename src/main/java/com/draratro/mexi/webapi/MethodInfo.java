package com.draratro.mexi.webapi;

/**
 * A class contains method information.
 */
public class MethodInfo {
    /**
     * Version information of this method.
     */
    public String version;

    /**
     * Name of this method.
     */
    public String methodName;

    /**
     * Types of input data for this method.
     */
    public String[] parameterTypes;

    /**
     * Returned data type of this method.
     */
    public String[] resultTypes;
}
