/*
 * A TfaAction bundling a session token, MfaScope and user id, where resetChannel is false unless
 * set.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.mfa.MfaScope

data class EmailSendAction(
    val mfaSessionToken: String,
    val mfaScope: MfaScope,
    val resetChannel: Boolean = false,
    val userId: Long,
) : TfaAction()
