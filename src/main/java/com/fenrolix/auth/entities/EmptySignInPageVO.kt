package com.fenrolix.auth.entities

/**
 * isPasskeyEnabled has no default, and copy(hasNewAppVersion) returns this instance unchanged.
 */
data class EmptySignInPageVO(
    override val forgotUrl: String = "",
    override val signInBonusImageUrl: String = "",
    override val isPasskeyEnabled: Boolean,
    override val hasNewAppVersion: Boolean = false
) : SignInPageVO
