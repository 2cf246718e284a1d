/*
 * Turns each dispatched action into the next message state. Actions outside the MessageAction
 * hierarchy leave the current state as it is. For a message action, a when expression picks the
 * matching branch and builds a new state, almost always by copying the action's fields one-to-one
 * into the state of the same shape. Singleton actions map to singleton states, so the previous
 * state never affects the result of a matched branch. Callbacks carried by actions are stored in
 * the new state and are never invoked here.
 */
package com.fenrolix.android.domain.domain.message

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

/**
 * Holds no fields, so a single instance can serve any number of reduce calls.
 */
class MessageReducer: Reducer<MessageState> {
    /**
     * Reads only its two arguments and calls none of the lambdas it copies, so the same inputs
     * always give an equivalent state.
     */
    override fun reduce(state: MessageState, action: Action): MessageState {
        // An action outside the MessageAction hierarchy skips the when and goes straight to the
        // else below.
        if(action is MessageAction) {
            // No matched branch looks at state; only a MessageAction subtype with no branch
            // reaches the else and keeps it. For example, DismissDialogAction gives
            // DismissDialogState whatever dialog was showing.
            return when(action) {
                is HandledMessageAction -> HandledMessageState
                is ShowCommonToastAction -> {
                    // Only the resource id is copied; it is not resolved to text here.
                    ShowCommonToastState(
                        messageResId = action.messageResId
                    )
                }
                is ShowCommonToastStringAction -> {
                    // Counterpart of the branch above that copies message rather than a resource
                    // id.
                    ShowCommonToastStringState(
                        message = action.message
                    )
                }
                is ShowErrorToastAction -> {
                    // Both the resource id and the string are forwarded as given; this branch does
                    // not choose between them.
                    ShowErrorToastState(
                        errorMessageResId = action.errorMessageResId,
                        errorMessageStr = action.errorMessageStr
                    )
                }
                is ShowBasicSnackBarAction -> {
                    // Eight fields are copied unchanged; timestamp comes from the action, not from
                    // a clock read here.
                    ShowBasicSnackBarState(
                        startIconUrl = action.startIconUrl,
                        message = action.message,
                        actionLabel = action.actionLabel,
                        snackBarType = action.snackBarType,
                        navigateAction = action.navigateAction,
                        localStartIconType = action.localStartIconType,
                        timestamp = action.timestamp,
                        bottomPaddingAdditionalInDp = action.bottomPaddingAdditionalInDp,
                    )
                }
                is SnackBarDismissedAction -> SnackBarDismissedState
                is ShowOneBtnSimpleDialogAction -> {
                    // onClickOkBtn and onDismissRequest are stored, not called; the keep and hide
                    // flags pass through unchanged.
                    ShowOneBtnSimpleDialogState(
                        title = action.title,
                        content = action.content,
                        okBtnText = action.okBtnText,
                        onClickOkBtn = action.onClickOkBtn,
                        keepDialogAfterClickedOkBtn = action.keepDialogAfterClickedOkBtn,
                        isAvailableHide = action.isAvailableHide,
                        onDismissRequest = action.onDismissRequest,
                    )
                }
                is ShowTwoBtnSimpleDialogAction -> {
                    // Same mapping as the one-button dialog, plus cancel text, handler and keep
                    // flag for the second button.
                    ShowTwoBtnSimpleDialogState(
                        title = action.title,
                        content = action.content,
                        okBtnText = action.okBtnText,
                        onClickOkBtn = action.onClickOkBtn,
                        keepDialogAfterClickedOkBtn = action.keepDialogAfterClickedOkBtn,
                        cancelBtnText = action.cancelBtnText,
                        onClickCancelBtn = action.onClickCancelBtn,
                        keepDialogAfterClickedCancelBtn = action.keepDialogAfterClickedCancelBtn,
                        isAvailableHide = action.isAvailableHide,
                        onDismissRequest = action.onDismissRequest,
                    )
                }
                is ShowM3AlertDialogAction -> {
                    // Nine fields forwarded, with both dismissOn flags and all three callbacks
                    // passed through unchanged.
                    ShowM3AlertDialogState(
                        title = action.title,
                        message = action.message,
                        confirmButtonText = action.confirmButtonText,
                        dismissOnClickOutside = action.dismissOnClickOutside,
                        dismissOnBackPress = action.dismissOnBackPress,
                        dismissButtonText = action.dismissButtonText,
                        onDismissRequest = action.onDismissRequest,
                        onConfirmButtonClick = action.onConfirmButtonClick,
                        onDismissButtonClick = action.onDismissButtonClick,
                    )
                }
                is ShowSeeDetailDialogAction -> {
                    // Ten fields forwarded, with detailContent copied alongside content.
                    ShowSeeDetailDialogState(
                        title = action.title,
                        content = action.content,
                        detailContent = action.detailContent,
                        rightBtnText = action.rightBtnText,
                        onClickRightBtn = action.onClickRightBtn,
                        leftBtnText = action.leftBtnText,
                        keepDialogAfterClickedOkBtn = action.keepDialogAfterClickedOkBtn,
                        keepDialogAfterClickedCancelBtn = action.keepDialogAfterClickedCancelBtn,
                        isAvailableHide = action.isAvailableHide,
                        onDismissRequest = action.onDismissRequest,
                    )
                }
                is ShowLoginWaitingDialogAction -> ShowLoginWaitingDialogState(action.loginWaitingAction)

                is ShowLoginWaitingRunDialogAction -> ShowLoginWaitingRunDialogState(action.loginWaitingRunnable)

                is ShowVerifyingCredentialDialogAction -> ShowVerifyingCredentialDialogState
                is DismissDialogAction -> DismissDialogState
                is ShowBeforeKycNoticeDialogAction -> ShowBeforeKycNoticeDialogState
                is ShowKycResubmissionRequiredNoticeDialogAction -> ShowKycResubmissionRequiredNoticeDialogState

                is ShowSecretConfigDialogAction -> ShowSecretConfigDialogState
                is ShowTradePauseDialogAction -> {
                    // Builds ShowTradePauseDialogUiState from the action's three trade-pause
                    // fields.
                    ShowTradePauseDialogUiState(
                        tradingPauseNoticeUrl = action.tradingPauseNoticeUrl,
                        pauseEndTime = action.pauseEndTime,
                        onClickGoBackButton = action.onClickGoBackButton
                    )
                }
                is ShowAppUpdateDialogUiAction ->
                    ShowAppUpdateDialogState(
                        newAppVersionName = action.newAppVersionName,
                        releaseNote = action.releaseNote,
                        versionCheckResult = action.versionCheckResult,
                        onClickUpdate = action.onClickUpdate,
                        onClickClose = action.onClickClose,
                    )

                is ShowDatePickerDialogAction -> ShowDatePickerDialogState(
                    initialSelectedDateMillis = action.initialSelectedDateMillis,
                    isDateSelectable = action.isDateSelectable,
                    onDateSelected = action.onDateSelected,
                )

                else -> state
            }
        } else {
            // Hands back the very instance it received, not a copy.
            return state
        }
    }
}
