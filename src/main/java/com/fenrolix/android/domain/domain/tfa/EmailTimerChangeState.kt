/*
 * A TfaState holding the remaining milliseconds, the same single field as EmailTimerChangeAction.
 */
package com.fenrolix.android.domain.domain.tfa

data class EmailTimerChangeState(
    val millisUntilFinished: Long,
) : TfaState()
