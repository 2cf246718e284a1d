/*
 * Maps each MFA action to the next MFA state. Actions that carry data, such as tokens, error
 * messages, entered codes or timer millis, have those fields copied into the matching state.
 * Actions without data map to singleton states.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class MfaReducer : Reducer<MfaState> {
    override fun reduce(state: MfaState, action: Action): MfaState {
        // Anything that is not an MfaAction reaches the outer else. An MfaAction with no branch,
        // such as MfaInitAction or SmsSendAction, reaches the inner else. Both paths return the
        // incoming state instance.
        return if (action is MfaAction) {
            // No branch reads the previous state, so for example EmailVerifySuccessAction yields
            // EmailVerifiedState even straight after MfaInitState.
            when (action) {
                is MfaResetAction -> MfaInitState
                is MfaInitSuccessAction -> MfaInitSuccessState(
                    mfaAuthQueue = action.mfaAuthQueue,
                    user = action.user,
                )

                is SmsSendSuccessAction -> SmsRequestedState(action.mfaSessionToken)
                is SmsVerifyAction -> SmsVerifyingState
                is SmsVerifySuccessAction -> SmsVerifiedState(action.mfaSessionToken)
                is SmsVerifyFailedAction -> SmsVerifyFailedState(action.errorMsg)

                is EmailSendSuccessAction -> EmailRequestedState(action.mfaSessionToken)
                is EmailVerifyAction -> EmailVerifyingState
                is EmailVerifySuccessAction -> EmailVerifiedState
                is EmailVerifyFailedAction -> EmailVerifyFailedState(action.errorMsg)

                is MFASessionTokenExpiredAction -> {
                    val title = action.title
                    val desc = action.desc
                    // The right side reads the outer action's field before this local shadows the
                    // name, so the third argument is that action's action property.
                    val action = action.action
                    MFASessionTokenExpiredState(title, desc, action)
                }

                is SMSTimerChangeAction -> SMSTimerChangeState(action.millisUntilFinished)
                is EmailTimerChangeAction -> EmailTimerChangeState(action.millisUntilFinished)
                is SMSEnteredAction -> {
                    SMSEnteredState(action.code, action.smsErrorMsg)
                }

                is SmsTimeoutAction -> SmsTimeoutState
                is EmailEnteredAction -> EmailEnteredState(action.code, action.emailErrorMsg)
                is EmailTimeoutAction -> EmailTimeoutState

                is TOTPEnteredAction -> TOTPEnteredState(action.code, action.totpErrorMsg)
                is TOTPVerifyAction -> TOTPVerifyingState
                is TOTPVerifySuccessAction -> TOTPVerifiedState(action.mfaSessionToken)
                is TOTPVerifyFailedAction -> TOTPVerifyFailedState(action.errorMsg)
                else -> state
            }
        } else {
            state
        }
    }
}
