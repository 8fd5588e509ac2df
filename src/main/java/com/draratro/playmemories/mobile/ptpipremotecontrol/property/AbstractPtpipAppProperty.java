/*
 * App property that also listens to camera events routed through the EventRooter singleton.
 * Construction registers the new instance for the given set of EnumEventRooter values across all
 * camera groups; the two-argument constructor registers for an empty set. Subclasses override
 * notifyEvent to react to those events, while the default here ignores every event and returns
 * false.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener;

import java.util.EnumSet;

public class AbstractPtpipAppProperty extends AbstractAppProperty implements IEventRooterListener {
    public boolean mCanGetValue;
    public boolean mCanSetValue;

    public AbstractPtpipAppProperty(EnumAppProperty enumAppProperty, BaseCamera baseCamera) {
        // EnumSet.noneOf yields an empty set, so this property is registered with the router but
        // subscribes to no event types.
        this(enumAppProperty, baseCamera, EnumSet.noneOf(EnumEventRooter.class), 0);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener
    public boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        return false;
    }

    public AbstractPtpipAppProperty(EnumAppProperty enumAppProperty, BaseCamera baseCamera, EnumSet enumSet, int i) {
        super(enumAppProperty, baseCamera);
        // Registration happens inside the constructor, so every instance is listening as soon as
        // it exists, with no separate start call needed.
        EventRooter.Holder.sInstance.addListener(this, enumSet, EnumCameraGroup.All);
    }
}
