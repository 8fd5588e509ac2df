package com.draratro.mexi.webapi.json;

/**
 * <p> Class to support settings by developer for the Json parser behavior.</p>
 */
public final class JsonParserSetting {
    public static final int DEFAULT_MAX_DEPTH = 10;
    /**
     * Package-visible so the parser can read it; one value is shared by all callers.
     */
    static int sMaxDepthToRead = DEFAULT_MAX_DEPTH;

    private JsonParserSetting() {

    }

    /**
     * Setup maximum parse depth that the parser will handle.<br/>
     * Default value is 10.
     *
     * @param max maximum parsable depth.<br/>
     *
     */
    public static void setMaximumDepth(final int max) {
        // Zero is accepted; only negative depths throw.
        if (max < 0) throw new IllegalArgumentException("Depth must be positive value");

        sMaxDepthToRead = max;
    }
}
