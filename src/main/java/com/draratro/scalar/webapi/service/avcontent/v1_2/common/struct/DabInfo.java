package com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct;

/**
 * Every label is optional and starts null, so readers must check each one.
 */
public class DabInfo {
    /** DAB Ensemble label [optional] */
    public String ensembleLabel = null;
    /** DAB Service label [optional] */
    public String serviceLabel = null;
    /** DAB Component label [optional] */
    public String componentLabel = null;
    /** DAB Dynamic label [optional] */
    public String dynamicLabel = null;

}
