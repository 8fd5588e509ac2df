package com.draratro.playmemories.mobile.camera.ptpip;

/**
 * The HFR constants override only isHfrMode, and the Movie constants override only isMovieMode.
 */
public enum EnumShootingState
{
    Unknown,

    HFRInvalid((byte) 0)
    {
        @Override
        public final boolean isHfrMode()
        {
            return true;
        }
    },

    HFRSetting((byte) 0)
    {
        @Override
        public final boolean isHfrMode()
        {
            return true;
        }
    },

    HFRStandby((byte) 0)
    {
        @Override
        public final boolean isHfrMode()
        {
            return true;
        }
    },

    HFRBuffering((byte) 0)
    {
        @Override
        public final boolean isHfrMode()
        {
            return true;
        }
    },

    HFRRecording((byte) 0)
    {
        @Override
        public final boolean isHfrMode()
        {
            return true;
        }
    },

    HFRReading((byte) 0)
    {
        @Override
        public final boolean isHfrMode()
        {
            return true;
        }
    },

    MovieNotRecording((byte) 0)
    {
        @Override
        public final boolean isMovieMode()
        {
            return true;
        }
    },

    MovieRecording((byte) 0)
    {
        @Override
        public final boolean isMovieMode()
        {
            return true;
        }
    },

    PanoramaShoot,
    ContinuousShoot,
    BulbShoot,
    StillShoot;

    EnumShootingState()
    {
    }

    /**
     * The byte argument is ignored, so these constants behave like the ones built without it.
     */
    EnumShootingState(byte b)
    {
        this();
    }

    /**
     * Both defaults are false, so Unknown, Panorama, Continuous, Bulb and Still report neither
     * mode.
     */
    public boolean isHfrMode()
    {
        return false;
    }

    public boolean isMovieMode()
    {
        return false;
    }
}
