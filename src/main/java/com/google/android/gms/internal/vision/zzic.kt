package com.google.android.gms.internal.vision

import com.draratro.playmemories.mobile.utility.NetworkUtil

/**
 * The network interface name that NetworkUtil holds, under a name an optimizer gave it.
 */
object zzic {
    var sNetworkInterfaceName: String
        get() = NetworkUtil.sNetworkInterfaceName
        set(value) {
            NetworkUtil.sNetworkInterfaceName = value
        }
}
