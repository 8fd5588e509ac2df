package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

/**
 * isAvailable defaults to true, unlike most flags here. max, min and step each start at -1.
 */
public class ParentalRatingSettingsCandidate {
    /**
     * Display text of the candidate.
     */
    public String title = "";
    /**
     * Text id of the candidate
     */
    public String titleTextID = "";
    /**
     * Value of the candidate
     */
    public String value = "";
    /**
     * Flag of whether the candidate can select or not.
     */
    public boolean isAvailable = true;
    /**
     * Max value of this candidate
     */
    public double max = -1;
    /**
     * Min value of this candidate.
     */
    public double min = -1;
    /**
     * Step of this candidate.
     */
    public double step = -1;
}
