/*
 * Negotiates which web API version and application major version a connected device supports, and
 * reports the outcome to a registered callback. initialize starts a chain: the device's API
 * versions, taken from the cached device description or fetched through the executer, are matched
 * against "1.0". A match leads to application info, whose major version is checked against the
 * constructor's list; major version 1 also requires the method-type list. Each reply is posted to
 * the UI thread, and initialize and each posted step return early once mIsDestoyed is true.
 * Outcomes land in mState and mError, which getVersions reads to answer later callers at once.
 */
package com.draratro.playmemories.mobile.webapi.version;

import com.google.android.gms.common.internal.zzu;
import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.mexi.orb.client.MethodTypesHandler;
import com.draratro.mexi.orb.client.VersionHandler;
import com.draratro.mexi.webapi.MethodInfo;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$1;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$2;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$3;
import com.draratro.playmemories.mobile.webapi.cache.GetApplicationInfo;
import com.draratro.playmemories.mobile.webapi.cache.GetVersions;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback;

import java.util.regex.Pattern;


public final class WebApiVersion
{
    /**
     * Chosen application major version; it is 0 when the reported one is not in
     * mSupportedAppMajorVersion.
     */
    public int mAppMajorVersion;
    public final ConcreteGetApplicationInfoCallback mGetApplicationInfoCallback;
    public final ConcreteMethodTypeCallback mGetMethodTypesCallback;
    public final ConcreteVersionHandlerCallback mGetVersionCallback;
    public DeviceDescription mDdXml;
    public EnumErrorCode mError;
    public WebApiExecuter mExecuter;
    /**
     * Holds at most one waiting caller; set only while the check is pending and cleared by the
     * result task after delivery.
     */
    public IWebApiVersionCallback mCallback;
    /**
     * getBestVersion compares strings exactly, so "1.00" would not match "1.0".
     */
    public final String[] mSupportedWebApiVersion;
    public boolean mIsDestoyed;
    /**
     * Set to 2, 3 or 4 in this class only inside the UI-thread runnables below.
     */
    public int mState;
    /**
     * Set by getBestVersion; null means no common version, otherwise it is the version sent with
     * the method-type request.
     */
    public String mWebApiVersion;
    public int[] mSupportedAppMajorVersion;
    
    public WebApiVersion(final int[] mSupportedAppMajorVersion) {
        this.mSupportedWebApiVersion = new String[] { "1.0" };
        this.mIsDestoyed = false;
        this.mState = 1;
        this.mGetVersionCallback = new ConcreteVersionHandlerCallback();
        this.mGetMethodTypesCallback = new ConcreteMethodTypeCallback();
        this.mGetApplicationInfoCallback = new ConcreteGetApplicationInfoCallback();
        this.mSupportedAppMajorVersion = mSupportedAppMajorVersion;
    }
    
    // Returns the first reported version that is also supported here, or null if there is none.
    private String getBestVersion(final String[] versions) {
        // Reported order wins: for ["1.1", "1.0"] the outer loop skips "1.1" and returns "1.0"; an
        // empty array returns null.
        for (final String version : versions) {
            for (final String supported : this.mSupportedWebApiVersion) {
                if (version.equals(supported)) {
                    return version;
                }
            }
        }
        return null;
    }
    
    // Returns the given major version if it is supported, otherwise 0.
    private int getBestAppMajorVersion(final int majorVersion) {
        // With a supported list {1, 2}, major 2 returns 2 and major 3 returns 0, which callers
        // treat as unsupported.
        for (final int supported : this.mSupportedAppMajorVersion) {
            if (majorVersion == supported) {
                return majorVersion;
            }
        }
        return 0;
    }
    
    /**
     * Proceeds only when zzcs.isNullThrow accepts the stored callback and zzcs.isNotNullThrow
     * accepts the new one. While pending it stores the callback for a later result task; in every
     * other state it calls the callback at once without storing it.
     */
    public final void getVersions(final IWebApiVersionCallback mCallback) {
        if (!zzcs.isNullThrow(this.mCallback)) {
            return;
        }
        if (!zzcs.isNotNullThrow(mCallback)) {
            return;
        }
        // mState: 1 = pending, 2 = supported, 3 = not supported, 4 = failed
        switch (this.mState) {
            case 1: {
                this.mCallback = mCallback;
                break;
            }
            case 2: {
                mCallback.getVersionSucceeded(true);
                break;
            }
            case 3: {
                mCallback.getVersionSucceeded(false);
                break;
            }
            case 4: {
                mCallback.getVersionFailed(this.mError);
                break;
            }
            // An unexpected state value is still answered, as a failure carrying the current
            // mError.
            default: {
                zzcs.shouldNeverReachHereThrow();
                mCallback.getVersionFailed(this.mError);
                break;
            }
        }
    }
    
    /**
     * Stores the executer and description that later steps read, then starts the version step
     * unless already destroyed.
     */
    public final void initialize(final WebApiExecuter mExecuter, final DeviceDescription mDdXml) {
        AdbLog.trace();
        this.mExecuter = mExecuter;
        this.mDdXml = mDdXml;
        if (!this.mIsDestoyed) {
            final DigitalImagingDescription mDidXml = this.mDdXml.mDidXml;
            final DigitalImagingDescription.EnumService x_ScalarWebAPI_CameraService = DigitalImagingDescription.EnumService.X_ScalarWebAPI_CameraService;
            final GetVersions getVersions = mDidXml.mGetVersions.get(x_ScalarWebAPI_CameraService);
            // Versions cached for the camera service skip the request and go straight into the
            // same handler used for a fetched reply.
            if (getVersions != null) {
                this.mGetVersionCallback.handleVersions(getVersions.mVersion);
            }
            else if (zzcs.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new WebApiExecuter$1(this.mExecuter, this.mGetVersionCallback));
            }
        }
    }
    
    /**
     * Both replies post their work through ThreadUtil.postToUiThread and recheck mIsDestoyed there
     * before changing state.
     */
    public final class ConcreteVersionHandlerCallback implements VersionHandler
    {
        @Override
        public final void handleStatus(final int status, final String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestoyed) {
                        return;
                    }
                    // The numeric status becomes the EnumErrorCode kept in mError for getVersions
                    // and the failure task.
                    final EnumErrorCode value = EnumErrorCode.valueOf(status);
                    value.toString();
                    zzu.trimTag("WEBAPI");
                    zzcs.throwAssertionError();
                    mState = 4;
                    mError = value;
                    ThreadUtil.runOnUiThread(new GetVersionFailedTask(WebApiVersion.this));
                }
            });
        }
        
        @Override
        public final void handleVersions(final String[] versions) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestoyed) {
                        return;
                    }
                    zzu.trimTag("WEBAPI");
                    // A null version list counts as a failure with IllegalArgument, not as an
                    // unsupported device.
                    if (!zzcs.isNotNullThrow(versions)) {
                        mState = 4;
                        mError = EnumErrorCode.IllegalArgument;
                        ThreadUtil.runOnUiThread(new GetVersionFailedTask(WebApiVersion.this));
                        return;
                    }
                    for (final String version : versions) {
                        zzu.trimTag("WEBAPI");
                    }
                    // For example, ["1.0", "1.1"] selects "1.0" and moves on to application info,
                    // while ["2.0"] yields null and ends in state 3.
                    mWebApiVersion = getOuter().getBestVersion(versions);
                    if (WebApiVersion.this.mWebApiVersion != null) {
                        if (!mIsDestoyed) {
                            final GetApplicationInfo mGetApplicationInfo = mDdXml.mDidXml.mGetApplicationInfo;
                            // Cached application info is passed straight into returnCb; otherwise
                            // it is fetched through the executer when a client exists.
                            if (mGetApplicationInfo != null) {
                                final ConcreteGetApplicationInfoCallback applicationInfoCallback = mGetApplicationInfoCallback;
                                final String mApplicationName = mGetApplicationInfo.mApplicationName;
                                final String mApplicationVersion = mGetApplicationInfo.mApplicationVersion;
                                applicationInfoCallback.returnCb(mApplicationName, mApplicationVersion);
                            }
                            else if (zzcs.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                                ThreadUtil.runOnThreadPool(new WebApiExecuter$3(mExecuter, mGetApplicationInfoCallback));
                            }
                        }
                    }
                    else {
                        // Finding no shared API version completes the check as unsupported rather
                        // than as a failure.
                        mState = 3;
                        ThreadUtil.runOnUiThread(new GetVersionSucceededTask(WebApiVersion.this, false));
                    }
                }
            });
        }
        
        final WebApiVersion getOuter() {
            return WebApiVersion.this;
        }
    }
    
    /**
     * Final step, reached only for application major version 1; a method list reply marks the
     * device supported.
     */
    public final class ConcreteMethodTypeCallback implements MethodTypesHandler
    {
        @Override
        public final void handleStatus(final int status, final String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestoyed) {
                        return;
                    }
                    final EnumErrorCode value = EnumErrorCode.valueOf(status);
                    value.toString();
                    zzu.trimTag("WEBAPI");
                    zzcs.throwAssertionError();
                    mState = 4;
                    mError = value;
                    ThreadUtil.runOnUiThread(new GetVersionFailedTask(WebApiVersion.this));
                }
            });
        }
        
        @Override
        public final void returnCb(final MethodInfo[] methodInfos) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestoyed) {
                        return;
                    }
                    // Each method name is read but none is required, so any returned list, even an
                    // empty one, leads to state 2.
                    for (final MethodInfo methodInfo : methodInfos) {
                        final String methodName = methodInfo.methodName;
                        zzu.trimTag("WEBAPI");
                    }
                    zzu.trimTag("WEBAPI");
                    mState = 2;
                    ThreadUtil.runOnUiThread(new GetVersionSucceededTask(WebApiVersion.this, true));
                }
            });
        }
    }
    
    /**
     * Checks the application name and version text and chooses between unsupported, supported, or
     * the extra method-type step.
     */
    public final class ConcreteGetApplicationInfoCallback implements GetApplicationInfoCallback
    {
        @Override
        public final void handleStatus(final int status, final String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestoyed) {
                        return;
                    }
                    final EnumErrorCode value = EnumErrorCode.valueOf(status);
                    value.toString();
                    mState = 4;
                    mError = value;
                    ThreadUtil.runOnUiThread(new GetVersionFailedTask(WebApiVersion.this));
                }
            });
        }
        
        @Override
        public final void returnCb(final String name, final String version) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestoyed) {
                        return;
                    }
                    zzu.trimTag("WEBAPI");
                    // Version text like "2.10" splits into ["2", "10"]; fewer than two parts, such
                    // as "2", fails with IllegalArgument.
                    final String[] split = version.split("\\.");
                    if (!zzcs.isTrueThrow(2 <= split.length, "WEBAPI")) {
                        mState = 4;
                        mError = EnumErrorCode.IllegalArgument;
                        ThreadUtil.runOnUiThread(new GetVersionFailedTask(WebApiVersion.this));
                        return;
                    }
                    final ConcreteGetApplicationInfoCallback callback = ConcreteGetApplicationInfoCallback.this;
                    final boolean supportedApplicationName = ApplicationNames.isSupportedApplicationName(name);
                    final String[] split2 = name.split(" ");
                    for (int length = split2.length, i = 0; i < length; ++i) {
                        if (Pattern.compile("SR/[0-9¥.]*").matcher(split2[i]).find()) {
                            callback.getOuter().getClass();
                            break;
                        }
                    }
                    // The version format is checked before the name, so a malformed version
                    // reports IllegalArgument even when the name is unsupported; an unsupported
                    // name alone reports UnsupportedMagicWord.
                    if (!supportedApplicationName) {
                        mState = 4;
                        mError = EnumErrorCode.UnsupportedMagicWord;
                        ThreadUtil.runOnUiThread(new GetVersionFailedTask(WebApiVersion.this));
                        return;
                    }
                    // Only the part before the first dot matters, so "1.05" gives major 1; a
                    // non-numeric first part makes Integer.parseInt throw NumberFormatException.
                    callback.getOuter().mAppMajorVersion = callback.getOuter().getBestAppMajorVersion(Integer.parseInt(split[0]));
                    final int appMajorVersion = WebApiVersion.this.mAppMajorVersion;
                    // With supported majors {1, 2}, "3.0" maps to 0 and ends as unsupported, "1.x"
                    // continues to the method-type request, and "2.x" succeeds at once.
                    if (appMajorVersion == 0) {
                        mState = 3;
                        ThreadUtil.runOnUiThread(new GetVersionSucceededTask(WebApiVersion.this, false));
                    }
                    else if (appMajorVersion == 1) {
                        // The method-type request sends the API version chosen earlier through the
                        // executer's web API client.
                        if (zzcs.isNotNullThrow(mWebApiVersion) && !mIsDestoyed) {
                            if (zzcs.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                                ThreadUtil.runOnThreadPool(new WebApiExecuter$2(mExecuter, mWebApiVersion, mGetMethodTypesCallback));
                            }
                        }
                    }
                    else {
                        // Any other supported major skips the method-type step and reports support
                        // directly.
                        mState = 2;
                        ThreadUtil.runOnUiThread(new GetVersionSucceededTask(WebApiVersion.this, true));
                    }
                }
            });
        }
        
        final WebApiVersion getOuter() {
            return WebApiVersion.this;
        }
    }
}
