/*
 * Sealed base for pass-key verification actions, with a constant name string.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action

sealed class PassKeyVerificationAction : Action() {
    companion object {
        const val name = "PassKeyVerificationAction"
    }
}
