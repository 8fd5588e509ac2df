/*
 * Maps every user-facing message the app can show, mostly errors, to Android string resources, and
 * tells callers how serious each one is. Each constant supplies one or more resource ids;
 * getMessage joins them into the text, and getTitle and getPositiveButtonTextResId supply the
 * dialog title and button label. Three boolean flags, which constants override, decide the
 * priority from getPriority and whether the dialog can be cancelled. Constants for continuous
 * camera errors take their text from EnumTriggeredContinuousError, and valueOf converts those
 * errors into the matching constant. The public title, message and format-argument fields are held
 * on the enum constants, so every caller shares them.
 */
package com.draratro.playmemories.mobile.common;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.wifi.WifiLegacyUtil;

/**
 * Every constant has its own class body, because getMessageResIds is abstract and each constant
 * must implement it. The other methods have defaults that a constant overrides only where it
 * differs.
 */
public enum EnumMessageId {

    /**
     * 不明なエラーメッセージ
     */
    UnknownError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_general_error };
        }

        // This override and the same one on the next seven constants return true, so all eight
        // rank at priority 1 in getPriority, the most severe level.
        @Override
        public final boolean canFinishAllFunctionActivities() {
            return true;
        }
    },

    /**
     * PlayMemories MobileのアプリUpdateを促すメッセージ
     */
    SuggestPmmUpdate() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_suggest_confirming_update };
        }

        @Override
        public final boolean canFinishAllFunctionActivities() {
            return true;
        }
    },

    /**
     * 非対応デバイスのメッセージ
     */
    UnsupportedDeviceVersion() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.unsupported_device };
        }

        @Override
        public final boolean canFinishAllFunctionActivities() {
            return true;
        }
    },

    /**
     * サーバーエラーの場合のエラーメッセージ
     */
    ServerError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_confirm_camera_and_memorycard };
        }

        @Override
        public final boolean canFinishAllFunctionActivities() {
            return true;
        }
    },

    /**
     * Wi-Fiが切断されたという場合のエラーメッセージ
     */
    WifiDisconnected() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.status_disconnected };
        }

        @Override
        public final boolean canFinishAllFunctionActivities() {
            return true;
        }
    },

    /**
     * カメラ・スマートフォン間の通信エラーメッセージ
     */
    CommunicationError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_failure_to_communicate };
        }

        @Override
        public final boolean canFinishAllFunctionActivities() {
            return true;
        }
    },

    /**
     * カメラのShootingモードが不適切の場合エラーメッセージ
     */
    ImageCaptureModeError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_unsupported_camera_connected };
        }

        @Override
        public final boolean canFinishAllFunctionActivities() {
            return true;
        }
    },

    /**
     * 機内モードになっている場合のエラーメッセージ
     */
    AirplaneModeError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_airplane_mode_check };
        }

        @Override
        public final boolean canFinishAllFunctionActivities() {
            return true;
        }
    },

    /**
     * カメラのSDカードがFullになっている場合のエラーメッセージ
     */
    SdCardFullError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.memory_full };
        }

        // This constant and the other three SdCard*Error constants after it return true only here,
        // so getPriority ranks them at 3.
        @Override
        public final boolean canGoBackToRemoteControl() {
            return true;
        }
    },

    /**
     * カメラのSDカードがunmountの場合のエラーメッセージ
     */
    SdCardNotMountedError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.sdCard_Unmounted };
        }

        @Override
        public final boolean canGoBackToRemoteControl() {
            return true;
        }
    },

    /**
     * カメラのSDカードがReadOnlyの場合のエラーメッセージ
     */
    SdCardReadOnlyError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.sdCard_readOnly };
        }

        @Override
        public final boolean canGoBackToRemoteControl() {
            return true;
        }
    },

    /**
     * カメラのSDカードが共有状態の場合のエラーメッセージ
     */
    SdCardSharedError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.sdCard_shared };
        }

        @Override
        public final boolean canGoBackToRemoteControl() {
            return true;
        }
    },

    /**
     * Shows the same text as SdCardFullError but keeps the default canGoBackToRemoteControl of
     * false, so getPriority gives 4 instead of 3.
     */
    SdCardFullErrorNotReturnRemote() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.memory_full };
        }
    },
    /**
     * Uses the same resource as SdCardNotMountedError, at priority 4 instead of 3.
     */
    SdCardNotMountedErrorNotReturnRemote() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.sdCard_Unmounted };
        }
    },
    /**
     * Uses the same resource as SdCardReadOnlyError, at priority 4 instead of 3.
     */
    SdCardReadOnlyErrorNotReturnRemote() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.sdCard_readOnly };
        }
    },
    /**
     * Uses the same resource as SdCardSharedError, at priority 4 instead of 3.
     */
    SdCardSharedErrorNotReturnRemote() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.sdCard_shared };
        }
    },

    /**
     * カメラのWebAPI ＜ActTakePicture＞の実行に失敗した場合のエラーメッセージ
     */
    ActTakePictureFailed() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_shooting_error };
        }

        // ActTakePictureFailed and FetchImageFailed are the only non-SdCard constants that report
        // true here, which places them at priority 3.
        @Override
        public final boolean canGoBackToRemoteControl() {
            return true;
        }
    },

    /**
     * カメラからの画像取得に失敗した場合のエラーメッセージ
     */
    FetchImageFailed() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_image_fetch_error };
        }

        @Override
        public final boolean canGoBackToRemoteControl() {
            return true;
        }
    },

    /**
     * 撮影の開始に失敗した場合のエラーメッセージ
     */
    StartShootingFailed() {
        // Like most of the constants below, this one overrides only getMessageResIds, so it can be
        // cancelled and getPriority gives it 4.
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_rec_start_error };
        }
    },

    /**
     * 撮影の終了に失敗した場合のエラーメッセージ
     */
    StopShootingFailed() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_rec_stop_error };
        }
    },

    /**
     * 一括撮影に失敗した場合のエラーメッセージ
     */
    BatchShootingFailed() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_batch_shooting_caution_including_movie_mode };
        }
    },

    /**
     * リストリクション機能が有効になっている場合のエラーメッセージ
     */
    RestrictionStatusEnable() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_remote_control_restriction_status_multi_enable };
        }
    },

    /**
     * 録画の開始に失敗した場合のエラーメッセージ
     */
    StartRecordingFailed() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_record_start_error };
        }
    },

    /**
     * 録画の停止に失敗した場合のエラーメッセージ
     */
    StopRecordingFailed() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_record_stop_error };
        }
    },

    /**
     * カメラの設定に失敗した場合のエラーメッセージ
     */
    SetPropertyFailed() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_setting_error };
        }
    },

    /**
     * カメラの設定の取得に失敗した場合のエラーメッセージ
     */
    GetPropertyFailed() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_list_fetch_error };
        }
    },

    /**
     * SDカード未装着の場合のフォーマット実行エラーメッセージ
     */
    NoMediaOnChangeFormat() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_DONT_EXEC_NOMEDIA_MSG };
        }
    },

    /** カメラメモリのフォーマット完了メッセージ */
    ActFormatStorageCompleted() {
        // The enum also holds success notices such as this one. With no flag overrides it ranks at
        // 4, alongside the failures.
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_FUNC_SENDTOSMARTPHONE_MSG_COMPLETED };
        }
    },

    /** カメラメモリのフォーマット失敗メッセージ */
    ActFormatStorageFailed() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_CMN_EXEC_FAILED };
        }
    },

    /**
     * SDカードが取り外された場合のエラーメッセージ
     */
    MediaEjected() {
        // Two ids give a two-line message. getMessage puts the lens-related line after the media
        // line, separated by one newline.
        @Override
        public final int[] getMessageResIds() {
            return new int[] {
                    R.string.STRID_moveing_remote_mode_out_medeia_mesage,
                    R.string.STRID_lenz_out_message };
        }

        // No other constant overrides canCancel, so MediaEjected is the only message whose
        // canCancel returns false.
        @Override
        public final boolean canCancel() {
            return false;
        }

        // canFinishAllFunctionActivities stays false while this is true, so getPriority returns 2
        // for this constant.
        @Override
        public final boolean canFinishTransferFunctionActivities() {
            return true;
        }
    },

    /**
     * 再起不能のカメラエラーメッセージ
     */
    FatalError() {
        // The resource id comes from the EnumTriggeredContinuousError constant of the same
        // meaning, so the text follows that enum. The constants after this one, up to
        // ShootingImpossibleByMediaFullError, use the same pattern, as do the later Media and
        // remote-control ones. valueOf maps to them.
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.FatalError.mResId };
        }
    },

    /**
     *カメラのSDカードエラーメッセージ
     */
    MediaRecoveryError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.MediaRecovery.mResId };
        }
    },

    /**
     * カメラのSDカードエラーメッセージ
     */
    MediaTroubleError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.MediaTrouble.mResId };
        }
    },

    /**
     * バッテリーが空の場合のエラーメッセージ
     */
    LowBatteryError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.LowBattery.mResId };
        }
    },

    /**
     * カメラにSDカードが入っていない場合のエラーメッセージ
     */
    NoMediaError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.NoMedia.mResId };
        }
    },

    /**
     * カメラのバッテリーエラーメッセージ
     */
    BatteryTroubleError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.BatteryTrouble.mResId };
        }
    },

    /**
     * カメラの過熱エラーメッセージ
     */
    OverheatingError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.Overheating.mResId };
        }
    },

    /**
     * カメラの映像記録復旧機能ができなかった場合のエラーメッセージ
     */
    RecoveryFailureError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.RecoveryFailure.mResId };
        }
    },

    /**
     * カメラの操作不可時にのエラーメッセージ(撮影不可)
     */
    ShootingImpossibleError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.ShootingImpossible.mResId };
        }
    },

    /**
     * カメラの操作不可時にのエラーメッセージ(最大撮影可能可能枚数)
     */
    ShootingImpossibleByMaximumNumberOfShotsError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.ShootingImpossibleByMaximumNumberOfShots.mResId };
        }
    },

    /**
     * カメラの操作不可時のエラーメッセージ(撮影不可：記録メディアがFull)
     */
    ShootingImpossibleByMediaFullError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.ShootingImpossibleByMediaFull.mResId };
        }
    },

    /** A shot or preview image could not be saved on the phone. */
    CouldNotSaveImage() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_save_failure_msg };
        }
    },

    /** Content of a type the phone cannot store was left out of a copy. */
    UnsupportedContentNotCopied() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.core_unsupported_content_not_copied };
        }
    },

    /** The Wi-Fi password entered does not have a valid form. */
    PasswordInputError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.core_password_input_error };
        }
    },

    /** The camera refused to carry out the operation. */
    CouldNotExecuteError() {
        // Uses the same resource as WebApiExecutionFailed and WebApiExecutionFailedCritially, so
        // users see the same text for all three. Only the last of them reaches priority 1; the
        // other two are at 4.
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_not_execute_message };
        }
    },

    /**
     * カメラの操作不可時のエラーメッセージ（記録メディアに必要な容量不足）
     */
    ShootingImpossibleByNotEnoughMediaRemainError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.ShootingImpossibleByNotEnoughMediaRemain.mResId };
        }
    },

    /**
     * カメラのエラーメッセージ
     */
    MediaUnsupportedError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.MediaUnsupported.mResId };
        }

        // A non-zero id makes getTitle read this resource instead of mTitle. Only this constant
        // and MediaUnsupportedForXAVCS100MError override getTitleResId.
        @Override
        public final int getTitleResId() {
            return R.string.STRID_cannot_record;
        }
    },

    /**
     * XAVC S 100Mに対応していないメディアの場合のエラーメッセージ
     */
    MediaUnsupportedForXAVCS100MError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.MediaUnsupportedForXAVCS100M.mResId };
        }

        // Shares the title of MediaUnsupportedError, while its message comes from a different
        // EnumTriggeredContinuousError value.
        @Override
        public final int getTitleResId() {
            return R.string.STRID_cannot_record;
        }
    },

    /**
     * カメラのエラーメッセージ
     */
    MediaFormatIncompatibleError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.MediaFormatIncompatible.mResId };
        }
    },

    /**
     * カメラ設定の何らかの状態でリモート操作ができない状態にあるエラーメッセージ
     */
    RemoteControlNotCurrentlyAvailable() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { EnumTriggeredContinuousError.RemoteControlNotCurrentlyAvailable.mResId };
        }
    },

    /**
     * カメラ内の画像の削除が成功した場合のメッセージ
     */
    DeleteDone() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_delete_done };
        }
    },

    /**
     * カメラの動作をキャンセル
     */
    Cancelled() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_play_canceled_notification };
        }
    },

    /**
     * カメラ内の画像の削除の一部に失敗した場合のメッセージ
     */
    SomeContentsNotDeleted() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_delete_fail_some_items };
        }
    },

    /**
     * カメラ内の画像の削除に失敗した場合のメッセージ
     */
    DeleteFailed() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_delete_fail };
        }
    },

    /**
     * スマホへのコンテンツ転送が成功した場合のメッセージ
     */
    CopyDone() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_item_copied_notification };
        }
    },

    /**
     * スマホへのコンテンツ転送の一部に失敗した場合のメッセージ
     */
    SomeContentsNotCopied() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_some_image_fail_to_copy };
        }
    },

    /**
     * 高ビットレートの動画がコピーできない場合のメッセージ
     */
    HighBitrateMovieNotCopied() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_acvhd_copy_direction };
        }
    },

    /**
     * スマホへのコンテンツ転送に失敗した場合のメッセージ
     */
    CopyFailed() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_no_item_copied };
        }
    },

    /**
     * ストリーミングに失敗した場合のメッセージ(ファイルのエラー)
     */
    StreamingFileError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_AMC_STR_02115 };
        }

    },

    /**
     * ストリーミングに失敗した場合のメッセージ(メディアのエラー)
     */
    StreamingMediaError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_AMC_STR_01914 };
        }
    },

    /**
     * ストリーミングに失敗した場合のメッセージ(その他のエラー)
     */
    StreamingOtherError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_AMC_STR_02121 };
        }
    },

    /**
     * リモートコントロールへ戻るダイアログに表示するメッセージ
     */
    ReturnToRemoteControl() {
        // Same two-line layout as MediaEjected, with a different first line. It is also at
        // priority 2, but unlike MediaEjected it keeps the default canCancel of true.
        @Override
        public final int[] getMessageResIds() {
            return new int[] {
                    R.string.STRID_moveing_remote_mode_message,
                    R.string.STRID_lenz_out_message };
        }

        @Override
        public final boolean canFinishTransferFunctionActivities() {
            return true;
        }
    },

    /**
     * 選択数が多すぎる場合に表示するメッセージ
     */
    TooManyItemsSelected() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_any_selected_count };
        }

        // The joined resource text is used as a format pattern, and the values stored by
        // setFormatArgs fill its specifiers. Call setFormatArgs before getMessage, because the
        // arguments stay on the shared constant.
        @Override
        public final String getMessage() {
            return String.format(super.getMessage(), mFormatArgs);
        }
    },

    /**
     * カメラ接続中にWebApiが実行できない場合のエラーメッセージ
     */
    WebApiExecutionFailed() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_not_execute_message };
        }
    },

    /**
     * 転送切り替え時にSDカード未装着の場合のエラーメッセージ
     */
    NoMediaOnChangeTransfer() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_no_media_message };
        }
    },

    /**
     * コンテンツ取得エラーメッセージ
     */
    GetContentError() {
        // Same text as CommunicationError and also priority 1. The separate constant lets callers
        // report a failed content fetch under its own id.
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_failure_to_communicate };
        }

        @Override
        public final boolean canFinishAllFunctionActivities() {
            return true;
        }
    },

    /**
     * WebApiが実行できず、全ての機能を終了する場合のエラーメッセージ
     */
    WebApiExecutionFailedCritially() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_not_execute_message };
        }

        // Differs from WebApiExecutionFailed only in this override, which raises it from priority
        // 4 to 1.
        @Override
        public final boolean canFinishAllFunctionActivities() {
            return true;
        }
    },

    /**
     * 機種に対する取扱説明書がない場合に表示するエラーメッセージ
     */
    NoExistInstructionsManual() {
        // This override keeps the inherited protected access, so outside the enum the id list is
        // reached only through getMessage.
        @Override
        protected final int[] getMessageResIds() {
            return new int[] { R.string.STRID_no_instruction_manual };
        }
    },

    /**
     * リムーバブルストレージへの書き込みができない場合に表示するエラーメッセージ
     */
    CannotWriteRemovalStorage() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_change_destination_to_internal };
        }
    },

    /** Invalied Storage Access Framework */
    InvaliedStorageAccessFramework() {
        @Override
        protected final int[] getMessageResIds() {
            return new int[] { R.string.STRID_sd_card_insert_again };
        }
    },

    /**
     * カメラのEEImageDataの取得に失敗した場合のエラーメッセージ
     */
    FetchEeImageFailed() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_liveview_image_fetch_error };
        }
    },

    /**
     * 対応するアプリケーションがない場合のエラーメッセージ
     */
    NoApplicationError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_SS_NO_APPLICATIONS };
        }
    },

    /**
     * ディレクトリ作成に失敗した場合に表示するエラーメッセージ
     */
    DireNotCreatedError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.folder_not_created };
        }
    },

    /**
     * URLが見つからない場合に表示するエラーメッセージ
     */
    InvalidUrlError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.urlNotFound };
        }
    },

    /**
     * カメラへの接続に失敗した場合のエラーメッセージ
     */
    ConnectionFailed() {
        @Override
        public final int[] getMessageResIds() {
            // Both branches return two lines, and the first line is always the could-not-connect
            // text. The second line switches to the guide that mentions deleting entries only when
            // both CameraManagerUtil.isSingleMode() and
            // WifiLegacyUtil.hasTooManyWifiConfigurations() return true.
            if (CameraManagerUtil.isSingleMode() && WifiLegacyUtil.hasTooManyWifiConfigurations()) {
                return new int[] { R.string.STRID_cmn_could_not_connect_to_camera, R.string.STRID_cmn_guide_for_delet_connect_and_restart };
            } else {
                return new int[] { R.string.STRID_cmn_could_not_connect_to_camera, R.string.STRID_cmn_guide_for_connect_and_restart };
            }
        }

        // The only constant that replaces the default ok label on the positive button.
        @Override
        public final int getPositiveButtonTextResId() {
            return R.string.STRID_conect_fail_button;
        }
    },

    /**
     * 取得できるコンテンツがない場合のエラーメッセージ
     */
    NoContentError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_no_image };
        }
    },

    /**
     * まだ対応していないデバイスの場合のメッセージ
     */
    DeviceNotSupportedYet() {
        @Override
        public final int[] getMessageResIds() {
            // Same resource as SuggestPmmUpdate, but without the flag override it ranks at 4
            // instead of 1.
            return new int[] { R.string.STRID_suggest_confirming_update };
        }
    },

    /**
     * 画像の取得に失敗した場合のエラーメッセージ
     */
    BrowseError() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_fail_to_fetch_image };
        }
    },

    /**
     * 動的に設定されたエラーメッセージ<br />
     * setMessageで渡されたメッセージをそのまま表示する場合に使用する。
     */
    AnonymousError() {
        // An empty array means the inherited getMessage would return the empty string. The
        // override below replaces it.
        @Override
        protected final int[] getMessageResIds() {
            return new int[0];
        }

        // Returns whatever setMessage last stored on this shared constant, or null if setMessage
        // was never called. Set the text right before showing it.
        @Override
        public final String getMessage() {
            return mMessage;
        }
    },

    /**
     * 本体操作で撮影した場合のポストビュー非対応メッセージ
     */
    PostViewShotByBody() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_postview_shot_by_body_not_supported };
        }
    },

    /**
     * ポストビューBULB撮影のエラーメッセージ
     */
    PostViewOnBulbShooting() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_postview_on_bulb_shooting_not_supported };
        }
    },

    /**
     * ポストビューコンティニュアス撮影のエラーメッセージ
     */
    PostViewOnContinuousShooting() {
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.STRID_postview_on_continuous_shooting_not_supported };
        }
    },

    /** The SSID's device type (after "DIRECT-") is not two letters or digits, a capital and a digit. */
    SsidInputError1() {
        // Checked input that breaks this rule maps to this constant. It overrides only the
        // message, so it is priority 4 and can be cancelled.
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.core_ssid_input_error1 };
        }
    },

    /** The SSID's device name (after the colon) is empty or not plain ASCII. */
    SsidInputError2() {
        // Companion to SsidInputError1 for the second SSID check, with the same default flags.
        @Override
        public final int[] getMessageResIds() {
            return new int[] { R.string.core_ssid_input_error2 };
        }
    };

    /**
     * Lets a component accept a constant to display without knowing how it renders the title, text
     * and button.
     */
    public interface IMessageShowable {
        void showMessage(final EnumMessageId messageId);
    }

    /**
     * Overloads the compiler-generated valueOf(String) by parameter type. It turns a continuous
     * camera error into the constant whose text reads that error's mResId, so the two enums must
     * be extended together.
     */
    public static EnumMessageId valueOf(final EnumTriggeredContinuousError error) {
        switch (error) {
            case FatalError:
                return FatalError;
            case MediaRecovery:
                return MediaRecoveryError;
            case MediaTrouble:
                return MediaTroubleError;
            case LowBattery:
                return LowBatteryError;
            case NoMedia:
                return NoMediaError;
            case BatteryTrouble:
                return BatteryTroubleError;
            case Overheating:
                return OverheatingError;
            case RecoveryFailure:
                return RecoveryFailureError;
            case ShootingImpossible:
                return ShootingImpossibleError;
            case ShootingImpossibleByMaximumNumberOfShots:
                return ShootingImpossibleByMaximumNumberOfShotsError;
            case ShootingImpossibleByMediaFull:
                return ShootingImpossibleByMediaFullError;
            case ShootingImpossibleByNotEnoughMediaRemain:
                return ShootingImpossibleByNotEnoughMediaRemainError;
            case MediaUnsupported:
                return MediaUnsupportedError;
            case MediaUnsupportedForXAVCS100M:
                return MediaUnsupportedForXAVCS100MError;
            case MediaFormatIncompatible:
                return MediaFormatIncompatibleError;
            case RemoteControlNotCurrentlyAvailable:
                return RemoteControlNotCurrentlyAvailable;
            // Any EnumTriggeredContinuousError value not listed above falls back to UnknownError,
            // which has priority 1.
            default:
                new StringBuilder().append(error).append(" is unknown.");
                AdbAssert.shouldNeverReachHere();
                return UnknownError;
        }
    }

    /**
     * A constant that overrides getTitleResId always gets its resource title. All others return
     * mTitle, which no method here sets and which is null until a caller assigns it.
     */
    public final String getTitle() {
        final int resId = getTitleResId();
        if (resId != 0) {
            return App.getInstance().getString(resId);
        }

        return mTitle;
    }

    /**
     * @return メッセージリソースの文字列を改行で連結したもの
     */
    public String getMessage() {
        // Loads each id through the application instance and puts a newline only between entries.
        // Two ids give "A\nB", one id gives "A" with no trailing newline, and an empty array gives
        // "".
        final StringBuilder messages = new StringBuilder();
        for (final int id : getMessageResIds()) {
            if (messages.length() > 0) {
                messages.append("\n");
            }

            messages.append(App.getInstance().getString(id));
        }
        return messages.toString();
    }

    /**
     * Stores the text on the constant itself. Only AnonymousError's getMessage reads mMessage; the
     * others build their text from resource ids.
     */
    public final void setMessage(final String message) {
        this.mMessage = message;
    }

    /**
     * Every constant implements this. Returning more than one id produces a multi-line message
     * through getMessage.
     */
    protected abstract int[] getMessageResIds();

    /**
     * Zero means no resource title, and getTitle then falls back to mTitle.
     */
    protected int getTitleResId() {
        return 0;
    }

    /**
     * Default label for the positive button. Only ConnectionFailed overrides it.
     */
    public int getPositiveButtonTextResId() {
        return R.string.ok;
    }

    /**
     * The arguments are kept on the shared constant until the next call. Among the constants, only
     * TooManyItemsSelected reads them.
     */
    public final void setFormatArgs(final Object ... args) {
        mFormatArgs = args;
    }

    /**
     * メッセージの表示優先度を表す.
     * 1～4まであり、数字が小さいほど指定優先度が高い.
     * @return 表示優先度
     */
    public final int getPriority() {
        // The checks run from most to least severe, and the first true flag wins. MediaEjected has
        // only the transfer flag and gives 2. SdCardFullError gives 3, and
        // SdCardFullErrorNotReturnRemote, with no flags, gives 4. A constant that set several
        // flags would get the lowest number among them.
        if (canFinishAllFunctionActivities()) {
            return 1;
        }
        if (canFinishTransferFunctionActivities()) {
            return 2;
        }
        if (canGoBackToRemoteControl()) {
            return 3;
        }

        return 4;
    }

    /**
     * Only MediaEjected overrides this to return false.
     */
    public boolean canCancel() {
        return true;
    }

    /**
     * Maps to priority 1 in getPriority. Constants set it for failures after which every function
     * screen should close.
     */
    public boolean canFinishAllFunctionActivities() {
        return false;
    }

    /**
     * Maps to priority 2 when canFinishAllFunctionActivities is false. MediaEjected and
     * ReturnToRemoteControl are the constants that set it.
     */
    public boolean canFinishTransferFunctionActivities() {
        return false;
    }

    /**
     * Maps to priority 3 when the two stronger flags are false. Only the four SdCard*Error
     * constants, ActTakePictureFailed and FetchImageFailed set it.
     */
    public boolean canGoBackToRemoteControl() {
        return false;
    }

    /**
     * These fields are public and mutable, and Java creates each enum constant only once. Any
     * value written by a setter or by direct assignment is therefore seen by every later user of
     * that constant until it is overwritten.
     */
    public String mTitle;
    public String mMessage;
    public Object[] mFormatArgs;
}
