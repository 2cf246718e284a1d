/*
 * A TfaAction needing a scope and a userId, where resetChannel is false when omitted.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.mfa.MfaScope

data class SmsSendAction(
    val mfaScope: MfaScope,
    val resetChannel: Boolean = false,
    val userId: Long,
) : TfaAction()
