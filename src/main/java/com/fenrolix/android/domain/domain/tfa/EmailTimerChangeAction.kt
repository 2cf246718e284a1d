/*
 * A TfaAction carrying the remaining time in milliseconds as a Long.
 */
package com.fenrolix.android.domain.domain.tfa

data class EmailTimerChangeAction(
    val millisUntilFinished: Long,
) : TfaAction()
