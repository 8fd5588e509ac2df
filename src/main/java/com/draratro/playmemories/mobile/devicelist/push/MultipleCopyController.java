/*
 * Copies items from a content directory to local storage one at a time and reports progress,
 * completion or failure to a listener on the UI thread. Container callbacks add object counts to
 * mTotal and pass each item to copyContent. While a copy is running, further items wait in a
 * queue, and copyNextContent starts the next one after each item ends. Each copy picks a movie or
 * image transfer, fetches the thumbnail, then downloads the file with CopyDownloadCallback, which
 * updates mCopied or mFailed. When copied plus failed reaches the total, the run ends as
 * completed, partially failed or completely failed.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.cds.object.CdsItem;
import com.draratro.playmemories.mobile.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.cds.object.EnumCdsPreviewImage;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.IGetCdsBitmapImageCallback;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.NetworkUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.content.ContentDownloader;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.edit.EnumOperationErrorCode;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultipleCopyController
{
    /**
     * True while one item is between copyContent and copyNextContent. It is set and cleared under
     * the controller's lock, so items are copied one after another.
     */
    volatile boolean mCopying;
    /**
     * mTotal grows by each container's count, while mCopied and mFailed count finished items; the
     * run ends when their sum equals mTotal.
     */
    final AtomicInteger mTotal = new AtomicInteger();
    final AtomicInteger mCopied = new AtomicInteger();
    final AtomicInteger mFailed = new AtomicInteger();
    final AtomicInteger mDuplicated = new AtomicInteger();
    /**
     * Set by cancel and after a successful run, and also handed to each ContentDownloader. Once it
     * is set, new copies, queued fetches, pending downloads and progress reports stop.
     */
    final AtomicBoolean mCancelled = new AtomicBoolean();
    final LinkedList<Runnable> mGetContainers = new LinkedList();
    /**
     * Items that arrived while a copy was running; copyNextContent starts them in arrival order.
     */
    final LinkedList<Runnable> mGetContents = new LinkedList();
    ICopyContentCallback mCallback;

    public interface ICopyContentCallback
    {
        void copyObjectsProgressUpdated(long downloaded, long totalSize, int progress, int total, EnumTransferImageSize size, String filePath, CdsItem content);

        void copyObjectsCompleted$13462e();

        void copyObjectsFailed$61e6af2c(EnumOperationErrorCode enumOperationErrorCode);
    }

	final void shutdown() {
        AdbLog.trace();
        cancel(EnumOperationErrorCode.CompletelyFailed);
    }

	final void cancel(EnumOperationErrorCode errorCode) {
		// Only the first cancel reports: later calls find the flag already set and do nothing, so
		// this path sends at most one failure code to the listener.
		if (AdbAssert.isFalse$2598ce0d(this.mCancelled.get())) {
			final EnumOperationErrorCode enumOperationErrorCode = errorCode;
			AdbLog.trace$1b4f7664();
			this.mCancelled.set(true);
			notifyCopyObjectsFailed(this.mCopied.get(), this.mTotal.get(), enumOperationErrorCode);
		}
	}

    private void notifyCopyObjectsFailed(int copied, int total, EnumOperationErrorCode errorCode) {
        // The listener is called on the UI thread, and only if one was set when the failure was
        // reported.
        if (this.mCallback != null) {
            final EnumOperationErrorCode enumOperationErrorCode = errorCode;
            AdbLog.trace$1b4f7664();
			GUIUtil.runOnUiThread(new Runnable() {
				public final void run() {
					MultipleCopyController.this.mCallback.copyObjectsFailed$61e6af2c(enumOperationErrorCode);
				}
			});
        }
    }

	final void notifyCopyObjectsProgressUpdated(final long downloaded, final long totalSize, final int progress, final int total, final EnumTransferImageSize size, final String filePath, final CdsItem content) {
		// Reports are dropped once the run is cancelled or has completed. The listener is checked
		// again on the UI thread, where it is actually used.
		if (AdbAssert.isFalse$2598ce0d(this.mCancelled.get())) {
			AdbLog.trace$1b4f7664();
			GUIUtil.runOnUiThread(new Runnable() {
				public final void run() {
					if (AdbAssert.isNotNull$75ba1f9f(MultipleCopyController.this.mCallback)) {
						MultipleCopyController.this.mCallback.copyObjectsProgressUpdated(downloaded, totalSize, progress, total, size, filePath, content);
					}
				}
			});
		}
	}

    /**
     * Runs on the thread pool for one item. A null item, or a type outside the copyable set, is
     * skipped as failed. Movies go to copyMovie, and images follow the transfer size setting.
     */
    final class CopyContentRunnable implements Runnable {
        private final CdsItem mContent;

        public CopyContentRunnable(CdsItem content) {
            this.mContent = content;
        }

        public final void run() {
			if (AdbAssert.isNotNull$75ba1f9f(this.mContent)) {
				EnumCdsItemType type = this.mContent.getItemType();
				if (!AdbAssert.isTrue$2598ce0d(EnumCdsItemType.sCopyable.contains(type))) {
					MultipleCopyController.this.skip();
				} else if (EnumCdsItemType.sMovie.contains(type)) {
					MultipleCopyController.this.copyMovie(this.mContent);
				} else {
					// The size setting is read per item, so a change during a run applies to the
					// items not yet started.
					EnumTransferImageSize imageSize = EnumTransferImageSize.readImageSize();
					switch (imageSize) {
						case Original:
							MultipleCopyController.this.copyOriginalJpegImage(this.mContent);
							return;
						case TwoMegaPixels:
							MultipleCopyController.this.copyTwoMegaImage(this.mContent);
							return;
						case Vga:
							MultipleCopyController.this.copyVgaImage(this.mContent);
							return;
						default:
							new StringBuilder().append(imageSize).append(" is unknown.");
							AdbAssert.shouldNeverReachHere$552c4e01();
							MultipleCopyController.this.skip();
							return;
					}
				}
			} else {
				MultipleCopyController.this.skip();
			}
        }
    }

	// Starts copying the content, or queues it while another copy is running.
	final void copyContent(ICdsItem content) {
		// After cancellation every item is ignored, including queued ones replayed by
		// copyNextContent, so the queue stops advancing.
		if (!this.mCancelled.get()) {
			AdbLog.trace$1b4f7664();
			synchronized (this) {
				if (this.mCopying) {
					// The item is queued as a runnable that calls copyContent again, so it passes
					// the cancel check when its turn comes.
					this.mGetContents.add(new QueuedCopyContentRunnable(this, content));
					return;
				}
				this.mCopying = true;
			}
			GUIUtil.runOnThreadPool(new CopyContentRunnable((CdsItem) content));
		}
	}

	/**
	 * Counts the current item as failed and advances exactly as a finished download would.
	 */
	final void skip() {
		AdbLog.trace();
		this.mFailed.incrementAndGet();
		copyNextContent();
	}

    /**
     * Called whenever one item ends. The next queued item is started while the lock is held;
     * because mCopying was just cleared, its copyContent call takes the free slot. The totals are
     * checked only when the queue is empty.
     */
    final void copyNextContent() {
        AdbLog.trace$1b4f7664();
        synchronized (this) {
            this.mCopying = false;
            Runnable next = this.mGetContents.poll();
            if (next != null) {
                next.run();
                return;
            }
        }
        // Nothing is reported until every counted item has ended. For example, with a total of 3:
        // 3 copied reports completion, 3 failed gives CompletelyFailed, and 2 copied with 1 failed
        // gives PartiallyFailed.
        if (AdbAssert.isTrue$2598ce0d(this.mTotal.get() == this.mCopied.get() + this.mFailed.get())) {
            if (this.mTotal.get() == this.mCopied.get()) {
                if (AdbAssert.isFalse$2598ce0d(this.mCancelled.get())) {
                    AdbLog.trace$1b4f7664();
                    GUIUtil.runOnUiThread(new Runnable() {
                        public final void run() {
                            if (AdbAssert.isNotNull$75ba1f9f(MultipleCopyController.this.mCallback)) {
                                MultipleCopyController.this.mCallback.copyObjectsCompleted$13462e();
                            }
                        }
                    });
                    // Setting the flag after success blocks later progress reports and any later
                    // cancel report.
                    this.mCancelled.set(true);
                }
            } else if (this.mTotal.get() == this.mFailed.get()) {
                notifyCopyObjectsFailed(this.mCopied.get(), this.mTotal.get(), EnumOperationErrorCode.CompletelyFailed);
            } else if (this.mCopied.get() < this.mTotal.get()) {
                notifyCopyObjectsFailed(this.mCopied.get(), this.mTotal.get(), EnumOperationErrorCode.PartiallyFailed);
            } else {
                new StringBuilder("mTotal[").append(this.mTotal.get()).append("] < mCopied[").append(this.mCopied.get()).append("]");
                AdbAssert.shouldNeverReachHereThrow$552c4e01();
                notifyCopyObjectsFailed(this.mCopied.get(), this.mTotal.get(), EnumOperationErrorCode.PartiallyFailed);
            }
        }
    }

	// RAW and MPO items are copied as 2M images instead of the original.
	private void copyOriginalJpegImage(CdsItem content) {
        AdbLog.trace$1b4f7664();
        // A RAW or MPO item with no 2M transfer is skipped, with no fallback to VGA. Other types
        // need an original-size transfer.
        if (content.getItemType() == EnumCdsItemType.raw || content.getItemType() == EnumCdsItemType.mpo) {
            if (AdbAssert.isTrue$2598ce0d(canCopy2MImage(content))) {
                copyImage(EnumTransferImageSize.TwoMegaPixels, content);
            } else {
                skip();
            }
        } else if (AdbAssert.isTrue$2598ce0d(content.canCopy(EnumTransferImageSize.Original))) {
            copyImage(EnumTransferImageSize.Original, content);
        } else {
            skip();
        }
    }

	final void copyMovie(final CdsItem content) {
		AdbLog.trace$1b4f7664();
		// A movie needs its movie URL and uses the item title as the file name; a missing URL or
		// an empty title skips the item.
		final String movieUrl = content.mItem.getMovieUrl();
		if (!AdbAssert.isNotNull$75ba1f9f(movieUrl)) {
			skip();
			return;
		}
		final String fileName = content.mItem.mTitle;
		if (!AdbAssert.isFalse$2598ce0d(TextUtils.isEmpty(fileName))) {
			skip();
			return;
		}
		// The thumbnail is requested first, and the download follows whatever the result, even
		// with no bitmap or an error code. A returned bitmap is marked for recycling.
		content.getPreviewImage(EnumCdsPreviewImage.Thumbnail, new IGetCdsBitmapImageCallback() {
			public final void getBitmapCompleted(RecyclingBitmapDrawable bitmapDrawable, EnumErrorCode errorCode) {
				AdbLog.anonymousTrace$70a742d2("IGetBitmapImageCallback");
				if (bitmapDrawable != null) {
					bitmapDrawable.enableRecycling();
				}
				// The download moves to the thread pool and is dropped if the run was cancelled in
				// the meantime. Progress reports label the movie as Original size.
				GUIUtil.runOnThreadPool(new Runnable() {
					public final void run() {
						if (!MultipleCopyController.this.mCancelled.get()) {
							MultipleCopyController.this.downloadContent(movieUrl, fileName, EnumTransferImageSize.Original, content);
						}
					}
				});
			}
		});
	}

	/**
	 * Falls back to VGA when no 2M transfer exists, and copyVgaImage skips the item if VGA is also
	 * unavailable.
	 */
	private void copyTwoMegaImage(CdsItem content) {
        AdbLog.trace$1b4f7664();
        if (canCopy2MImage(content)) {
            copyImage(EnumTransferImageSize.TwoMegaPixels, content);
        } else {
            copyVgaImage(content);
        }
    }
	static boolean canCopy2MImage(CdsItem content) {
        return content.canCopy(EnumTransferImageSize.TwoMegaPixels);
    }

	final void copyVgaImage(CdsItem content) {
		AdbLog.trace$1b4f7664();
		if (AdbAssert.isTrue$2598ce0d(content.canCopy(EnumTransferImageSize.Vga))) {
			copyImage(EnumTransferImageSize.Vga, content);
		} else {
			skip();
		}
	}

	final void copyImage(final EnumTransferImageSize size, final CdsItem content) {
		AdbLog.trace$1b4f7664();
		// Both the URL and the file name depend on the chosen size, and either one missing skips
		// the item. Otherwise the same thumbnail-then-download steps as copyMovie follow.
		final String url = content.getTransferImageUrl(size);
		if (!AdbAssert.isNotNull$75ba1f9f(url)) {
			skip();
			return;
		}
		final String name = content.getTransferImageFileName(size);
		if (!AdbAssert.isFalse$2598ce0d(TextUtils.isEmpty(name))) {
			skip();
		} else {
			content.getPreviewImage(EnumCdsPreviewImage.Thumbnail, new IGetCdsBitmapImageCallback() {
				public final void getBitmapCompleted(RecyclingBitmapDrawable bitmapDrawable, EnumErrorCode errorCode) {
					AdbLog.anonymousTrace$70a742d2("IGetBitmapImageCallback");
					if (bitmapDrawable != null) {
						bitmapDrawable.enableRecycling();
					}
					GUIUtil.runOnThreadPool(new Runnable() {
						public final void run() {
							if (!MultipleCopyController.this.mCancelled.get()) {
								MultipleCopyController.this.downloadContent(url, name, size, content);
							}
						}
					});
				}
			});
		}
	}

	private void downloadContent(String url, String name, EnumTransferImageSize size, CdsItem content) {
		AdbLog.trace$1b4f7664();
		// The target path comes from ContentFile for this name, inside the writable saving
		// destination from the settings.
		String filePath = ContentFile.getUniqueFilePathFromeFileName(SavingDestinationSettingUtil.getInstance().getWritableSavingDestinationPath(), name);
		// The downloader shares the controller's mCancelled flag. Its events go to a
		// CopyDownloadCallback, which ends the item and advances the run.
		new ContentDownloader(url, new File(filePath),
				new CopyDownloadCallback(this, size, filePath, content), true, this.mCancelled, NetworkUtil.EnumNetwork.P2P, 60000);
	}
}
