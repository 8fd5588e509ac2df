/*
 * One entry in DmsCursor's shared device list: type code, metadata and an extras bundle.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Bundle;

class DmsCursorDevice
{
    int deviceType;
    DeviceMetadata deviceMetadata;
    Bundle bundle;
}
