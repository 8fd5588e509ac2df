/*
 * Deletes a content file by picking one of two deleter objects for it, chosen by whether the
 * saving-destination setting says the file should be processed through a URI or through its file
 * path. The chosen deleter then runs either its async or its sync delete.
 */
package com.draratro.playmemories.mobile.common.content.download.filedeleter;

import com.draratro.playmemories.mobile.common.dialog.AbstractSavingDestinationSettingDialog;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

import java.io.File;

public class ContentFileDeleter {

	public void asyncDeleteFile(final File file) {
		final AbstractSavingDestinationSettingDialog fileDeleter = getContentFileDeleter(file);

		fileDeleter.asyncDelete();
	}

	public void syncDeleteFile(final File file) {
		final AbstractSavingDestinationSettingDialog fileDeleter = getContentFileDeleter(file);

		fileDeleter.syncDelete();
	}

	/**
	 * Builds a new deleter on every call: the URI-based one only when shouldProcessWithUri returns
	 * true for this file, otherwise the file-path one.
	 */
	public final AbstractSavingDestinationSettingDialog getContentFileDeleter(final File file) {
		final AbstractSavingDestinationSettingDialog fileDeleter;

		if (SavingDestinationSettingUtil.getInstance().shouldProcessWithUri(file)) {
			fileDeleter = new ContentFileDeleterUsingUri(file);
		} else {
			fileDeleter = new ContentFileDeleteUsingFilePath(file);
		}

		return fileDeleter;
	}
}
