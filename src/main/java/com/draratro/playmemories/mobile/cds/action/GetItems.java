/*
 * Browse request for items. It adds nothing to BrowseDirectChildren, and GetItemsCallback is
 * written as its result handler.
 */
package com.draratro.playmemories.mobile.cds.action;

public final class GetItems extends BrowseDirectChildren {
    public GetItems(final ISoapActionCallback callback, final SoapAction action, final String objectId, final int startingIndex, final int requestedCount, final String sortCriteria) {
        super(callback, action, objectId, startingIndex, requestedCount, sortCriteria);
    }
}
