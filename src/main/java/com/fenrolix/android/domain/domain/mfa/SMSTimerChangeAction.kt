/*
 * Action reporting the SMS countdown's remaining time in milliseconds; the reducer maps it to
 * SMSTimerChangeState.
 */
package com.fenrolix.android.domain.domain.mfa

data class SMSTimerChangeAction(
    val millisUntilFinished: Long
) : MfaAction()
