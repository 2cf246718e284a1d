/*
 * Defines an MfaAction carrying a Long count of milliseconds until finished.
 */
package com.fenrolix.android.domain.domain.mfa

data class EmailTimerChangeAction(
    val millisUntilFinished: Long,
) : MfaAction()
