/*
 * State after a successful verification, holding the passkey id from the success action.
 */
package com.fenrolix.android.domain.domain.passkey.verification

data class PassKeyVerificationSuccessState(val passKeyId: String) : PassKeyVerificationState()
