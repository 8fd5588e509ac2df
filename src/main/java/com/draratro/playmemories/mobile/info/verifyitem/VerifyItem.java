package com.draratro.playmemories.mobile.info.verifyitem;

import java.io.Serializable;

/**
 * The VerifyItem option of a news item: an id shown as the detail screen's title while the debug
 * folder exists, so a tester can tell which announcement is on screen.
 */
public final class VerifyItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mId;
}
