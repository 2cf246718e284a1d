/*
 * View state for biometric sign-in: progress and session-extension flags plus the shared
 * SignInPageVO fields.
 */
package com.fenrolix.auth.entities

data class BiometricSignInVO(
    val showProgressBar: Boolean,
    val extendSession: Boolean,
    override val forgotUrl: String,
    override val signInBonusImageUrl: String,
    override val hasNewAppVersion: Boolean,
    override val isPasskeyEnabled: Boolean
) : SignInPageVO
