/*
 * Wraps a HelpGuideActionModeController for a ListView of help guide rows. start() puts the list
 * into multiple choice and opens the action mode. After that, each row tap recounts the checked
 * rows and pushes the count to the controller, so the title and the action button follow the
 * selection. The controller reports mode creation and teardown back here, and both calls are
 * passed on unchanged to the listener given by the caller.
 */
package com.draratro.playmemories.mobile.info.helpguide;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class HelpGuideActionMode implements HelpGuideActionModeController.IHelpGuideActionModeListener
{
    /**
     * When set, row taps are ignored by the item click listener.
     */
    boolean mDestroyed;
    final HelpGuideActionModeController mActionMode;
    final ListView mListView;
    private final HelpGuideActionModeController.IHelpGuideActionModeListener mListener;

    /**
     * The controller gets this object as its listener, so its create and destroy callbacks come
     * back through the two methods below.
     */
    public HelpGuideActionMode(final AppCompatActivity activity, final ListView mListView, final HelpGuideActionModeController.IHelpGuideActionModeListener iHelpGuideActionModeListener) {
        this.mListView = mListView;
        this.mActionMode = new HelpGuideActionModeController(activity, this.mListView, this);
        this.mListener = iHelpGuideActionModeListener;
    }

    public final void start(final EnumHelpGuideActionMode enumConnectionInfoActionMode) {
        AdbLog.trace$1b4f7664();
        final HelpGuideActionModeController mActionMode = this.mActionMode;
        // A running mode is left alone, but the item click listener below is still installed on
        // every call. The fields are set before startSupportActionMode because that call runs
        // onCreateActionMode, which reads mCurrentAction to build the menu.
        if (mActionMode.mActionMode == null) {
            AdbLog.trace();
            mActionMode.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            mActionMode.mExecuted = false;
            mActionMode.mCurrentAction = enumConnectionInfoActionMode;
            mActionMode.mActionMode = mActionMode.mActivity.startSupportActionMode(mActionMode.mActionModeCallback);
        }
        this.mListView.setOnItemClickListener(mItemClickListener);
    }

    /**
     * Returns true if the action mode has been started.
     */
    public final boolean clickItemOnActionMode$4d81c818() {
        // Before start, or after teardown resets the action to None, a tap changes nothing and the
        // method reports false.
        if (!this.mActionMode.isStarted()) {
            return false;
        }
        // The list keeps this array itself, and the tap has already toggled the row's entry by the
        // time the click listener runs.
        final SparseBooleanArray checkedItemPositions = this.mListView.getCheckedItemPositions();
        int anyChecked = 0;
        for (int i = 0; i < checkedItemPositions.size() && anyChecked == 0; ++i) {
            anyChecked = (checkedItemPositions.valueAt(i) ? 1 : 0);
        }
        // Unchecked rows can stay in the array with a false value, so only true values are
        // counted: keys 0 true, 3 false, 5 true give a count of 2.
        int checkedItemCount = 0;
        for (int j = 0; j < checkedItemPositions.size(); ++j) {
            if (checkedItemPositions.valueAt(j)) {
                ++checkedItemCount;
            }
        }
        // The controller stores the count and refreshes the title and the delete button on the UI
        // thread.
        this.mActionMode.setCheckedItemCount(checkedItemCount);
        return true;
    }

    public final void onCreateActionMode(final EnumHelpGuideActionMode enumHelpGuideActionMode) {
        AdbLog.trace();
        this.mListener.onCreateActionMode(enumHelpGuideActionMode);
    }

    public final void onDestroyActionMode(final EnumHelpGuideActionMode enumHelpGuideActionMode, final boolean cancelled) {
        // cancelled is true when the mode closed without its action being run.
        this.mListener.onDestroyActionMode(enumHelpGuideActionMode, cancelled);
    }

    private final AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
            // After the flag is set, taps no longer update the count.
            if (mDestroyed) {
                return;
            }
            clickItemOnActionMode$4d81c818();
        }
    };
}
