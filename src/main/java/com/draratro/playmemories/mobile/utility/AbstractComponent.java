/*
 * Base class for a tree of components. setUp clears and tearDown sets the volatile mTearDown flag,
 * then each call recurses into every child in mComponents, so one call starts or stops a whole
 * subtree. Overrides must call super, as @CallSuper marks.
 */
package com.draratro.playmemories.mobile.utility;

import androidx.annotation.CallSuper;

import java.util.ArrayList;

public abstract class AbstractComponent {
    public volatile boolean mTearDown;

    public final ArrayList<AbstractComponent> mComponents = new ArrayList<AbstractComponent>();

    @CallSuper
    public void setUp() {
        mTearDown = false;
        for (AbstractComponent component : mComponents) {
            component.setUp();
        }
    }

    @CallSuper
    public void tearDown() {
        mTearDown = true;
        for (AbstractComponent component : mComponents) {
            component.tearDown();
        }
    }
}
