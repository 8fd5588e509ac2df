/*
 * Drives a full-screen pager over the contents of one remote container, along with a footer that
 * shows the file name and type and an action bar, both of which fade in and out. The constructor
 * reads the start position, the content count and the container name from the launching intent,
 * then asks the remote root for the container. The container callback retries every 500 ms until
 * it gets the container, builds the pager once, and subscribes to the container's content count,
 * which keeps the adapter's page count in step. Copy, share, delete and other events arrive
 * through notifyEvent from the shared TransferEventRooter, and finished actions come back through
 * actionCompleted. Almost every callback does its work on the UI thread and first checks
 * mDestroyed, which destroy sets before it unregisters the listeners and tears down the pager.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.AppListDialog;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.action.IActionCallback;
import com.draratro.playmemories.mobile.transfer.webapi.controller.AbstractViewController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.content.edit.Editor;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class DetailViewController extends AbstractViewController
				      implements TransferEventRooter.ITransferEventListener, IActionCallback, EnumMessageId.IMessageShowable
{
    /**
     * The current footer fade-in and fade-out. Each one is null while that fade is not running,
     * and the tap listener reads the pair to decide whether to show or hide.
     */
    public AlphaAnimation mShowAnime;
    public AlphaAnimation mHideAnime;
    /**
     * The open share confirmation dialog, or null. A new dialog is opened only while this is null,
     * and each of the dialog's listeners clears it.
     */
    public CommonCheckBoxDialog mShareConfirmation;
    public ViewPager mViewPager;
    public DetailViewAdapter mAdapter;
    public ActionBarController mActionBar;
    public final String mContainerName;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Index of the page on screen. It starts from the intent, follows page selection, and tells
     * copy, share and delete which content to act on.
     */
    public int mContentPosition;
    public boolean mDestroyed;
    /**
     * Shared with the adapter, and true only while createViewPager attaches the adapter.
     */
    public final AtomicBoolean mInitializing = new AtomicBoolean();
    public final EnumContentFilter mType = EnumContentFilter.readFilter();
    public IRemoteContainer mRemoteContainer;
    /**
     * The latest known content count. It comes from the intent at first, then from the container's
     * count callback, and ResetContentsRunnable sets it to -1 after a failed delete.
     */
    public int mNumberOfContents = 0;
    /**
     * Set once the root reports its count as complete. After that, a failed container request is
     * reported instead of retried.
     */
    public boolean mIsGetContainerCountCompleted;
    public LinearLayout mLayoutForFooter;
    public TextView mFileName, mContentType;
    public StreamingController mStreaming;
    public boolean mIsChecked;

    /**
     * Listens to the remote root's object count. Its only effects are to record completion in
     * mIsGetContainerCountCompleted or to show an error; the count itself is not used.
     */
    public final IGetRemoteObjectsCallback mGetContainersCountCallback = new IGetRemoteObjectsCallback() {

        public final void getObjectCompleted(EnumContentFilter enumcontentfilter, int i, IRemoteObject iremoteobject, EnumErrorCode enumerrorcode)
        {
            AdbAssert.notImplemented();
        }

        public final void getObjectsCompleted(EnumContentFilter enumcontentfilter, IRemoteObject airemoteobject[], EnumErrorCode enumerrorcode)
        {
            AdbAssert.notImplemented();
        }

        public final void getObjectsCountCompleted(EnumContentFilter filter, final int count, final EnumErrorCode errorCode, final boolean completed)
        {
            (new StringBuilder("count:")).append(count);
            (new StringBuilder("completed:")).append(completed);
            StringsKt__AppendableKt.anonymousTrace$1("IGetRemoteObjectsCallback(mGetContainersCountCallback)");
            ThreadUtil.runOnUiThread(new Runnable() {

                public final void run()
                {
                    if (!mDestroyed)
                    {
                        if (errorCode != EnumErrorCode.OK)
                        {
                            mMessenger.show(EnumMessageId.GetContentError, null);
                            return;
                        }
                        if (completed)
                        {
                            mIsGetContainerCountCompleted = true;
                        }
                    }
                }
            });
        }
    };

    /**
     * Receives the container named by mContainerName. On success it dismisses the GetContainer
     * progress that the constructor showed, builds the pager and starts listening to the
     * container's content count.
     */
    public final IGetRemoteObjectsCallback mGetContainerCallback = new IGetRemoteObjectsCallback() {

        public final void getObjectCompleted(final EnumContentFilter type, final int i, final IRemoteObject remoteObject, final EnumErrorCode errorCode)
        {
            StringsKt__AppendableKt.anonymousTrace$1("IGetRemoteObjectsCallback(mGetContainerCallback)");
            ThreadUtil.runOnUiThread(new Runnable() {

                public final void run()
                {
                    if (mDestroyed)
                    {
                        return;
                    }
                    boolean flag;
                    Objects.toString(errorCode);

                    if(errorCode == EnumErrorCode.OK)
                    {
                    	flag = true;
                    }
                    else
                    {
                    	flag = false;
                    }

                    if (AdbAssert.isTrue(flag) && AdbAssert.isNotNull(remoteObject))
                    {
                        mProcesser.dismiss(ProcessingController2.EnumProcess.GetContainer);
                        mRemoteContainer = (IRemoteContainer)remoteObject;
                        createViewPager();
                        // Subscribed only after createViewPager, so the adapter exists when the
                        // first count arrives. destroy removes this listener.
                        mRemoteContainer.addObjectsCountListener(mType, mGetContentsCountCallback);
                        return;
                    }
                    else
                    {
                    	StringsKt__AppendableKt.trace$1();

                    	// Once the root's count is complete, no further retry is made: the error
                    	// is shown and the progress is dismissed.
                    	if (mIsGetContainerCountCompleted)
                        {
                    		errorCode.toString();
                    		AdbAssert.shouldNeverReachHere();
                            mMessenger.show(EnumMessageId.GetContentError, null);
                            mProcesser.dismiss(ProcessingController2.EnumProcess.GetContainer);
                            return;
                        }
                        // The container is not available yet, so ask again after a short wait.
                        // The same callback is reused, so this repeats until it succeeds or the
                        // completed flag is set.
                        mHandler.postDelayed(new Runnable() {

                            public final void run()
                            {
                                if (!mDestroyed)
                                {
                                    mRoot.getObject(mContainerName, mGetContainerCallback);
                                }
                            }
                        }, 500L);

                        return;
                    }
                }

            });
        }

        public final void getObjectsCompleted(EnumContentFilter enumcontentfilter, IRemoteObject airemoteobject[], EnumErrorCode enumerrorcode)
        {
            AdbAssert.notImplemented();
        }

        public final void getObjectsCountCompleted(EnumContentFilter enumcontentfilter, int i, EnumErrorCode enumerrorcode, boolean flag)
        {
            AdbAssert.notImplemented();
        }

    };

    public final ViewPager.OnPageChangeListener mPageChanageListener = new ViewPager.OnPageChangeListener() {

        public final void onPageScrollStateChanged(int scrollState)
        {
            // Forwards every scroll state change through the shared event router, with the state
            // as the parameter.
            TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.ScrollStateChanged, mActivity, Integer.valueOf(scrollState));
        }

        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        public final void onPageSelected(int position)
        {
            // The position is kept for later actions and is also set as the activity's result
            // code. For example, leaving on page 7 returns result code 7.
            mContentPosition = position;
            mActivity.setResult(position);
        }

    };

    /**
     * After a full cycle both fade fields are null again. ShowAnimationListener clears mShowAnime
     * when the fade-in ends, and HideAnimationListener clears both when the fade-out ends, so the
     * next tap fades in.
     */
    public final PhotoViewAttacher.OnViewTapListener mViewTapListener = new PhotoViewAttacher.OnViewTapListener() {

        public final void onViewTap(final View view, final float x, final float y)
        {
        	Float.toString(x);
        	Float.toString(y);
        	StringsKt__AppendableKt.anonymousTrace$1("OnViewTapListener");
            // A tap toggles the footer. With no fade in progress the footer fades in. Otherwise
            // every fade and the pending hide are stopped, and the footer and action bar are
            // hidden at once.
            if (mShowAnime == null && mHideAnime == null)
            {
                startShowAnimation();
                return;
            }
            cancelAnimation();
            mLayoutForFooter.setVisibility(View.GONE);
            hideActionBar(false);
        }
    };

    /**
     * startHideAnimation posts this to run 5000 ms later. cancelAnimation removes it, and it does
     * nothing once the controller is destroyed.
     */
    public final Runnable mHideActionBarRunnable = new Runnable() {

        public final void run()
        {
            if (mDestroyed)
            {
                return;
            }
            else
            {
                hideActionBar(false);
                return;
            }
        }
    };

    /**
     * Tracks the container's content count. Only a count that has changed is copied to the
     * controller and the adapter, followed by a data set change. For example, a count that goes
     * from 10 to 9 shrinks the pager to 9 pages, while a repeated 10 does nothing. The completed
     * flag is not read.
     */
    public final IGetRemoteObjectsCallback mGetContentsCountCallback = new IGetRemoteObjectsCallback() {

        public final void getObjectCompleted(EnumContentFilter enumcontentfilter, int i, IRemoteObject iremoteobject, EnumErrorCode enumerrorcode)
        {
            AdbAssert.notImplemented();
        }

        public final void getObjectsCompleted(EnumContentFilter enumcontentfilter, IRemoteObject airemoteobject[], EnumErrorCode enumerrorcode)
        {
            AdbAssert.notImplemented();
        }

        public final void getObjectsCountCompleted(EnumContentFilter filter, final int count, final EnumErrorCode errorCode, final boolean completed)
        {
            (new StringBuilder("count:")).append(count);
            (new StringBuilder("completed:")).append(completed);
            StringsKt__AppendableKt.anonymousTrace$1("IGetRemoteObjectsCallback(mGetContentsCountCallback)");
            ThreadUtil.runOnUiThread(new Runnable() {

                public final void run()
                {
                    if (!mDestroyed)
                    {
                        if (errorCode != EnumErrorCode.OK)
                        {
                            mMessenger.show(EnumMessageId.GetContentError, null);
                            return;
                        }
                        if (mNumberOfContents != count)
                        {
                            mNumberOfContents = count;
                            DetailViewAdapter detailviewadapter = mAdapter;
                            detailviewadapter.mNumberOfContents = count;
                            detailviewadapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            });
        }
    };

    public final Editor mEditor;
    /**
     * When editing information arrives, it is handed to the menu, and the options menu is
     * invalidated so it is rebuilt with that information. The other notifications are ignored.
     */
    public final Editor.IEditorListener mEditorListener = new Editor.IEditorListener() {

        public final void editorAvailable(final EditingInformation editingInformation)
        {
            if (AdbAssert.isNotNull(editingInformation))
            {
                mMenu.mEditingInformation = editingInformation;
                mMenu.invalidateOptionsMenu();
            }
        }

        public final void editorNotAvailable(final EnumErrorCode code)
        {
        }

        public final void errorOccured()
        {
        }

        public final void notifyEditingStatus(final EnumEditingStatus enumeditingstatus)
        {
        }

        public final void stopEditingModeExecuted(final boolean status)
        {
        }

    };

    public final RemoteRoot mRoot;
    public WebApiEvent mEvent;

	public DetailViewController(DetailViewActivity activity) {
		super(activity);

		mRoot = mCamera.getRemoteRoot();
		mEvent = mCamera.getWebApiEvent();
		// The progress stays up until mGetContainerCallback either succeeds or gives up.
		mProcesser.show(ProcessingController2.EnumProcess.GetContainer);
		// Missing extras give position 0 and count 0.
		mContentPosition = activity.getIntent().getIntExtra("CONTENT_POSITION", 0);

		mNumberOfContents = activity.getIntent().getIntExtra("TOTAL_NUMBER_OF_CONTENTS", 0);

		mStreaming = new StreamingController(mActivity, this, mMessenger, mCamera);
		// Added before the first container request, so that reaching completion can stop the
		// retries.
		mRoot.addObjectsCountListener(mType, mGetContainersCountCallback);
		// Must be set before the request, because the retry reads it again.
		mContainerName = activity.getIntent().getStringExtra("CONTAINER_NAME");
		mRoot.getObject(mContainerName, mGetContainerCallback);

		if (mActionBar == null) {
			final ActionBar bar = mActivity.getSupportActionBar();
			if (bar != null) mActionBar = new ActionBarController(mActivity, bar);
		}
		// The footer views are looked up before startShowAnimation, which starts the fade on
		// mLayoutForFooter.
		if (mLayoutForFooter == null) {
		    mLayoutForFooter = (LinearLayout) mActivity.findViewById(R.id.footer_layout);
		    mFileName = (TextView) mActivity.findViewById(R.id.file_name);
		    mContentType = (TextView) mActivity.findViewById(R.id.file_type);
		}
		startShowAnimation();

		TransferEventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumTransferEventRooter.Delete,
				EnumTransferEventRooter.Copy,
				EnumTransferEventRooter.Share,
				EnumTransferEventRooter.Edit,
				EnumTransferEventRooter.ContentChanged,
				EnumTransferEventRooter.MessageDismissed,
				EnumTransferEventRooter.StayCautionShowed));
		// The editor may be absent. Its listener is added, and later removed, only when the editor
		// exists.
		mEditor = mRoot.mEditor;
		if (mEditor != null) mEditor.addListener(mEditorListener);
		mCamera.addListener(mCameraListener);
	}

	/**
	 * Called when copy, share or delete finishes. Any mode other than Delete refreshes the adapter
	 * on the UI thread. A failed delete resets the contents, and a successful delete does nothing
	 * here.
	 */
	public final void actionCompleted(final EnumActionMode actionMode, final boolean isSuccess) {
		if (!mDestroyed) {
			StringsKt__AppendableKt.trace();

			if (actionMode != EnumActionMode.Delete) {
				ThreadUtil.runOnUiThread(new NotifyDataSetChangedRunnable(this));
				return;
			}
			if (!isSuccess) {
				StringsKt__AppendableKt.trace();
				ThreadUtil.runOnUiThread(new ResetContentsRunnable(this));
			}
		}
	}

	/**
	 * Stops both footer fades and the pending action bar hide, and nulls both fade fields, which
	 * the tap listener and both animation listeners read as meaning no fade is running. The
	 * footer's visibility is not changed.
	 */
	public final void cancelAnimation() {
        if (mLayoutForFooter != null)
        	mLayoutForFooter.clearAnimation();
        if (mShowAnime != null) {
        	mShowAnime.reset();
        	mShowAnime = null;
        }
        if (mHideAnime != null) {
        	mHideAnime.reset();
        	mHideAnime = null;
        }
        mHandler.removeCallbacks(mHideActionBarRunnable);
	}

    /**
     * Builds the pager at most once, guarded by mViewPager.
     */
    public final void createViewPager() {
        if (mViewPager != null) return;

        mInitializing.set(true);
        mViewPager = (ViewPager)mActivity.findViewById(R.id.view_pager);
        mAdapter = new DetailViewAdapter(mActivity, mViewTapListener, mInitializing, mMessenger, mStreaming);
        // The container and count are set before setAdapter, so the adapter has them when it is
        // first attached.
        mAdapter.mRemoteContainer = mRemoteContainer;
        mAdapter.mNumberOfContents = this.mNumberOfContents;
        mViewPager.setAdapter(mAdapter);
        // Keeps up to four pages on each side of the current one.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(mPageChanageListener);
        mInitializing.set(false);
        mViewPager.setCurrentItem(mContentPosition);
    }

    @Override
	public final void destroy() {
        super.destroy();
		// Set right after the superclass teardown, so any callback or runnable that runs later
		// returns early.
		mDestroyed = true;
		TransferEventRooter.Holder.sInstance.removeListener(this);
		cancelAnimation();
		// Because the pager is torn down after mDestroyed is set, NotifyDataSetChangedRunnable
		// never reaches the nulled adapter.
		destroyViewPager();

		if (mStreaming != null) {
            StreamingController streaming = mStreaming;
            streaming.mDestroyed = true;
            TransferEventRooter.Holder.sInstance.removeListener(streaming);
            streaming.mEvent.removeListener(streaming);
            mStreaming = null;
		}
		if (mShareConfirmation != null) {
			mShareConfirmation.dismiss();
			mShareConfirmation = null;
		}
		mEvent = null;
		if (mEditor != null) mEditor.removeListener(mEditorListener);

		mCamera.removeListener(mCameraListener);
		// These removals match the listeners added in the constructor and in
		// mGetContainerCallback. The container listener exists only if the container was received.
		mRoot.removeObjectsCountListener(mType, mGetContainersCountCallback);
		if (mRemoteContainer != null) mRemoteContainer.removeObjectsCountListener(mType, mGetContentsCountCallback);

	}

    /**
     * Detaches the page listener, removes the page views and stops the adapter's player. Both
     * fields are nulled.
     */
    public final void destroyViewPager()
    {
        if (mViewPager != null)
        {
            mViewPager.removeOnPageChangeListener(mPageChanageListener);
            mViewPager.removeAllViews();
            mViewPager = null;
        }
        if (mAdapter != null)
        {
            StringsKt__AppendableKt.trace();
            mAdapter.mPlayer.stop();
            mAdapter = null;
        }
    }

    /**
     * Returns true when the event is handled. It returns false after destroy, for copy, share or
     * delete events that carry a parameter, and for any event not listed.
     */
    @Override
	public final boolean notifyEvent(EnumTransferEventRooter event, Activity activity, Object param) {

        if (mDestroyed)
        {
            return false;
        }
        // The handled events are told apart by their position in EnumTransferEventRooter.
        switch (event.ordinal()) {

        case 13: // copy the current content
            if (!AdbAssert.isNull(param))
            {
            	return false;
            }
            // If a copy is already running, nothing is done, but the method still returns true.
            if (mCopy.isRunning())
            {
                break;
            }
            mCopy.copyObject(mRemoteContainer, mContentPosition, mNumberOfContents, mType, this);
            break;

        case 14: // share the current content
            if (!AdbAssert.isNull(param))
            {
            	return false;
            }
            // GetContentObjectRunnable dismisses this progress and then shows the confirmation or
            // the app list.
            mProcesser.show(ProcessingController2.EnumProcess.GetContent);
            mRemoteContainer.getObject(mType, mContentPosition, new GetContentObjectCallback(this));
            break;

        case 15: // delete the current content after confirmation
        {
            if (!AdbAssert.isNull(param))
            {
                return false;
            }
            // The delete itself runs from DeleteConfirmListener when OK is pressed.
            mDeleteConfirmation.show(mActivity, R.string.STRID_delete_confirm, new DeleteConfirmListener(this));

            break;
        }

        // Finishes the activity only when the last known count is zero. For example, after
        // ResetContentsRunnable the count is -1, so the activity stays open.
        case 5:
            if (mNumberOfContents == 0)
            {
                mActivity.finish();
                break;
            }
            break;

        case 16:
            mActivity.finish();
            break;

        case 2:
            if(param != null)
            mActivity.finish();
            break;

        case 7: // show the file name and type of the given content
            // With no content given, the two text views are looked up again and nothing is shown.
            if (param == null)
            {
                mFileName = (TextView)mActivity.findViewById(R.id.file_name);
                mContentType = (TextView)mActivity.findViewById(R.id.file_type);
                break;
            }
            IRemoteContent iremotecontent = (IRemoteContent)param;
            mFileName.setText(iremotecontent.getFileName());
            EnumContentType filetype = iremotecontent.getContentType();
            // JPEG shows an empty type label; any other type shows its mString.
            if (filetype != EnumContentType.jpeg)
            {
                mContentType.setText(filetype.mString);
            } else
            {
                mContentType.setText("");
            }
            // If the fade-in is over and a fade-out exists, the fade-out is restarted, which also
            // restarts the 5000 ms action bar timer.
            if (mShowAnime == null && mHideAnime != null)
            {
                startHideAnimation();
            }

            break;

        default:
            event.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
        return true;
	}

    /**
     * The MIME type comes from the content type: still types give image/jpeg, movie types give
     * video/mp4, and any other type keeps an empty string after the assertion.
     */
    public final void showAppListDialog(final IRemoteContent content) {
    	EnumContentType fileType = content.getContentType();
    	String mimeType = "";
        if(EnumContentType.sStill.contains(fileType))
        {
        	mimeType = "image/jpeg";
        }
        else if(EnumContentType.sMovie.contains(fileType))
        {
        	mimeType = "video/mp4";
        }
        else
        {
        	AdbAssert.shouldNeverReachHere();
        }

        new AppListDialog(mActivity, 1, mimeType, new AppListDialog.IAppListDialogListener() {

            public final void onDismiss()
            {
            }

            // Picking an app stores its intent on the share action and starts the share for the
            // current content, with this controller as the callback. If a share is already
            // running, the choice is ignored.
            public final void onSelect(Intent intent)
            {
                if (mShare.isRunning())
                {
                    return;
                }
                mShare.mIntent = intent;
                mShare.copyObject(mRemoteContainer, mContentPosition, mNumberOfContents, mType, DetailViewController.this);
            }

        });
    }

    public final void showMessage(EnumMessageId msgId) {
        if (mDestroyed) {
        	return;
        }

        mMessenger.show(msgId, null);
	}

    /**
     * Shows the footer, then schedules the fade-out. The action bar hide runs at 5000 ms, and the
     * footer fade starts at the same offset and lasts 250 ms, so the footer is fully transparent
     * at 5250 ms.
     */
    public final void startHideAnimation() {
    	RealmFlowFactory.trimTag("LOAD_IMAGE");
        mLayoutForFooter.setVisibility(View.VISIBLE);
        // Removing the runnable first keeps only one hide pending, so repeated calls push the
        // deadline back.
        mHandler.removeCallbacks(mHideActionBarRunnable);
        mHandler.postDelayed(mHideActionBarRunnable, 5000L);
        if (mHideAnime != null) {
        	mHideAnime.reset();
        	mHideAnime = null;
        }
        mHideAnime = new AlphaAnimation(1.0F, 0.0F);
        mHideAnime.setStartOffset(5000L);
        mHideAnime.setInterpolator(new AccelerateInterpolator());
        mHideAnime.setDuration(250L);
        mHideAnime.setRepeatMode(1);
        // Fill-after keeps the footer at zero alpha after the fade, until HideAnimationListener
        // sets it GONE.
        mHideAnime.setFillAfter(true);
        mHideAnime.setAnimationListener(new HideAnimationListener(this));

        mLayoutForFooter.startAnimation(mHideAnime);
    }

    /**
     * Cancels any running fade and pending hide, then fades the footer in from zero to full alpha
     * over 250 ms, starting at once. ShowAnimationListener starts the fade-out when this ends.
     */
    public final void startShowAnimation() {
    	RealmFlowFactory.trimTag("LOAD_IMAGE");
        cancelAnimation();
        mShowAnime = new AlphaAnimation(0.0F, 1.0F);
        mShowAnime.setStartOffset(0L);
        mShowAnime.setInterpolator(new AccelerateInterpolator());
        mShowAnime.setDuration(250L);
        mShowAnime.setRepeatMode(1);
        mShowAnime.setFillAfter(true);
        mShowAnime.setAnimationListener(new ShowAnimationListener(this));

        mLayoutForFooter.startAnimation(mShowAnime);
    }
}
