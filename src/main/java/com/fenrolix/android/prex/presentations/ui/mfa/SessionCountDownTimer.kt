package com.fenrolix.android.prex.presentations.ui.mfa

import android.os.CountDownTimer

// Counts down 30 minutes, ticking every second.
class SessionCountDownTimer(
    private val viewModel: MfaViewModel
) : CountDownTimer(1800000L, 1000L) {

    /**
     * Only the expiry matters: after 1800000 ms the session times out.
     */
    override fun onFinish() {
        viewModel.sessionTimeout()
    }

    override fun onTick(millisUntilFinished: Long) {
        // do nothing
    }
}
