/*
 * Null-object property with no EnumAppProperty, bound to the primary camera; its removeListener
 * ignores every call and so skips the presence assertion of the base class.
 */
package com.draratro.playmemories.mobile.remotecontrol.property;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener;

public final class NullAppProperty extends AbstractAppProperty
{
    public NullAppProperty()
    {
        super(null, CameraManagerUtil.getInstance().getPrimaryCamera());
    }

    @Override
    public final synchronized void removeListener(IPropertyStateListener aListener)
    {
    }
}
