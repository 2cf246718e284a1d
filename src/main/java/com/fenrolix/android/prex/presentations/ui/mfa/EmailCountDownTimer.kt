/*
 * Drives the email code countdown. Every second it dispatches the remaining milliseconds as an
 * EmailTimerChangeAction, and at expiry it calls onEmailTimeout.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.mfa.EmailTimerChangeAction
import kotlinx.coroutines.launch

// Counts down 10 minutes, ticking every second.
class EmailCountDownTimer(private val viewModel: MfaViewModel) : CountDownTimer(600000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // dispatch suspends but onTick does not, so each tick launches into viewModelScope.
        viewModel.viewModelScope.launch {
            viewModel.dispatch(
                EmailTimerChangeAction(millisUntilFinished)
            )
        }
    }

    override fun onFinish() {
        viewModel.onEmailTimeout()
    }
}
