/*
 * Shows a settings menu for one app-specific setting, listing its child settings and editing them
 * through a second detail dialog. Tapping a row fetches that child's value; a string value opens a
 * single-choice list and a range value opens a seek bar. Choosing a list item writes the value
 * back, then refreshes the rows. Settings notifications from WebApiAppEvent replace mSetting,
 * refresh the rows and fetch the selected child again, so an open detail dialog follows
 * device-side changes. View work is posted through ThreadUtil.runOnUiThread, and posted runnables
 * check mDestroyed and null references first because the dialogs may already be gone.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.controller.AppMenuDialogController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.GetPropertyFailedListener;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;
import com.draratro.playmemories.mobile.webapi.pmca.property.AppProperty;
import com.draratro.playmemories.mobile.webapi.pmca.property.value.ISettingValue;
import com.draratro.playmemories.mobile.webapi.pmca.property.value.RangeSettingValue;
import com.draratro.playmemories.mobile.webapi.pmca.property.value.StringSettingValue;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public final class PmcaAppMenuDialog
{
    /**
     * Guard flag: the posted runnables and the callbacks that read it return without acting when
     * it is true.
     */
    public boolean mDestroyed;
    public final Activity mContext;
    /**
     * Set by the SettingsMenuDialog constructor and cleared by dismissDialog; notifyDataSetChanged
     * and the settings listener skip their work while it is null.
     */
    public SettingMenuAdapter mListitemAdapter;
    /**
     * Null means no menu dialog is open; dismissDialog and the settings listener return early in
     * that case.
     */
    public SettingsMenuDialog mSettingsDlg;
    /**
     * Parent setting whose mChildren become the list rows and whose title becomes the dialog
     * title. It must be set before SettingsMenuDialog is built, and notifySettings replaces it
     * with the entry that has the same title.
     */
    public AppSpecificSetting mSetting;
    /**
     * Used both to report failed value fetches and, through its controller field, to show and
     * dismiss the SetProperty processing state and to show messages.
     */
    public final GetPropertyFailedListener mCallback;
    public final WebApiAppEvent mWebApiAppEvent;
    /**
     * Only notifySettings reacts; errors, progress and editing-status events are ignored here.
     */
    public final IWebApiAppEventListener mWebApiAppEventListener = new IWebApiAppEventListener()
    {
        @Override
        public final void errorOccurred( final EnumErrorCode errorCode )
        {
        }

        @Override
        public final void triggeredErrorOccurred( final String fileName, final String errorMessage )
        {
        }

        @Override
        public final void notifyProgress( final int completion, final int finishValue, final String title, final String message )
        {
        }

        @Override
        public final void notifyEditingStatus( final EnumEditingStatus editingStatus )
        {
        }

        @Override
        public final void notifySettings( final AppSpecificSetting[] settings )
        {
            StringsKt__AppendableKt.anonymousTrace$1( "IWebApiAppEventListener" );

            // The update touches the adapter and dialogs, so it runs on the UI thread; the
            // settings array is captured for later use.
            ThreadUtil.runOnUiThread( new Runnable()
            {
                @Override
                public final void run()
                {
                    // Checked again inside the runnable because the menu may have closed between
                    // the notification and the run.
                    if( mDestroyed || mSettingsDlg == null )
                    {
                        return;
                    }

                    AppSpecificSetting setting = null;
                    // Matches by title and keeps the first hit. For example, with mSetting titled
                    // "A" and settings [B, A], the second entry is taken. With no match, setting
                    // stays null and the update below is skipped.
                    for( final AppSpecificSetting item : settings )
                    {
                        if( mSetting.getTitle().equals( item.getTitle() ) )
                        {
                            setting = item;
                            break;
                        }
                    }

                    if( AdbAssert.isNotNull( mListitemAdapter ) && AdbAssert.isNotNull( mSettingsDlg ) && AdbAssert.isNotNull( setting ) )
                    {
                        StringsKt__AppendableKt.trace();
                        // Replacing mSetting before the refresh lets notifySettings re-fetch the
                        // selected child, so an open detail dialog is updated in place.
                        mSetting = setting;
                        notifyDataSetChanged();
                        mSettingsDlg.notifySettings();
                    }
                }
            } );
        }
    };

    /**
     * The listener is registered at once, so notifications can arrive before any menu dialog
     * exists; the null check on mSettingsDlg drops those.
     */
    public PmcaAppMenuDialog( final Activity context, final WebApiAppEvent webApiAppEvent, final GetPropertyFailedListener callback )
    {
        StringsKt__AppendableKt.trace();

        mContext = context;
        mWebApiAppEvent = webApiAppEvent;
        mWebApiAppEvent.addListener( mWebApiAppEventListener );
        mCallback = callback;
    }

    /**
     * Posts the visibility change to the UI thread. Callers may pass a null progress bar after
     * mProgressBar was cleared; that case, or a destroyed menu, makes it a no-op.
     */
    private void setProgressBarVisibility( final ProgressBar progress, final int visibility )
    {
        ThreadUtil.runOnUiThread( new Runnable()
        {
            @Override
            public final void run()
            {
                if( mDestroyed || !AdbAssert.isNotNull( progress ) )
                {
                    return;
                }
                progress.setVisibility( visibility );
            }
        } );
    }

    /**
     * Adapter over a fixed array of child settings. Each getView binds a row and also requests a
     * fresh value for it.
     */
    public final class SettingMenuAdapter extends BaseAdapter
    {
        public final LayoutInflater mInflater;

        public final AppSpecificSetting[] mItems;

        public SettingMenuAdapter( final AppSpecificSetting[] items )
        {
            mInflater = ( LayoutInflater )mContext.getSystemService( Activity.LAYOUT_INFLATER_SERVICE );
            mItems = items;
        }

        @Override
        public final int getCount()
        {
            return mItems.length;
        }

        @Override
        public final Object getItem( final int position )
        {
            return mItems[ position ];
        }

        @Override
        public final long getItemId( final int position )
        {
            return position;
        }

        /**
         * A convertView is reused only when it carries a ViewHolder tag; otherwise
         * settings_menu_row is inflated and tagged with a new holder.
         */
        @Override
        public final View getView( final int position, final View convertView, final ViewGroup parent )
        {
            String currentTitle = null;
            View view = convertView;
            ViewHolder viewHolder = null;
            if( view != null )
            {
                viewHolder = ( ViewHolder )view.getTag();
            }

            if( viewHolder == null )
            {
                view = mInflater.inflate( R.layout.settings_menu_row, parent, false );

                final TextView title = ( TextView )view.findViewById( R.id.settings_menu_text );
                final TextView currentValue = ( TextView )view.findViewById( R.id.settings_menu_current_value );
                final ProgressBar progress = ( ProgressBar )view.findViewById( R.id.settings_menu_progressbar );
                viewHolder = new ViewHolder();
                viewHolder.mText = title;
                viewHolder.mCurrentValue = currentValue;
                viewHolder.mProgressBar = progress;

                view.setTag( viewHolder );
            }

            // The position bound last is stored so the async callbacks can spot a recycled row.
            // For example, a row bound to 3 and then reused for 7 has mPosition 7, so a late
            // result for 3 is ignored.
            viewHolder.mPosition = position;
            final AppSpecificSetting setting = mItems[ position ];

            // キャッシュ済みの現在値を参照する
            if( !setting.mDestroyed && AdbAssert.isNotNullThrow( setting.mTarget ) )
            {
                // Under the property's lock, an entry for the target is created if absent and its
                // cached value is read. Only a StringSettingValue yields currentTitle, which is
                // used solely to decide whether to show the spinner; the text views are filled by
                // the callback below.
                final AppProperty property = setting.mProperty;
                final String settingTarget = setting.mTarget;
                synchronized( property )
                {
                    property.newAppSpecificSettingsIfNotContain( settingTarget );
                    final AppProperty.AppSpecificSetting cached = ( AppProperty.AppSpecificSetting )property.mAppSpecificSettings.get( settingTarget );
                    if( AdbAssert.isTrueThrow( settingTarget.equals( cached.mTarget ) ) )
                    {
                        StringsKt__AppendableKt.trace$1();
                        final ISettingValue cachedValue = cached.mSettingValue;
                        if( cachedValue != null && cachedValue instanceof StringSettingValue )
                        {
                            currentTitle = cachedValue.getCurrentSettingTitle();
                        }
                    }
                }
            }

            // With no cached title, the row shows its spinner until the fetch below returns.
            if( currentTitle == null )
            {
                setProgressBarVisibility( viewHolder.mProgressBar, View.VISIBLE );
            }
            final ViewHolder holder = viewHolder;
            // A fetch is started on every bind. Success and failure both hide the spinner; failure
            // reports the row title through mCallback. The set callbacks stay empty because this
            // path only reads.
            setting.getValue( new AppProperty.IAppPropertyKeyCallback()
            {
                @Override
                public final void setValueSucceeded( final String target )
                {
                }

                @Override
                public final void setValueFailed( final String target, final EnumErrorCode errorCode )
                {
                }

                @Override
                public final void setValueFailed( final String target, final String title, final String message )
                {
                }

                @Override
                public final void getValueSucceeded( final String target, final ISettingValue value )
                {
                    // Drops results for a row that has since been rebound to another position.
                    if( !AdbAssert.isTrue( position == holder.mPosition ) )
                    {
                        return;
                    }

                    setProgressBarVisibility( holder.mProgressBar, View.INVISIBLE );

                    holder.mText.setText( setting.getTitle() );
                    holder.mCurrentValue.setText( value.getCurrentSettingTitle() );
                }

                @Override
                public final void getValueFailed( final EnumErrorCode errorCode )
                {
                    if( !AdbAssert.isTrue( position == holder.mPosition ) )
                    {
                        return;
                    }

                    setProgressBarVisibility( holder.mProgressBar, View.INVISIBLE );

                    mCallback.onGetPropertyFailed( setting.getTitle(), errorCode );
                }
            } );

            return view;
        }
    }

    /**
     * Per-row view references plus the position they were last bound to, kept in the row's tag.
     */
    public static final class ViewHolder
    {
        public int mPosition;
        public TextView mText;
        public TextView mCurrentValue;
        public ProgressBar mProgressBar;
    }

    /**
     * Menu dialog listing mSetting's children. A tap fetches a child through mGetValueCallback,
     * which opens or updates the detail dialog. A choice made in the detail dialog is written
     * through mSetValueCallback.
     */
    public final class SettingsMenuDialog extends AlertDialog
    {
        public ListView mListview;
        /**
         * Spinner of the tapped row. While it is non-null a fetch is in progress and further taps
         * are ignored; both fetch outcomes clear it.
         */
        public ProgressBar mProgressBar;
        /**
         * Child currently being fetched or edited. destroySettingDetailDialog resets it to null,
         * which tells a late fetch result not to open a dialog.
         */
        public AppSpecificSetting mSpecificSetting;
        /**
         * When null, the next successful fetch builds a new detail dialog; otherwise the open one
         * is updated in place.
         */
        public AlertDialog mSettingDetailDlg;
        /**
         * Read-only callback: its set methods are marked notImplemented.
         */
        public final AppProperty.IAppPropertyKeyCallback mGetValueCallback = new AppProperty.IAppPropertyKeyCallback()
        {
            @Override
            public final void setValueSucceeded( final String target )
            {
                AdbAssert.notImplemented();
            }

            @Override
            public final void setValueFailed( final String target, final EnumErrorCode errorCode )
            {
                AdbAssert.notImplemented();
            }

            @Override
            public final void setValueFailed( final String target, final String title, final String message )
            {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getValueSucceeded( final String target, final ISettingValue setting )
            {
                // Locks the dialog instance, the same monitor that destroySettingDetailDialog
                // holds, so the closing of the detail dialog and this result cannot interleave
                // over mSpecificSetting and mSettingDetailDlg.
                synchronized( SettingsMenuDialog.this )
                {
                    if( mDestroyed )
                    {
                        return;
                    }

                    StringsKt__AppendableKt.anonymousTrace$1( "IAppPropertyKeyCallback" );

                    // Releases the tap lock so another row can be tapped.
                    setProgressBarVisibility( mProgressBar, View.INVISIBLE );
                    mProgressBar = null;

                    if( mSpecificSetting != null )
                    {
                        mSpecificSetting.getTitle();
                    }
                    // Ends the SetProperty processing state started by onMenuItemClick or
                    // notifySettings.
                    final AppMenuDialogController controller = mCallback.controller;
                    if( !controller.mDestroyed )
                    {
                        StringsKt__AppendableKt.anonymousTrace$1( "IPmcaAppMenuDialog" );
                        controller.mProcesser.dismiss( ProcessingController2.EnumProcess.SetProperty );
                    }

                    // The detail dialog was closed while the value was being fetched.
                    if( mSpecificSetting == null )
                    {
                        return;
                    }

                    // The first result for a selection builds the dialog; results after a settings
                    // notification update it.
                    if( null == mSettingDetailDlg )
                    {
                        showSettingDetailDialog( target, setting );
                    }
                    else
                    {
                        updateSettingDetailDialog( target, setting );
                    }
                }
            }

            @Override
            public final void getValueFailed( final EnumErrorCode errorCode )
            {
                if( mDestroyed )
                {
                    return;
                }

                // Releases the tap lock even on failure, so the user can retry.
                setProgressBarVisibility( mProgressBar, View.INVISIBLE );
                mProgressBar = null;

                // The detail dialog may have been closed while the value was being fetched.
                final AppSpecificSetting specificSetting = mSpecificSetting;
                mCallback.onGetPropertyFailed( specificSetting != null ? specificSetting.getTitle() : null, errorCode );
            }
        };
        /**
         * Write callback: success only ends the processing state. Each failure refreshes the rows
         * so they re-fetch their actual values, ends the processing state and shows a message.
         */
        public final AppProperty.IAppPropertyKeyCallback mSetValueCallback = new AppProperty.IAppPropertyKeyCallback()
        {
            @Override
            public final void setValueSucceeded( final String target )
            {
                if( mDestroyed )
                {
                    return;
                }

                final AppMenuDialogController controller = mCallback.controller;
                if( !controller.mDestroyed )
                {
                    StringsKt__AppendableKt.anonymousTrace$1( "IPmcaAppMenuDialog" );
                    controller.mProcesser.dismiss( ProcessingController2.EnumProcess.SetProperty );
                }
            }

            @Override
            public final void setValueFailed( final String target, final EnumErrorCode errorCode )
            {
                if( mDestroyed )
                {
                    return;
                }
                // The refresh makes getView request each visible row's value again, so rows show
                // what the device reports after the failed write.
                notifyDataSetChanged();
                final AppMenuDialogController controller = mCallback.controller;
                if( !controller.mDestroyed )
                {
                    StringsKt__AppendableKt.anonymousTrace$1( "IPmcaAppMenuDialog" );
                    controller.mProcesser.dismiss( ProcessingController2.EnumProcess.SetProperty );
                    controller.mMessenger.show( EnumMessageId.SetPropertyFailed, null );
                }
            }

            @Override
            public final void setValueFailed( final String target, final String title, final String message )
            {
                if( mDestroyed )
                {
                    return;
                }
                notifyDataSetChanged();
                final AppMenuDialogController controller = mCallback.controller;
                if( !controller.mDestroyed )
                {
                    StringsKt__AppendableKt.anonymousTrace$1( "IPmcaAppMenuDialog" );
                    // The title and message are stored on the shared enum constant just before it
                    // is shown, so they stay there until the next assignment.
                    final EnumMessageId id = EnumMessageId.AnonymousError;
                    id.mTitle = title;
                    id.mMessage = message;
                    controller.mProcesser.dismiss( ProcessingController2.EnumProcess.SetProperty );
                    controller.mMessenger.show( id, null );
                }
            }

            @Override
            public final void getValueSucceeded( final String target, final ISettingValue setting )
            {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getValueFailed( final EnumErrorCode errorCode )
            {
                AdbAssert.notImplemented();
            }
        };
        public final View mConnectView;

        /**
         * Reads the outer mContext and mSetting, so mSetting must already be set. The layout is
         * inflated against a temporary LinearLayout with attachToRoot false, so its layout params
         * resolve without attaching it.
         */
        public SettingsMenuDialog()
        {
            super( mContext );
            StringsKt__AppendableKt.trace();
            mConnectView = ( ( LayoutInflater )( mContext.getSystemService( Activity.LAYOUT_INFLATER_SERVICE ) ) ).inflate(
                    R.layout.settings_menu,
                    new LinearLayout( mContext ),
                    false );
            mListview = ( ListView )mConnectView.findViewById( R.id.settings_menu_listview );

            // The adapter is stored on the outer menu too, so the outer notifyDataSetChanged
            // reaches it.
            final SettingMenuAdapter adapter = new SettingMenuAdapter( mSetting.mChildren );
            mListitemAdapter = adapter;
            mListview.setAdapter( adapter );
            mListview.setOnItemClickListener( new AdapterView.OnItemClickListener()
            {
                @Override
                public final synchronized void onItemClick( final AdapterView<?> adapterView, final View arg1, final int position, final long arg3 )
                {
                    // 取得中は他の項目のタップを無視する
                    if( !AdbAssert.isNull( mProgressBar ) )
                    {
                        return;
                    }

                    // The spinner is taken from the tapped row, so the tap lock and the visible
                    // spinner belong to the same row.
                    mProgressBar = ( ProgressBar )arg1.findViewById( R.id.settings_menu_progressbar );
                    setProgressBarVisibility( mProgressBar, View.VISIBLE );

                    onMenuItemClick( position );
                }
            } );

            // Zero spacing around the custom view.
            setView( mConnectView, 0, 0, 0, 0 );

            // Not cancelable, so the back key does not close it; closing goes through the Close
            // button, whose handler calls dismissDialog so the detail dialog is torn down as well.
            setCancelable( false );
            setButton( AlertDialog.BUTTON_POSITIVE, mContext.getText( R.string.STRID_close ), new DialogInterface.OnClickListener()
            {
                @Override
                public final void onClick( final DialogInterface dialog, final int which )
                {
                    if( mDestroyed )
                    {
                        return;
                    }
                    dismissDialog();
                }
            } );

            setTitle( mSetting.getTitle() );
        }

        // プロパティの取得
        private void onMenuItemClick( final int position )
        {
            StringsKt__AppendableKt.trace$1();

            // The position indexes mSetting.mChildren; the chosen child stays selected until
            // destroySettingDetailDialog clears it.
            mSpecificSetting = mSetting.mChildren[ position ];
            mSpecificSetting.getTitle();
            final AppMenuDialogController controller = mCallback.controller;
            if( !controller.mDestroyed )
            {
                StringsKt__AppendableKt.anonymousTrace$1( "IPmcaAppMenuDialog" );
                // The processing state is shown before the fetch, and mGetValueCallback dismisses
                // it on success.
                controller.mProcesser.show( ProcessingController2.EnumProcess.SetProperty );
            }
            mSpecificSetting.getValue( mGetValueCallback );
        }

        // 選択中の項目の値を再取得する
        public final void notifySettings()
        {
            StringsKt__AppendableKt.trace();
            // With no selected child there is nothing to re-fetch.
            if( mSpecificSetting == null )
            {
                return;
            }
            mSpecificSetting.getTitle();
            final AppMenuDialogController controller = mCallback.controller;
            if( !controller.mDestroyed )
            {
                StringsKt__AppendableKt.anonymousTrace$1( "IPmcaAppMenuDialog" );
                controller.mProcesser.show( ProcessingController2.EnumProcess.SetProperty );
            }
            // While a detail dialog is open, the result goes to updateSettingDetailDialog instead
            // of opening a second one.
            mSpecificSetting.getValue( mGetValueCallback );
        }

        /**
         * 表示中のプロパティ設定ダイアログを更新する
         */
        private void updateSettingDetailDialog( final String target, final ISettingValue setting )
        {
            StringsKt__AppendableKt.trace$1();
            // Dispatch by value type: a string value moves the list check, a range value moves the
            // seek bar, and any other type is reported as IllegalArgument.
            if( setting instanceof StringSettingValue )
            {
                final StringSettingValue settingValue = ( StringSettingValue )setting;
                synchronized( SettingsMenuDialog.this )
                {
                    // mSettingDetailDlgはnullにすることがあるのでこれは必要
                    if( !CommonSingleChoiceItemsWithMessageDialog.class.isInstance( mSettingDetailDlg ) )
                    {
                        RealmFlowFactory.trimTag( RealmFlowFactory.getClassName() );
                        return;
                    }
                    StringsKt__AppendableKt.trace$1();

                    // Index of the current title among the available titles. For example,
                    // available ["Off", "On"] with current "On" gives 1.
                    int selectedIndex = -1;
                    final String[] settings = settingValue.mAvailableSettingTitle;

                    // 選択中の要素が見つからない場合は -1 のまま
                    for( int i = 0; i < settings.length; ++i )
                    {
                        if( settingValue.mCurrentSettingTitle.equals( settings[ i ] ) )
                        {
                            selectedIndex = i;
                            break;
                        }
                    }
                    if( !AdbAssert.isFalse( selectedIndex == -1 ) )
                    {
                        return;
                    }
                    final CommonSingleChoiceItemsWithMessageDialog dlg = ( CommonSingleChoiceItemsWithMessageDialog )mSettingDetailDlg;
                    StringsKt__AppendableKt.trace$1();
                    // The list view may not exist yet; in that case the check mark is left as it
                    // is.
                    if( AdbAssert.isNotNull( dlg.mListView ) )
                    {
                        dlg.mListView.setItemChecked( selectedIndex, true );
                    }
                }
            }
            else if( setting instanceof RangeSettingValue )
            {
                final RangeSettingValue rangeValue = ( RangeSettingValue )setting;
                synchronized( SettingsMenuDialog.this )
                {
                    // mSettingDetailDlgはnullにすることがあるのでこれは必要
                    if( !CommonSeekBarDialog.class.isInstance( mSettingDetailDlg ) )
                    {
                        RealmFlowFactory.trimTag( RealmFlowFactory.getClassName() );
                        return;
                    }
                    StringsKt__AppendableKt.trace$1();

                    final CommonSeekBarDialog seekBarDlg = ( CommonSeekBarDialog )mSettingDetailDlg;
                    // Moves the seek bar to the new current value within the reported min and max.
                    seekBarDlg.setProgress( rangeValue.mCurrentValue, rangeValue.mMin, rangeValue.mMax );
                }
            }
            else
            {
                // Unknown value type: hides the spinner and reports IllegalArgument under the
                // selected child's title.
                setProgressBarVisibility( mProgressBar, View.INVISIBLE );
                mCallback.onGetPropertyFailed( mSpecificSetting.getTitle(), EnumErrorCode.IllegalArgument );
            }
        }

        /**
         * プロパティ設定ダイアログ表示
         */
        private void showSettingDetailDialog( final String target, final ISettingValue setting )
        {
            StringsKt__AppendableKt.trace$1();

            // テキスト選択ダイアログ
            if( setting instanceof StringSettingValue )
            {
                final StringSettingValue settingValue = ( StringSettingValue )setting;
                synchronized( SettingsMenuDialog.this )
                {
                    // The dialog is built only while the activity is alive; otherwise nothing is
                    // shown and mSettingDetailDlg stays null.
                    if( mContext != null && !mContext.isFinishing() )
                    {
                        StringsKt__AppendableKt.trace$1();
                        mSettingDetailDlg = new CommonSingleChoiceItemsWithMessageDialog( mContext );

                        mSettingDetailDlg.setTitle( settingValue.mSettingTitle );

                        final String[] settings = settingValue.mAvailableSettingTitle;
                        final CommonSingleChoiceItemsWithMessageDialog dlg = ( CommonSingleChoiceItemsWithMessageDialog )mSettingDetailDlg;
                        int selectedIndex = -1;
                        // The index found here preselects the current value in the list.
                        for( int i = 0; i < settings.length; i++ )
                        {
                            if( settingValue.mCurrentSettingTitle.equals( settings[ i ] ) )
                            {
                                selectedIndex = i;
                                break;
                            }
                        }
                        AdbAssert.isFalse( selectedIndex == -1 );
                        final int index = selectedIndex;
                        dlg.setSingleChoiceItemsWithMessage( null, settings, index, new CommonSingleChoiceItemsWithMessageDialog.OnItemSelectedListener()
                        {
                            // Allows one selection per detail dialog; later taps are ignored even
                            // before the dialog has closed.
                            private boolean mIsSelected;

                            @Override
                            public final synchronized void onItemSelected( final int position )
                            {
                                if( mDestroyed || mIsSelected )
                                {
                                    return;
                                }

                                if( !AdbAssert.isNotNull( mSpecificSetting ) )
                                {
                                    return;
                                }
                                final AppMenuDialogController controller = mCallback.controller;
                                if( !controller.mDestroyed )
                                {
                                    StringsKt__AppendableKt.anonymousTrace$1( "IPmcaAppMenuDialog" );
                                    controller.mProcesser.show( ProcessingController2.EnumProcess.SetProperty );
                                }
                                // Titles and values are parallel arrays, so position 1 in the list
                                // writes mAvailableSettingValue[1].
                                mSpecificSetting.setValue( mSetValueCallback, settingValue.mAvailableSettingValue[ position ] );

                                notifyDataSetChanged();

                                // Closing here also clears mSpecificSetting, so the later re-fetch
                                // from a settings notification is skipped.
                                destroySettingDetailDialog();

                                mIsSelected = true;
                            }
                        } );

                        // The button, cancel and selection paths all go through
                        // destroySettingDetailDialog, so mSpecificSetting is cleared however the
                        // dialog closes.
                        dlg.setPositiveButton( new OnClickListener()
                        {
                            @Override
                            public final void onClick( final DialogInterface dialog, final int which )
                            {
                                destroySettingDetailDialog();
                            }
                        } );

                        dlg.setOnCancelListener( new OnCancelListener()
                        {
                            @Override
                            public final void onCancel( final DialogInterface dialog )
                            {
                                destroySettingDetailDialog();
                            }
                        } );
                        // Touching outside does not close it, so the dialog ends only through one
                        // of the listeners above.
                        mSettingDetailDlg.setCanceledOnTouchOutside( false );
                        mSettingDetailDlg.show();
                    }
                }
            }
            // SeekBar設定ダイアログ
            else if( setting instanceof RangeSettingValue )
            {
                final RangeSettingValue settingValue = ( RangeSettingValue )setting;
                synchronized( SettingsMenuDialog.this )
                {
                    // Nothing is shown once the activity is finishing, and mSettingDetailDlg stays
                    // null.
                    if( mContext == null || mContext.isFinishing() )
                    {
                        return;
                    }
                    StringsKt__AppendableKt.trace$1();
                    mSettingDetailDlg = new CommonSeekBarDialog( mContext );

                    mSettingDetailDlg.setTitle( settingValue.mSettingTitle );
                    final CommonSeekBarDialog seekBarDlg = ( CommonSeekBarDialog )mSettingDetailDlg;
                    // Builds the seek bar from current, min, max and step. The drag handler gets a
                    // SeekBarValueListener holding this dialog and the range value.
                    seekBarDlg.setSeekBar(
                            settingValue.mCurrentValue,
                            settingValue.mMin,
                            settingValue.mMax,
                            settingValue.mStep,
                            new SeekBarValueListener( this,
                                    target,
                                    settingValue ) );

                    seekBarDlg.setPositiveButton( new OnClickListener()
                    {
                        @Override
                        public final void onClick( final DialogInterface dialog, final int which )
                        {
                            destroySettingDetailDialog();
                        }
                    } );

                    seekBarDlg.setOnCancelListener( new OnCancelListener()
                    {
                        @Override
                        public final void onCancel( final DialogInterface dialog )
                        {
                            destroySettingDetailDialog();
                        }
                    } );
                    mSettingDetailDlg.setCanceledOnTouchOutside( false );
                    mSettingDetailDlg.show();
                }
            }
            else
            {
                setProgressBarVisibility( mProgressBar, View.INVISIBLE );
                mCallback.onGetPropertyFailed( mSpecificSetting.getTitle(), EnumErrorCode.IllegalArgument );
            }
        }

        /**
         * Holds the same monitor as the fetch result handler. Calling it again does nothing more
         * than reset mSpecificSetting to null, which drops any fetch result still in flight.
         */
        public final synchronized void destroySettingDetailDialog()
        {
            if( mSettingDetailDlg != null )
            {
                mSettingDetailDlg.dismiss();
                mSettingDetailDlg = null;
            }
            mSpecificSetting = null;
        }

        /** The menu this dialog belongs to, for the seek bar dialog's drag handler. */
        public final PmcaAppMenuDialog getMenu()
        {
            return PmcaAppMenuDialog.this;
        }
    }

    /**
     * Order matters: the detail dialog is closed first, then the list and adapter references are
     * dropped so later posted refreshes see null. After the menu dialog is dismissed, mSettingsDlg
     * is reset to null, so a second call returns at the first check.
     */
    public final void dismissDialog()
    {
        StringsKt__AppendableKt.trace();
        if( mSettingsDlg == null )
        {
            return;
        }

        StringsKt__AppendableKt.trace();
        mSettingsDlg.destroySettingDetailDialog();
        mSettingsDlg.mListview = null;
        mListitemAdapter = null;

        mSettingsDlg.dismiss();
        mSettingsDlg = null;
    }

    /**
     * Posts the adapter refresh to the UI thread; it does nothing when the menu is destroyed or no
     * adapter exists.
     */
    public final void notifyDataSetChanged()
    {
        ThreadUtil.runOnUiThread( new Runnable()
        {
            @Override
            public final void run()
            {
                if( mDestroyed || !AdbAssert.isNotNull( mListitemAdapter ) )
                {
                    return;
                }
                mListitemAdapter.notifyDataSetChanged();
            }
        } );
    }
}
