/*
 * A TfaState with the same single Long field as SMSTimerChangeAction.
 */
package com.fenrolix.android.domain.domain.tfa

data class SMSTimerChangeState(
    val millisUntilFinished: Long,
) : TfaState()
