/*
 * A TfaState holding three required display strings: title, desc and action.
 */
package com.fenrolix.android.domain.domain.tfa

data class MFASessionTokenExpiredState(
    val title: String,
    val desc: String,
    val action: String,
) : TfaState()
