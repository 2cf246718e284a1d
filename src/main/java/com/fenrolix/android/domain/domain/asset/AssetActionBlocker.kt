/*
 * Three suspend extensions on FlowCollector<Action> decide whether a deposit, withdrawal or
 * conversion may go ahead. Each walks a when in a fixed order, and the first true flag emits one
 * dialog action into the collector and stops. Only when no flag matches does onAllowed run, in the
 * same collector, so the caller's next actions follow in the same flow. Dialog text is read from
 * resourceHelper when the action is built. Confirm buttons that must act later capture dispatcher
 * or onProceed, because they run after these functions have returned.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.message.ShowBeforeKycNoticeDialogAction
import com.fenrolix.android.domain.domain.message.ShowKycResubmissionRequiredNoticeDialogAction
import com.fenrolix.android.domain.domain.message.ShowM3AlertDialogAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.entities.SUBMIT_REQUEST
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.android.kotlinUtils.datetime.formatSecondToHHmm
import com.fenrolix.core.Logger
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.helpers.StringKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration

/**
 * Precedence runs from resubmission to KYC to suspension to deposit unavailable. For example, with
 * isKycNotActivated and isAccountSuspended both true, only the before-KYC notice is emitted and
 * onAllowed is not called.
 */
internal suspend fun FlowCollector<Action>.checkDepositBlock(
    isKycNotActivated: Boolean,
    isKycResubmissionRequired: Boolean,
    isAccountSuspended: Boolean,
    isDepositUnavailable: Boolean,
    shouldLogKycNotActivated: Boolean = false,
    dispatcher: Dispatcher,
    resourceHelper: ResourceHelper,
    onAllowed: suspend FlowCollector<Action>.() -> Unit,
) {
    when {
        isKycResubmissionRequired ->
            emit(ShowKycResubmissionRequiredNoticeDialogAction)

        isKycNotActivated -> {
            // Logging is opt-in through shouldLogKycNotActivated, which defaults to false; the
            // notice is emitted either way.
            if (shouldLogKycNotActivated) {
                Logger.i("Asset", "user kyc isn't activated when trying to deposit in asset page", "PA-279")
            }
            emit(ShowBeforeKycNoticeDialogAction)
        }

        isAccountSuspended -> {
            // The OK lambda is stored in the dialog action and runs only on tap, after this
            // suspend call has ended, so it goes through dispatcher instead of emit.
            emit(
                ShowTwoBtnSimpleDialogAction(
                    title = resourceHelper.getString(StringKey.AccountSuspendedTitle),
                    content = resourceHelper.getString(StringKey.DepositBlockedMsg),
                    okBtnText = resourceHelper.getString(StringKey.ContactSupportButtonTxt),
                    onClickOkBtn = { dispatcher.dispatch(OpenBrowserAction(SUBMIT_REQUEST)) },
                    cancelBtnText = resourceHelper.getString(StringKey.CloseButtonTxt)
                )
            )
        }

        // Reached only when every KYC and suspension flag is false.
        isDepositUnavailable -> {
            emit(
                ShowM3AlertDialogAction(
                    title = resourceHelper.getString(StringKey.DepositUnavailableTitle),
                    message = resourceHelper.getString(StringKey.DepositUnavailableMsg),
                    confirmButtonText = resourceHelper.getString(StringKey.OkButtonTxt)
                )
            )
        }

        else -> onAllowed()
    }
}

/**
 * Same first-match rule as deposit, with more checks. Order matters: a set restriction flag
 * decides on its own, so proceed and availability checks are never reached. onProceed runs only
 * from the 2FA or proceed dialog's confirm, never directly.
 */
internal suspend fun FlowCollector<Action>.checkWithdrawBlock(
    isKycNotActivated: Boolean,
    isKycResubmissionRequired: Boolean,
    isSecurityRestricted: Boolean,
    isMfaRequired: Boolean,
    isAccountSuspended: Boolean,
    isWithdrawalUnavailable: Boolean,
    restrictionUntil: Pair<Boolean, Instant?>,
    shouldLogKycNotActivated: Boolean = false,
    dispatcher: Dispatcher,
    resourceHelper: ResourceHelper,
    isProceedRequired: Boolean,
    onProceed: () -> Unit,
    onAllowed: suspend FlowCollector<Action>.() -> Unit,
) {
    // Precedence runs from resubmission to KYC, security restriction, MFA, suspension, time
    // restriction, proceed and finally unavailable. For example, with isWithdrawalUnavailable true
    // and restrictionUntil = (true, an instant already past), the time branch calls onAllowed and
    // the unavailable dialog is never shown.
    when {
        isKycResubmissionRequired ->
            emit(ShowKycResubmissionRequiredNoticeDialogAction)

        isKycNotActivated -> {
            // Same opt-in logging as deposit, with a withdrawal message.
            if (shouldLogKycNotActivated) {
                Logger.i("Asset", "user kyc isn't activated when trying to withdrawal in asset page", "PA-279")
            }
            emit(ShowBeforeKycNoticeDialogAction)
        }

        // A single close button with no callback, so nothing follows this dialog.
        isSecurityRestricted ->
            emit(
                ShowOneBtnSimpleDialogAction(
                    title = resourceHelper.getString(StringKey.SecurityRestrictionTitle),
                    content = resourceHelper.getString(StringKey.FirstDepositWithdrawalLimitNotice),
                    okBtnText = resourceHelper.getString(StringKey.CloseButtonTxt)
                )
            )

        // onProceed is a plain non-suspending callback invoked from the tap, so it cannot emit
        // into this collector.
        isMfaRequired ->
            emit(
                ShowTwoBtnSimpleDialogAction(
                    title = resourceHelper.getString(StringKey.Enable2FaTitle),
                    content = resourceHelper.getString(StringKey.TFaRequiredMsg),
                    okBtnText = resourceHelper.getString(StringKey.ContactSupportButtonTxt),
                    onClickOkBtn = {
                        onProceed()
                    },
                    cancelBtnText = resourceHelper.getString(StringKey.CloseButtonTxt)
                )
            )

        // Same suspension dialog as deposit but with the withdrawal-blocked message.
        isAccountSuspended ->
            emit(
                ShowTwoBtnSimpleDialogAction(
                    title = resourceHelper.getString(StringKey.AccountSuspendedTitle),
                    content = resourceHelper.getString(StringKey.WithdrawalBlockedMsg),
                    okBtnText = resourceHelper.getString(StringKey.ContactSupportButtonTxt),
                    onClickOkBtn = { dispatcher.dispatch(OpenBrowserAction(SUBMIT_REQUEST)) },
                    cancelBtnText = resourceHelper.getString(StringKey.CloseButtonTxt)
                )
            )

        // Remaining restriction time; a missing end instant counts as no time left
        restrictionUntil.first ->
            with(restrictionUntil.second?.minus(Clock.System.now()) ?: Duration.ZERO) {
                // The clock is read once and `this` is the remaining Duration. If the end is now
                // plus 90 minutes, the remaining 90 minutes is above zero, so the dialog shows the
                // restriction message, a blank line, then that time formatted by
                // formatSecondToHHmm.
                if (this > Duration.ZERO) {
                    emit(
                        ShowOneBtnSimpleDialogAction(
                            title = resourceHelper.getString(StringKey.WithdrawalRestrictionTitle),
                            content = resourceHelper.getString(StringKey.WithdrawalRestrictionMsg) +
                                    "\n\n" + resourceHelper.getString(StringKey.RemainTimeMsg, this.formatSecondToHHmm()),
                            okBtnText = resourceHelper.getString(StringKey.DismissButtonTxt)
                        )
                    )
                } else {
                    // A missing or past end instant skips the proceed and unavailable checks and
                    // allows the withdrawal at once.
                    onAllowed()
                }
            }

        // Reached only when restrictionUntil.first is false; it reuses the 2FA title and message
        // but labels the confirm button as proceed.
        isProceedRequired ->
            emit(
                ShowTwoBtnSimpleDialogAction(
                    title = resourceHelper.getString(StringKey.Enable2FaTitle),
                    content = resourceHelper.getString(StringKey.TFaRequiredMsg),
                    okBtnText = resourceHelper.getString(StringKey.ProceedButtonTxt),
                    onClickOkBtn = { onProceed() },
                    cancelBtnText = resourceHelper.getString(StringKey.CloseButtonTxt)
                )
            )

        // Checked last, so it appears only when every earlier flag, including isProceedRequired,
        // is false.
        isWithdrawalUnavailable ->
            emit(
                ShowM3AlertDialogAction(
                    title = resourceHelper.getString(StringKey.WithdrawalUnavailableTitle),
                    message = resourceHelper.getString(StringKey.WithdrawalUnavailableMsg),
                    confirmButtonText = resourceHelper.getString(StringKey.OkButtonTxt)
                )
            )

        else -> onAllowed()
    }
}

/**
 * Checks only resubmission, KYC and suspension; there is no availability flag, so when all three
 * are false onAllowed runs.
 */
internal suspend fun FlowCollector<Action>.checkConversionBlock(
    isKycNotActivated: Boolean,
    isKycResubmissionRequired: Boolean,
    isAccountSuspended: Boolean,
    shouldLogKycNotActivated: Boolean = false,
    dispatcher: Dispatcher,
    resourceHelper: ResourceHelper,
    onAllowed: suspend FlowCollector<Action>.() -> Unit,
) {
    when {
        isKycResubmissionRequired ->
            emit(ShowKycResubmissionRequiredNoticeDialogAction)

        isKycNotActivated -> {
            if (shouldLogKycNotActivated) {
                Logger.i("Asset", "user kyc isn't activated when trying to conversion in asset page", "PA-279")
            }
            emit(ShowBeforeKycNoticeDialogAction)
        }

        // Same suspension dialog as deposit, with the conversion-blocked message and a confirm
        // that opens SUBMIT_REQUEST through dispatcher.
        isAccountSuspended ->
            emit(
                ShowTwoBtnSimpleDialogAction(
                    title = resourceHelper.getString(StringKey.AccountSuspendedTitle),
                    content = resourceHelper.getString(StringKey.ConversionBlockedMsg),
                    okBtnText = resourceHelper.getString(StringKey.ContactSupportButtonTxt),
                    onClickOkBtn = { dispatcher.dispatch(OpenBrowserAction(SUBMIT_REQUEST)) },
                    cancelBtnText = resourceHelper.getString(StringKey.CloseButtonTxt)
                )
            )

        else -> onAllowed()
    }
}
