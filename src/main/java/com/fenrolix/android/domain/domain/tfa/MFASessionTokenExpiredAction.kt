/*
 * A TfaAction carrying three non-null strings: title, desc and action.
 */
package com.fenrolix.android.domain.domain.tfa

data class MFASessionTokenExpiredAction(
    val title: String,
    val desc: String,
    val action: String,
) : TfaAction()
