/*
 * Defines an MfaState holding a Long count of milliseconds until finished.
 */
package com.fenrolix.android.domain.domain.mfa

data class EmailTimerChangeState(
    val millisUntilFinished: Long,
) : MfaState()
