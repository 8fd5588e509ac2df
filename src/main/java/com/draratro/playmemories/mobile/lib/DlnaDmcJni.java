/*
 * Declares the native controller functions that DlnaApi forwards to; each takes the target
 * device's udn, all but dlnadmcCallSoapAction also take an instance id, and each returns either an
 * int or an object built by native code. The implementations come from the library DlnaApi loads
 * in its constructor. The SEEK_UNIT_* constants give the values for the unit argument of
 * dlnadmcSeek.
 */
package com.draratro.playmemories.mobile.lib;

class DlnaDmcJni {

	/**
	 * Calling any of these before the library is loaded throws UnsatisfiedLinkError; DlnaApi makes
	 * every one of its calls to these while holding its sLock.
	 */
	public native int dlnadmcSetAVTransportURI(String udn, int instanceID, String curURI, String curURIMetaData);

	public native int dlnadmcSetNextAVTransportURI(String udn, int instanceID, String nextURI, String nextURIMetaData);

	public native MediaInfo dlnadmcGetMediaInfo(String udn, int instanceID);

	public native TransportInfo dlnadmcGetTransportInfo(String udn, int instanceID);

	public native PositionInfo dlnadmcGetPositionInfo(String udn, int instanceID);

	public native DmrDeviceCapabilities dlnadmcGetDeviceCapabilities(String udn, int instanceID);

	public native TransportSettings dlnadmcGetTransportSettings(String udn, int instanceID);

	public native int dlnadmcStop(String udn, int instanceID);

	public native int dlnadmcPlay(String udn, int instanceID, String speed);

	public native int dlnadmcPause(String udn, int instanceID);

	/**
	 * unit takes one of the SEEK_UNIT_* values below and seekData the target, both passed
	 * unchanged from DlnaApi.seek.
	 */
	public native int dlnadmcSeek(String udn, int instanceID, int unit, String seekData);

	public native int dlnadmcNext(String udn, int instanceID);

	public native int dlnadmcPrevious(String udn, int instanceID);

	public native int dlnadmcSetPlayMode(String udn, int instanceID, String newPlayMode);

	public native String[] dlnadmcGetCurrentTransportActions(String udn, int instanceID);

	public native PresetNameList dlnadmcRcListPreset(String udn, int instanceID);

	public native int dlnadmcRcSelectPreset(String udn, int instanceID, String presetName);

	public native int dlnadmcRcGetVolume(String udn, int instanceID, String channel);

	public native int dlnadmcRcSetVolume(String udn, int instanceID, String channel, int volume);

	public native int dlnadmcRcGetVolumeDB(String udn, int instanceID, String channel);

	public native int dlnadmcRcSetVolumeDB(String udn, int instanceID, String channel, int volume);

	public native int dlnadmcRcGetMute(String udn, int instanceID, String channel);

	public native int dlnadmcRcSetMute(String udn, int instanceID, String channel, boolean muteOn);

	/**
	 * Unlike the others, this one takes no instance id but a serviceType, plus input argument
	 * names and values as two separate arrays.
	 */
	public native int dlnadmcCallSoapAction(String udn, String serviceType, String actionName, String[] inArgname, String[] inArgval);

	/*
	 * Seek unit values
	 */

	public static final int SEEK_UNIT_TRACK_NR = 0;

	/**
	 * These constants, 0 to 8, are named after the UPnP AVTransport seek modes; DlnaApi passes
	 * them through as plain ints with no range check.
	 */
	public static final int SEEK_UNIT_ABS_TIME = 1;

	public static final int SEEK_UNIT_REL_TIME = 2;

	public static final int SEEK_UNIT_ABS_COUNT = 3;

	public static final int SEEK_UNIT_REL_COUNT = 4;

	public static final int SEEK_UNIT_CHANNEL_FREQ = 5;

	public static final int SEEK_UNIT_TAPE_INDEX = 6;

	public static final int SEEK_UNIT_FRAM = 7;

	public static final int SEEK_UNIT_X_DLNA_REL_BYTE = 8;
}
