/*
 * Applies the side effects of an MFA state half a second after it arrives. Depending on the state,
 * it starts, restarts or cancels the email, SMS and session timers, moves on to the next MFA step,
 * or asks for a dialog. Because it extends MfaViewModel, the timers and dispatch it uses belong to
 * that view model.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.mfa.EmailRequestedState
import com.fenrolix.android.domain.domain.mfa.EmailVerifiedState
import com.fenrolix.android.domain.domain.mfa.MFASessionTokenExpiredState
import com.fenrolix.android.domain.domain.mfa.MfaInitState
import com.fenrolix.android.domain.domain.mfa.MfaInitSuccessState
import com.fenrolix.android.domain.domain.mfa.MfaState
import com.fenrolix.android.domain.domain.mfa.SmsRequestedState
import com.fenrolix.android.domain.domain.mfa.SmsVerifiedState
import com.fenrolix.android.domain.domain.mfa.TOTPVerifiedState
import com.fenrolix.android.kotlinRedux.State
import kotlinx.coroutines.delay

internal suspend fun MfaViewModel.renderDelayed(state: State) {

    // The wait comes before every branch, so every side effect lags its state by 500 ms.
    delay(500)

    // The cast assumes only MfaState values arrive here; any other State throws
    // ClassCastException.
    when (val mfaState = (state as MfaState)) {
        is MfaInitState -> {
            emailTimer.cancel()
            smsTimer.cancel()
            sessionTimer.cancel()
        }

        is MfaInitSuccessState -> {
            runNextMfaAuthOrCheckConfirmEnable()
        }

        is SmsRequestedState -> {
            // Cancelling before starting makes a running timer begin again from its full length
            // rather than continue its current count.
            sessionTimer.cancel()
            sessionTimer.start()
            smsTimer.cancel()
            smsTimer.start()
            emailTimer.cancel()
        }
        is SmsVerifiedState -> {
            smsTimer.cancel()
            runNextMfaAuthOrCheckConfirmEnable()
        }

        is TOTPVerifiedState -> {
            runNextMfaAuthOrCheckConfirmEnable()
        }

        is EmailVerifiedState -> {
            emailTimer.cancel()
            sessionTimer.cancel()
            runNextMfaAuthOrCheckConfirmEnable()
        }

        is MFASessionTokenExpiredState -> {
            // The dialog's single button resends the SMS through sendSms.
            dispatch(
                ShowOneBtnSimpleDialogAction(
                    mfaState.title,
                    mfaState.desc,
                    mfaState.action,
                    { sendSms() }
                )
            )
        }

        is EmailRequestedState -> {
            emailTimer.cancel()
            emailTimer.start()
        }

        else -> {}
    }
}
