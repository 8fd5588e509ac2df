package com.draratro.playmemories.mobile.webapi.version;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The version checks accept a server whose name carries SR/ and a version, and refuse the rest. */
public class ApplicationNamesTest {
    @Test
    public void acceptsOnlyAnSrVersionWord() {
        assertTrue(ApplicationNames.isSupportedApplicationName("Stand-in SR/2.0"));
        assertFalse(ApplicationNames.isSupportedApplicationName("Stand-in 2.0"));
        assertFalse(ApplicationNames.isSupportedApplicationName("Stand-in SR/"));
    }
}
