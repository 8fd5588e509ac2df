/*
 * Holds the message controller and the file path that LocalContentViewerDetailController sets on
 * each page flip.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller;

import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.contentviewer.ContentViewerMessageController;
import com.draratro.playmemories.mobile.contentviewer.detail.ContentViewerDetailActivity;

public final class PlayMovieController extends AbstractController {
    public final ContentViewerMessageController mMessageController;
    /**
     * Updated on every page flip that finds an item, so it names the file on the current page.
     */
    public String mFilePath;

    public PlayMovieController(final ContentViewerDetailActivity activity,final ContentViewerMessageController messageController) {
        super(activity);
        mMessageController= messageController;
    }


}
