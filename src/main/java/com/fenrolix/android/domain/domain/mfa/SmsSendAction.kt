/*
 * Action requesting an SMS for a user; resetChannel defaults to false, and MfaReducer has no
 * branch for it.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.mfa.MfaScope

data class SmsSendAction(
    val mfaScope: MfaScope,
    val resetChannel: Boolean = false,
    val userId: Long
) : MfaAction()
