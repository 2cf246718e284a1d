/*
 * Action reporting a verified passkey; the reducer copies passKeyId into
 * PassKeyVerificationSuccessState.
 */
package com.fenrolix.android.domain.domain.passkey.verification

data class PassKeyVerificationSuccessAction(val passKeyId: String) : PassKeyVerificationAction()
