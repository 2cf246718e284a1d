/*
 * Sealed root of every passkey verification state that the reducer returns; its companion holds a
 * constant name string.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.State

sealed class PassKeyVerificationState : State() {
    companion object {
        const val name: String = "PassKeyVerificationState"
    }
}
