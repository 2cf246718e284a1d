/*
 * Drives the SMS code countdown. Every second it dispatches the remaining milliseconds as an
 * SMSTimerChangeAction, and at expiry it calls onSmsTimeout.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.mfa.SMSTimerChangeAction
import kotlinx.coroutines.launch

// Counts down 10 minutes, ticking every second.
class SmsCountDownTimer(private val viewModel: MfaViewModel) : CountDownTimer(600000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // dispatch suspends, so each tick launches it in viewModelScope.
        viewModel.viewModelScope.launch {
            viewModel.dispatch(SMSTimerChangeAction(millisUntilFinished))
        }
    }

    override fun onFinish() {
        viewModel.onSmsTimeout()
    }
}
