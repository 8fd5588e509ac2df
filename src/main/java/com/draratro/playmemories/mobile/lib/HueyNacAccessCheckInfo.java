/*
 * Read-only holder for one incoming access to be checked: client MAC, IP and port, the request
 * method and URI, the local address and port, and a local-access flag.
 */
package com.draratro.playmemories.mobile.lib;

class HueyNacAccessCheckInfo
{
    private static final String TAG = "PlayMemoriesLib";
    /**
     * Nothing in this class assigns these fields after construction, so a new instance reports
     * empty strings, ports of 0 and a false local-access flag.
     */
    private String mClientMacAddress = new String("");
    private String mClientIpAddress  = new String("");
    private int    mClientPort = 0;
    private String mMethod = new String("");
    private String mURI = new String("");
    private String mLocalIpAddress = new String("");
    private int    mLocalPort = 0;
    private boolean mAccessFromLocal = false;

    public HueyNacAccessCheckInfo() {}

    public final String getClientMacAddress()
    {
        return mClientMacAddress;
    }
	
    public final String getClientIpAddress()
    {
        return mClientIpAddress;
    }
	
    public final int getClientPort()
    {
        return mClientPort;
    }
	
    public final String getMethod()
    {
        return mMethod;
    }
	
    public final String getURI()
    {
        return mURI;
    }
	
    public final String getLocalIpAddress()
    {
        return mLocalIpAddress;
    }
	
    public final int getLocalPort()
    {
        return mLocalPort;
    }
	
    public final boolean isAccessFromLocal()
    {
        return mAccessFromLocal;
    }
}
