/*
 * A TfaAction carrying one Long, millisUntilFinished, compared by value as a data class.
 */
package com.fenrolix.android.domain.domain.tfa

data class SMSTimerChangeAction(
    val millisUntilFinished: Long,
) : TfaAction()
