/*
 * Defines an MfaAction with an MfaScope and a user id. Because resetChannel defaults to false and
 * sits before userId, callers that skip it must pass userId by name.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.mfa.MfaScope

data class EmailSendAction(
    val mfaScope: MfaScope,
    val resetChannel: Boolean = false,
    val userId: Long,
) : MfaAction()
