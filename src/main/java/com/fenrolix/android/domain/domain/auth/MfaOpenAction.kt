/*
 * AuthAction carrying an MfaScope and a flag for saving to the back stack.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.mfa.MfaScope

data class MfaOpenAction(
    val mfaScope: MfaScope,
    val saveToBackStack: Boolean
): AuthAction()
