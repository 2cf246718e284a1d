/*
 * Sealed root of the MFA states, so every subtype must live in this package and module.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.State

sealed class MfaState : State() {
    companion object {
        const val name = "MfaState"
    }
}
