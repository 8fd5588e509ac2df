/*
 * A Runnable component whose run method does nothing.
 */
package com.draratro.playmemories.mobile;

import com.draratro.playmemories.mobile.utility.AbstractComponent;

public final class PtpipFpsCounter extends AbstractComponent
        implements Runnable {
    @Override
    public final void run() {
    }
}
