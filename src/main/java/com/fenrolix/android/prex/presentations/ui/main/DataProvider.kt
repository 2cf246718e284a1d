/*
 * Translates domain state objects for the main screen into updates of MainViewModel's screen value
 * `vo` or its `dialogUiState` holder. Each function replaces `vo` with a copy that changes only
 * the fields its state type touches, so fields written by the other functions survive. Two
 * functions can write the same field, and the later call wins: `userStripBannerVO` is set by
 * trade-home loads and cleared by logout. Message states go to `dialogUiState` instead, where a
 * forced-update dialog blocks everything except a dismiss. States a function does not match leave
 * everything as it was, except in `emitNudgeState`, where they clear the nudge.
 */
package com.fenrolix.android.prex.presentations.ui.main

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.AutoLoginProcessState
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.global.I18nFetchSuccessState
import com.fenrolix.android.domain.domain.global.I18nState
import com.fenrolix.android.domain.domain.global.SnapshotSpecUpdateFailureState
import com.fenrolix.android.domain.domain.global.SnapshotSpecUpdateInitState
import com.fenrolix.android.domain.domain.global.SnapshotSpecUpdateLoadingState
import com.fenrolix.android.domain.domain.global.SnapshotSpecUpdateState
import com.fenrolix.android.domain.domain.global.SnapshotSpecUpdateSuccessState
import com.fenrolix.android.domain.domain.message.DismissDialogState
import com.fenrolix.android.domain.domain.message.MessageState
import com.fenrolix.android.domain.domain.message.ShowAppUpdateDialogState
import com.fenrolix.android.domain.domain.message.ShowBeforeKycNoticeDialogState
import com.fenrolix.android.domain.domain.message.ShowDatePickerDialogState
import com.fenrolix.android.domain.domain.message.ShowKycResubmissionRequiredNoticeDialogState
import com.fenrolix.android.domain.domain.message.ShowLoginWaitingDialogState
import com.fenrolix.android.domain.domain.message.ShowLoginWaitingRunDialogState
import com.fenrolix.android.domain.domain.message.ShowM3AlertDialogState
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogState
import com.fenrolix.android.domain.domain.message.ShowSecretConfigDialogState
import com.fenrolix.android.domain.domain.message.ShowSeeDetailDialogState
import com.fenrolix.android.domain.domain.message.ShowTradePauseDialogUiState
import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogState
import com.fenrolix.android.domain.domain.message.ShowVerifyingCredentialDialogState
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.nudge.AlmostVIPNudgeNotShowState
import com.fenrolix.android.domain.domain.nudge.BackOfficeNudgeNotShowState
import com.fenrolix.android.domain.domain.nudge.InitNudgeState
import com.fenrolix.android.domain.domain.nudge.NudgeState
import com.fenrolix.android.domain.domain.nudge.ShowAlmostVIPNudgeState
import com.fenrolix.android.domain.domain.nudge.ShowBackOfficeConfiguredNudgeState
import com.fenrolix.android.domain.domain.nudge.ShowKycRequiredNudgeState
import com.fenrolix.android.domain.domain.nudge.ShowMissedVIPBenefitNudgeState
import com.fenrolix.android.domain.domain.nudge.ShowPanamaTransitionTermsAndAgreeNudgeState
import com.fenrolix.android.domain.domain.nudge.ShowPassKeyErrorSheetState
import com.fenrolix.android.domain.domain.nudge.ShowRegisterPassKeyNudgeState
import com.fenrolix.android.domain.domain.rewardHub.RewardHubAlertHiddenState
import com.fenrolix.android.domain.domain.rewardHub.RewardHubBottomSheetOpenedState
import com.fenrolix.android.domain.domain.rewardHub.RewardHubInitialState
import com.fenrolix.android.domain.domain.rewardHub.RewardHubState
import com.fenrolix.android.entities.auth.leaderboard.LeaderBoardVO
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.entities.main.MainScreenVO
import com.fenrolix.android.entities.main.SnapshotSpecsUpdateVO
import com.fenrolix.android.entities.main.UserStripBannerVO
import com.fenrolix.android.entities.rewardHub.RewardHubVO
import com.fenrolix.android.prex.presentations.ui.MainViewModel
import com.fenrolix.android.prex.presentations.ui.main.dialog.DialogUiState
import com.fenrolix.core.data.config.VersionCheckResult
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.trade.domain.home.TradeHomeListLoadedState
import com.fenrolix.trade.domain.home.TradeHomeState
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.launch

/**
 * Copies the inner domain list from the remote config repository into `vo`. The read runs inside a
 * coroutine on `scope`, so this function returns before the list is stored.
 */
@Deprecated("Move to DataProvider", ReplaceWith("DataProvider.emitChange(state)"))
fun MainViewModel.emitInitialize(remoteConfigRepository: RemoteConfigRepository) {
    scope.launch {
        val domainList = remoteConfigRepository.innerDomainList()
        // `vo` is read again when the copy runs, not when the coroutine was launched, so updates
        // made by other emit calls in between are kept.
        vo = vo.copy(
            innerDomainList = domainList
        )
    }
}

/**
 * Keeps `vo.rewardHubVO` in step with reward hub states, using `RewardHubVO.empty()` as the
 * starting point.
 */
@Deprecated("Move to DataProvider", ReplaceWith("DataProvider.emitChange(state)"))
fun MainViewModel.emitRewardHubState(state: RewardHubState) {
    when(state) {
        RewardHubInitialState -> {
            // An initial state discards any earlier bottom sheet content, not just the alert flag.
            vo = vo.copy(rewardHubVO = RewardHubVO.empty())
        }
        RewardHubAlertHiddenState -> {
            // Only the alert flag is turned off, so the last image URL, button link and button
            // text stay in `rewardHubVO` until the next open or reset.
            vo = vo.copy(rewardHubVO = vo.rewardHubVO.copy(isAlertShowing = false))
        }
        is RewardHubBottomSheetOpenedState -> {
            // Opening sets the alert flag and overwrites the three bottom sheet fields from the
            // state; any other fields of the current reward hub value are kept.
            vo = vo.copy(rewardHubVO = vo.rewardHubVO.copy(isAlertShowing = true, bottomSheetBackgroundImageUrl = state.bottomSheetBackgroundImageUrl, rewardHubBottomSheetButtonLink = state.rewardHubBottomSheetButtonLink, rewardHubBottomSheetButtonText = state.rewardHubBottomSheetButtonText))
        }
        else -> Unit
    }
}

/**
 * Picks the single nudge held in `vo.nudgeVO`; a new nudge state replaces whatever nudge was there
 * before.
 */
@Deprecated("Move to DataProvider", ReplaceWith("DataProvider.emitChange(state)"))
fun MainViewModel.emitNudgeState(state: NudgeState) {
    when(state) {
        is InitNudgeState -> {
            vo = vo.copy(nudgeVO = NudgeVO.Empty)
        }
        is ShowBackOfficeConfiguredNudgeState -> {
            vo = vo.copy(nudgeVO = state.backOfficeConfiguredNudgeVO)
        }
        is ShowAlmostVIPNudgeState -> {
            vo = vo.copy(nudgeVO = state.almostVIPNudgeVO)
        }
        is AlmostVIPNudgeNotShowState -> {
            // A not-show signal clears the nudge only when the current one is of its own kind. If
            // a KYC-required nudge is showing, an AlmostVIPNudgeNotShowState leaves it in place.
            if (vo.nudgeVO is NudgeVO.AlmostVIPNudgeVO) {
                vo = vo.copy(nudgeVO = NudgeVO.Empty)
            }
        }
        is BackOfficeNudgeNotShowState -> {
            // Same guard for back-office nudges, so hiding one cannot remove a different nudge set
            // afterwards.
            if (vo.nudgeVO is NudgeVO.BackOfficeConfiguredNudgeVO) {
                vo = vo.copy(nudgeVO = NudgeVO.Empty)
            }
        }
        is ShowMissedVIPBenefitNudgeState -> {
            vo = vo.copy(nudgeVO = state.missedVIPBenefitsNudgeVO)
        }
        is ShowRegisterPassKeyNudgeState -> {
            // This nudge is a fixed object and takes no data from the state.
            vo = vo.copy(nudgeVO = NudgeVO.RegisterPassKeyNudgeVO)
        }
        is ShowKycRequiredNudgeState -> {
            vo = vo.copy(nudgeVO = state.kycRequiredNudgeVO)
        }
        is ShowPanamaTransitionTermsAndAgreeNudgeState -> {
            vo = vo.copy(nudgeVO = state.panamaTransitionTermsAndAgreeNudgeVO)
        }
        is ShowPassKeyErrorSheetState -> {
            // The error sheet is built from the state's title, description and button text rather
            // than passed through.
            vo = vo.copy(nudgeVO = NudgeVO.ShowPassKeyErrorSheetVO(title = state.title, description = state.description, bottomButtonText = state.bottomButtonText))
        }
        else -> {
            // Unlike the other emit functions, an unmatched nudge state clears the nudge instead
            // of being ignored.
            vo = vo.copy(nudgeVO = NudgeVO.Empty)
        }
    }
}

/**
 * Updates the auto-login flag on every call, then the leaderboard and strip banner on login or
 * logout.
 */
@Deprecated("Move to DataProvider", ReplaceWith("DataProvider.emitChange(state)"))
fun MainViewModel.emitAuthState(state: AuthState, skipAutoLogin: Boolean) {
    // Runs before the `when` for every auth state. It is true only for AutoLoginProcessState with
    // `skipAutoLogin` false, so a LoggedInState, or an auto-login state with `skipAutoLogin` true,
    // turns it off.
    vo = vo.copy(isAutoLoginProcessing = state is AutoLoginProcessState && !skipAutoLogin)
    when(state) {
        is LoggedInState -> {
            vo = vo.copy(leaderBoardVO = state.leaderBoard)
        }
        is LogoutState -> {
            // Logout also clears the strip banner, which `emitTradeHomeState` otherwise fills in.
            vo = vo.copy(leaderBoardVO = LeaderBoardVO.empty(), userStripBannerVO = UserStripBannerVO.empty)
        }
        else -> Unit
    }
}

/**
 * Maps each message state to the matching dialog UI state. The new dialog replaces whatever dialog
 * is current, and states that match no branch leave the dialog unchanged.
 */
@Deprecated("Move to DataProvider", ReplaceWith("DataProvider.emitChange(state)"))
fun MainViewModel.emitMessageState(state: MessageState) {
    // This local copy shadows the property, which is why the writes below go through
    // `this.dialogUiState`.
    val dialogUiState = dialogUiState.value
    // A forced update dialog may only be replaced by a dismiss.
    if (dialogUiState is DialogUiState.ShowAppUpdateDialogUiState && dialogUiState.versionCheckResult == VersionCheckResult.ENFORCE_UPDATE_TO_LATEST && state !is DismissDialogState) {
        // Example: a one-button dialog request arriving while an update dialog with
        // ENFORCE_UPDATE_TO_LATEST is shown is logged and dropped. An update dialog with any other
        // check result can be replaced.
        PrexLog.i("Global", "Message state is ignored because force update dialog is shown. state = $state")
        return
    }
    // The branches are tested in order and the first type match wins. Most branches copy the
    // state's fields one to one into the UI state, including its click and dismiss callbacks.
    if (state is ShowOneBtnSimpleDialogState) {
        this.dialogUiState.value = DialogUiState.ShowOneBtnDialogUiState(
            title = state.title,
            content = state.content,
            okBtnText = state.okBtnText,
            onClickOkBtn = state.onClickOkBtn,
            keepDialogAfterClickedOkBtn = state.keepDialogAfterClickedOkBtn,
            isAvailableHide = state.isAvailableHide,
            onDismissRequest = state.onDismissRequest,
        )
    } else if (state is ShowTwoBtnSimpleDialogState) {
        this.dialogUiState.value = DialogUiState.ShowTwoBtnDialogUiState(
            title = state.title,
            content = state.content,
            okBtnText = state.okBtnText,
            onClickOkBtn = state.onClickOkBtn,
            keepDialogAfterClickedOkBtn = state.keepDialogAfterClickedOkBtn,
            cancelBtnText = state.cancelBtnText,
            onClickCancelBtn = state.onClickCancelBtn,
            keepDialogAfterClickedCancelBtn = state.keepDialogAfterClickedCancelBtn,
            isAvailableHide = state.isAvailableHide,
            onDismissRequest = state.onDismissRequest,
        )
    } else if (state is ShowM3AlertDialogState) {
        this.dialogUiState.value = DialogUiState.ShowM3AlertDialogUiState(
            title = state.title, message = state.message, confirmButtonText = state.confirmButtonText,
            dismissButtonText = state.dismissButtonText,
            onDismissRequest = state.onDismissRequest, onConfirmButtonClick = state.onConfirmButtonClick,
            onDismissButtonClick = state.onDismissButtonClick
        )
    } else if (state is ShowSeeDetailDialogState) {
        this.dialogUiState.value = DialogUiState.ShowSeeDetailDialogUiState(
            title = state.title,
            content = state.content,
            detailContent = state.detailContent,
            rightBtnText = state.rightBtnText,
            onClickRightBtn = state.onClickRightBtn,
            leftBtnText = state.leftBtnText,
            keepDialogAfterClickedOkBtn = state.keepDialogAfterClickedOkBtn,
            keepDialogAfterClickedCancelBtn = state.keepDialogAfterClickedCancelBtn,
            isAvailableHide = state.isAvailableHide,
            onDismissRequest = state.onDismissRequest,
        )
    } else if (state is ShowBeforeKycNoticeDialogState) {
        // The trailing lambda is the dialog's action: it dispatches navigation to the identity
        // verification page.
        this.dialogUiState.value = DialogUiState.ShowBeforeKycNoticeDialogUiState {
            dispatch(PageNavigateAction(page = Page.IdentifyVerificationPage))
        }
    } else if (state is ShowKycResubmissionRequiredNoticeDialogState) {
        // Same navigation target as the before-KYC notice, behind a different dialog.
        this.dialogUiState.value = DialogUiState.ShowKycResubmissionRequiredNoticeDialogUiState {
            dispatch(PageNavigateAction(page = Page.IdentifyVerificationPage))
        }
    } else if (state is ShowSecretConfigDialogState) {
        // A fixed object with no parameters, so it carries no callbacks from the state.
        this.dialogUiState.value = DialogUiState.ShowSecretConfigDialogUiState
    } else if (state is ShowTradePauseDialogUiState) {
        this.dialogUiState.value = DialogUiState.ShowTradePauseDialogUiState(
            tradingPauseNoticeUrl = state.tradingPauseNoticeUrl,
            pauseEndTime = state.pauseEndTime,
            onClickGoBackButton = state.onClickGoBackButton
        )
    } else if (state is ShowAppUpdateDialogState) {
        // `versionCheckResult` is carried into the UI state so that the guard above can recognise
        // a forced update on later calls.
        this.dialogUiState.value = DialogUiState.ShowAppUpdateDialogUiState(
            newAppVersionName = state.newAppVersionName,
            releaseNote = state.releaseNote,
            versionCheckResult = state.versionCheckResult,
            onClickUpdate = state.onClickUpdate,
            onClickClose = state.onClickClose
        )
    } else if (state is ShowLoginWaitingDialogState) {
        // Only the action object is passed on; the dialog UI state decides when it runs.
        this.dialogUiState.value = DialogUiState.ShowLoginWaitingDialogUiState(loginWaitingAction = state.loginWaitingAction)
    } else if (state is ShowLoginWaitingRunDialogState) {
        this.dialogUiState.value = DialogUiState.ShowLoginWaitingRunDialogUiState(loginWaitingRunnable = state.loginWaitingRunnable)
    } else if (state is ShowDatePickerDialogState) {
        this.dialogUiState.value = DialogUiState.ShowDatePickerDialogUiState(
            initialSelectedDateMillis = state.initialSelectedDateMillis,
            isDateSelectable = state.isDateSelectable,
            onDateSelected = { it?.let(state.onDateSelected) }
        )
    } else if (state is ShowVerifyingCredentialDialogState) {
        this.dialogUiState.value = DialogUiState.ShowVerifyingCredentialDialogUiState
    } else if (state is DismissDialogState) {
        // Dismiss is the only state that gets past the forced-update guard, so it is the only way
        // to replace a forced-update dialog.
        this.dialogUiState.value = DialogUiState.HideDialogUiState
    }
}

/**
 * Mirrors the snapshot spec update lifecycle (init, loading, success, failure) into
 * `vo.snapshotSpecsUpdateVO`.
 */
@Deprecated("Move to DataProvider", ReplaceWith("DataProvider.emitChange(state)"))
fun MainViewModel.emitSnapshotSpecUpdateState(state: SnapshotSpecUpdateState) {
    when(state) {
        SnapshotSpecUpdateInitState -> {
            vo = vo.copy(snapshotSpecsUpdateVO = SnapshotSpecsUpdateVO.Init)
        }
        SnapshotSpecUpdateLoadingState -> {
            vo = vo.copy(snapshotSpecsUpdateVO = SnapshotSpecsUpdateVO.Loading)
        }
        is SnapshotSpecUpdateSuccessState -> {
            // Success carries no data forward, even though it is matched by type.
            vo = vo.copy(snapshotSpecsUpdateVO = SnapshotSpecsUpdateVO.Success)
        }
        is SnapshotSpecUpdateFailureState -> {
            // Failure keeps the state's error so the screen can read it from `vo`.
            vo = vo.copy(snapshotSpecsUpdateVO = SnapshotSpecsUpdateVO.Failure(error = state.error))
        }
        else -> Unit
    }
}

/**
 * Only a loaded trade home list changes `vo`; its strip banner replaces the current one until the
 * next load or a logout.
 */
@Deprecated("Move to DataProvider", ReplaceWith("DataProvider.emitChange(state)"))
internal fun MainViewModel.emitTradeHomeState(state: TradeHomeState) {
    when(state) {
        is TradeHomeListLoadedState -> {
            vo = vo.copy(userStripBannerVO = state.stripBannerVO)
        }
        else -> Unit
    }
}

/**
 * Only a successful i18n fetch changes `vo`, storing its regulation type; other i18n states keep
 * the previous value.
 */
@Deprecated("Move to DataProvider", ReplaceWith("DataProvider.emitChange(state)"))
fun MainViewModel.emitI18nState(state: I18nState) {
    when(state) {
        is I18nFetchSuccessState -> {
            vo = vo.copy(regulationType = state.regulationType)
        }
        else -> Unit
    }
}
