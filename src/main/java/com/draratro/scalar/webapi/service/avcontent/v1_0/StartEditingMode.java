/*
 * Declares a Service operation that takes an EditingMode and a StartEditingModeCallback and
 * returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingMode;

public interface StartEditingMode extends Service {
    int startEditingMode(EditingMode editingMode, StartEditingModeCallback startEditingModeCallback);
}
