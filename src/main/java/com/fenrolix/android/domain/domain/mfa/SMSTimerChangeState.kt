/*
 * State holding the SMS countdown's remaining milliseconds, copied from SMSTimerChangeAction.
 */
package com.fenrolix.android.domain.domain.mfa

data class SMSTimerChangeState(val millisUntilFinished: Long) : MfaState()
