package com.velnenor.wifi;

import android.content.Context;
import android.os.RemoteException;

/**
 * The WifiDebugManager provides functions related to recording log.
 */

public final class WifiDebugManager {

    /**
     * Log level which state information of wifi is output.
     */
    public static final int LOG_LEVEL_INFO = 0x03C;

    /**
     * Log level which activity information of wifi is output.
     */
    public static final int LOG_LEVEL_DEBUG = 0x03F;

    /**
     * Log level which activity information of wifi is not output.
     */
    public static final int LOG_LEVEL_OFF = 0x030;

    private IWifiDebugManager mService;

    public WifiDebugManager(Context context, IWifiDebugManager service) {
        mService = service;
    }

    /**
     * After release(), getLogLevel and setLogLevel both throw IllegalStateException here.
     */
    private void validateConnection() {
        if (mService == null) {
            throw new IllegalStateException("No service connection");
        }
    }

    /**
     * Gets the current log level.
     *
     * @return A current log level is returned, or -1 if the call failed.
     * @throws IllegalStateException
     *             Thrown when WifiDebugManager.release() method has been called.
     */
    public int getLogLevel() {
        validateConnection();
        try {
            return mService.getLogLevel();
        } catch (RemoteException e) {
        }
        // A -1 on RemoteException. It differs from all three levels (0x030, 0x03C, 0x03F).
        return -1;
    }

    /**
     * Releases the object resource.
     */
    public void release() {
        mService = null;
    }


    /**
     * Sets various levels of output of informational log.
     *
     * @param level
     *            Log level is specified.
     *            Specify one of {@link #LOG_LEVEL_INFO}, {@link #LOG_LEVEL_DEBUG}, {@link #LOG_LEVEL_OFF}.
     * @throws IllegalArgumentException
     *            Thrown when {@code level} has an invalid value exception
     * @throws IllegalStateException
     *             Thrown when WifiDebugManager.release() method has been called.
     */
    public void setLogLevel(int level) {
        // The level is checked before the connection, so a bad level throws
        // IllegalArgumentException even after release(). Only these three exact values pass;
        // 0x03D, for example, is rejected.
        if (level == LOG_LEVEL_INFO || level == LOG_LEVEL_DEBUG || level == LOG_LEVEL_OFF) {
            validateConnection();
            try {
                mService.setLogLevel(level);
            } catch (RemoteException e) {
            }
        }
        else {
            throw new IllegalArgumentException("level has an invalid value");
        }
    }
}
