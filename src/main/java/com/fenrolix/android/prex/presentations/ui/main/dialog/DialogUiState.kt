/*
 * Models which dialog the main screen should show as a closed set of states: one state for no
 * dialog, plus one variant per dialog kind that carries that dialog's texts and callbacks. Because
 * the class is sealed, a `when` over it can be exhaustive, so every such `when` must handle any
 * variant that is added. Callbacks are stored as lambdas, and data class equality compares them by
 * reference, so two states built with fresh lambdas are unequal even when their texts match.
 */
package com.fenrolix.android.prex.presentations.ui.main.dialog

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.VersionCheckResult
import kotlinx.datetime.Instant

sealed class DialogUiState {

    /**
     * Stands for no dialog on screen; as a data object it has one instance and no fields.
     */
    data object HideDialogUiState : DialogUiState()

    /**
     * onDismissRequest defaults to a no-op lambda, so callers may leave it out and it can still be
     * invoked without a null check.
     */
    data class ShowOneBtnDialogUiState(
        val title: String?,
        val content: String,
        val okBtnText: String,
        val onClickOkBtn: () -> Unit,
        val keepDialogAfterClickedOkBtn: Boolean,
        val isAvailableHide: Boolean,
        val onDismissRequest: () -> Unit = {},
    ) : DialogUiState()

    data class ShowTwoBtnDialogUiState(
        val title: String?,
        val content: String,
        val okBtnText: String,
        val onClickOkBtn: () -> Unit,
        val keepDialogAfterClickedOkBtn: Boolean,
        val cancelBtnText: String,
        val onClickCancelBtn: () -> Unit,
        val keepDialogAfterClickedCancelBtn: Boolean,
        val isAvailableHide: Boolean,
        val onDismissRequest: () -> Unit = {},
    ) : DialogUiState()

    data class ShowSeeDetailDialogUiState(
        val title: String,
        val content: String,
        val detailContent: String,
        val rightBtnText: String,
        val onClickRightBtn: () -> Unit,
        val leftBtnText: String,
        val keepDialogAfterClickedOkBtn: Boolean,
        val keepDialogAfterClickedCancelBtn: Boolean,
        val isAvailableHide: Boolean,
        val onDismissRequest: () -> Unit = {},
    ) : DialogUiState()

    data object ShowVerifyingCredentialDialogUiState : DialogUiState()

    /**
     * Carries a redux Action, while the run variant below carries a plain lambda instead.
     */
    data class ShowLoginWaitingDialogUiState(
        val loginWaitingAction: Action
    ) : DialogUiState()

    /**
     * onDateSelected takes a nullable Long, so its handler must cope with null; isDateSelectable
     * is a predicate over the same Long values.
     */
    data class ShowDatePickerDialogUiState(
        val initialSelectedDateMillis: Long,
        val isDateSelectable: (Long) -> Boolean,
        val onDateSelected: (Long?) -> Unit,
    ) : DialogUiState()


    data object ShowSecretConfigDialogUiState : DialogUiState()

    data class ShowLoginWaitingRunDialogUiState(
        val loginWaitingRunnable: () -> Unit
    ) : DialogUiState()

    /**
     * Unlike the variants above, the callbacks here are nullable and default to null, so each must
     * be null-checked before use; by default the dialog ignores outside clicks but is dismissed by
     * back press.
     */
    data class ShowM3AlertDialogUiState(
        val title: String,
        val message: String,
        val confirmButtonText: String,
        val dismissOnClickOutside: Boolean = false,
        val dismissOnBackPress: Boolean = true,
        val dismissButtonText: String? = null,
        val onDismissRequest: (() -> Unit)? = null,
        val onConfirmButtonClick: (() -> Unit)? = null,
        val onDismissButtonClick: (() -> Unit)? = null,
    ) : DialogUiState()

    /**
     * onClickClose defaults to null, unlike onClickUpdate, which is always required.
     */
    data class ShowAppUpdateDialogUiState(
        val newAppVersionName: String,
        val releaseNote: String,
        val versionCheckResult: VersionCheckResult,
        val onClickUpdate: () -> Unit,
        val onClickClose: (() -> Unit)? = null,
    ) : DialogUiState()


    /**
     * Trade Pause
     */
    data class ShowTradePauseDialogUiState(
        val tradingPauseNoticeUrl: String,
        val pauseEndTime: Instant,
        val onClickGoBackButton: () -> Unit,
    ) : DialogUiState()

    data class ShowBeforeKycNoticeDialogUiState(
        val onClickOkBtn: () -> Unit,
    ) : DialogUiState()

    data class ShowKycResubmissionRequiredNoticeDialogUiState(
        val onClickOkBtn: () -> Unit,
    ) : DialogUiState()
}
