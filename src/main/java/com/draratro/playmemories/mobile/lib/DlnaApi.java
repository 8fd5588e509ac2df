/*
 * Gives the app one process-wide entry point to a native DLNA library. The singleton loads the
 * library and creates two native-method objects, mDlnaDMP and mDlnaDMC, and every public method
 * forwards its arguments, and returns the result unchanged, to one of them. The DMP object gets
 * the single shared DeviceListCallback on start and on every refresh or update of the device
 * lists. Database methods hand back and take a long handle, so getWritableDatabase comes before
 * closeDatabase, the transaction calls, browse and search. Every DMC call is made while holding
 * the static sLock, so those calls run one at a time across threads, while DMP calls take no lock.
 */
package com.draratro.playmemories.mobile.lib;

/**
 * Package-private and final, so only code in this package reaches the native layer through it, and
 * it cannot be subclassed.
 */
final class DlnaApi {

	/**
	 * Sync Object
	 */
	private static final Object sLock = new Object();

	/**
	 * Singleton Instance
	 */
	private static final DlnaApi INSTANCE = new DlnaApi();

	/**
	 * Native interface for DMP
	 */
	private static DlnaJni mDlnaDMP;

	/**
	 * Native interface for DMC
	 */
	private static DlnaDmcJni mDlnaDMC;

	/**
	 * Created once in the constructor and passed to start, to the three refresh and three
	 * clear-and-refresh methods and to updateDeviceList, so the native side receives this same
	 * object from each of those calls.
	 */
	private DeviceListCallback mCallback;

	/**
	 * Runs during class initialization, when INSTANCE is created. mDlnaDMP and mDlnaDMC are static
	 * but have no initializer, so the values stored here survive the rest of static
	 * initialization; adding "= null" to either would wipe them, because that initializer would
	 * run after INSTANCE's.
	 */
	private DlnaApi() {
		// Must happen before any native method on the two objects is called, or that call fails
		// with UnsatisfiedLinkError; doing it here ties loading to the one-time creation of the
		// singleton.
		System.loadLibrary("playmemoriesmobile");
		mDlnaDMP = new DlnaJni();
		mDlnaDMC = new DlnaDmcJni();
		mCallback = new DeviceListCallback();
	}

	/**
	 * Return DLNA Framework API Singleton Instance
	 */
	public static DlnaApi getInstance() {
		// INSTANCE is built eagerly by the JVM's one-time, locked class initialization, so this
		// getter needs no synchronization of its own.
		return INSTANCE;
	}

	/*
	 * DLNA APIs
	 */

	public final int setDbDir(String path) {
		return mDlnaDMP.dlnaSetDbDir(path);
	}
	/**
	 * The returned long is a native handle; closeDatabase, beginTransaction, endTransaction,
	 * browse and search take it back as their database argument.
	 */
	public final long getWritableDatabase(String path, Object factory) {
		return mDlnaDMP.dlnaGetWritableDatabase(path, factory);
	}
	public final int closeDatabase(long database) {
		return mDlnaDMP.dlnaCloseDatabase(database);
	}
	public final int beginTransaction(long database) {
		return mDlnaDMP.dlnaBeginTransaction(database);
	}
	public final int endTransaction(long database) {
		return mDlnaDMP.dlnaEndTransaction(database);
	}
	public final int setXAvClientInfo(String brandName, String friendlyName, String manufacturer,
			String modelDescription, String modelNumber) {
		return mDlnaDMP.dlnaSetXAvClientInfo(brandName, friendlyName, manufacturer, modelDescription, modelNumber);
	}
	public final int setNwInterface(String nwInterface) {
		return mDlnaDMP.dlnaSetNwInterface(nwInterface);
	}
	public final int setEventPort(int minPortNum, int maxPortNum) {
		return mDlnaDMP.dlnaSetEventPort(minPortNum, maxPortNum);
	}
	public final int setSoapNum(int soapNum) {
		return mDlnaDMP.dlnaSetSoapNum(soapNum);
	}
	public final int setProperty(String key, String value) {
		return mDlnaDMP.dlnaSetProperty(key, value);
	}
	/**
	 * Passes the shared mCallback along with the timeout; stop() below takes no callback, and like
	 * start it takes no lock.
	 */
	public final int start(int timeout) {
		return mDlnaDMP.dlnaStart(mCallback, timeout);
	}
	public final int stop() {
		return mDlnaDMP.dlnaStop();
	}
	public final int ioctl(int type, int request) {
		return mDlnaDMP.dlnaIoctl(type, request);
	}
	/**
	 * The refresh and clear-and-refresh methods differ only in which native function they call;
	 * each forwards the shared mCallback, msec and udn as given.
	 */
	public final int refreshDeviceList(int msec, String udn) {
		return mDlnaDMP.dlnaRefreshDeviceList(mCallback, msec, udn);
	}
	public final int refreshDmsList(int msec, String udn) {
		return mDlnaDMP.dlnaRefreshDmsList(mCallback, msec, udn);
	}
	public final int refreshDmrList(int msec, String udn) {
		return mDlnaDMP.dlnaRefreshDmrList(mCallback, msec, udn);
	}
	public final int clearAndRefreshDeviceList(int msec, String udn) {
		return mDlnaDMP.dlnaClearAndRefreshDeviceList(mCallback, msec, udn);
	}
	public final int clearAndRefreshDmsList(int msec, String udn) {
		return mDlnaDMP.dlnaClearAndRefreshDmsList(mCallback, msec, udn);
	}
	public final int clearAndRefreshDmrList(int msec, String udn) {
		return mDlnaDMP.dlnaClearAndRefreshDmrList(mCallback, msec, udn);
	}
	public final int updateDeviceList() {
		return mDlnaDMP.dlnaUpdateDeviceList(mCallback);
	}
	public final int clearColumnCache(String udn) {
		return mDlnaDMP.dlnaClearColumnCache(udn);
	}
	public final int isExistServer(String udn) {
		return mDlnaDMP.dlnaIsExistServer(udn);
	}
	public final String[] getSearchCapabilities(String udn) {
		return mDlnaDMP.dlnaGetSearchCapabilities(udn);
	}
	public final String[] getSortCapabilities(String udn) {
		return mDlnaDMP.dlnaGetSortCapabilities(udn);
	}
	public final int getSystemUpdateID(String udn) {
		return mDlnaDMP.dlnaGetSystemUpdateID(udn);
	}
	/**
	 * browse and search take the same handle, paging (startIndex, count), filter and sort
	 * arguments and differ in flag versus searchCriteria; both return a BrowseResult built by
	 * native code and neither takes sLock.
	 */
	public final BrowseResult browse(long database, String udn, String objectId, int flag,
			String filter, int startIndex, int count, String sort) {
		return mDlnaDMP.dlnaBrowse(database, udn, objectId, flag, filter, startIndex, count, sort);
	}
	public final BrowseResult search(long database, String udn, String objectId, String searchCriteria,
			String filter, int startIndex, int count, String sort) {
		return mDlnaDMP.dlnaSearch(database, udn, objectId, searchCriteria, filter,
				startIndex, count, sort);
	}
	public final DeviceMetadata getDeviceMetadata(String udn) {
		return mDlnaDMP.dlnaGetDeviceMetadata(udn);
	}
	public final StateVariables getStateVariables(String udn, int service) {
		return mDlnaDMP.dlnaGetStateVariables(udn, service);
	}
	public final String[] getActions(String udn, int service) {
		return mDlnaDMP.dlnaGetActions(udn, service);
	}
	public final String[] getServices(String udn) {
		return mDlnaDMP.dlnaGetServices(udn);
	}
	public final int getLastError(String udn) {
		return mDlnaDMP.dlnaGetLastError(udn);
	}
	public final String getLastErrorMsg(String udn) {
		return mDlnaDMP.dlnaGetLastErrorMsg(udn);
	}
	public final int setAVTransportURI(String udn, int instanceId, String curUri, String curUriMetadata) {
		// Holding the static sLock means at most one DMC call runs at a time in the whole process;
		// a second thread blocks here until the first native call returns, so one slow call delays
		// every other DMC method.
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcSetAVTransportURI(udn, instanceId, curUri, curUriMetadata);
		}
	}
	public final int setNextAVTransportURI(String udn, int instanceId, String nextUri, String nextUriMetadata) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcSetNextAVTransportURI(udn, instanceId, nextUri, nextUriMetadata);
		}
	}
	public final MediaInfo getMediaInfo(String udn, int instanceId) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcGetMediaInfo(udn, instanceId);
		}
	}
	public final TransportInfo getTransportInfo(String udn, int instanceId) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcGetTransportInfo(udn, instanceId);
		}
	}
	public final PositionInfo getPositionInfo(String udn, int instanceId) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcGetPositionInfo(udn, instanceId);
		}
	}
	public final DmrDeviceCapabilities getDeviceCapabilities(String udn, int instanceId) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcGetDeviceCapabilities(udn, instanceId);
		}
	}
	public final TransportSettings getTransportSettings(String udn, int instanceId) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcGetTransportSettings(udn, instanceId);
		}
	}
	/**
	 * An overload of stop(): this one goes to the DMC object for one udn and instanceId under
	 * sLock, while stop() with no arguments goes to the DMP object without locking.
	 */
	public final int stop(String udn, int instanceId) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcStop(udn, instanceId);
		}
	}
	public final int play(String udn, int instanceId, String speed) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcPlay(udn, instanceId, speed);
		}
	}
	public final int pause(String udn, int instanceId) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcPause(udn, instanceId);
		}
	}
	/**
	 * unit is passed straight through as an int; DlnaDmcJni defines SEEK_UNIT_* values 0 to 8 for
	 * it, and target goes through as a string.
	 */
	public final int seek(String udn, int instanceId, int unit, String target) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcSeek(udn, instanceId, unit, target);
		}
	}
	public final int next(String udn, int instanceId) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcNext(udn, instanceId);
		}
	}
	public final int previous(String udn, int instanceId) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcPrevious(udn, instanceId);
		}
	}
	public final int setPlayMode(String udn, int instanceId, String newPlayMode) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcSetPlayMode(udn, instanceId, newPlayMode);
		}
	}
	public final String[] getCurrentTransportActions(String udn, int instanceId) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcGetCurrentTransportActions(udn, instanceId);
		}
	}
	/**
	 * Though placed among the DMC methods, this one calls the DMP object and takes no lock.
	 */
	public final ProtocolInfo getProtocolInfo(String udn) {
		return mDlnaDMP.dlnaGetProtocolInfo(udn);
	}
	public final PresetNameList listPreset(String udn, int instanceId) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcRcListPreset(udn, instanceId);
		}
	}
	public final int selectPreset(String udn, int instanceId, String presetName) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcRcSelectPreset(udn, instanceId, presetName);
		}
	}
	/**
	 * The volume, volume-in-dB and mute methods each take a channel string; setMute takes a
	 * boolean, while getMute returns an int, as the native method declares.
	 */
	public final int getVolume(String udn, int instanceId, String channel) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcRcGetVolume(udn, instanceId, channel);
		}
	}
	public final int setVolume(String udn, int instanceId, String channel, int volume) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcRcSetVolume(udn, instanceId, channel, volume);
		}
	}
	public final int getVolumeDB(String udn, int instanceId, String channel) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcRcGetVolumeDB(udn, instanceId, channel);
		}
	}
	public final int setVolumeDB(String udn, int instanceId, String channel, int volumeDB) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcRcSetVolumeDB(udn, instanceId, channel, volumeDB);
		}
	}
	public final int getMute(String udn, int instanceId, String channel) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcRcGetMute(udn, instanceId, channel);
		}
	}
	public final int setMute(String udn, int instanceId, String channel, boolean muteOn) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcRcSetMute(udn, instanceId, channel, muteOn);
		}
	}
	/**
	 * inArgName and inArgValue are passed as two separate arrays, with no length or null check on
	 * this side.
	 */
	public final int callSoapAction(String udn, String serviceId, String actionName, String[] inArgName, String[] inArgValue) {
		synchronized (sLock) {
			return mDlnaDMC.dlnadmcCallSoapAction(udn, serviceId, actionName, inArgName, inArgValue);
		}
	}
	/**
	 * subscribe, unsubscribe and dlnaNotifyGenaEvents go through the DMP object without sLock;
	 * subscribe returns an int and unsubscribe takes an int subscriptionId.
	 */
	public final int subscribe(String udn, String service) {
		return mDlnaDMP.dlnaSubscribe(udn, service);
	}
	public final int unsubscribe(int subscriptionId) {
		return mDlnaDMP.dlnaUnsubscribe(subscriptionId);
	}
	public final int dlnaNotifyGenaEvents(HueyGenaObserver observer){
		return mDlnaDMP.dlnaNotifyGenaEvents(observer);
	}
}
