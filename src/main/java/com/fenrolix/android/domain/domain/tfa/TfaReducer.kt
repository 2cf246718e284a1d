/*
 * Maps each recognised two-factor action to exactly one next state, built only from that action's
 * own fields, so the previous state is never read or merged. Actions that are not TfaAction, and
 * TfaAction subtypes not listed, return the incoming state unchanged. Object states such as
 * SmsVerifyingState carry no data, so repeated verify actions yield the same instance.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action as ReduxAction
import com.fenrolix.android.kotlinRedux.Reducer

class TfaReducer: Reducer<TfaState> {
    override fun reduce(
        state: TfaState,
        action: ReduxAction
    ): TfaState {
        // Any action that is not a TfaAction returns the incoming state object itself, not a copy.
        if(action !is TfaAction)
            return state
        return when(action) {
            is TfaInitSuccessAction ->{
                // The action's mfaVerifyCategory becomes the state's tfaVerifyType, and the user
                // is passed through as given.
                TfaInitSuccessState(
                    tfaVerifyType = action.mfaVerifyCategory,
                    user = action.user,
                )
            }
            is SmsSendSuccessAction -> {
                // Only the session token is kept, so a verify type or user held in the previous
                // state is dropped here.
                SmsRequestedState(action.mfaSessionToken)
            }
            is SmsVerifyAction -> {
                SmsVerifyingState
            }
            is SmsVerifySuccessAction -> {
                SmsVerifiedState(action.mfaSessionToken)
            }
            is SmsVerifyFailedAction -> {
                SmsVerifyFailedState(action.errorMsg)
            }
            is EmailSendSuccessAction -> {
                EmailRequestedState(action.mfaSessionToken)
            }
            is EmailVerifyAction -> {
                EmailVerifyingState
            }
            is EmailVerifySuccessAction -> {
                EmailVerifiedState
            }
            is EmailVerifyFailedAction -> {
                EmailVerifyFailedState(action.errorMsg)
            }
            is MFASessionTokenExpiredAction -> {
                MFASessionTokenExpiredState(
                    title = action.title,
                    desc = action.desc,
                    action = action.action
                )
            }
            is SMSTimerChangeAction -> {
                // The countdown value is copied as is: an action with 45000 yields
                // SMSTimerChangeState(45000) and replaces any SmsRequestedState token held before.
                SMSTimerChangeState(action.millisUntilFinished)
            }
            is EmailTimerChangeAction -> {
                EmailTimerChangeState(action.millisUntilFinished)
            }
            is SMSEnteredAction -> {
                // The code and the error text come only from the action, so an error shown before
                // stays only if the new action carries it again.
                SMSEnteredState(
                    code = action.code,
                    smsErrorMsg = action.smsErrorMsg,
                )
            }
            is SmsTimeoutAction -> {
                SmsTimeoutState
            }
            is EmailEnteredAction -> {
                EmailEnteredState(
                    code = action.code,
                    emailErrorMsg = action.emailErrorMsg,
                )
            }
            is EmailTimeoutAction -> {
                EmailTimeoutState
            }
            is TfaConfirmSuccessAction -> {
                // The token, scope and verify type are all taken from this action, not from the
                // earlier verified state.
                TfaConfirmedState(
                    mfaSessionToken = action.mfaSessionToken,
                    mfaScope = action.mfaScope,
                    tfaVerifyType = action.tfaVerifyType,
                )
            }
            is TOTPEnteredAction -> {
                TOTPEnteredState(
                    code = action.code,
                    totpErrorMsg = action.totpErrorMsg,
                )
            }
            is TOTPVerifyAction -> {
                TOTPVerifyingState
            }
            is TOTPVerifySuccessAction -> {
                TOTPVerifiedState(action.mfaSessionToken)
            }
            is TOTPVerifyFailedAction -> {
                TOTPVerifyFailedState(action.errorMsg)
            }
            is TfaResetAction -> {
                // Reset returns TfaInitState, and it is the only branch in this reducer that leads
                // back to it.
                TfaInitState
            }
            else -> state
        }
    }
}
