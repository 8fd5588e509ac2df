/*
 * Browse request for leaf containers with caller-chosen paging and sort. Unless
 * GetLeafContainersCallback is assigned, it keeps the handler GetRootContainer installs.
 */
package com.draratro.playmemories.mobile.cds.action;

public final class GetLeafContainers extends GetRootContainer {

    public GetLeafContainers(final ISoapActionCallback callback, final SoapAction action, final String objectId, final int startingIndex, final int requestedCount, final String sortCriteria) {
        super(callback, action, objectId, startingIndex, requestedCount, sortCriteria);
    }
}
