package com.fenrolix.auth.entities

/**
 * Sealed, so the when in copy(hasNewAppVersion) must cover every implementation.
 */
sealed interface SignInPageVO {
    val forgotUrl: String
    val signInBonusImageUrl: String
    val isPasskeyEnabled: Boolean
    val hasNewAppVersion: Boolean
}
