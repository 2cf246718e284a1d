/*
 * Idle passkey verification state, which the reducer restores when it gets
 * PassKeyVerificationInitAction.
 */
package com.fenrolix.android.domain.domain.passkey.verification

data object PassKeyVerificationInitState : PassKeyVerificationState() {
    override fun toString(): String {
        return "PassKeyVerificationInitState"
    }
}
