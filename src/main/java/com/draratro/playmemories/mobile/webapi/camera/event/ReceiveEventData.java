/*
 * Holds one camera event's values: server status, liveview flag, four zoom integers, and lists of
 * setting-method names, current values and available values. Every field is public and final, and
 * the constructor sets each one once.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

public class ReceiveEventData {
    public final String[] mAvailbleValueList;
    public final String[] mCurrentValueList;
    public final boolean mLiveviewStatus;
    public final int mZoomIdxcurtbox;
    public final int mZoomNumbox;
    public final int mZoomPoscurtbox;
    public final int mZoomPosission;
    public final String mServerStatus;
    public final String[] mSetMethodNameList;

    /**
     * The array arguments are stored as given, not copied. Later changes the caller makes to those
     * arrays will show through the final fields.
     */
    public ReceiveEventData(final String serverStatus, final boolean liveviewStatus, final int zoomPosission, final int zoomNumbox, final int zoomIdxcurtbox, final int zoomPoscurtbox, final String[] settingMethodNameList, final String[] settingMethodParamList, final boolean[] settingMethodResult, final String[] currentValueList, final String[] availableValeuList) {
        mServerStatus = serverStatus;
        mLiveviewStatus = liveviewStatus;
        mZoomPosission = zoomPosission;
        mZoomNumbox = zoomNumbox;
        mZoomIdxcurtbox = zoomIdxcurtbox;
        mZoomPoscurtbox = zoomPoscurtbox;
        mSetMethodNameList = settingMethodNameList;
        mCurrentValueList = currentValueList;
        mAvailbleValueList = availableValeuList;
    }
}
